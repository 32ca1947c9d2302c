package com.garrilix.walk.plays.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * The lucky-wheel page (the rain's 幸运转盘 task opens it). Its content is not part of the app, so it closes again.
 */
class CircleLotteryActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Closes right after super.onCreate, so the caller comes straight back.
        finish()
    }
}
