package com.garrilix.answer.mvvm.ui.dialog.base

import android.content.Context
import com.garrilix.common.app.AppConstants
import com.lxj.xpopup.impl.FullScreenPopupView

open class BaseFullPopupView(context: Context) : FullScreenPopupView(context) {

    /**
     * This mirrors BaseCenterPopupView: the flag is set before the parent step.
     */
    override fun ⅆ() {
        AppConstants.isDialogShowing = true
        super.ⅆ()

    }


    /**
     * The flag is cleared after the parent step, in the same order as the center popup.
     */
    override fun ᴗ() {
        super.ᴗ()
        AppConstants.isDialogShowing = false
    }


}
