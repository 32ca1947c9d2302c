/*
 * Shows a full-screen popup with a money amount, close and open buttons, an optional rule link, an
 * optional bottom ad and an optional countdown that dismisses the popup by itself. Each way out
 * reports an int to dismissCallback, and the callback is swapped for a no-op before it runs, so it
 * fires once. webUrl and defaultAutoWait are read only in onCreate, so they must be set before the
 * popup is created. The countdown runs as a coroutine in lifecycleScope and polls stopCountDown,
 * which the rule link sets.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.garrilix.ad.msdk.presenter.BottomAdPresenter
import com.garrilix.answer.mvvm.ui.dialog.base.BaseFullPopupView
import com.garrilix.common.app.AppConstants
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.walk.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AdManager
import unnamed.AppConfigRequest

@SuppressLint("ViewConstructor")
class MyTodaySignBalanceDialog(
    private val activity: Activity,
    private val contentMoney: String?,
    private val adId: String?,
    private val showBottomAd: Boolean,
    private val countDownEnabled: Boolean,
    // Receives 0 on close, 1 on open and 2 on auto jump or dismiss
    private var dismissCallback: (Int) -> Unit
) : BaseFullPopupView(activity) {

    /**
     * Milliseconds, integer-divided by 1000 in startAutoClick, so 2500 gives a 2-second countdown.
     */
    var defaultAutoWait: Long = 0
    /**
     * An empty value hides the rule link in onCreate; setting it later has no effect on the link.
     */
    var webUrl: String = ""

    /**
     * The countdown loop checks this after each tick and, when set, hides its label instead of
     * dismissing.
     */
    var stopCountDown = false

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_my_sign_balance
    }

    /**
     * Runs for every dismissal; after dismissInternal has already cleared the callback this
     * reports nothing, so 2 arrives only when the popup closes another way or the callback is
     * still set.
     */
    override fun onDismiss() {
        super.onDismiss()
        val callback = dismissCallback
        dismissCallback = {}
        callback(2)
    }

    override fun onCreate() {
        super.onCreate()
        AdManager.setScene(AdManager.getCurrentScene())
        findViewById<View>(R.id.closeIv).setOnClickListener {
            onCloseClick(it)
        }

        findViewById<View>(R.id.openIv).setOnClickListener {
            onOpenClick(it)
        }

        findViewById<View>(R.id.withdrawRuleTv).apply{
            if(TextUtils.isEmpty(webUrl)){
                visibility = View.GONE
            }
            else{
                visibility = View.VISIBLE
                findViewById<View>(R.id.withdrawRuleTv).setOnClickListener {
                    onWithdrawRuleClick(it)
                }

            }
        }

        findViewById<TextView>(R.id.contentMoneyTv).text = this.contentMoney

        // The ad needs both the constructor flag and the remote config switch; rootView is
        // asserted non-null here.
        if (showBottomAd && AppConfigRequest.appConfig.isDialog_bottom_ad_switch) {
            val adContainer = rootView
            loadBottomAd(adContainer!!)
        }

        if (countDownEnabled) {
            startAutoClick()
        }
    }

    private fun onOpenClick(it: View?) {
        dismissInternal(1)
    }

    private fun onCloseClick(v: View?) {
        dismissInternal(0)
    }

    private fun onWithdrawRuleClick(v: View?) {
        WebViewActivity.openUrl(activity, webUrl, "", false)
        stopCountDown = true
    }

    /**
     * VIP users get an INVISIBLE container, which keeps its space, and no ad; the ad is requested
     * only when the context is an Activity.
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


    private fun startAutoClick() {
        val countDownView = findViewById<TextView>(R.id.descTv).apply {
            visibility = View.VISIBLE
        }

        // A mutable holder so the coroutine can decrement the same counter that the label was
        // first set from.
        val time = Ref.LongRef().apply {
            element = defaultAutoWait / 1000
        }
        countDownView.text = "${time.element}s自动跳转"

        // Posting queues the coroutine start on the view's message queue rather than launching it
        // inside onCreate.
        countDownView.post { runAutoClick(countDownView, time) }
    }

    private fun runAutoClick(
        countDownView: TextView,
        time: Ref.LongRef,
    ) {
        lifecycleScope.launch {
            // The do-while always shows and waits at least once: with a 3000 wait it shows 3, 2, 1
            // and dismisses after three seconds; with 0 it shows 0 and dismisses after one second.
            do {
                countDownView.text = "${time.element}s自动跳转"
                delay(1000L)
                time.element--
            } while (time.element > 0 && !stopCountDown)
            if (!stopCountDown) {
                dismissInternal(2)
            } else {
                countDownView.visibility = View.INVISIBLE
            }
        }

    }

    /**
     * Captures and clears the callback before dismiss(), so onDismiss calls the no-op and the
     * listener receives only this flag.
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
}
