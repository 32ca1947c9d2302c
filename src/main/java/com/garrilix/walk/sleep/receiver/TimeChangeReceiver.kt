package com.garrilix.walk.sleep.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Hears the clock's minute ticks and time or zone changes while registered, and reports each as
 * true on [getTimeChanged].
 */
class TimeChangeReceiver : BroadcastReceiver() {
    private val timeChanged = MutableLiveData<Boolean>()
    /**
     * Guards both ways, because unregisterReceiver throws IllegalArgumentException for a receiver
     * that is not registered.
     */
    private var registered = false

    fun getTimeChanged(): LiveData<Boolean> = timeChanged

    override fun onReceive(context: Context?, intent: Intent?) {
        // Always true, and LiveData still notifies observers when the value is unchanged, so each
        // tick is seen. setValue needs the main thread, where registered receivers run by default.
        timeChanged.value = true
    }

    fun register(context: Context) {
        if (registered) return
        registered = true
        context.registerReceiver(this, IntentFilter().apply {
            // ACTION_TIME_TICK reaches only receivers registered in code, which is why this
            // registers at run time.
            addAction(Intent.ACTION_TIME_TICK)
            addAction(Intent.ACTION_TIME_CHANGED)
            addAction(Intent.ACTION_TIMEZONE_CHANGED)
        })
    }

    fun unregister(context: Context) {
        if (!registered) return
        registered = false
        context.unregisterReceiver(this)
    }
}
