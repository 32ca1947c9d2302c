package com.garrilix.common.helper

import com.garrilix.common.utils.ToastUtils

/**
 * The pages' short messages.
 */
object ToastHelper {
    @JvmStatic
    fun showToast(msg: String?) {
        ToastUtils.showShort(msg)
    }
}
