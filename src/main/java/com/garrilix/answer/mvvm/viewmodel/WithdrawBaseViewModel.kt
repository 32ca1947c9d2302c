/*
 * Turns results from WeChat binding, Alipay auth, phone login and withdraw callbacks into LiveData
 * fields that a UI observes, and runs the captcha check that comes before a withdrawal. init2 must
 * run first. It registers with EventBus and creates authHelper, feedHelper and withdrawApi; before
 * that, the methods that reach them through safe calls do nothing. requestPermissions either asks
 * for a phone permission or runs one-tap login, then posts the mobile and token pair. startCaptcha
 * shows a captcha and hands its validate string to withdrawApi. onCleared undoes the EventBus
 * registration.
 */
package com.garrilix.answer.mvvm.viewmodel

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.app.AppConstants
import com.garrilix.common.auth.yidun.YiDunAuthUtil
import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.utils.RouteNavigator
import com.garrilix.walk.home.presenter.BindWxPresenter
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import org.greenrobot.eventbus.EventBus
import unnamed.AdLoadCallback
import unnamed.AlipayLoginListener
import unnamed.DebugLog
import unnamed.WithdrawApi
import unnamed.WithdrawCallback
import unnamed.ZfbAuthPresenter

/**
 * Base view model for withdrawals: phone auth, captcha verification and withdraw requests.
 */
open class WithdrawBaseViewModel : BaseViewModel(), AlipayLoginListener, AdLoadCallback,
    WithdrawCallback<Any> {

    /**
     * Holds either the failure message String or the WechatBean, so observers must check the type.
     */
    val messageData = MutableLiveData<Any>()
    /**
     * Holds the Int 200 on Alipay success or the failure message String on failure.
     */
    val stringData = MutableLiveData<Any>()
    /**
     * Gets a RequestFailModel from onFail, and whatever object onResult receives.
     */
    val failData = MutableLiveData<Any>()
    /**
     * Holds a two-element list of mobile then accessToken on success, or an empty list on any
     * failed login.
     */
    val permissionData = MutableLiveData<List<String>>()
    val resultData = MutableLiveData<Any>()
    /**
     * Set to true only when the captcha is closed by the user or by TIP_CLOSE, never on a
     * successful close.
     */
    val dismissData = MutableLiveData<Boolean>()
    /**
     * Stays null until init2 runs, and can only be replaced from inside this class.
     */
    var withdrawApi: WithdrawApi? = null
        private set
    /**
     * Passed to Activity.requestPermissions, so the permission result reaches the activity with
     * this value; subclasses may override it.
     */
    open val requestCode = 1000
    private val logTag = "WithdrawViewModel"
    private var feedHelper: ZfbAuthPresenter? = null

    private var captchaListener: CaptchaListener? = null
    /**
     * Overwritten on every startCaptcha call and read later by the shared listener in onValidate.
     */
    private var currentCaptchaId: String? = null
    var dismissListener: DismissListener? = null
        private set

    var authHelper: BindWxPresenter? = null
        private set

    fun setOnDismissListener(dismissListener: DismissListener) {
        this.dismissListener = dismissListener
    }

    override fun onCleared() {
        super.onCleared()
        // Pairs with the registration done in init2.
        EventBus.getDefault().unregister(this)
    }
    override fun onWechatLoginFailed(message: String?) {
        messageData.value = message!!
    }

    override fun onWechatLoginSuccess(bean: WechatBean?) {
        messageData.value = bean!!
    }

    override fun onAlipayLoginSuccess() {
        // Posts the Int 200, which observers can tell apart from the String posted on failure.
        stringData.value = 200
    }

    override fun onAlipayLoginFailed(message: String?) {
        stringData.value = message!!
    }

    override fun onFail(message: String?, code: Int) {
        val listFail = RequestFailModel()
        listFail.errCode = code
        listFail.errMsg = message!!
        failData.value = listFail
    }

    fun sendAuthCode(code:Int) {
        // The Int code is sent to BindWxPresenter as its decimal string.
        authHelper?.sendAuthRequest(code.toString())
    }

    override fun onResult(result: Any?, status: Int) {
        if (result is WithdrawResult) {
            // Only a WithdrawResult gets the status copied in; any other result is posted
            // unchanged, and the status is dropped.
            result.status = status
        }
        failData.value = result!!
    }

    fun closeFeed() {
        feedHelper?.requestAuth()
    }

    open fun openMessageAuth(activity: Activity){
        Log.e("devlog","开启了界面-red--")
        // The bundle carries the runtime class's simple name, so a subclass instance sends its own
        // name, not this base class's.
        RouteNavigator.navigate("/b_walk_feed/MessageAuthActivity", bundleOf("position" to this::class.java.simpleName))
    }

    /** The WeChat sign-in code for a binding; subclasses hand the code of their position to authHelper. */
    open fun onBindWxEvent(event: BindWXEvent?) {
    }

    interface DismissListener {
        fun onDismiss()
    }

    fun init2(activity: Activity) {

        // EventBus throws if a subscriber registers twice, so calling init2 again skips this step.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        authHelper = BindWxPresenter(activity, this)
        feedHelper = ZfbAuthPresenter(activity, this)
        withdrawApi = WithdrawApi(activity, this)
        // The lambda handed over opens the message auth screen whenever YiDunAuthUtil invokes it.
        initYiDunAuth(activity)

    }

    fun submitWithdraw(
        money: String,
        withdraw_id: String,
        type: String,
        prepay: String,
        pay_type: String
    ) {
        withdrawApi?.submitWithdraw(money, withdraw_id, type, prepay, pay_type)
    }

    fun initYiDunAuth(activity: Activity) {
        YiDunAuthUtil.getInstance().init(activity) {
            openMessageAuth(activity)
        }
    }

    fun requestPermissions(activity: Activity) {

        val list = mutableListOf<String>()

        // On API 30 (R) and up the narrower READ_PHONE_NUMBERS is checked; older versions check
        // READ_PHONE_STATE.
        var permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Manifest.permission.READ_PHONE_NUMBERS
        } else {
            Manifest.permission.READ_PHONE_STATE
        }

        // If the check throws, the list stays empty, and the code goes straight on to login as if
        // permission were granted.
        try {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                list.add(permission)
            }
        }catch(e: Exception) {
            e.printStackTrace()
        }

        if (list.size == 0) {
            YiDunAuthUtil.getInstance().login { mobile, accessToken ->
                val list = mutableListOf<String>()
                // Both values must be non-empty: a mobile with an empty token still posts the
                // empty list.
                if (mobile.isNotEmpty() && accessToken.isNotEmpty()) {
                    list.add(mobile)
                    list.add(accessToken)
                    permissionData.value = list
                } else {
                    permissionData.value = list//空就当成验证码失败了
                }
            }
        } else {
            Log.e("devlog","请求授权:----"+activity)
            // Login is not retried here after the user answers; the activity receives the answer
            // together with requestCode.
            activity.requestPermissions(list.toTypedArray(), requestCode)
        }
    }

    fun startCaptcha(activity: Activity, captchaId: String?, mode: String?) {

        AppConstants.captchaSettings.setEnabled(true)
        // The listener below is created only on the first call. Later calls reuse it, and it reads
        // the ID stored here.
        currentCaptchaId = captchaId
        // The listener is built once and reused; onValidate submits the captchaId of the latest
        // call.
        if (captchaListener == null) {
            captchaListener = object : CaptchaListener {
                override fun onClose(closeType: Captcha.CloseType) {
                    // User close and TIP_CLOSE both dismiss. VERIFY_SUCCESS_CLOSE only logs,
                    // because onValidate already handled the result.
                    if (closeType == Captcha.CloseType.USER_CLOSE) {
                        dismissData.value = true
                        dismissListener?.onDismiss()
                        DebugLog.debug(logTag, "YiDunVerify onClose 用户关闭验证码 ")
                    } else if (closeType == Captcha.CloseType.VERIFY_SUCCESS_CLOSE) {
                        DebugLog.debug(logTag, "YiDunVerify onClose 校验通过，流程自动关闭 ")
                    } else if (closeType == Captcha.CloseType.TIP_CLOSE) {
                        dismissData.value = true
                        DebugLog.debug(logTag, "YiDunVerify onClose loading关闭")
                        dismissListener?.onDismiss()
                    }
                }

                // Errors are only logged, so no dismiss signal is sent for them.
                override fun onError(code: Int, msg: String) {
                    DebugLog.debug(logTag, "YiDunVerify code = $code msg = $msg")
                }

                override fun onReady() {
                    DebugLog.debug(logTag, "YiDunVerify onReady")
                }

                override fun onValidate(result: String, validate: String, msg: String) {
                    DebugLog.debug(
                        logTag,
                        "YiDunVerify result = $result validate = $validate msg = $msg"
                    )
                    // A non-empty validate string is submitted with the latest captchaId; an empty
                    // one reports failure to withdrawApi.
                    if (!TextUtils.isEmpty(validate)) {
                        DebugLog.debug(logTag, "YiDunVerify 验证成功 ")
                        withdrawApi?.submitCaptcha(validate, currentCaptchaId)
                    } else {
                        DebugLog.debug(logTag, "YiDunVerify 验证失败 ")
                        withdrawApi?.onCaptchaFailed()
                    }
                }

            }
        }
        // With a null or empty captchaId, the ID and listener are still stored, but no captcha is
        // shown.
        if (!TextUtils.isEmpty(captchaId)) {
            // The mode string is compared with the enum's name. Any other value, including null,
            // selects MODE_INTELLIGENT_NO_SENSE.
            val isModeCaptcha = CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString() == mode
            DebugLog.debug(logTag, "YiDunVerify captchaId = $captchaId isModeCaptcha = $isModeCaptcha")
            val configuration = CaptchaConfiguration.Builder()
                .captchaId(captchaId)
                .size("small")
                .mode(if (isModeCaptcha) CaptchaConfiguration.ModeType.MODE_CAPTCHA else CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE)
                .listener(captchaListener)
                .timeout(10000)
                .debug(AppConstants.captchaSettings.isDebug)
                .build(activity)
            // A new configuration is built and passed to the Captcha singleton on every call
            // before validate.
            Captcha.getInstance().init(configuration).validate()
        }
    }

    fun submitToken(token: String,accessToken:String) {
        withdrawApi?.submitToken(token,accessToken)
    }

}
