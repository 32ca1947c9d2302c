package com.garrilix.walk.plays.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * The daily ATM withdraw page that the home's ATM banner (AtmTaskBinder) opens. Its content is not
 * part of the app, so it closes again.
 */
class DayAtmActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Closes right after super.onCreate without a layout, so the banner's tap returns at once.
        finish()
    }
}
