/*
 * Rescales an activity's display metrics so the screen width always measures 360 dp while keeping
 * the user's font-scale ratio. The base density and scaled density are captured from the
 * application once, and a callback refreshes the scaled density when the configuration's font
 * scale changes. Each adjustDensity call then writes new values into the given activity's metrics.
 */
package com.garrilix.common.utils

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks
import android.content.res.Configuration

object DensityAdapter {
    private var baseDensity = 0f
    private var scaledDensity = 0f

    private const val DEFAULT_WIDTH = 360

    /**
     * 设置scaledDensity
     * @param value 要设置的scaledDensity
     */
    @JvmStatic
    fun setScaledDensity(value: Float) {
        scaledDensity = value
    }

    /**
     * 设置屏幕适配
     * @param application 全局Application对象
     * @param activity 当前界面的Activity对象
     */
    @JvmStatic
    fun adjustDensity(application: Application, activity: Activity) {
        val appDisplayMetrics = application.resources.displayMetrics

        // Zero marks the first call, so the base values and the callback are set up only once.
        if (baseDensity == 0f) {
            // 只需初始化一次基准密度
            baseDensity = appDisplayMetrics.density
            scaledDensity = appDisplayMetrics.scaledDensity

            application.registerComponentCallbacks(object : ComponentCallbacks {
                override fun onConfigurationChanged(newConfig: Configuration) {
                    if (newConfig.fontScale > 0f) {
                        setScaledDensity(application.resources.displayMetrics.scaledDensity)
                    }
                }

                override fun onLowMemory() {}
            })
        }

        // A 1080 px wide screen gives density 3.0 and densityDpi 480, and with
        // scaledDensity/baseDensity of 1.1 the scaled density becomes 3.3.
        val targetDensity = appDisplayMetrics.widthPixels / DEFAULT_WIDTH.toFloat()
        val targetScaleDensity = targetDensity * (scaledDensity / baseDensity)
        val targetDensityDpi = (160 * targetDensity).toInt()

        val activityDisplayMetrics = activity.resources.displayMetrics
        activityDisplayMetrics.density = targetDensity
        activityDisplayMetrics.scaledDensity = targetScaleDensity
        activityDisplayMetrics.densityDpi = targetDensityDpi
    }
}
