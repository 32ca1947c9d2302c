/*
 * Shows a full-screen popup with a money amount, an optional bottom ad and one action button whose
 * label and handler depend on whether the sign reminder is already on. The popup registers with
 * the default EventBus in onCreate and unregisters in onDismiss. While it is showing, a
 * CalendarRemindEvent relabels and rebinds the button depending on whether saving the reminder
 * worked. As with the other sign dialog, the callback is replaced by a no-op before it runs, so
 * the listener gets one result.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.garrilix.ad.msdk.presenter.BottomAdPresenter
import com.garrilix.answer.mvvm.ui.dialog.base.BaseFullPopupView
import com.garrilix.common.app.AppConstants
import com.garrilix.common.event.CalendarRemindEvent
import com.garrilix.common.utils.ClickUtils
import com.garrilix.walk.R
import com.garrilix.walk.utils.DeviceUtils
import com.garrilix.walk.utils.RiskTipsHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppConfigRequest

@SuppressLint("ViewConstructor")
class MyTomorrowSignBalanceDialog(
    private val activity: Activity,
    private val contentMoney: String?,
    private val adId: String?,
    private val showBottomAd: Boolean,
    // Receives 0 on close, 1 on confirm and 2 on dismiss
    private var dismissCallback: (Int) -> Unit
) : BaseFullPopupView(activity) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_my_tomorrow_sign_balance
    }

    /**
     * Unregistering first stops calendar events from reaching a dismissed popup; clearing the
     * callback makes this report 2 only if no other result was sent.
     */
    override fun onDismiss() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDismiss()
        val callback = dismissCallback
        dismissCallback = {}
        callback(2)
    }

    override fun onCreate() {
        super.onCreate()
        // Guarded because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)

        findViewById<View>(R.id.closeIv).setOnClickListener {
            onCloseClick(it)
        }


        findViewById<TextView>(R.id.contentMoneyTv).text = this.contentMoney

        if (showBottomAd && AppConfigRequest.appConfig.isDialog_bottom_ad_switch) {
            val adContainer = rootView
            loadBottomAd(adContainer!!)
        }

        val openTv = findViewById<TextView>(R.id.openTv)

        // With the reminder off, tapping saves a reminder and leaves the popup open; with it on,
        // tapping dismisses and reports 1.
        if(!DeviceUtils.isSignReminderOn(activity)){
            openTv.text = "提醒我"
            findViewById<View>(R.id.openIv).setOnClickListener {
                onOpenClick(it)
            }
        }
        else{
            openTv.text = "明日再来"
            findViewById<View>(R.id.openIv).setOnClickListener {
                onDismissClick(it)
            }
        }
    }

    private fun onOpenClick(it: View?) {
        // The save proceeds only when isFastClick returns true.
        if (!ClickUtils.isFastClick()) return
        // The result comes back later as a CalendarRemindEvent, handled in
        // onSignCalendarRemindEvent.
        DeviceUtils().saveSignReminder(39321, activity, true)
    }

    private fun onCloseClick(v: View?) {
        dismissInternal(0)
    }

    /**
     * The same save as onOpenClick but without the click check; it is bound after a failed attempt
     * so the user can retry.
     */
    private fun onRemindClick(v: View?) {
        DeviceUtils().saveSignReminder(39321, activity, true)
    }

    private fun onDismissClick(v: View?) {
        dismissInternal(1)
    }

    private fun onConfirmClick(v: View?) {
        dismissInternal(1)
    }


    /**
     * VIP users get an INVISIBLE container and no ad; the ad is requested only when the context is
     * an Activity.
     */
    private fun loadBottomAd(rootView: View) {
        val adContainer = rootView.findViewById<FrameLayout>(R.id.adContainerFly) ?: return
        if (AppConstants.isVip()) {
            adContainer.visibility = View.INVISIBLE
            return
        }
        if (context is Activity) {
            val bottomAdPresenter = BottomAdPresenter.getInstance(context as Activity)
            bottomAdPresenter.setAdParams(true, adId, "")
            bottomAdPresenter.showAd(context as Activity, adContainer)
        }
    }


    /**
     * Clears the callback before dismiss() so the onDismiss call reports nothing and the listener
     * receives only this flag.
     */
    private fun dismissInternal(flag: Int) {
        val dismissCallback = dismissCallback
        this.dismissCallback = {}
        dismiss()
        dismissCallback(flag)
    }

    override fun getPopupWidth(): Int {
        return 0
    }

    override fun getPopupHeight(): Int {
        return 0
    }

    /**
     * Delivered on the main thread because it changes views; null events and events arriving while
     * the popup is hidden are ignored. On success the button then dismisses with 1; on failure it
     * goes back to a retry through onRemindClick.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignCalendarRemindEvent(event: CalendarRemindEvent?) {
        if (event == null) {
            return
        }
        if (!isShow()) {
            return
        }
        if (event.isSuccess) {
            RiskTipsHelper.showTip(activity, "已成功添加至日历")
            val openTv = findViewById<TextView>(R.id.openTv)
            openTv.text = "明日再来"
            findViewById<View>(R.id.openIv).setOnClickListener {
                onConfirmClick(it)
            }
        } else {
            RiskTipsHelper.showTip(activity, "添加失败！")
            val openTv = findViewById<TextView>(R.id.openTv)
            openTv.text = "提醒我"
            findViewById<View>(R.id.openIv).setOnClickListener {
                onRemindClick(it)
            }
        }
    }


}
