/*
 * Shows the walk home screen's guide popups for one activity: a random withdrawal dialog, a
 * sign-in task dialog and a limited-event signup dialog, all built from one shared XPopup builder
 * setup. Each public show method checks that the activity is alive and that its own flag is still
 * false before it shows anything. From the sign-in dialog, a user with bind_ali set can go through
 * an optional ad to a withdrawal request and then a success dialog, with outcomes reported to the
 * caller's Int callback. The companion provides the instance through SingletonHolder with an
 * Activity argument, and it reads the preference that ends the guide.
 */
package com.garrilix.walk.guide

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity
import com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog
import com.garrilix.common.bean.qcjb.SignupActivityBean
import com.garrilix.common.bean.walk.SignInDataHomeBean
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.event.RefreshSignEvent
import com.garrilix.common.helper.ToastHelper
import unnamed.ScreenUtils
import com.garrilix.common.webview.WebActivity
import com.garrilix.walk.dialog.RandomTxDialog
import com.garrilix.walk.dialogk.KNewSignInTaskDialog
import com.garrilix.walk.dialogk.KNewTxSuccessDialog
import com.garrilix.walk.home.model.SignupActivityModel2
import com.garrilix.walk.home.model.YiDunVerifyModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import org.greenrobot.eventbus.EventBus
import unnamed.ActivityUtils
import unnamed.AdCallback
import unnamed.AppConfigRequest
import unnamed.DataCallback
import unnamed.DebugLog
import unnamed.DensityUtils
import unnamed.SingletonHolder
import unnamed.SpUtils
import unnamed.UserManager

class GuideHomeHelper private constructor(val activity: Activity?) {

    private val mainHandler = Handler(Looper.getMainLooper())


    /**
     * These flags are set before each popup shows and are never cleared, so each dialog appears at
     * most once for the life of this helper, even after it is dismissed.
     */
    private var randomTxDialogShown = false
    private var signInDialogShown = false
    private var limitedDialogShown = false

    fun showRandomTxDialog(callback: (Int) -> Unit) {
        if (!ActivityUtils.isActivityAlive(activity) || randomTxDialogShown) return
        randomTxDialogShown = true
        //记录一下RandomTxDialog的弹窗的 次数
        SpUtils.putInt("SHOW_RANDOM_TX_DIALOG_COUNT", SpUtils.getInt("SHOW_RANDOM_TX_DIALOG_COUNT", 0) + 1)
        // The popup is 56dp narrower than the screen. The success dialog further down uses 40dp.
        val popupBuilder = createPopupBuilder(activity!!).apply {
            popupWidth(ScreenUtils.getScreenWidth(activity!!) - DensityUtils.dpToPxInt(56))
        }
        val dialog = RandomTxDialog(activity!!, callback)
        popupBuilder.asCustom(dialog).show()
    }


    fun showSignInDialog(bean: SignInDataHomeBean?, callback: (Int) -> Unit) {
        // A null bean returns before the flag is set, so a later call that has data can still show
        // the dialog.
        if (!ActivityUtils.isActivityAlive(activity) || bean == null || signInDialogShown) return
        signInDialogShown = true
        DebugLog.debug("NewUserToAds ","---显示首页签到弹窗---")
        val popupBuilder = createPopupBuilder(activity!!).apply {
            maxWidth(0)
            popupWidth(ScreenUtils.getScreenWidth(activity!!))
        }
        val dialog = KNewSignInTaskDialog(
            activity!!,
            bean,
            {
                DebugLog.debug("NewUserToAds ","---点击首页签到弹窗 签到按钮---")
                // Code 1 is passed when bind_ali is false. The dialog's close action passes 0.
                if (!bean.bind_ali) {
                    callback.invoke(1)
                } else {
                    // When the daily gold carries a positive jlsp_num, an ad is shown first, and
                    // the withdrawal is requested once the ad closes, or at once when it fails. A
                    // null gold counts as zero and goes straight to requestWithdraw.
                    if ((it?.jlsp_num ?: 0) > 0) {
                        // Here it is the DailyGold that the dialog hands to this click lambda.
                        BestInterFullRewardAdPresenter.getInstance(activity!!)
                            .showAd(activity!!,"签到提现弹窗",
                                object : AdCallback {
                                    override fun onAdClose() {
                                        // Closing the ad and failing to load it lead to the same
                                        // call, so the withdrawal goes ahead whatever the ad does.
                                        requestWithdraw(it, callback)
                                    }

                                    override fun onAdFail(errorCode: Int, errorMsg: String?) {
                                        requestWithdraw(it, callback)
                                    }
                                })
                    } else requestWithdraw(it, callback)

                }
            },
            {
                DebugLog.debug("NewUserToAds ","---关闭首页签到弹窗---")
                callback.invoke(0)
            }
        )
        popupBuilder.asCustom(dialog).show()
    }

    /**
     * With a null launcher, a successful signup still updates bmCgStatus and calls
     * setGuideEnabled, but no answer screen opens.
     */
    fun showLimitedActivityDialog(bmActivityLauncher: ActivityResultLauncher<Intent>?) {
        if (!ActivityUtils.isActivityAlive(activity) || limitedDialogShown) return
        limitedDialogShown = true
        val popupBuilder = createPopupBuilder(activity!!).apply {
            maxWidth(0)
            popupWidth(ScreenUtils.getScreenWidth(activity!!))
        }
        val dialogCallback = object : LimitedActivityDialog.ClickListener {
            override fun onConfirm() {
                // Confirm and close both set this key, which makes isGuideActive return false
                // from then on. Opening the rules leaves the key unchanged.
                SpUtils.putBoolean("KEY_WALK_HOME_SHOW_GUIDE", true)
                SignupActivityModel2(
                    object : DataCallback<SignupActivityBean.Result> {
                        override fun onSuccess(result: SignupActivityBean.Result?, code: Int) {
                            // A null result and a bm_is_success of "0" are both treated as a
                            // failed signup. Any other value counts as success.
                            if (result == null || result.bm_is_success == "0") {
                                ToastHelper.showToast("报名失败!")
                                return
                            } else {
                                // This is written only when both appConfig and userData are
                                // non-null. It is set before the answer screen is launched.
                                AppConfigRequest.appConfig?.userData?.bmCgStatus = 2
                                bmActivityLauncher?.launch(
                                    Intent(
                                        activity,
                                        AnswerQYActivity::class.java
                                    )
                                )
                                GuideMainUtils.setGuideEnabled(true)
                            }
                        }

                        override fun onFailure(errorMsg: String?, errorCode: Int) {
                            ToastHelper.showToast("报名失败!")
                            return
                        }
                    }).requestSignup()
            }

            override fun onRulesClick() {
                // A null or empty ctivity_rules_link shows a toast instead of opening the web
                // page.
                val activityRulesUrl = AppConfigRequest.appConfig?.ctivity_rules_link

                if (!TextUtils.isEmpty(activityRulesUrl)) {
                    val intent = Intent(activity!!, WebActivity::class.java).apply {
                        putExtras(
                            bundleOf(
                                "web_url" to activityRulesUrl,
                                "web_titlebar_bg_is_alpha" to true
                            )
                        )
                    }
                    activity!!.startActivity(intent)
                } else {
                    ToastHelper.showToast("暂无链接")
                }
            }

            override fun onClose() {
                // Closing ends the guide through the same key as confirming, but it sends no
                // signup request.
                SpUtils.putBoolean("KEY_WALK_HOME_SHOW_GUIDE", true)
            }
        }

        val dialog = LimitedActivityDialog(activity!!, dialogCallback)
        popupBuilder.asCustom(dialog).show()
    }


    /**
     * A null gold returns without calling the callback, so the caller gets no code at all in that
     * case.
     */
    private fun requestWithdraw(gold: SignInDataHomeBean.DailyGold?, callback: (Int) -> Unit) {
        if (gold == null) return
        val yiDunVerifyModel = YiDunVerifyModel(object : DataCallback<WithdrawResult> {
            override fun onSuccess(result: WithdrawResult?, code: Int) {
                // today is signed: the mine tab marks it (RefreshSignEvent)
                EventBus.getDefault().post(RefreshSignEvent())
                result?.run {
                    // These two fields are set on the result before it reaches
                    // KNewTxSuccessDialog. The success dialog is given the caller's callback.
                    this.payType = 2
                    this.showCalendarRemind = true
                    showTxSuccessDialog(this, callback)
                }
            }

            override fun onFailure(errorMsg: String?, errorCode: Int) {
                // A failed withdrawal reports 1, the same code as the case where bind_ali is
                // false.
                callback.invoke(1)
            }
        })
        // The arguments are the user id, the money as a string, two empty strings, the gold type
        // and the fixed value "2".
        yiDunVerifyModel.withdraw(
            UserManager.getInstance().userId,
            gold.money.toString(),
            "",
            gold.type,
            "",
            "2"
        )
    }

    private fun showTxSuccessDialog(result: WithdrawResult?, callback: (Int) -> Unit) {
        // Unlike the public show methods, this has no once-only flag, so every successful
        // withdrawal can show it.
        if (!ActivityUtils.isActivityAlive(activity) || result == null) return
        val popupBuilder = createPopupBuilder(activity!!).apply {
            popupWidth(ScreenUtils.getScreenWidth(activity!!) - DensityUtils.dpToPxInt(40))
        }
        val dialog = KNewTxSuccessDialog(activity!!, result, callback)
        popupBuilder.asCustom(dialog).show()
    }

    /**
     * Every dialog shares this setup: the popup is kept after dismiss, the background is blurred
     * with no shadow, and touching outside does not dismiss it.
     */
    private fun createPopupBuilder(ctx: Activity): XPopup.Builder {
        return XPopup.Builder(ctx).apply {
            popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            isDestroyOnDismiss(false)
            hasShadowBg(false)
            hasBlurBg(true)
            isViewMode(false)
            hasNavigationBar(false)
            dismissOnTouchOutside(false)
        }
    }


    fun release() {
    }

    companion object : SingletonHolder<GuideHomeHelper, Activity>(::GuideHomeHelper) {
        /**
         * This stays true until the limited-event dialog's confirm or close writes the key. The
         * default of false means a fresh install starts with the guide active.
         */
        fun isGuideActive(): Boolean {
            return !SpUtils.getBoolean("KEY_WALK_HOME_SHOW_GUIDE", false)
        }
    }
}
