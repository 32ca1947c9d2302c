/*
 * Turns second counts and epoch milliseconds into text and keeps a wall-clock estimate that
 * ignores later changes to the device clock. Pattern formatting uses one SimpleDateFormat per
 * thread. Each duration formatter returns a zero string for null or negative input.
 */
package com.garrilix.common.utils

import android.os.SystemClock
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtils {

    private var baseEpochSeconds: Long = 0
    private var baseElapsedMillis: Long = 0

    init {
        System.currentTimeMillis()
        // Reading both clocks back to back fixes their offset, and elapsedRealtime keeps counting
        // through deep sleep.
        baseEpochSeconds = System.currentTimeMillis() / 1000
        baseElapsedMillis = SystemClock.elapsedRealtime()
    }

    @JvmStatic
    fun formatTimeHms(second: Long?): String {
        return if (second != null && second >= 0L) {
            // Hours are not capped at 24, so 90061 s gives "25:01:01".
            val h = second / 3600
            val m = (second % 3600) / 60
            val s = second % 60
            "${if (h <= 9) "0$h" else h}:${if (m <= 9) "0$m" else m}:${if (s <= 9) "0$s" else s}"
        } else {
            "00:00:00"
        }
    }

    @JvmStatic
    fun currentTimeSeconds(): Long {
        // With a base of 1000 s and 5500 ms elapsed since the init block ran, the truncated delta
        // gives 1005.
        return (SystemClock.elapsedRealtime() - baseElapsedMillis) / 1000 + baseEpochSeconds
    }

    @JvmStatic
    fun formatDurationChinese(second: Long?): String {
        return if (second != null && second >= 0L) {
            // For 90061 s, d, h, m and s are each 1, giving "1天1时1分1秒" with no padding.
            val d = second / (60 * 60 * 24) //天
            val h = (second % (60 * 60 * 24)) / (60 * 60) //时
            val m = ((second % (60 * 60 * 24)) % (60 * 60)) / 60 //分
            val s = ((second % (60 * 60 * 24)) % (60 * 60)) % 60 //秒
            "${d}天${h}时${m}分${s}秒"
        } else {
            "0天0时0分0秒"
        }
    }

    @JvmStatic
    fun formatDaysHms(second: Long?): String {
        return if (second != null && second >= 0L) {
            // The same 90061 s gives "1天01:01:01" here.
            val d = second / (60 * 60 * 24) //天
            val h = (second % (60 * 60 * 24)) / (60 * 60) //时
            val m = ((second % (60 * 60 * 24)) % (60 * 60)) / 60 //分
            val s = ((second % (60 * 60 * 24)) % (60 * 60)) % 60 //秒
            "${d}天${if (h <= 9) "0$h" else h}:${if (m <= 9) "0$m" else m}:${if (s <= 9) "0$s" else s}"
        } else {
            "0天00:00:00"
        }
    }

    private val dateFormatCache = ThreadLocal<SimpleDateFormat>()

    /** The time [ms] (epoch milliseconds) in the [pattern], e.g. "HH:mm". */
    fun format(ms: Long, pattern: String): String = getDateFormat(pattern).format(Date(ms))

    private fun getDateFormat(pattern: String?): SimpleDateFormat {
        var sdf = dateFormatCache.get()
        return if (sdf == null) {
            sdf = SimpleDateFormat(pattern, Locale.getDefault())
            dateFormatCache.set(sdf)
            sdf
        } else {
            // Every pattern shares the thread's single instance, so the pattern is replaced before
            // each use, while the locale stays the one in effect when that thread first formatted.
            sdf.applyPattern(pattern)
            sdf
        }
    }

    @JvmStatic
    fun formatMinSec(second: Long?): String {
        return if (second != null && second >= 0L) {
            // Minutes are not carried into hours, so 3725 s gives "62:05".
            val m = second / 60
            val s = second % 60
            "${if (m <= 9) "0$m" else m}:${if (s <= 9) "0$s" else s}"
        } else {
            "00:00"
        }
    }

    fun getCurrentDate(): String {
        return getDateFormat("yyyy-MM-dd").format(Date())
    }
}
