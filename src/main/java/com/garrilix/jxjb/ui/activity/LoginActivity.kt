/*
 * Shows a login screen with Alipay login, WeChat login and a skip button, and leaves by opening
 * HomeActivity with a withdraw-way extra and finishing itself. A login click checks the protocol
 * checkbox when the app requires it, sets withdrawWay and hands off to an auth presenter. Results
 * come back through the listener callbacks, and for WeChat also through an EventBus BindWXEvent
 * that starts the token exchange. A result can arrive while the page is not resumed, so isJumpPage
 * and isShowHomeSpread hold the pending jump and onResume carries it out. After an Alipay success,
 * a targeted user first gets a withdraw request, and its LiveData result in createObserver leads
 * to the home page.
 */
package com.garrilix.jxjb.ui.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.KeyEvent
import android.view.View
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.garrilix.common.app.App
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.event.EventCodes
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.jxjb.viewmodel.LoginViewModel
import com.garrilix.mvvm.base.BaseDbActivity
import com.garrilix.walk.R
import com.garrilix.walk.databinding.ActivityLoginBinding
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.walk.home.presenter.BindWxPresenter
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdLoadCallback
import unnamed.AlipayLoginListener
import unnamed.AppConfigRequest
import unnamed.EventTracker
import unnamed.SpUtils
import unnamed.ZfbAuthPresenter
import unnamed.applyTopInset
import unnamed.clickWithTrigger
import unnamed.dp2px
import unnamed.getStatusBarHeight

class LoginActivity  : BaseDbActivity<LoginViewModel, ActivityLoginBinding>(),
    AlipayLoginListener, AdLoadCallback {

    /**
     * 是否跳转页面
     */
    private var isJumpPage = false

    /**
     * 已同意用户协议
     */
    private var isAgreeUserProtocol = false

    /**
     * 支付宝授权
     */
    private var mAlipayAuthPresenter: ZfbAuthPresenter? = null

    /**
     * 跳转首页时携带的新人红包提现方式
     */
    private var withdrawWay = 1

    /**
     * 支付宝提现结果返回后是否待跳转首页
     */
    private var isShowHomeSpread = false

    /**
     * 微信授权
     */
    private var mWeChatAuthPresenter: BindWxPresenter? = null

    override fun layoutId(): Int = R.layout.activity_login

    /**
     * Clears both pending-jump flags and registers with EventBus only when not already registered,
     * because greenrobot EventBus throws on a second register. The presenters are created last;
     * the click handlers call them with ?. so a tap before creation does nothing.
     */
    override fun initView(savedInstanceState: Bundle?) {
        isShowHomeSpread = false
        isJumpPage = false
        //注册eventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initStatusBar()
        initOnClick()
        initData()
        mWeChatAuthPresenter = BindWxPresenter(this, this)
        mAlipayAuthPresenter = ZfbAuthPresenter(this, this)
    }



    /**
     * Receives the result of requestTargetWithdrawResult, which onAlipayLoginSuccess starts.
     */
    override fun createObserver() {

        mViewModel.getTargetWithdrawResult().observe(this, Observer {
            if (isDestroyed) return@Observer
            // A null result skips the toast and tracking but still goes on to the home page below,
            // so a failed withdraw does not leave the user on this screen.
            it?.let {
                EventTracker.getInstance().onEvent(App.instance, "loginpage-withdraw-success")
                // Marking the user as paid makes the isRta_is_tx check in onAlipayLoginSuccess
                // false, so no second withdraw is requested.
                AppConfigRequest.appConfig.isRta_is_tx = true
                ToastHelper.showToast("支付宝成功打款${it.money ?: "0.00"}元")
            }

            // The jump is queued first. If the page is resumed it runs now and the flag is
            // cleared; otherwise onResume performs it.
            isShowHomeSpread=true
            if (isResumed) {
                toHomePage()
                isShowHomeSpread = false
            }
        })
    }

    /**
     * 初始化点击
     */
    private fun initOnClick() {
        // Both login buttons mark the login flow active and log the click before the protocol
        // check, so a blocked tap is still tracked.
        mDatabind.sclAlipayLogin.clickWithTrigger {
            isJumpPage = false
            App.instance.setLoginFlowActive(true)

            EventTracker.getInstance().onEvent(App.instance, "loginpage-Alipay")

            if (App.instance.isLoginProtocolRequired() && !isAgreeUserProtocol) {
                ToastHelper.showToast("请先勾选同意协议")
                return@clickWithTrigger
            }

            // Alipay sends withdraw way 2, while WeChat and skip send 1; toHomePage passes the
            // value as newer_red_packet_withdraw_way.
            withdrawWay = 2
            mAlipayAuthPresenter?.requestAuth()
        }

        mDatabind.dctvWechatLogin.clickWithTrigger {

            isJumpPage = false
            App.instance.setLoginFlowActive(true)

            EventTracker.getInstance().onEvent(App.instance, "loginpage-wechat")

            if (App.instance.isLoginProtocolRequired() && !isAgreeUserProtocol) {
                ToastHelper.showToast("请先勾选同意协议")
                return@clickWithTrigger
            }

            withdrawWay = 1
            mWeChatAuthPresenter?.sendAuthRequest(EventCodes.wechatPosition.toString())
        }

        // Skipping needs no protocol agreement.
        mDatabind.tvBtnJump.clickWithTrigger {
            EventTracker.getInstance().onEvent(App.instance, "loginpage-skip")
            withdrawWay = 1
            toHomePage()
        }

        // The checkbox is the only thing that sets isAgreeUserProtocol, which starts false for
        // each new activity.
        mDatabind.cbProtocol.setOnCheckedChangeListener { _, isChecked -> isAgreeUserProtocol = isChecked }
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        mDatabind.vm = mViewModel
        mViewModel.getInputText().value = AppConfigRequest.appConfig?.userData?.nuser_red_desc_img ?: ""
        mViewModel.getHighestText().value = AppConfigRequest.appConfig?.userData?.nuser_red_jb ?: "最高"

        var money = AppConfigRequest.appConfig?.userData?.new_money_text ?: "0.00"
        // Only the exact string "0" is normalized to "0.00"; values such as "0.0" pass through
        // unchanged.
        if (TextUtils.equals(money, "0")) money = "0.00"
        val spannableString = SpannableString("${money}元")
        val end = spannableString.length
        // Enlarges only the trailing unit character. For example, money "1.5" gives "1.5元" with
        // length 4, so the span covers index 3 at 20dp.
        spannableString.setSpan(AbsoluteSizeSpan(20, true), end - 1, end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        mDatabind.tvMoney.setText(spannableString)

        // post defers this until after layout so width is known. The margin is half the width
        // minus 10dp, so a width of 120px with 10dp equal to 30px gives 30px.
        mDatabind.ivBadge.post {
            val layoutParams = mDatabind.ivBadge.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.marginStart = mDatabind.ivBadge.width / 2 - 10f.dp2px()
            mDatabind.ivBadge.layoutParams = layoutParams
        }

        mDatabind.ivWithdrawBadge.setAnimation(AnimationUtils.loadAnimation(this,R.anim.anim_login_badge))

        // Uses the same flag that gates the login clicks.
        mDatabind.tvLoginTip.visibility = if (App.instance.isLoginProtocolRequired()) View.VISIBLE else View.GONE
        //设置协议文字高亮显示
        val spannableStringProtocol = SpannableString(getString(R.string.login_agree_protocol))
        val protocolEnd = spannableStringProtocol.length
        val highlightColor = getColor(R.color.colorSecondaryAccent)
        // The link ranges are fixed character indices: 7 up to 13 opens type 1, the user
        // agreement, and the last six characters open type 2, the privacy policy. Changing the
        // string resource requires updating them, and a string shorter than 13 characters makes
        // setSpan throw.
        applyProtocolSpan(spannableStringProtocol, 1, 7, 13,highlightColor)
        applyProtocolSpan(spannableStringProtocol, 2, protocolEnd - 6, protocolEnd,highlightColor)
        // ClickableSpan receives taps only with LinkMovementMethod set. The transparent highlight
        // removes the press background.
        mDatabind.tvProtocol.movementMethod = LinkMovementMethod.getInstance()
        mDatabind.tvProtocol.text = spannableStringProtocol
        mDatabind.tvProtocol.highlightColor = Color.TRANSPARENT
    }

    /**
     * updateDrawState replaces the default link styling, so the clickable text keeps the given
     * color and has no underline.
     */
    private fun applyProtocolSpan(
        spannableString: SpannableString,
        type: Int,
        start: Int,
        end: Int,
        color: Int,
    ) {
        spannableString.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    openAgreementPage(type)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = color
                    ds.isUnderlineText = false
                }
            },
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * Type 1 opens the user agreement and any other value opens the privacy policy. An empty
     * configured URL is logged and replaced by a built-in fallback.
     */
    private fun openAgreementPage(type: Int) {
        if (isDestroyed) return

        val config = AppConfigRequest.appConfig
        val url: String
        val title: String
        if (type == 1) {
            if (TextUtils.isEmpty(config.protocol_url)) {
                App.instance.logMissingUrl()
                url = "https://protocol.example/xieyi/sdyonghu/index.html?id=480"
            } else {
                url = config.protocol_url
            }
            title = "用户协议"
        } else {
            if (TextUtils.isEmpty(config.conceal_url)) {
                App.instance.logMissingUrl()
                url = "https://protocol.example/xieyi/yinsi/index.html?id=480"
            } else {
                url = config.conceal_url
            }
            title = "隐私政策"
        }

        val intent = Intent(this, WebViewActivity::class.java).putExtras(bundleOf(
            "Url" to url,
            "Title" to title,
            "Task" to "Login",
            "isShowClose" to false
        ))
        startActivity(intent)
    }

    /**
     * 微信登录成功后回到应用事件
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWXEvent(event: BindWXEvent?) {
        if (isDestroyed) return
        // Ignores events that have no code or arrive before the presenter exists.
        if (mWeChatAuthPresenter == null || event == null || TextUtils.isEmpty(event.code)) return
        // Only events whose position matches the one sent in the WeChat click handler start the
        // token exchange.
        if (TextUtils.equals(event.position, EventCodes.wechatPosition.toString())) {
            mWeChatAuthPresenter?.getAccessToken(event.code)
        }
    }

    /**
     * 初始化沉浸式状态栏
     */
    private fun initStatusBar() {
        mDatabind.flStatusBar.applyTopInset(getStatusBarHeight(this))
    }

    /**
     * 跳转首页
     */
    private fun toHomePage() {
        // Uses withdrawWay as it is at call time. The zero transition removes the animation, and
        // finish takes the login page off the back stack.
        val intent = Intent(this, HomeActivity::class.java)
        intent.putExtra("newer_red_packet_withdraw_way", withdrawWay)
        startActivity(intent)
        overridePendingTransition(0, 0)
        finish()
    }

    /**
     * 微信登录错误
     *
     * @param msg 信息
     */
    override fun onWechatLoginFailed(msg: String?) {
        if (isDestroyed) return

        // Clears any pending jump and ends the login flow so nothing navigates after the failure.
        isJumpPage = false
        App.instance.setLoginFlowActive(false)

        ToastHelper.showToast("微信登录失败")
    }

    /**
     * 微信登录成功
     */
    override fun onWechatLoginSuccess(wechatBean: WechatBean?) {
        if (isDestroyed) return

        ToastHelper.showToast("微信登录成功")
        EventTracker.getInstance().onEvent(App.instance, "loginpage-wechat-success")

        // Queues the jump and performs it immediately only while resumed.
        isJumpPage = true
        if (isResumed) {
            toHomePage()
            isJumpPage = false
        }
    }

    /**
     * 支付宝登录成功
     */
    override fun onAlipayLoginSuccess() {
        if (isDestroyed) return

        // Marks the Alipay sign-in as no longer to be shown in the shared config.
        AppConfigRequest.appConfig.setIs_show_zfb_sign_in(false)
        ToastHelper.showToast("支付宝登录成功")

        // All three flags must hold: the user is targeted, has not been paid yet, and the switch
        // is on. In that case navigation waits for the observer in createObserver.
        if (AppConfigRequest.appConfig.isIs_rta_target
            && AppConfigRequest.appConfig.isRta_is_tx.not()
            && AppConfigRequest.appConfig.isZfb_rta_switch) {
            isShowHomeSpread=false
            mViewModel.requestTargetWithdrawResult()
        } else {
            isJumpPage=true
            if (isResumed) {
                toHomePage()
                isJumpPage = false
            }
        }

        EventTracker.getInstance().onEvent(App.instance, "loginpage-alipay-success")
    }

    /**
     * 支付宝登录失败
     *
     * @param msg 信息
     */
    override fun onAlipayLoginFailed(msg: String?) {
        if (isDestroyed) return

        isJumpPage = false
        App.instance.setLoginFlowActive(false)

        ToastHelper.showToast("支付宝登录失败")
    }

    override fun onDestroy() {

        // Ends the login flow, then unregisters so EventBus no longer delivers to this activity.
        App.instance.setLoginFlowActive(false)

        //注销eventBus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     *拦截Home键/返回键事件，直接跳转首页
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back goes to the home page instead of closing the screen, and returning true consumes
        // the key.
        when (keyCode) {
            KeyEvent.KEYCODE_HOME, KeyEvent.KEYCODE_BACK -> {
                toHomePage()
                return true
            }

            else -> return super.onKeyDown(keyCode, event)
        }
    }

    /**
     * True between onResume and onPause or onStop. The callbacks check it to decide whether to
     * jump now or defer the jump.
     */
    private var isResumed = false
    override fun onResume() {
        super.onResume()
        EventTracker.getInstance().onPageStart(this, "")
        SpUtils.putBoolean("KEY_SHOW_LOGIN_PAGE", true)
        isResumed = true
        // Only one branch runs. If both flags are set, isShowHomeSpread stays true, but toHomePage
        // finishes the activity anyway.
        if (isJumpPage) {
            isJumpPage = false
            toHomePage()
        } else if (isShowHomeSpread) {
            isShowHomeSpread = false
            toHomePage()
        }

        // These still run after a jump above, because finish does not end this method.
        SpUtils.putBoolean("KEY_IS_JUMP_LOGIN_PAGE", true)
        App.instance.setLoginFlowActive(true)

        EventTracker.getInstance().onEvent(App.instance, "loginpage-show")

        // Reveals the WeChat group three seconds after resume if it is hidden. Each resume while
        // it is still hidden posts another delayed call, which is harmless since making it visible
        // again changes nothing.
        if (mDatabind.gpWechatLogin.visibility == View.GONE) {
            mDatabind.root.postDelayed({
                mDatabind.gpWechatLogin.visible()
            }, 3000L)
        }

    }



    override fun onPause() {
        super.onPause()
        // Clearing the flag here and in onStop makes callbacks that arrive in the background defer
        // their jump to onResume.
        isResumed = false
    }

    override fun onStop() {
        super.onStop()
        EventTracker.getInstance().onPageStop(this, "")
        isResumed = false
    }
}
