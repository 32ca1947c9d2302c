package com.garrilix.walk.plays.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * The lucky red-packet page (天天抽红包) that InnerSplashActivity opens for type 3. Its content is not
 * part of the app, so it closes again; the sport gold dialog tells it apart from the home.
 */
class LuckyRedActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Closes right after super.onCreate without a layout, so the caller returns at once.
        finish()
    }
}
