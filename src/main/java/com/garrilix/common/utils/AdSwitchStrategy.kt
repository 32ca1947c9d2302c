/*
 * Holds a per-type ad switch table parsed from JSON and answers queries about it. Config arrives
 * as an object or a JSON string and is parsed into a map that replaces the previous one, and the
 * query methods read that map. shouldShowAd also keeps a persisted counter per type, so a positive
 * value N lets every Nth request through.
 */
package com.garrilix.common.utils

import android.text.TextUtils
import com.google.gson.Gson
import org.json.JSONObject
import unnamed.DebugLog
import unnamed.SpUtils

object AdSwitchStrategy {

    private val gson = Gson()
    /**
     * Replaced whole on each successful parse and never merged; a failed parse leaves it
     * unchanged.
     */
    private var switchList: Map<String, Int> = emptyMap()
    private val TAG = AdSwitchStrategy::class.java.name

    fun setSwitchFromObject(jsonObj: Any?) {
        runCatching {
            val json = gson.toJson(jsonObj)
            updateSwitchList(json)
        }
    }

    @Synchronized
    fun updateSwitchList(json: String) {
        if (json.isEmpty()) return
        val map = parseSwitchJson(json)
        if (map != null) {
            switchList = map
            DebugLog.error("ArpuAdStrategy", "ad_switch_list =$switchList")
        }
    }

    fun shouldShowAd(type: String): Boolean {
        // Types missing from the table always show, and zero or negative values never do.
        val limit = switchList[type] ?: return true

        if (limit <= 0) return false
        return incrementAndCheckLimit(type, limit)
    }

    // --- Internal helpers ---

    private fun incrementAndCheckLimit(adName: String, initValue: Int): Boolean {
        val key = "${TAG}_${adName}"
        val previous = SpUtils.getInt(key, 0)
        // The counter wraps modulo the limit: limit 3 stores 1, 2, 0 and returns true only on the
        // third call, while limit 1 always returns true.
        SpUtils.putInt(key, (previous + 1) % initValue)
        return previous + 1 >= initValue
    }

    private fun parseSwitchJson(switchJson: String): Map<String, Int>? {
        if (switchJson.isEmpty()) return null
        return runCatching {
            val result = HashMap<String, Int>()
            val jsonObject = JSONObject(switchJson)
            for (key in jsonObject.keys()) {
                if (!TextUtils.isEmpty(key) && !jsonObject.isNull(key)) {
                    // A non-integer value throws, so the whole parse returns null.
                    result[key] = jsonObject.getInt(key)
                }
            }
            result
        }.getOrNull()
    }

    fun hasSwitch(type: String): Boolean = switchList[type] != null

    fun isAutoSwitchOn(type: String): Boolean {
        return when (type) {
            "xrhbfbkjlsp" -> switchList[type] == 1
            "zfbqdmrscksp" -> switchList[type] == 1
            else -> false
        }
    }

    fun isDirectSwitchOn(type: String): Boolean {
        return when (type) {
            "xrhbfbkjlsp" -> switchList[type] == 2
            "zfbqdmrscksp" -> switchList[type] == 2
            else -> false
        }
    }
}
