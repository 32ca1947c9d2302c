package com.common.withdraw.tixian

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.auth.yidun.YiDunAuthUtil
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.event.EventCodes
import com.garrilix.common.network.NetCallbacks
import com.garrilix.common.network.RequestManager
import com.garrilix.common.utils.ToastUtils
import com.garrilix.walk.auth.activity.MessageAuthActivity
import com.garrilix.walk.home.presenter.BindWxPresenter
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdLoadCallback
import unnamed.AlipayLoginListener
import unnamed.ApiResultCallback
import unnamed.ZfbAuthPresenter

/**
 * 提现基类 ViewModel：withdrawInfo 的提现按顺序检查余额、绑定、手机校验、提现前视频，再提交。
 * 每一步缺什么就发对应的事件，页面处理后回到 submitWithdraw 继续。
 */
open class WithdrawBaseViewModel : BaseViewModel(), AlipayLoginListener, AdLoadCallback {

    /** 当前提现 */
    var withdrawInfo: WithdrawInfoBean? = null

    /** 看完提现前视频后：0 从头检查，1 直接提交 */
    var withdrawMode = 0

    /** 提现成功弹窗类型：大额 -1，其余 2 */
    var successDialogType = 0

    /** 需绑定的到账方式：1 微信，2 支付宝 */
    val payBindEvent = MutableLiveData<Int>()
    /** 需确认提现（大额先看说明） */
    val verifyEvent = MutableLiveData<Boolean>()
    /** 需读手机状态权限做手机校验 */
    val permissionEvent = MutableLiveData<Boolean>()
    val silentEvent = MutableLiveData<Boolean>()
    /** 提现前需看视频 */
    val adEvent = MutableLiveData<Boolean>()
    /**
     * Posted with the bean after requestWithdraw succeeds, and successDialogType is already set by
     * then.
     */
    val withdrawSuccessEvent = MutableLiveData<WithdrawInfoBean>()
    /** 余额不足 */
    val withdrawTipLiveData = MutableLiveData<Boolean>()
    /** 提现成功后余额变了 */
    val moneyChangedLiveData = MutableLiveData<Boolean>()
    /**
     * Takes the new bean each time submitWithdraw gets a non-null one.
     */
    val withdrawInfoLiveData = MutableLiveData<WithdrawInfoBean>()

    private var activity: Activity? = null
    private var wxPresenter: BindWxPresenter? = null
    private var zfbPresenter: ZfbAuthPresenter? = null
    private val network = NetCallbacks()

    /**
     * Must run before binding or phone checks, because until then the presenters and the activity
     * are null. The EventBus registration happens once, but the presenters are rebuilt on every
     * call.
     */
    fun attachActivity(activity: Activity) {
        this.activity = activity
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        wxPresenter = BindWxPresenter(activity, this)
        zfbPresenter = ZfbAuthPresenter(activity, this)
        YiDunAuthUtil.getInstance().init(activity) { openMessageAuth() }
    }

    fun submitWithdraw(info: WithdrawInfoBean?) {
        // With null info nothing changes and no event is posted.
        val bean = info ?: return
        withdrawInfo = bean
        withdrawInfoLiveData.value = bean
        // The checks run in this order and stop at the first failure, posting one event. For
        // example, with user_money 0.5 and money 1 only withdrawTipLiveData fires, even when
        // nothing is bound.
        if (bean.user_money < bean.money) {
            withdrawTipLiveData.value = true
            return
        }
        if (!bean.bind_zfb && !bean.bind_wx) {
            // When neither account is bound this always asks for Alipay (2), never WeChat.
            payBindEvent.value = 2
            return
        }
        if (bean.is_verify_phone) {
            permissionEvent.value = true
            return
        }
        if (bean.isNeedWithdrawVideo) {
            adEvent.value = true
            return
        }
        // Every check has passed, but no request is sent from here.
        verifyEvent.value = true
    }

    fun continueWithdrawModeZero(info: WithdrawInfoBean?) {
        // Clearing the flag on the bean lets submitWithdraw get past the video step. Null info
        // does nothing.
        info?.isNeedWithdrawVideo = false
        submitWithdraw(info)
    }

    fun continueWithdrawModeOne(info: WithdrawInfoBean?) {
        // Skips every check and sends the request; null info sends nothing.
        withdrawInfo = info
        requestWithdraw()
    }

    /** 读手机状态权限已处理：一键校验本机号码，取不到号码转短信验证 */
    fun onPhoneStateChecked() {
        YiDunAuthUtil.getInstance().login { token, accessCode ->
            if (token.isEmpty() || accessCode.isEmpty()) {
                openMessageAuth()
            } else {
                RequestManager.get(this).yiDunPhoneAuth(token, accessCode, ApiResultCallback({
                    // Once the server accepts the phone, the flag is cleared and the checks start
                    // again. On an error the flow stops at the toast.
                    withdrawInfo?.is_verify_phone = false
                    submitWithdraw(withdrawInfo)
                }, { ToastUtils.postShort(it.errMsg) }))
            }
        }
    }

    fun requestWithdraw() {
        val bean = withdrawInfo ?: return
        // Alipay wins when both accounts are bound. "2" means Alipay and "1" means WeChat, the
        // same codes payBindEvent uses.
        val payType = if (bean.bind_zfb) "2" else "1"
        network.withdraw(payType, bean.prepay.toString(), "", bean.money.toString(), bean.withdraw_id, bean.type,
            object : NetCallbacks.ResultCallback<WithdrawResult> {
                override fun onSuccess(data: WithdrawResult?, status: Int, msg: String?) {
                    // Set before the event is posted, so observers read the matching type.
                    successDialogType = if (bean.isBig) -1 else 2
                    withdrawSuccessEvent.value = bean
                    moneyChangedLiveData.value = true
                }

                override fun onError(serverError: Boolean, errCode: Int, errMsg: String?) {
                    // Nothing is posted on error, so the flow ends with the toast.
                    ToastUtils.postShort(errMsg)
                }
            })
    }

    fun bindWx() {
        // onBindWxEvent accepts only events whose position is this same code.
        wxPresenter?.sendAuthRequest(EventCodes.BIND_WX.toString())
    }

    fun bindZfb() {
        zfbPresenter?.requestAuth()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWxEvent(event: BindWXEvent?) {
        // Events with no code or another position are ignored, so unrelated WeChat auths do not
        // start a bind.
        if (!TextUtils.isEmpty(event?.code) && TextUtils.equals(event?.position, EventCodes.BIND_WX.toString())) {
            wxPresenter?.getAccessToken(event?.code)
        }
    }

    override fun onWechatLoginSuccess(bean: WechatBean?) {
        withdrawInfo?.bind_wx = true
        // Also marks a pending extra withdrawal as bound and reports 6 to the handler.
        withdrawParams?.let { it.isBindWx = true; resultHandler?.invoke(6, it) }
        // Restarts the checks; with withdrawInfo null this does nothing.
        submitWithdraw(withdrawInfo)
    }

    override fun onWechatLoginFailed(error: String?) {
        ToastUtils.postShort("微信绑定失败")
    }

    override fun onAlipayLoginSuccess() {
        withdrawInfo?.bind_zfb = true
        // Also marks a pending extra withdrawal as bound and reports 5 to the handler.
        withdrawParams?.let { it.isBindZfb = true; resultHandler?.invoke(5, it) }
        submitWithdraw(withdrawInfo)
    }

    override fun onAlipayLoginFailed(error: String?) {
        ToastUtils.postShort("支付宝绑定失败")
    }

    private fun openMessageAuth() {
        // Nothing opens while no activity is attached.
        val act = activity ?: return
        val intent = Intent(act, MessageAuthActivity::class.java)
        // The position is the runtime class's simple name, so a subclass sends its own name.
        intent.putExtra("position", this::class.java.simpleName)
        act.startActivity(intent)
    }

    /**
     * Overrides should call super, or the EventBus registration and the activity reference stay.
     */
    open fun clear() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        activity = null
    }

    override fun onCleared() {
        super.onCleared()
        clear()
    }

    /** 额外提现（WithdrawInfoBean2）的结果：提现成功 */
    val withdrawResult = MutableLiveData<WithdrawInfoBean2>()
    /** 提交中的小加载框 */
    val smallLoadingEvent = MutableLiveData<Boolean>()
    private var withdrawParams: WithdrawInfoBean2? = null
    /** 绑定/校验结果：5 支付宝已绑定，6 微信已绑定 */
    private var resultHandler: ((Int, Any?) -> Unit)? = null

    /**
     * Does nothing beyond attachActivity.
     */
    fun getEnableClick(activity: Activity) {
        attachActivity(activity)
    }

    fun setWithdrawInfo(bean: WithdrawInfoBean2) {
        withdrawParams = bean
    }

    fun showSmallLoading(show: Boolean) {
        smallLoadingEvent.value = show
    }

    fun handleWithdrawResult(handler: (Int, Any?) -> Unit) {
        resultHandler = handler
    }

    /** 直接提现 */
    fun withdraw(bean: WithdrawInfoBean2) {
        // prepay "1" marks a direct withdrawal and "2" one made after the video.
        submitParams(bean, "1")
    }

    /** 看完视频后的提现 */
    fun withdrawWithVideo(bean: WithdrawInfoBean2) {
        submitParams(bean, "2")
    }

    /** 未绑定到账方式先绑定，否则提交提现 */
    private fun submitParams(bean: WithdrawInfoBean2, prepay: String) {
        withdrawParams = bean
        // Without a bound account, the loading is hidden and Alipay binding is requested.
        // withdrawParams stays set, so the bind callbacks can update it.
        if (!bean.isBindZfb && !bean.isBindWx) {
            showSmallLoading(false)
            payBindEvent.value = 2
            return
        }
        // Uses the same pay codes as requestWithdraw: Alipay "2" when bound, otherwise WeChat "1".
        val payType = if (bean.isBindZfb) "2" else "1"
        network.withdraw(payType, prepay, "", bean.money.toString(), bean.withdrawId, bean.type,
            object : NetCallbacks.ResultCallback<WithdrawResult> {
                override fun onSuccess(data: WithdrawResult?, status: Int, msg: String?) {
                    showSmallLoading(false)
                    // A missing result or flag counts as not large. tips keep their old value when
                    // the result has none, whereas bigSuccessBtn becomes null.
                    bean.isBig = data?.is_big ?: false
                    data?.withdraw_tips?.let { bean.tips = it }
                    bean.bigSuccessBtn = data?.detx_btn_text
                    // Posted after the bean is updated, so observers see the server's values.
                    withdrawResult.value = bean
                    moneyChangedLiveData.value = true
                }

                override fun onError(serverError: Boolean, errCode: Int, errMsg: String?) {
                    showSmallLoading(false)
                    ToastUtils.postShort(errMsg)
                }
            })
    }
}
