package com.garrilix.walk.plays.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * The grab-red-packets page (the rain's 抢红包 task and the mine page open it). Its content is not part of the app, so it closes again.
 */
class RedEnvelopesActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Closes right after super.onCreate, so the caller comes straight back.
        finish()
    }
}
