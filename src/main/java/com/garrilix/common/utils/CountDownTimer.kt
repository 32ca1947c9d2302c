/*
 * Counts elapsed time up to totalTime in interval steps on the main dispatcher. It reports each
 * step through updateListener and lifecycle changes through stateListener. start sets running and
 * launches loop, while cancel sets cancelled, which the loop reads before each step and after it
 * ends. Each listener call runs in its own launched main-thread coroutine, so it runs after the
 * caller's current main-thread work.
 */
package com.garrilix.common.utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 倒计时帮助类
 *
 */
open class CountDownTimer(private val totalTime: Long, private val interval: Long) {
    @Volatile
    private var running: Boolean = false
    @Volatile
    private var cancelled: Boolean = false
    var updateListener: (Long, Long) -> Unit = { _, _ -> }
    // 0 = started, 1 = finished, 2 = cancelled
    var stateListener: (Int) -> Unit = { }

    @Synchronized
    fun start() {
        // A cancelled timer never starts again, but a finished one has running reset to false and
        // can.
        if (!running && !cancelled) {
            this.running = true
            GlobalScope.launch(Dispatchers.Main){
                stateListener.invoke(0)
            }
            // The loop waits on the main thread's clock (delay does not block it).
            loop()
        }
    }

    @Synchronized
    fun cancel() {
        // Cancelling an idle or finished timer does nothing and reports no 2.
        if (running) {
            this.running = false
            this.cancelled = true
            GlobalScope.launch(Dispatchers.Main){
                stateListener.invoke(2)
            }
        }
    }

    private fun loop() {
        var count = 0L
        GlobalScope.launch(Dispatchers.Main) {
            // With totalTime 3000 and interval 1000, updates carry elapsed 0, 1000, 2000 and 3000,
            // then one more delay ends the loop.
            while (count <= totalTime && !cancelled) {
                GlobalScope.launch(Dispatchers.Main){
                    updateListener.invoke(totalTime, count)
                }
                delay(interval)
                count += interval
            }
            // A cancelled timer has told its listener so (2); only a run to the end reports 1.
            if (cancelled) return@launch
            this@CountDownTimer.running = false
            GlobalScope.launch(Dispatchers.Main){
                stateListener.invoke(1)
            }
        }
    }

}
