/*
 * Runs a red-packet withdrawal for the host screen: withdraw() fetches a HomeWithdrawMoneyInfo,
 * and processWithdraw picks a payout route and walks the info through binding, captcha and phone
 * checks before asking the server to pay out. Each finished step clears its flag on the shared
 * withdrawInfo and calls processWithdraw again. Model replies arrive through onSuccess/onError and
 * are told apart by request type in onRequestSuccess and onRequestFailed. The host hears back
 * through callback: 0 when phone verification is needed, and 1 when binding or captcha
 * verification fails.
 */
package com.garrilix.walk.home.presenter

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter
import com.garrilix.answer.mvvm.ui.dialog.MakePaymentDialog
import com.garrilix.answer.mvvm.ui.dialog.PayBindDialog
import com.garrilix.common.app.AppConstants
import com.garrilix.common.auth.yidun.YiDunAuthUtil
import com.garrilix.common.bean.YiDunVerifyBean
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.TimeUtils
import com.garrilix.common.utils.ToastUtils
import com.garrilix.walk.auth.activity.MessageAuthActivity
import com.garrilix.walk.home.model.ExchangeModel
import com.garrilix.walk.home.model.WithdrawMoneyModel
import com.garrilix.walk.home.model.WithdrawModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener
import org.greenrobot.eventbus.EventBus
import unnamed.ActivityUtils
import unnamed.AdLoadCallback
import unnamed.AlipayLoginListener
import unnamed.DebugLog
import unnamed.EventTracker
import unnamed.EventTracker2
import unnamed.UserManager
import unnamed.VerifyPhonePresenter
import unnamed.ModelListener
import unnamed.ModelPresenter
import unnamed.ZfbAuthPresenter

/**
 * 零门槛红包提现：绑定提现方式、验证后发起提现
 */
class HongBaoTxPresenter(val activity: Activity,private val callback: (Int) -> Unit): ModelPresenter<Any>, ModelListener<Any>, AlipayLoginListener,
    AdLoadCallback {

    private val tag = "HongBaoTxPresenter"
    private val withdrawMoneyModel = WithdrawMoneyModel(this)
    /**
     * Binding results come back to this object through the AlipayLoginListener callbacks below,
     * which resume the flow.
     */
    private var bindWxCallback = BindWxPresenter(activity,this)
    private var zfbAuthPresenter = ZfbAuthPresenter(activity,this)

    private val withdrawResultModel = WithdrawModel (this)
    private val exchangeModel = ExchangeModel(this)
    private val verifyPhonePresenter = VerifyPhonePresenter(this)

    /**
     * The info from the last withdraw() call; the binding and verification handlers update and
     * reuse it, and do nothing while it is null.
     */
    private var withdrawInfo : HomeWithdrawMoneyInfo?=null
    /**
     * Copy of the chosen txType, written onto the WithdrawResult so the success dialog knows the
     * route.
     */
    private var payType : Int =1
    /**
     * Set when Alipay auth starts; onAlipayLoginSuccess replaces it with the seconds elapsed.
     */
    private var  startTimeSeconds : Long=0L
    private var captchaListener : CaptchaListener?=null

    /**
     * The block given to the auth helper's init opens MessageAuthActivity with empty tokens.
     */
    init {
        YiDunAuthUtil.getInstance().init(activity){
            openMessageAuth("","")
        }
    }

    //云盾验证码
    private fun verifyCaptcha(info:HomeWithdrawMoneyInfo){
        AppConstants.captchaSettings.setEnabled(true)
        // The listener is built once and reused, so its onValidate keeps the captcha_id of the
        // info passed on that first call.
        if(captchaListener==null) {
            captchaListener = object : CaptchaListener {
                override fun onClose(closeType: Captcha.CloseType) {
                    onCaptchaFinished()
                    when (closeType) {
                        Captcha.CloseType.USER_CLOSE -> {
                            DebugLog.debug(tag, "YiDunVerify onClose 用户关闭验证码 ")
                        }

                        Captcha.CloseType.VERIFY_SUCCESS_CLOSE -> {
                            DebugLog.debug(tag, "YiDunVerify onClose 校验通过，流程自动关闭 ")
                        }

                        Captcha.CloseType.TIP_CLOSE -> {
                            //loading关闭
                            DebugLog.debug(tag, "YiDunVerify onClose loading关闭")
                        }
                    }
                }

                override fun onError(code: Int, msg: String) {
                    onCaptchaFinished()
                    DebugLog.debug(tag, "YiDunVerify code = $code msg = $msg")
                }

                override fun onReady() {
                    DebugLog.debug(tag, "YiDunVerify onReady")
                }

                override fun onValidate(result: String, validate: String, msg: String) {
                    DebugLog.debug(tag, "YiDunVerify result = $result validate = $validate msg = $msg")
                    // A non-empty validate token is checked a second time on the server through
                    // exchangeModel, and the answer comes back in onRequestSuccess.
                    if (!TextUtils.isEmpty(validate)) {    //成功回调，获取到validate!,去二次校验
                        DebugLog.debug(tag, "YiDunVerify 验证成功 ")
                        submitCaptcha(validate, info.captcha_id?:"")
                    } else {                  //失败回调，验证失败，请再次验证！
                        onCaptchaFinished()
                        DebugLog.debug(tag, "YiDunVerify 验证失败 ")
                        refreshCaptcha()
                    }
                }
            }
        }

        // With an empty captcha_id no captcha is shown and the flow stops here, with no callback.
        if (!TextUtils.isEmpty(info.captcha_id)) {
            val captchaId = info.captcha_id ?: ""
            // verify_mode picks the captcha mode; any value other than the MODE_CAPTCHA name gives
            // the no-sense mode.
            val isModeCaptcha = CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString() == info.verify_mode
            DebugLog.debug(tag, "YiDunVerify captchaId = $captchaId isModeCaptcha = $isModeCaptcha")

            val configuration: CaptchaConfiguration = CaptchaConfiguration.Builder()
                .captchaId(captchaId)
                .mode(if (isModeCaptcha) CaptchaConfiguration.ModeType.MODE_CAPTCHA else CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE)
                .listener(captchaListener)
                .timeout(10000)
                .debug(AppConstants.captchaSettings.isDebug).build(activity)
            Captcha.getInstance()
                .init(configuration) // 初始化验证码组件
                .validate() // 调用validate()方法进行验证
        }

    }

    private fun onCaptchaFinished(){
    }

    private  fun showInterAd(activity: Activity,posId:Int){
        InterFullSinglePresenter.getInstance(activity).showAd(posId, null, activity)
    }

    fun withdraw(){
        withdrawMoneyModel.withdrawMoney()
    }


    /**
     * Runs in a fixed order: route choice, then binding, then captcha, then phone check, then
     * payout. Each handler clears one step's flag and calls this again, so a pass only reaches the
     * payout request when no step is left.
     */
    private fun processWithdraw(info: HomeWithdrawMoneyInfo?) {
        if (info == null) return
        // Below 0.3 the route is always 2. From 0.3 up it is 2 only when Alipay is bound and
        // WeChat is not. For example, 0.5 with only Alipay bound gives 2, and 0.5 with both bound
        // gives 1.
        if(info.money>=0.3){
            info.txType= if(info.isBind_ali&&!info.isBind_wx) 2 else 1
        }else{
            info.txType=2
        }
        //需要验证、绑定微信,绑定支付宝
        payType = info.txType
        withdrawInfo=info
        when (info.txType) {
            1 -> {
                if (!info.isBind_wx) {
                    // The bind action runs only when the user taps bind in the dialog. The return
                    // stops this pass; onWechatLoginSuccess resumes it.
                    showPayBindDialog(1) {
                        AppConstants.captchaSettings.setEnabled(true)
                        bindWxCallback.sendAuthRequest("HongBaoTxPresenter")
                    }
                    return
                }
            }
            2 -> {
                if (!info.isBind_ali) {
                    showPayBindDialog(2) {
                        // Records the start so onAlipayLoginSuccess can report how long binding
                        // took.
                        startTimeSeconds= TimeUtils.currentTimeSeconds()
                        AppConstants.captchaSettings.setEnabled(true)
                        zfbAuthPresenter.requestAuth()
                    }
                    return
                }
            }
        }

        if (info.isIs_verify_captcha) {
            verifyCaptcha(info)
            return
        }

        if (info.isIs_verify_phone) {
            // Phone verification is left to the host, which should end up in yiDunVerifyPhone or
            // onPhoneVerified.
            callback.invoke(0)
            return
        }
        requestWithdraw(info.money.toString(), info.txType.toString())
    }


    fun requestWithdraw(money: String?, txtype: String?) {
        // Blank amount or type sends nothing.
        if (TextUtils.isEmpty(money) || TextUtils.isEmpty(txtype)) return
        withdrawResultModel.withdraw(UserManager.getInstance().getUserId(), money, txtype)
    }

    private fun showWithdrawSuccessDialog(bean: WithdrawResult?) {
        // No dialog if the activity is gone or there is no result.
        if (!ActivityUtils.isActivityAlive(activity) || bean == null) return
        val dialog = XPopup.Builder(activity)
        dialog.shadowBgColor(Color.parseColor("#cc000000"))
        val build = MakePaymentDialog.Build()
        build.setModule(true,"零门槛红包打款界面")
        // The risk tip is shown only when risk is non-zero.
        build.setDesc(if(bean.risk==0) "" else bean.riskTips ?: "")
        // Route 2 maps to dialog type 0, and any other route maps to 1.
        build.setType2(if(bean.payType==2)0 else 1)
        build.setCallback {
            // Closing the dialog asks the home screen to refresh, then shows an interstitial ad.
            EventBus.getDefault().post(RefreshHomeEvent(true, RefreshHomeEvent.POSITION_HOME_MAIN))
            showInterAd(activity, 10029)
        }
        val dialogView: BasePopupView =build.build(activity,bean.money.toString())
        dialog.asCustom(dialogView)
        dialogView.show()
        EventTracker.trackEventWithLabel(AppConstants.appContext,"redpacket-click","redpacket-popup-show","奖励到账弹窗")
    }

    /**
     * 打款时未绑定提现方式
     */
    private fun showPayBindDialog(type:Int, onBind: () -> Unit) {
        val popup = XPopup.Builder(activity)
        // The first lambda is the bind action, and the second handles closing.
        val dialog: BasePopupView = PayBindDialog(activity,type,{
            onBind.invoke()
            EventTracker.trackEventWithLabel(AppConstants.appContext,"redpacket-click","redpacket-popup-click","打款失败弹窗-立即绑定")
        },{
            EventTracker.trackEventWithLabel(AppConstants.appContext,"redpacket-click","redpacket-popup-click","打款失败弹窗-关闭")
        })
        popup.asCustom(dialog)
        dialog.show()
        EventTracker.trackEventWithLabel(AppConstants.appContext,"redpacket-click","redpacket-popup-show","打款失败弹窗")
    }

    override fun onAlipayLoginSuccess() {
        if(withdrawInfo==null)
            return
        // For example, a start at 1000 s and success at 1012 s reports 12. A result of zero or
        // less is reported as 1.
        startTimeSeconds= TimeUtils.currentTimeSeconds()-startTimeSeconds
        EventTracker2.trackEvent("Alipay-cashout","1",if(startTimeSeconds<=0) "1" else startTimeSeconds.toString())
        // Marking Alipay bound lets the next pass go past the binding step.
        withdrawInfo?.isBind_ali=true
        processWithdraw(withdrawInfo)
    }

    override fun onAlipayLoginFailed(msg: String?) {
        EventTracker2.trackEvent("Alipay-cashout","0")
        ToastHelper.showToast("绑定失败，请稍后再试！")
        callback.invoke(1)
    }

    override fun onWechatLoginSuccess(bean: WechatBean?) {
        if(withdrawInfo==null)
            return
        //处理支付
        withdrawInfo?.isBind_wx=true
        withdrawInfo?.let {
            processWithdraw(it)
        }
    }

    override fun onWechatLoginFailed(msg: String?) {
        ToastHelper.showToast("绑定失败，请稍后再试！")
        callback.invoke(1)
    }


    fun bindWechat(code:String){
        bindWxCallback.getAccessToken(code)
    }

    fun refreshCaptcha(){
        exchangeModel.requestCaptcha()
    }

    fun submitCaptcha(validate: String, captchId: String) {
        exchangeModel.verify(validate, captchId)
    }


    override fun onSuccess(data: Any?, requestType: Int) = onRequestSuccess(data, requestType)

    override fun onError(errMsg: String?, requestType: Int) = onRequestFailed(errMsg, requestType)

    /**
     * Results are dropped once the activity is no longer alive. Otherwise they are routed by
     * comparing requestType with each model's type.
     */
    override fun onRequestSuccess(result: Any?, requestType: Int) {
        if (!ActivityUtils.isActivityAlive(activity)) return
        if (requestType == withdrawMoneyModel.getRequestType()) {
            if (result is HomeWithdrawMoneyInfo) {
                processWithdraw(result)
            }
        } else if (requestType == withdrawResultModel.requestType) {
            if (result is WithdrawResult) {
                // The result is stamped with the route chosen in processWithdraw before the
                // success dialog reads it.
                result.payType=payType
                result.showCalendarRemind=false
                showWithdrawSuccessDialog(result)
            }
        } else if (requestType == exchangeModel.requestType) {
            if (result is YiDunVerifyBean) {
                //验证成功，请求提现
                if(result.isResult){
                    withdrawInfo?.let {
                        it.isIs_verify_captcha=false
                        processWithdraw(withdrawInfo)
                    }
                }else{
                    ToastUtils.showLongFormat("验证失败，请重新验证!")
                    callback.invoke(1)
                }
            }
        } else if (requestType == verifyPhonePresenter.verifyPhoneRequestType && result != null) {
            onPhoneVerified()
        }
    }

    /**
     * Can also be called by the host directly once the phone is verified. It does nothing before
     * withdraw() has delivered info.
     */
    fun onPhoneVerified() {
        withdrawInfo?.let {
            it.isIs_verify_phone=false
            processWithdraw(withdrawInfo)
        }
    }

    fun yiDunVerifyPhone() {
        // If either token is empty the flow falls back to MessageAuthActivity. Otherwise the
        // tokens go to the server, and that reply is handled in onRequestSuccess.
        YiDunAuthUtil.getInstance().login { loginToken, accessToken ->
            if (loginToken.isEmpty() || accessToken.isEmpty()) {
                openMessageAuth("", "")
                return@login
            }
            onPhoneCodeVerified(loginToken,accessToken)
        }
    }

    /**
     * Only a failed captcha check notifies the host. Other failures show just the message, if
     * there is one.
     */
    override fun onRequestFailed(msg: String?, requestType: Int) {
        if (requestType == exchangeModel.requestType) {
            ToastUtils.showLongFormat("验证失败，请重新验证!")
            callback.invoke(1)
        } else
            msg?.let { ToastHelper.showToast(it) }
    }

    fun openMessageAuth(loginToken: String?, accessToken: String?) {
        if (!ActivityUtils.isActivityAlive(activity)) {
            return
        }

        // The tag passed as "position" tells MessageAuthActivity which flow opened it.
        var intent = Intent(activity, MessageAuthActivity::class.java)
        intent.putExtra("position", tag)
        activity.startActivity(intent)

    }

    fun onPhoneCodeVerified(loginToken: String?,accessToken: String?) {
        requestPhoneVerify(loginToken, accessToken)
    }

    /**
     * The verify request is sent under the current user's id.
     */
    fun requestPhoneVerify(loginToken: String?, accessToken: String?) {
        verifyPhonePresenter.verifyPhone(UserManager.getInstance().getUserId(),loginToken, accessToken)
    }



}
