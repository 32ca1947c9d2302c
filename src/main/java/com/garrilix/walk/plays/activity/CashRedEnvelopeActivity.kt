package com.garrilix.walk.plays.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * The cash red-packet page (the home's hundred-yuan guide and the "byxjhb" task open it). Its
 * content is not part of the app, so it closes again.
 */
class CashRedEnvelopeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Closes right after super.onCreate without setting a layout, so the caller comes straight
        // back.
        finish()
    }
}
