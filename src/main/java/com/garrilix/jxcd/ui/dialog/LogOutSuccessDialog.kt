/*
 * A centered XPopup view whose show() builds and shows a separate confirm popup with the title
 * "注销成功", a custom layout and the cancel button hidden. That popup cannot be closed by the back
 * key or an outside touch. Its confirm action dismisses this view and then runs confirmCallback.
 */
package com.garrilix.jxcd.ui.dialog

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import com.common.setting.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import unnamed.UnitCallback

@SuppressLint("ViewConstructor")
class LogOutSuccessDialog(
    context: FragmentActivity,
    private val confirmCallback: UnitCallback<Unit>
) : CenterPopupView(context) {

    override fun show(): BasePopupView {
        return XPopup.Builder(context)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asConfirm(
                "注销成功",
                "",
                "",
                "",
                { dismissAndConfirm(this) },
                null,
                true,
                R.layout.dialog_log_out_success
            )
            .show()
    }

    /**
     * Dismisses the dialog before invoking the callback, so the callback runs after the dismiss
     * has been requested.
     */
    private fun dismissAndConfirm(dialog: LogOutSuccessDialog) {
        dialog.dismiss()
        dialog.confirmCallback.invoke()
    }
}
