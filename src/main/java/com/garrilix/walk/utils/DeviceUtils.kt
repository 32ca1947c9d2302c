package com.garrilix.walk.utils

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import com.garrilix.common.event.CalendarRemindEvent
import org.greenrobot.eventbus.EventBus
import unnamed.SpUtils

/** The daily sign-in reminder setting. */
class DeviceUtils {

    /**
     * Saves the reminder setting after the current event, so a switch listener that puts its switch
     * back while the change is pending still reads the old setting. requestCode is the code the
     * request is made under. The dialogs waiting for the reminder hear of it (CalendarRemindEvent).
     */
    fun saveSignReminder(requestCode: Int, activity: Activity, on: Boolean) {
        // Posting to the main looper defers the save past the current event, even when this is
        // called on the main thread.
        Handler(Looper.getMainLooper()).post {
            SpUtils.putBoolean(KEY_SIGN_REMINDER, on)
            // The event is sent after the save, so listeners reading the setting see the new
            // value.
            EventBus.getDefault().post(CalendarRemindEvent(true))
        }
    }

    companion object {
        private const val KEY_SIGN_REMINDER = "KEY_SIGN_REMINDER_ON"

        @JvmStatic
        fun isSignReminderOn(context: Context): Boolean = SpUtils.getBoolean(KEY_SIGN_REMINDER, false)

        /** Whether the app may draw over other apps. */
        @JvmStatic
        fun hasOverlayPermission(context: Context): Boolean = Settings.canDrawOverlays(context)
    }
}
