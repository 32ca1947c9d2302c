package com.garrilix.walk.home.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import unnamed.DebugLog

/**
 * The dispatch page (分发页): the home rows hand it the targets they do not open themselves (a task
 * type with its reward gold and task code, or an image entry's target). The pages it would route
 * to are not part of the app, so it closes again.
 */
class DispatchActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DebugLog.debug("DispatchActivity", "target=" + intent.getStringExtra(EXTRA_TARGET)
                + " gold=" + intent.getStringExtra(EXTRA_GOLD) + " code=" + intent.getIntExtra(EXTRA_CODE, 0))
        // Only logs the extras and closes; it has no screen of its own.
        finish()
    }

    companion object {
        const val EXTRA_TARGET = "target"
        const val EXTRA_GOLD = "gold"
        const val EXTRA_CODE = "code"

        /** A task row's type with its reward gold and task code. */
        @JvmStatic
        fun start(context: Context, target: String?, gold: String?, code: Int) {
            val intent = Intent(context, DispatchActivity::class.java)
                .putExtra(EXTRA_TARGET, target)
                .putExtra(EXTRA_GOLD, gold)
                .putExtra(EXTRA_CODE, code)
            // Starting from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, or startActivity
            // throws.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /** An entry's target; gold may be empty. */
        @JvmStatic
        fun dispatch(context: Context, target: String?, gold: String?) {
            // Code 0, the same value the log shows when no code was passed.
            start(context, target, gold, 0)
        }
    }
}
