/*
 * Shows a full-screen popup that asks the user to turn on a calendar reminder, and sends one
 * result code to the caller's callback. The open button finishes at once with 1 when DeviceUtils
 * reports overlay permission. Otherwise it calls saveSignReminder and leaves the dialog open; a
 * successful CalendarRemindEvent, delivered on the main thread, then finishes with 1. The dialog
 * registers with EventBus in onCreate and unregisters in onDismiss, so it only hears events while
 * it is shown.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.TextView
import com.garrilix.answer.mvvm.ui.dialog.base.BaseFullPopupView
import com.garrilix.common.event.CalendarRemindEvent
import com.garrilix.common.utils.ClickUtils
import com.garrilix.walk.R
import com.garrilix.walk.utils.DeviceUtils
import com.garrilix.walk.utils.RiskTipsHelper
import com.lxj.xpopup.XPopup
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 开启日历提醒弹窗
 */
@SuppressLint("ViewConstructor")
class RemindMeDialog(
    private val activity: Activity,
    private var callback: (Int) -> Unit
) : BaseFullPopupView(activity) {

    companion object {

        /**
         * @param callback         callback(1)成功 callback(0)取消 callback(2)其他方式关闭
         */
        fun show(
            activity: Activity,
            callback: (Int) -> Unit
        ) {
            // Result codes are 1 when the reminder is enabled, 0 when the close icon is tapped,
            // and 2 when the dialog is dismissed any other way. Each call builds a new dialog
            // instance.
            XPopup.Builder(activity)
                .asCustom(RemindMeDialog(activity, callback), )
                .show()
        }
    }

    private fun onCloseClick(view: View) {
        // 取消
        dismissWithResult(0)
    }

    private fun onOpenClick(view: View) {
        // The tap goes on only when isFastClick() returns true; otherwise it is ignored.
        if (!ClickUtils.isFastClick()) return

        if (DeviceUtils.hasOverlayPermission(activity)) {
            dismissWithResult(1)
        } else {
            // The dialog stays open on this path and closes with 1 only after a successful
            // CalendarRemindEvent arrives.
            DeviceUtils().saveSignReminder(39321, activity, true)
        }
    }

    private fun dismissWithResult(result: Int) {
        // The field is swapped for an empty lambda before dismiss(), so the callback(2) in
        // onDismiss reaches nothing. The caller sees this result and never a 2 as well.
        val callback = callback
        this.callback = {}
        dismiss()
        callback(result)
    }

    override fun getImplLayoutId() = R.layout.dialog_remind_me

    override fun getPopupWidth() = 0

    override fun getPopupHeight() = 0

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignCalendarRemindEvent(event: CalendarRemindEvent?) {
        event ?: return

        // Skips the toast and the result when the host activity is already going away.
        if (activity.isDestroyed || activity.isFinishing) return

        if (event.isSuccess) {
            RiskTipsHelper.showTip(activity, "已成功添加至日历")
            dismissWithResult(1)
        } else {
            RiskTipsHelper.showTip(activity, "添加失败！")
        }
    }

    override fun onDismiss() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDismiss()
        val callback = callback
        this.callback = {}
        callback(2)
    }

    override fun onCreate() {
        super.onCreate()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        findViewById<View>(R.id.closeIv).setOnClickListener { onCloseClick(it) }
        findViewById<TextView>(R.id.openTv).findViewById<View>(R.id.openTv).setOnClickListener { onOpenClick(it) }
    }
}
