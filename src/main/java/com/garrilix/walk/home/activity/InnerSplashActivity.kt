package com.garrilix.walk.home.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.walk.plays.activity.LuckyRedActivity

/**
 * Opens an in-app game page by the type number its callers pass (0 flop, 2 lucky wheel,
 * 3 draw a red packet, 4 charge, 10 from the red-packet result). A type whose page is not part of
 * the app only closes again.
 */
class InnerSplashActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_TYPE = "type"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An intent without the extra reads as -1, which matches no page, so the activity only
        // closes.
        pageOf(intent.getIntExtra(EXTRA_TYPE, -1))?.let { startActivity(Intent(this, it)) }
        // finish runs whether or not a page started, so this screen is never left on the back
        // stack.
        finish()
    }

    /** The page of a type, or null while that page is not part of the app. */
    private fun pageOf(type: Int): Class<out Activity>? = when (type) {
        3 -> LuckyRedActivity::class.java
        else -> null
    }
}
