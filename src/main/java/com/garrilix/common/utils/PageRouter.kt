package com.garrilix.common.utils

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

/** Page-level helpers of the forms. */
object PageRouter {

    /** Hides the soft keyboard of the activity's focused view. */
    @JvmStatic
    fun hideKeyboard(activity: Activity?) {
        // Nothing to hide without an activity or a focused view.
        val view = activity?.currentFocus ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The window token names the window whose keyboard is closed.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
