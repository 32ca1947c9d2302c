/*
 * Drives the withdraw screen: it sends server requests, binds accounts, runs the captcha check and
 * phone authentication, and plays reward ads, posting every outcome to MutableLiveData fields the
 * screen observes. initWithContext must run first, because it registers the object on the default
 * EventBus and creates the presenters and span objects that later calls use; most calls that need
 * them are skipped through safe calls while they are null. EventBus events delivered on the main
 * thread start follow-up work such as sign-in, a random reward, counting watched videos toward the
 * selected rule, or reloading user info. Presenter results come back through onSuccess, onFailure
 * and the login listener methods, and onCleared unregisters from the bus.
 */
package com.garrilix.jxjb.withdraw.viewmodel

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter
import com.garrilix.common.app.AppConstants
import com.garrilix.common.auth.yidun.YiDunAuthUtil
import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.bean.tx.EwjlBean
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.tx.WithdrawExtraVideoInfo
import com.garrilix.common.bean.tx.WithdrawNoteRuleBean
import com.garrilix.common.bean.tx.WithdrawUserInfo
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.bean.walk.RefreshWithdrawCoinEvent
import com.garrilix.common.bean.walk.UserVerityEvent
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.event.ContinueEvent
import com.garrilix.common.event.EventCodes
import com.garrilix.common.event.ExtraWithdrawSuccessEvent
import com.garrilix.common.network.RequestManager
import com.garrilix.common.utils.ToastUtils
import com.garrilix.walk.R
import com.garrilix.walk.auth.activity.MessageAuthActivity
import com.garrilix.walk.home.presenter.BindWxPresenter
import com.garrilix.walk.home.presenter.WithdrawPresenter
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaConfiguration.ModeType
import com.netease.nis.captcha.CaptchaListener
import java.util.ArrayList
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdLoadCallback
import unnamed.AdLoadListener
import unnamed.AlipayLoginListener
import unnamed.ApiResultCallback
import unnamed.DataCallback
import unnamed.DebugLog
import unnamed.DelayTask
import unnamed.MainHandler
import unnamed.RewardVideoDispatcher
import unnamed.SingleResultCallback
import unnamed.UserManager
import unnamed.ZfbAuthPresenter

/**
 * Implements the three callback interfaces so the presenters built in initWithContext, each given
 * this object, can report back into the LiveData fields.
 */
class WithdrawViewModel : BaseViewModel(), AdLoadCallback, DataCallback<Any?>,
        AlipayLoginListener {

    /**
     * Readable from outside but only assigned in initWithContext, so it is null until then.
     */
    var presenter: WithdrawPresenter? = null
        private set
    private var wxPresenter: BindWxPresenter? = null
    private var dataPresenter: ZfbAuthPresenter? = null

    /**
     * Created on the first showRewardAd call from that call's activity and reused for every later
     * call.
     */
    private var rewardAdPresenter: BestInterFullRewardAdPresenter? = null
    /**
     * Built once by startCaptcha and passed to every later captcha configuration.
     */
    private var captchaListener: CaptchaListener? = null
    /**
     * Replaced on every startCaptcha call, including with null, and read by the listener when
     * validation succeeds.
     */
    private var captchaRule: WithdrawNoteRuleBean? = null

    /**
     * Cleared and refilled whenever extra video info arrives with at least one entry;
     * highlightSpan colours the required count inside it.
     */
    var noteBuilder: SpannableStringBuilder? = null
        private set
    var highlightSpan: ForegroundColorSpan? = null
        private set

    val userInfoLiveData = MutableLiveData<WithdrawUserInfo?>()
    val withdrawListLiveData = MutableLiveData<List<EwjlBean>?>()
    val tokenLiveData = MutableLiveData<String?>()
    val boolLiveData = MutableLiveData<Boolean?>()
    val noteRuleLiveData = MutableLiveData<WithdrawNoteRuleBean?>()
    val objectLiveData = MutableLiveData<Any?>()
    val valueLiveData = MutableLiveData<Any?>()
    val resultLiveData = MutableLiveData<Any?>()
    /**
     * Receives a two-element list holding opToken then authcode when phone login returns both,
     * otherwise an empty list.
     */
    val permissionsLiveData = MutableLiveData<MutableList<String>>()
    val refreshLiveData = MutableLiveData<Any?>()
    /**
     * Starts as "2" before any observer sets it.
     */
    val typeLiveData = MutableLiveData("2")
    val descLiveData = MutableLiveData<String?>()
    val taskDoneLiveData = MutableLiveData<Boolean>()
    val silentFlagLiveData = MutableLiveData<Boolean>()
    val extraFlagLiveData = MutableLiveData<Boolean>()
    val showGoldLiveData = MutableLiveData<Boolean>()
    val prepaySubmitLiveData = MutableLiveData<Boolean>()

    private val tag = "WithdrawViewModel"

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWxEvent(event: BindWXEvent?) {
        // Codes arriving before initWithContext has created the callback are dropped, as are codes
        // meant for other positions.
        if (wxPresenter != null) {
            if (!TextUtils.isEmpty(event?.code) && TextUtils.equals(event?.position, EventCodes.BIND.toString())) {
                wxPresenter?.getAccessToken(event?.code)
            }
        }
    }

    /**
     * The check matches the guarded registration, so a ViewModel whose init never ran is not
     * unregistered.
     */
    override fun onCleared() {
        super.onCleared()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    //连续签到/随机奖励/提现零钱
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinueEvent(event: ContinueEvent?) {
        when (event?.code) {
            EventCodes.SIGN_IN -> {
                presenter?.signIn()
            }
            EventCodes.RANDOM_REWARD -> {
                presenter?.requestRandomReward()
            }
            // Counts one watched video on the rule chosen by selectNoteRule; with needVideo 3 and
            // dayVideo 1, dayVideo becomes 2 and a toast says one task is left, and at 3
            // taskDoneLiveData turns true. The bean is changed in place, so observers of
            // noteRuleLiveData are not notified, and nothing happens when no rule is selected.
            EventCodes.VIDEO_REWARD -> {
                noteRuleLiveData.value?.run {
                    dayVideo = dayVideo!! + 1
                    if (dayVideo!! >= needVideo!!) {
                        taskDoneLiveData.value = true

                    } else {
                        descLiveData.value = ""
                        ToastUtils.postLongFormat("再完成${needVideo!! - dayVideo!!}个任务就能提现了哦~")
                    }
                }

            }
            // FLAG_C and FLAG_D are the same codes showRewardAdByType uses for "coin" and "extra";
            // here they only raise flags for the screen.
            EventCodes.FLAG_C -> {
                showGoldLiveData.value = true
            }
            EventCodes.FLAG_D -> {
                prepaySubmitLiveData.value = true
            }
            else -> {

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onExtraWithdrawSuccessEvent(event: ExtraWithdrawSuccessEvent?) {
        // setValue notifies observers on every event, even when the value is already true.
        extraFlagLiveData.value = true

    }

    //刷新金币
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshCoinEvent(event: RefreshWithdrawCoinEvent?) {
        // Reloads with the current user id, type "1" and refreshType "userInfo", which
        // requestUserInfo stamps on the result.
        val uid = UserManager.getInstance().getUserId()
        requestUserInfo(uid, "1", "userInfo")

    }

    //用户认证后的回传
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserVerityEvent(event: UserVerityEvent?) {
        val noteRuleValue = noteRuleLiveData.value
        // The position string is the one requestYiDunAuth puts into the MessageAuthActivity
        // intent, and a rule must already be selected.
        if (event != null && TextUtils.equals("AtmWithDrawFragment", event.position) && noteRuleValue != null) {
            //刷新用户
            MainHandler.postDelayed(object : DelayTask() {
                // The empty string only signals the screen to refresh; the 300 ms delay runs on
                // the main handler.
                override fun run() { refreshLiveData.value = "" }
            }, 300L)
        }
    }

    fun initWithContext(context: Context) {
        // Guarded because EventBus throws when the same subscriber registers twice; initWithContext
        // may run more than once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        wxPresenter = BindWxPresenter(context, this)
        dataPresenter = ZfbAuthPresenter(context, this)
        // The cast throws ClassCastException unless the context is an Activity, so callers must
        // pass one.
        presenter = WithdrawPresenter(context as Activity, this)
        noteBuilder = SpannableStringBuilder()
        highlightSpan = ForegroundColorSpan(context.resources.getColor(R.color.color_F0322B))
    }


    /**
     * 请求额外视频
     */
    fun requestExtraVideoInfo(type: String) {
        // A null response changes nothing. Otherwise the note is rebuilt from the first entry's
        // title, the whole list is published even when empty or null, and a type of "2" is also
        // posted to tokenLiveData.
        RequestManager.get(this@WithdrawViewModel).getExtraVideoInfo(type, SingleResultCallback<WithdrawExtraVideoInfo> { withdrawExtraVideoInfo ->
            if (withdrawExtraVideoInfo == null) {
                return@SingleResultCallback
            }
            if(!withdrawExtraVideoInfo.data.isNullOrEmpty()){
                noteBuilder?.clear()
                val note = withdrawExtraVideoInfo.data!![0].title
                val needNum = withdrawExtraVideoInfo.data!![0].needNum
                noteBuilder?.append(note ?: "")
                val noteNum = needNum.toString()
                // indexOf finds the first occurrence of the count in the title and returns -1 when
                // it is absent, which the check below rejects.
                val startIndex = if (note != null) note.indexOf(noteNum, 0, false) else null
                val endIndex = if (startIndex != null) noteNum.length + startIndex else null
                // With title "Watch 3 videos" and needNum 3, startIndex is 6 and endIndex 7, so
                // only the "3" is coloured; a null title gives null indices and the span is skipped.
                if (startIndex != null && startIndex != -1
                        && endIndex!! > startIndex!!) {
                    noteBuilder?.setSpan(highlightSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                }

            }
            // When data is null or empty the note keeps its previous text while the list still
            // updates.
            withdrawListLiveData.value = withdrawExtraVideoInfo.data
            if (type == "2") {
                tokenLiveData.value = type
            }
        })
    }

    // reloads the extra video info once the progress request has answered
    fun requestExtraVideoProgress() {
        // The progress answer is not read; the reload always uses type "1", so tokenLiveData is
        // left alone.
        RequestManager.get(this).requestExtraVideoProgress(SingleResultCallback {
            requestExtraVideoInfo("1")
        })
    }

    //zfb 成功登录
    override fun onWechatLoginFailed(code: String?) {
        // Shares objectLiveData with the success path, so observers tell the outcomes apart by
        // type: a String code here, a WechatBean there.
        objectLiveData.value = code
    }

    //微信 成功登录
    override fun onWechatLoginSuccess(wechatBean: WechatBean?) {
        // A null bean throws here instead of being published.
        objectLiveData.value = wechatBean!!
    }


    override fun onAlipayLoginSuccess() {
        // Success posts the Int 200 and failure posts the String reason on the same LiveData.
        valueLiveData.value = 200
    }

    override fun onAlipayLoginFailed(let: String?) {
        valueLiveData.value = let
    }

    fun submitAuth(token: String, accessToken: String) {
        presenter?.bindAccount(token, accessToken)
    }

    fun submitWithdraw(money: String, withdrawId: String, type: String, prepay: String,
            payType: String) {
        presenter?.submitVerify(money, withdrawId, type, prepay, payType)
    }

    fun showInterAd(activity: Activity, posId: Int) {
        InterFullSinglePresenter.getInstance(activity).showAd(posId, null, activity)
    }

    /**
     * Finds, in the user's rule list, the rule with the selected rule's withdrawId, but only when
     * that selected rule has isSelect true. For example, a selected rule with withdrawId "5"
     * against a list with ids "3" and "5" marks, publishes and returns the second bean. It returns
     * null when userInfo, the list or the selection is missing or nothing matches, and other
     * beans' isSelect flags are not cleared.
     */
    fun selectNoteRule(selectedRule: WithdrawNoteRuleBean?,
            userInfo: WithdrawUserInfo?): WithdrawNoteRuleBean? {
        if (userInfo == null) {
            return null
        }
        userInfo.withdrawNoteRules?.apply {
            for (i in this.indices) {
                val bean = this[i]
                if (bean.withdrawId == selectedRule?.withdrawId && selectedRule?.isSelect == true) {
                    bean.isSelect = true
                    noteRuleLiveData.value = bean
                    return bean
                }
            }
        }
        return null
    }

    override fun onFailure(msg: String?, code: Int) {
        val failModel = RequestFailModel()
        failModel.errCode = code
        // A null message throws here before anything is published.
        failModel.errMsg = msg!!
        resultLiveData.value = failModel
    }

    override fun onSuccess(`object`: Any?, status: Int) {
        // Copies the status onto a WithdrawResult so one object carries both; other results are
        // published unchanged, and a null result throws.
        if (`object` is WithdrawResult) {
            `object`.status = status
        }
        DebugLog.debug("一键认证111", "" + status)
        resultLiveData.value = `object`!!
    }

    fun setProgressText(text: Int) {
        // The Int is passed on as its decimal string.
        wxPresenter?.sendAuthRequest(text.toString())

    }

    fun onConfirm() {
        if (dataPresenter != null) {
            // The ZfbAuthPresenter was built with this object as its listener.
            dataPresenter!!.requestAuth()
        }
    }

    fun requestUserInfo(uid: String, type: String, refreshType: String) {
        // The error callback is empty, so a failed request leaves userInfoLiveData unchanged;
        // refreshType is stamped on the result so observers can tell which caller asked.
        RequestManager.get(this).getUserInfo(uid, type, ApiResultCallback({ withdrawUserInfo ->
            withdrawUserInfo?.apply {
                this.refreshType = refreshType
            }
            userInfoLiveData.value = withdrawUserInfo
        },  { }))
    }

    fun ignoreFlag(ignore: Boolean) {
    }

    fun startCaptcha(activity: Activity, bean: WithdrawNoteRuleBean?) {
        // The listener is built once and reads the rule from the latest call, so a success sends
        // that rule's captchaId.
        captchaRule = bean
        // Captcha settings are switched on before every start, whether or not a check is shown.
        AppConstants.captchaSettings.setEnabled(true)
        if (captchaListener == null) {
            captchaListener = object : CaptchaListener {
                override fun onReady() {
                    DebugLog.debug(tag, "YiDunVerify onReady")
                }

                override fun onClose(closeType: Captcha.CloseType) {
                    if (closeType == Captcha.CloseType.USER_CLOSE) {
                        DebugLog.debug(tag, "YiDunVerify onClose 用户关闭验证码 ")
                    } else if (closeType == Captcha.CloseType.VERIFY_SUCCESS_CLOSE) {
                        DebugLog.debug(tag, "YiDunVerify onClose 校验通过，流程自动关闭 ")
                    } else if (closeType == Captcha.CloseType.TIP_CLOSE) {
                        DebugLog.debug(tag, "YiDunVerify onClose loading关闭")
                    }
                }

                override fun onValidate(result: String, validate: String, msg: String) {
                    DebugLog.debug(tag, "YiDunVerify result = $result validate = $validate msg = $msg")
                    // A non-empty validate token goes to the exchange request with the latest
                    // rule's captchaId; an empty one asks the presenter to refresh.
                    if (!TextUtils.isEmpty(validate)) {
                        DebugLog.debug(tag, "YiDunVerify 验证成功 ")
                        presenter?.requestExchange(validate, captchaRule?.captchaId)
                    } else {
                        DebugLog.debug(tag, "YiDunVerify 验证失败 ")
                        presenter?.refreshExchange()
                    }
                }

                override fun onError(code: Int, msg: String) {
                    DebugLog.debug(tag, "YiDunVerify code = $code msg = $msg")
                }

            }
        }
        // Without a captchaId no check is shown, although captchaRule and the listener have
        // already been updated.
        if (bean != null && !TextUtils.isEmpty(bean!!.captchaId)) {
            val captchId = bean.captchaId!!
            // Any verifyMode other than the MODE_CAPTCHA name, including null, selects the
            // no-sense mode.
            val isModeCaptcha = ModeType.MODE_CAPTCHA.toString() == bean?.verifyMode
            DebugLog.debug(tag, "YiDunVerify captchaId = $captchId isModeCaptcha = $isModeCaptcha")
            val configuration: CaptchaConfiguration = CaptchaConfiguration.Builder()
                    .captchaId(captchId)
                    .size("small")
                    .mode(if (isModeCaptcha) ModeType.MODE_CAPTCHA else ModeType.MODE_INTELLIGENT_NO_SENSE)
                    .listener(captchaListener)
                    .timeout(10000)
                    .debug(AppConstants.captchaSettings.isDebug)
                    .build(activity)
            // init must take the configuration before validate shows the check.
            Captcha.getInstance().init(configuration).validate()
        }
    }

    fun initYiDunAuth(activity: Activity) {
        // The callback given to init opens the message authentication screen.
        YiDunAuthUtil.getInstance().init(activity) { requestYiDunAuth(activity) }
    }

    fun requestYiDunAuth(activity: Activity) {
        Log.e("devlog", "跳转到消息界面--")
        val intent = Intent(activity, MessageAuthActivity::class.java)
        // onUserVerityEvent reacts only to events carrying this same position string.
        intent.putExtra("position", "AtmWithDrawFragment")
        activity.startActivity(intent)
    }

    /**
     * Only READ_PHONE_STATE is checked. When it is granted, phone login runs and its tokens go to
     * permissionsLiveData; otherwise the system dialog is requested with code 1001, and its answer
     * goes to the activity's permission result callback, not to this ViewModel.
     */
    fun requestPermissions(activity: Activity) {
        val permissions = ArrayList<String>()
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) !=
                PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.READ_PHONE_STATE)
        }
        if (permissions.size == 0) {
            YiDunAuthUtil.getInstance().login { opToken, authcode ->
                val stringList = ArrayList<String>()
                // The tokens are published only as a pair, so observers can treat an empty list as
                // failure.
                if (opToken.isNotEmpty() && authcode.isNotEmpty()) {
                    stringList.add(opToken)
                    stringList.add(authcode)
                    permissionsLiveData.value = stringList
                } else {
                    permissionsLiveData.value = stringList
                }
            }
        } else {
            activity.requestPermissions(permissions.toTypedArray(), 1001)
        }
    }

    /**
     * 过渡弹窗后按类型播放奖励视频：随机金额、签到、金币、额外提现（类型与 AdTransitionCallback 相同）
     */
    fun showRewardAdByType(activity: Activity, type: String) {
        // Any other type string plays nothing.
        when (type) {
            "random" -> showRewardAd(activity, EventCodes.RANDOM_REWARD)
            "coin" -> showRewardAd(activity, EventCodes.FLAG_C)
            "sign" -> showRewardAd(activity, EventCodes.SIGN_IN)
            "extra" -> showRewardAd(activity, EventCodes.FLAG_D)
        }
    }

    /**
     * 显示奖励视频
     */
    fun showRewardAd(activity: Activity, posId: Int) {
        // Later calls reuse the presenter obtained from the first activity, even when a different
        // activity is passed.
        if (rewardAdPresenter == null) {
            rewardAdPresenter = BestInterFullRewardAdPresenter.getInstance(activity)
        }
        // A new dispatcher is made for every showing and tagged with posId; its title and an
        // AdLoadListener wrapping it go to the shared presenter.
        val dispatcher = RewardVideoDispatcher(activity, 5000)
        dispatcher.setTaskInfo(posId, "", "")
        dispatcher.setCallback(null)
        rewardAdPresenter?.showAd(activity, dispatcher.title, AdLoadListener(dispatcher))
    }
}
