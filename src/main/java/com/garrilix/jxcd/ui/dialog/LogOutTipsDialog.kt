/*
 * A centered XPopup view whose show() builds and shows a confirm popup with the title "注销账号", the
 * cancellation warning text and a custom layout. Only the confirm action dismisses this view and
 * then runs confirmCallback.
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

class LogOutTipsDialog(
    context: FragmentActivity,
    private val confirmCallback: UnitCallback<Unit>
) : CenterPopupView(context) {

    override fun show(): BasePopupView {
        // Unlike the success dialog, the builder keeps the default back-press and outside-touch
        // dismissal, and passes false for hiding cancel. The cancel listener is null, so
        // cancelling never reaches confirmCallback.
        return XPopup.Builder(context).asConfirm(
            "注销账号",
            "您正在操作账户注销申请，15天内您的账号将被注销成功。注销完成后，该设备无法再次注册使用App，账户内所有信息也将被一起清空，请您谨慎操作。",
            "",
            "",
            { dismissAndConfirm(this) },
            null,
            false,
            R.layout.dialog_log_out_tips

        ).show()
    }

    private fun dismissAndConfirm(dialog: LogOutTipsDialog) {
        dialog.dismiss()
        dialog.confirmCallback.invoke()
    }

}
