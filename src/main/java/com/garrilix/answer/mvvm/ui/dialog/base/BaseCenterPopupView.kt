package com.garrilix.answer.mvvm.ui.dialog.base

import android.content.Context
import com.garrilix.common.app.AppConstants
import com.lxj.xpopup.core.CenterPopupView

open class BaseCenterPopupView(context: Context) : CenterPopupView(context) {
    /**
     * The dialog-showing flag is set before the parent step runs.
     */
    override fun ⅆ() {
        AppConstants.isDialogShowing = true
        super.ⅆ()
    }
    /**
     * The dialog-showing flag is cleared only after the parent step has finished.
     */
    override fun ᴗ() {
        super.ᴗ()
        AppConstants.isDialogShowing = false
    }
}
