package com.garrilix.walk.plays.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * The lucky red-packet page. Nothing in the app opens it (its content is not part of the app, so it
 * closes again); the sport gold dialog tells it apart from the home.
 */
class LuckyRedActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}
