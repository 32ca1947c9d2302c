package com.garrilix.walk.utils

import android.content.Context
import com.garrilix.common.helper.ToastHelper

/** A short tip over the page (a toast). */
object RiskTipsHelper {
    @JvmStatic
    fun showTip(context: Context?, text: String?) {
        ToastHelper.showToast(text)
    }
}
