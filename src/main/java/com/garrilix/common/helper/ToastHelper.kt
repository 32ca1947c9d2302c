package com.garrilix.common.helper

import com.garrilix.common.utils.ToastUtils

/** Short toasts for the pages. */
object ToastHelper {
    @JvmStatic
    fun showToast(text: String?) {
        // Null or empty text shows no toast at all, rather than a blank one.
        if (!text.isNullOrEmpty()) ToastUtils.showShort(text)
    }
}
