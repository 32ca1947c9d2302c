package com.garrilix.walk.auth

import android.app.Activity
import android.text.TextUtils
import com.garrilix.common.app.App
import com.garrilix.common.bean.SignInDataHomeBean
import com.garrilix.common.bean.YiDunVerifyBean
import com.garrilix.common.bean.YiDunVerifyErrorBean
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.walk.auth.yidun.YiDunAuthUtil
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener
import java.lang.ref.WeakReference
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ApiRequest
import unnamed.AuthHelper
import unnamed.AuthListener
import unnamed.ResultCallback
import unnamed.StatisticsManager
import unnamed.ToastUtil
import unnamed.UserManager
import unnamed.YiDunLog

/**
 * Result codes sent through callback: 0 cancelled or failed, 1 withdrawal result, 2 phone
 * verification needed, 3 phone verification failed, 4 Alipay binding needed.
 */
class TxSignInHelper private constructor() : BaseViewModel(),AuthListener {

    private val tag = TxSignInHelper::class.java.simpleName
    private var activityRef : WeakReference<Activity>? = null
    private var authHelper : AuthHelper? = null
    var callback: (code: Int, data: Any?) -> Unit = { _, _ -> }
    private var dailyGold : SignInDataHomeBean.DailyGold? = null
    private var captchaListener: CaptchaListener? = null//验证码验证回调

    /**
     * Only a weak reference to the activity is held; the one-key login util and AuthHelper are set
     * up only if it is still alive.
     */
    constructor(activity: Activity):this(){
        activityRef = WeakReference(activity)
        val radyAct = activityRef?.get()
        if(radyAct != null){
            YiDunAuthUtil.getInstance().init(radyAct)
            authHelper = AuthHelper(radyAct,this)
        }
    }

    /**
     * Checks run in a fixed order (binding, captcha, phone, withdraw). Each successful step clears
     * its flag and calls this again, so the flow moves to the next check.
     */
    fun processGoldWithdraw (data: SignInDataHomeBean.DailyGold?) {
        if(data == null){
            return
        }

        // txType 2 is sent with the withdrawal and copied onto the result.
        data.txType = 2
        dailyGold = data
        if(!data.bind_zfb){
            callback.invoke(4, data)
        }else if(data.is_verify_captcha == true){
            showCaptcha()
        }else if(data.is_verify_phone == true){//是否需要号码认证。
            callback.invoke(2, null)
        }else{//提现
            withdraw(data)
        }
    }

    private fun showCaptcha() {
        App.instance.setLoading(true)
        // The listener is created once and reused on later captcha attempts; it reads dailyGold
        // when it fires, so it always sees the current item.
        if(captchaListener == null){
            captchaListener = object : CaptchaListener {
                override fun onReady() {
                    YiDunLog.log(tag, "YiDunVerify onReady")
                }

                // An empty validate string counts as failure and is reported to the server, which
                // decides whether attempts are used up.
                override fun onValidate(result: String, validate: String, msg: String) {
                    YiDunLog.log(tag, "YiDunVerify result = $result validate = $validate msg = $msg")
                    if (!TextUtils.isEmpty(validate)) {
                        YiDunLog.log(tag, "YiDunVerify 验证成功 ")
                        verifyCaptcha(validate, dailyGold?.captcha_id ?: "")
                    } else {
                        YiDunLog.log(tag, "YiDunVerify 验证失败 ")
                        reportVerifyError()
                    }
                }

                override fun onError(code: Int, msg: String) {
                    YiDunLog.log(tag, "YiDunVerify code = $code msg = $msg")
                }

                override fun onClose(closeType: Captcha.CloseType) {
                    when (closeType) {
                        Captcha.CloseType.USER_CLOSE -> {
                            YiDunLog.log(tag, "YiDunVerify onClose 用户关闭验证码 ")
                            // Only a user close reports cancellation; a close after a successful
                            // check waits for verifyCaptcha to continue the flow.
                            callback.invoke(0,null)
                        }

                        Captcha.CloseType.VERIFY_SUCCESS_CLOSE -> {
                            YiDunLog.log(tag, "YiDunVerify onClose 校验通过，流程自动关闭 ")
                        }
                        Captcha.CloseType.TIP_CLOSE -> YiDunLog.log(tag, "YiDunVerify onClose loading关闭")
                        else -> {}
                    }
                }
            }
        }

        // Without a captcha_id no captcha is shown and the flow stops here with no callback.
        if(!TextUtils.isEmpty(dailyGold?.captcha_id ?: "")){
            val captchaId = dailyGold?.captcha_id?:""
            val modeType = CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString()
            // Any verify_mode other than the captcha mode's name falls back to intelligent
            // no-sense mode.
            val isModeCaptcha = modeType == (dailyGold?.verify_mode ?: "")
            YiDunLog.log(tag, "YiDunVerify captchaId = $captchaId isModeCaptcha = $isModeCaptcha")
            val captchaConfig: CaptchaConfiguration = CaptchaConfiguration.Builder()
                .captchaId(captchaId)
                .mode(if (isModeCaptcha) CaptchaConfiguration.ModeType.MODE_CAPTCHA else CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE)
                .listener(captchaListener)
                .timeout(10000)
                .debug(App.instance.isDebug).build(activityRef?.get())
            Captcha.getInstance().init(captchaConfig).validate()
        }


    }


    fun startYiDunPhoneVerify(){
        // Phone verification only starts with both a non-empty phone number and a token; anything
        // else reports code 3.
        YiDunAuthUtil.getInstance().setCallback { phone: String, token: String ->
               if(phone.isNotEmpty() && token.isNotEmpty()){
                   runPhoneAuth(phone,token)
               }else{
                   dispatchFailure("","")
               }
        }

        YiDunAuthUtil.getInstance().startLogin()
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
        // On success, clears the phone flag and resumes the withdraw flow; on failure, reports
        // cancellation.
        ApiRequest.request(this).sendPhoneAuth(UserManager.getInstance().token, phone, token, ResultCallback({
            onPhoneVerifyPassed()
        }){
                ToastUtil.show("验证失败，请重新验证!")
                callback.invoke(0,null)
        })
    }

    /**
     * 验证码验证
     */
    fun verifyCaptcha(validate: String, captcha_id: String) {
        // A null body, a false result and a request error all end the flow with code 0.
        ApiRequest.request(this).verifyCaptchaRequest(UserManager.getInstance().token, validate, captcha_id, ResultCallback({ data: YiDunVerifyBean? ->
            if (data != null) {
                if (data.isResult) {
                    if (dailyGold != null) {
                        dailyGold?.set_verify_captcha(false)
                        processGoldWithdraw(dailyGold)
                    }
                } else {
                    ToastUtil.showText("验证失败，请重新验证!")
                    callback.invoke(0,null)
                }
            } else {
                ToastUtil.showText("验证失败，请重新验证!")
                callback.invoke(0,null)
            }
        }){
            ToastUtil.showText("验证失败，请重新验证!")
            callback.invoke(0,null)
        })
    }

    /**
     * 上报验证错误
     */
    fun reportVerifyError() {
        ApiRequest.request(this).reportYiDunVerifyError(UserManager.getInstance().token, ResultCallback({ data: YiDunVerifyErrorBean? ->
            if (data != null) {
                // Once the server says attempts are used up, the flow is cancelled and the captcha
                // instance is destroyed.
                if (data.isCaptchaVerifyOut) {
                    callback.invoke(0,null)
                    try {//需要捕获异常 否则可能崩溃
                        Captcha.getInstance().destroy();
                    } catch (e : Exception){
                        e.printStackTrace()
                    }
                }
                if (!TextUtils.isEmpty(data.captchaVerifyOutText)) {
                    ToastUtil.showText(data.captchaVerifyOutText)
                }
            }
        }){
            ToastUtil.show(it.errMsg)
        })
    }

    /**
     * 号码验证成功后继续提现
     */
    fun onPhoneVerifyPassed() {
        if (dailyGold != null) {
            dailyGold?.set_verify_phone(false)
            processGoldWithdraw(dailyGold)
        }
    }


    /**
     * 支付宝提现
     */
    fun withdraw(dailyGold: SignInDataHomeBean.DailyGold?) {
        // Nulls in dailyGold become the string "null" for money, withdraw_id and txType, since
        // toString is called on a nullable value.
        ApiRequest.request(this).withdraw(UserManager.getInstance().token, dailyGold?.money.toString(), dailyGold?.withdraw_id.toString(), dailyGold?.type ?: "", "2",dailyGold?.txType.toString(), ResultCallback({ withdrawResult: WithdrawResult? ->
            withdrawResult?.txType = dailyGold?.txType?:1
            callback.invoke(1, withdrawResult)
        }){
            ToastUtil.show(it.errMsg)
        })
    }

    fun release() {
        App.instance.setLoading(true)
        authHelper?.release()
    }

    /**
     * After a successful Alipay bind, the item is marked bound and the flow resumes with the next
     * check.
     */
    override fun onBindSuccess() {
        if(dailyGold != null){
           StatisticsManager.getInstance().track(App.instance,"signpopup-alipay-success")
           dailyGold?.bind_zfb = true
           processGoldWithdraw(dailyGold)
        }
    }

    override fun onBindFail(errInfo: String?) {
        ToastUtil.show("绑定失败，请稍后再试！")
        callback.invoke(0,null)
    }
}
