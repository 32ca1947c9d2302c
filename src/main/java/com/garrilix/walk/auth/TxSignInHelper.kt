/*
 * Drives a gold withdrawal for a daily sign-in reward. processGoldWithdraw checks, in order,
 * Alipay binding, a NetEase captcha and phone-number verification, then sends the withdraw
 * request. Each check that passes clears its flag on the shared dailyGold object and calls
 * processGoldWithdraw again, so the checks repeat until one stops the flow or the withdrawal is
 * sent. Results reach the owner only through the callback lambda, as an integer code plus optional
 * data. The activity is held weakly, and the captcha, phone-auth and Alipay helpers report back
 * into this object.
 */
package com.garrilix.walk.auth

import android.app.Activity
import android.text.TextUtils
import com.garrilix.common.app.App
import com.garrilix.common.bean.SignInDataHomeBean
import com.garrilix.common.bean.qcjb.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.NetCallbacks
import com.garrilix.common.network.RequestManager
import com.garrilix.walk.auth.yidun.YiDunAuthUtil
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener
import java.lang.ref.WeakReference
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.AdLoadCallback
import unnamed.ApiResultCallback
import unnamed.DebugLog
import unnamed.EventTracker
import unnamed.UserManager
import unnamed.ZfbAuthPresenter

class TxSignInHelper private constructor() : BaseViewModel(),AdLoadCallback {

    private val tag = TxSignInHelper::class.java.simpleName
    private var activityRef : WeakReference<Activity>? = null
    private var authHelper : ZfbAuthPresenter? = null
    /**
     * Codes sent by this class: 0 on a user cancel or a captcha, phone or binding failure; 1 on
     * withdrawal success with a WithdrawResult; 2 when phone verification is needed; 3 when phone
     * login returns an empty phone or token; 4 when Alipay is unbound, with the DailyGold as data.
     */
    var callback: (code: Int, data: Any?) -> Unit = { _, _ -> }
    /**
     * Holds the current withdrawal. The captcha, phone and Alipay success paths clear its flags
     * and resubmit it.
     */
    private var dailyGold : SignInDataHomeBean.DailyGold? = null
    /**
     * Built lazily on the first captcha and then reused. It reads dailyGold when it fires, so it
     * sees the latest request.
     */
    private var captchaListener: CaptchaListener? = null//验证码验证回调

    /**
     * Only a live activity gets the phone-auth helper initialised and an Alipay presenter.
     * Otherwise authHelper stays null and release only shows loading.
     */
    constructor(activity: Activity):this(){
        activityRef = WeakReference(activity)
        val radyAct = activityRef?.get()
        if(radyAct != null){
            YiDunAuthUtil.get().init(radyAct)
            authHelper = ZfbAuthPresenter(radyAct,this)
        }
    }

    fun processGoldWithdraw (data: SignInDataHomeBean.DailyGold?) {
        if(data == null){
            return
        }

        // txType is forced to 2 before any check, and withdraw later copies it into the result.
        data.txType = 2
        dailyGold = data
        // Example: with bind_zfb false and is_verify_captcha true, code 4 is sent first. After
        // onAlipayLoginSuccess sets bind_zfb, the re-entry reaches the captcha branch instead.
        if(!data.bind_zfb){
            callback.invoke(4, data)
        }else if(data.is_verify_captcha == true){
            showCaptcha()
        }else if(data.is_verify_phone == true){//是否需要号码认证。
            // No request is made here. The flow resumes only when onPhoneVerifyPassed clears the
            // flag.
            callback.invoke(2, null)
        }else{//提现
            withdraw(data)
        }
    }

    private fun showCaptcha() {
        App.instance.setLoading(true)
        if(captchaListener == null){
            captchaListener = object : CaptchaListener {
                override fun onReady() {
                    DebugLog.debug(tag, "YiDunVerify onReady")
                }

                override fun onValidate(result: String, validate: String, msg: String) {
                    DebugLog.debug(tag, "YiDunVerify result = $result validate = $validate msg = $msg")
                    // An empty validate string counts as failure and is reported to the server
                    // instead of being verified.
                    if (!TextUtils.isEmpty(validate)) {
                        DebugLog.debug(tag, "YiDunVerify 验证成功 ")
                        verifyCaptcha(validate, dailyGold?.captcha_id ?: "")
                    } else {
                        DebugLog.debug(tag, "YiDunVerify 验证失败 ")
                        reportVerifyError()
                    }
                }

                override fun onError(code: Int, msg: String) {
                    DebugLog.debug(tag, "YiDunVerify code = $code msg = $msg")
                }

                override fun onClose(closeType: Captcha.CloseType) {
                    when (closeType) {
                        // Only a user close notifies the owner; the other close types just log.
                        Captcha.CloseType.USER_CLOSE -> {
                            DebugLog.debug(tag, "YiDunVerify onClose 用户关闭验证码 ")
                            callback.invoke(0,null)
                        }

                        Captcha.CloseType.VERIFY_SUCCESS_CLOSE -> {
                            DebugLog.debug(tag, "YiDunVerify onClose 校验通过，流程自动关闭 ")
                        }
                        Captcha.CloseType.TIP_CLOSE -> DebugLog.debug(tag, "YiDunVerify onClose loading关闭")
                        else -> {}
                    }
                }
            }
        }

        // With no captcha_id, nothing is shown and the flow stops here.
        if(!TextUtils.isEmpty(dailyGold?.captcha_id ?: "")){
            val captchaId = dailyGold?.captcha_id?:""
            val modeType = CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString()
            // Example: a null verify_mode compares "" with the mode name, fails, and selects the
            // no-sense mode.
            val isModeCaptcha = modeType == (dailyGold?.verify_mode ?: "")
            DebugLog.debug(tag, "YiDunVerify captchaId = $captchaId isModeCaptcha = $isModeCaptcha")
            val captchaConfig: CaptchaConfiguration = CaptchaConfiguration.Builder()
                .captchaId(captchaId)
                .mode(if (isModeCaptcha) CaptchaConfiguration.ModeType.MODE_CAPTCHA else CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE)
                .listener(captchaListener)
                .timeout(10000)
                .debug(App.instance.isDebug).build(activityRef?.get())
            // init runs on every showCaptcha call with a fresh configuration before validate
            // starts the check.
            Captcha.getInstance().init(captchaConfig).validate()
        }


    }


    fun startYiDunPhoneVerify(){
        // Replaces any callback set earlier on the shared helper, so the latest caller of this
        // method receives the result.
        YiDunAuthUtil.get().callback = { phone: String, token: String ->
               if(phone.isNotEmpty() && token.isNotEmpty()){
                   runPhoneAuth(phone,token)
               }else{
                   dispatchFailure("","")
               }
        }

        YiDunAuthUtil.get().startLogin()
    }


    private fun runPhoneAuth(phone:String,token:String){
        requestPhoneAuth(phone,token)
    }


    private fun dispatchFailure(phone:String,token:String){
        callback.invoke(3,null)
    }

    /**
     * 提交授权凭证
     */
    fun requestPhoneAuth(phone: String?, token: String?) {
        // A null phone or token is sent as an empty string. Server success resumes the withdrawal
        // through onPhoneVerifyPassed.
        RequestManager.get(this).yiDunPhoneAuth(phone ?: "", token ?: "", ApiResultCallback({
            onPhoneVerifyPassed()
        }){
                ToastHelper.showToast("验证失败，请重新验证!")
                callback.invoke(0,null)
        })
    }

    /**
     * 验证码验证
     */
    fun verifyCaptcha(validate: String, captcha_id: String) {
        // Only an explicit true result clears is_verify_captcha and resubmits. A null body, a
        // false result or a request failure each show a toast and send code 0.
        RequestManager.get(this).yiDunVerify(UserManager.getInstance().userId, validate, captcha_id, ApiResultCallback({ data: YiDunVerifyBean.Result? ->
            if (data != null) {
                if (data.result == true) {
                    if (dailyGold != null) {
                        dailyGold?.is_verify_captcha = false
                        processGoldWithdraw(dailyGold)
                    }
                } else {
                    ToastHelper.showToast("验证失败，请重新验证!")
                    callback.invoke(0,null)
                }
            } else {
                ToastHelper.showToast("验证失败，请重新验证!")
                callback.invoke(0,null)
            }
        }){
            ToastHelper.showToast("验证失败，请重新验证!")
            callback.invoke(0,null)
        })
    }

    /**
     * 上报验证错误
     */
    fun reportVerifyError() {
        RequestManager.get(this).reportYiDunVerifyError(ApiResultCallback({ data: YiDunVerifyErrorBean.Result? ->
            if (data != null) {
                // When captcha_verify_out is true, the owner gets code 0 and the captcha is
                // destroyed. The optional text is shown either way.
                if (data.captcha_verify_out == true) {
                    callback.invoke(0,null)
                    try {//需要捕获异常 否则可能崩溃
                        Captcha.getInstance().destroy();
                    } catch (e : Exception){
                        e.printStackTrace()
                    }
                }
                if (!TextUtils.isEmpty(data.captcha_verify_out_text)) {
                    ToastHelper.showToast(data.captcha_verify_out_text ?: "")
                }
            }
        }){
            ToastHelper.showToast(it.errMsg ?: "")
        })
    }

    /**
     * 号码验证成功后继续提现
     */
    fun onPhoneVerifyPassed() {
        // Clearing the flag before re-entering stops processGoldWithdraw from sending code 2 again
        // and lets it go on to withdraw.
        if (dailyGold != null) {
            dailyGold?.is_verify_phone = false
            processGoldWithdraw(dailyGold)
        }
    }


    /**
     * 支付宝提现
     */
    fun withdraw(dailyGold: SignInDataHomeBean.DailyGold?) {
        // Nulls in dailyGold become the string "null" for money, withdraw_id and txType, since
        // toString is called on a nullable value.
        // Withdraw/cycgtx: the amount, rule and type with prepay "2", paid to txType
        NetCallbacks().withdraw(dailyGold?.txType.toString(), "2", "", dailyGold?.money.toString(), dailyGold?.withdraw_id.toString(), dailyGold?.type ?: "", object : NetCallbacks.ResultCallback<WithdrawResult> {
            // The parameter shadows the field, so txType comes from the argument and falls back to
            // 1 when absent.
            override fun onSuccess(withdrawResult: WithdrawResult?, status: Int, msg: String?) {
                withdrawResult?.txType = dailyGold?.txType?:1
                callback.invoke(1, withdrawResult)
            }

            // Errors only show a toast, and the owner receives no code here.
            override fun onError(serverError: Boolean, errCode: Int, errMsg: String?) {
                ToastHelper.showToast(errMsg)
            }
        })
    }

    /**
     * Shows loading and asks the presenter for authorisation. The Alipay login overrides below
     * resume or stop the flow.
     */
    fun release() {
        App.instance.setLoading(true)
        authHelper?.requestAuth()
    }

    /**
     * Without a pending dailyGold the success is ignored. Otherwise the event is tracked, bind_zfb
     * is set and the flow moves on to the next check.
     */
    override fun onAlipayLoginSuccess() {
        if(dailyGold != null){
           EventTracker.getInstance().trackEvent(App.instance,"signpopup-alipay-success")
           dailyGold?.bind_zfb = true
           processGoldWithdraw(dailyGold)
        }
    }

    /**
     * bind_zfb is left false, so a later call to processGoldWithdraw stops at code 4 again.
     */
    override fun onAlipayLoginFailed(errInfo: String?) {
        ToastHelper.showToast("绑定失败，请稍后再试！")
        callback.invoke(0,null)
    }
}
