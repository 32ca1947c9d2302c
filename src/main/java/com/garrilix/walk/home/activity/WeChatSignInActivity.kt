/*
 * Shows a sign-in screen where the user logs in with WeChat or Alipay, and forwards them to
 * HomeActivity if they leave with the back key. When the protocol feature is enabled, both login
 * buttons stay blocked until the agreement checkbox is ticked, which is tracked in agreeProtocol.
 * The WeChat flow has three steps: a button click sends an auth request tagged with
 * WECHAT_SIGN_IN, the resulting code arrives later as a BindWXEvent over EventBus, and that code
 * is handed back to the presenter for a token. Success and failure come back through the
 * overridden login callbacks. EventBus registration and the infinite button animations start in
 * initView and are undone in onDestroy.
 */
package com.garrilix.walk.home.activity

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.KeyEvent
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf

import com.hjq.shape.layout.ShapeLinearLayout
import com.garrilix.ad.msdk.presenter.BottomAdPresenter
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.event.EventCodes
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.ToastUtils
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.walk.R
import com.garrilix.walk.home.presenter.BindWxPresenter

import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AdLoadCallback
import unnamed.AlipayLoginListener
import unnamed.AppConfigRequest
import unnamed.EventTracker
import unnamed.applyTopInset
import unnamed.clickWithTrigger
import unnamed.SpUtils
import unnamed.ZfbAuthPresenter
import unnamed.getStatusBarHeight
import unnamed.setStatusBarTransparent

class WeChatSignInActivity : AppCompatActivity() , AlipayLoginListener,
    View.OnClickListener ,AdLoadCallback{

    /**
     * Views are resolved lazily on first access, so none may be touched before setContentView runs
     * in onCreate.
     */
    private val llWechat: ShapeLinearLayout by lazy { findViewById(R.id.llWechat) }
    private val tvFinish: TextView by lazy { findViewById(R.id.tvFinish) }
    private val flTranslucent: FrameLayout by lazy { findViewById(R.id.flTranslucent) }
    private val cbAgreeProtocol: CheckBox by lazy { findViewById(R.id.cb_agree_protocol) }
    private val gpAgreeProtocol: Group by lazy { findViewById(R.id.gp_agree_protocol) }
    private val textView3 by lazy { findViewById<TextView>(R.id.textView3) }
    private val textView5 by lazy { findViewById<TextView>(R.id.textView5) }
    private val dctvAlipayLogin by lazy { findViewById<TextView>(R.id.dctv_alipay_login) }
    private val tvProtocolName by lazy { findViewById<TextView>(R.id.tv_protocol_name) }
    /**
     * Mirrors the checkbox and starts false; it is only checked when
     * AppConstants.isProtocolEnabled() is true.
     */
    private var agreeProtocol = false
    /**
     * Both presenters are created in initView, so any ?. call made before that does nothing.
     */
    private var wechatPresenter: BindWxPresenter? = null
    private var alipayPresenter: ZfbAuthPresenter? = null
    /**
     * Holds every started animator so onDestroy can cancel them, since they repeat without end.
     */
    private val animators = mutableListOf<ObjectAnimator>()


    /**
     * Consumes back and home key presses by returning true, so the default handling never runs and
     * the user lands on HomeActivity instead.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_BACK) {
            jumpToHome()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    override fun onBackPressed() {
        jumpToHome()
    }

    /**
     * On API levels above N, this builds the base context from a configuration whose fontScale is
     * reset to 1. A user font scale of 1.3, for example, is replaced by 1, so text sizes ignore
     * the system font setting.
     */
    override fun attachBaseContext(newBase: Context) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            val configuration: Configuration = newBase.resources.configuration
            configuration?.let {
                if (it.fontScale != 1f) {
                    it.fontScale = 1f
                }
            }
            super.attachBaseContext(newBase.createConfigurationContext(configuration))
        } else {
            super.attachBaseContext(newBase)
        }
    }

    /**
     * On N_MR1 and lower, the fontScale of the existing resources is patched in place on each
     * call. The != 1f check skips updateConfiguration once the value is already 1.
     */
    override fun getResources(): Resources {
        val res = super.getResources()
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            // 禁止使用系统字体大小
            if (res.configuration != null && res.configuration.fontScale != 1f) {
                res.configuration.fontScale = 1f
                res.updateConfiguration(res.configuration, res.displayMetrics)
            }
        }
        return res
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before initView, because the lazy view properties look up ids in this layout.
        setContentView(R.layout.activity_wechat_sign_in)
        initView()
        initEvent()
    }

    private fun initView() {
        setStatusBarTransparent(this)

        flTranslucent.applyTopInset(getStatusBarHeight(this))
        // Requires AppConfigRequest.appConfig to be loaded already; a null config throws here.
        tvFinish.visibility =
            if (AppConfigRequest.appConfig!!.isJump_wx_login) View.VISIBLE else View.GONE

        // The isRegistered guard keeps a second register call from failing; onDestroy mirrors it
        // when unregistering.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // A null or empty money value falls back to "0.00" before it is parsed as HTML.
        textView5.text = Html.fromHtml(
            if (!TextUtils.isEmpty(AppConfigRequest.appConfig?.userData?.money))
                AppConfigRequest.appConfig?.userData?.money else "0.00",
            0
        )


        // When the protocol feature is enabled the checkbox group is shown; otherwise the slogan
        // takes its place.
        gpAgreeProtocol.visibility =
            if (AppConstants.isProtocolEnabled()) View.VISIBLE else View.GONE

        if (!AppConstants.isProtocolEnabled()) {
            textView3.text = getString(R.string.app_slogan, "多福计步")
            textView3.visible()
        } else {
            textView3.gone()
        }


        initProtocolText()

        llWechat.setOnClickListener(this)
        tvFinish.setOnClickListener(this)

        // Each presenter receives this activity as both its context and its result listener.
        wechatPresenter = BindWxPresenter(this, this)
        alipayPresenter = ZfbAuthPresenter(this, this)
        startAnimations()
        BottomAdPresenter.showBottomAd(this)
    }

    private fun initEvent() {
        cbAgreeProtocol.setOnCheckedChangeListener { _, isChecked ->
            agreeProtocol = isChecked
        }

        // The Alipay button applies the same agreement gate as the WeChat button in onClick.
        dctvAlipayLogin.clickWithTrigger {
            if (AppConstants.isProtocolEnabled() && !agreeProtocol) {
                ToastUtils.showShort("请先勾选同意协议")
                return@clickWithTrigger
            }
            alipayPresenter?.requestAuth()
        }

    }

    /**
     * 初始化协议文本
     */
    private fun initProtocolText() {
        // Spans are placed at fixed character offsets, so the string resource must have the first
        // link at index 7 to 13 and the second link as its last 6 characters. For a 30-character
        // text, the second span covers 24 to 30; a text shorter than 13 characters would make
        // setSpan throw.
        val text = getString(R.string.login_agree_protocol)
        val s = SpannableString(text)
        val len = s.length

        // Each range gets a color, bold style and a click handler that opens the page for
        // position. updateDrawState repeats the color and removes the default link underline.
        fun applyClickSpan(start: Int, end: Int, position: Int) {
            s.setSpan(
                ForegroundColorSpan(getColor(R.color.marketMainColor)),
                start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            s.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            s.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        openProtocolPage(position)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = getColor(R.color.marketMainColor)
                        ds.isUnderlineText = false
                    }
                },
                start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        applyClickSpan(7, 13, 1)
        applyClickSpan(len - 6, len, 2)

        // Without LinkMovementMethod, the TextView would not deliver touches to the
        // ClickableSpans.
        tvProtocolName.movementMethod = LinkMovementMethod.getInstance()
        tvProtocolName.text = s
    }

    /**
     * 启动按钮动画
     */
    private fun startAnimations() {
        // Each button pulses from scale 1.0 to 1.05 and back over 1000 ms, repeating forever. Four
        // animators are created, one per axis per button.
        val duration = 1000L

        fun addAnimation(view: View, propertyName: String, vararg values: Float) {
            animators += ObjectAnimator.ofFloat(view, propertyName, *values).apply {
                this.duration = duration
                repeatCount = ValueAnimator.INFINITE
                start()
            }
        }

        val scaleValues = floatArrayOf(1.0f, 1.05f, 1.0f)
        addAnimation(llWechat, "scaleX", *scaleValues)
        addAnimation(llWechat, "scaleY", *scaleValues)
        addAnimation(dctvAlipayLogin, "scaleX", *scaleValues)
        addAnimation(dctvAlipayLogin, "scaleY", *scaleValues)
    }

    /**
     * A WeChat click passes the agreement gate, sends the auth request and logs the tracking
     * event. A finish click closes the screen without going to HomeActivity.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.llWechat -> {
                if (AppConstants.isProtocolEnabled() && !agreeProtocol) {
                    ToastUtils.showShort("请先勾选同意协议")
                    return
                }

                // The position string travels with the request and comes back in BindWXEvent,
                // where onBindWXEvent uses it to recognise its own reply.
                wechatPresenter?.sendAuthRequest("${EventCodes.WECHAT_SIGN_IN}")

                EventTracker.getInstance().onEvent(this, "registerpage_weixin_click")
            }

            R.id.tvFinish -> {
                finish()
            }
        }
    }

    /**
     * Runs on the main thread. Only events with a non-empty code and a position equal to
     * WECHAT_SIGN_IN go on to the token exchange; events with other positions, and any arriving
     * after destruction, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWXEvent(bindWXEvent: BindWXEvent?) {
        if (isDestroyed) {
            return
        }
        if (wechatPresenter != null) {
            if (bindWXEvent != null) {
                if (!TextUtils.isEmpty(bindWXEvent.code) && TextUtils.equals(
                        bindWXEvent.position,
                        "${EventCodes.WECHAT_SIGN_IN}"
                    )
                ) {
                    wechatPresenter?.getAccessToken(bindWXEvent.code)
                }
            }
        }
    }

    /**
     * Cancelling the animators stops their endless updates on views of a destroyed screen;
     * unregistering stops further event delivery.
     */
    override fun onDestroy() {
        super.onDestroy()
        animators.forEach { it.cancel() }
        animators.clear()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Saves the sign-in flag, marks the cached user as WeChat-bound and closes the screen. The
     * isDestroyed check drops results that arrive after the activity is gone.
     */
    override fun onWechatLoginSuccess(bean: WechatBean?) {
        if (isDestroyed) {
            return
        }
        ToastUtils.showShort("微信登录成功！")
        SpUtils.putBoolean("IS_SPLASH_WECHAT_SIGN_IN", true)
        AppConfigRequest.appConfig?.userData?.bind_wx = true
        finish()
    }

    /**
     * Shows a toast and keeps the screen open so the user can try again.
     */
    override fun onWechatLoginFailed(error: String?) {
        if (isDestroyed) {
            return
        }
        ToastUtils.showShort("微信登录失败！")
    }

    /**
     * Forwards all extras this activity was started with to HomeActivity, then finishes so the
     * sign-in screen leaves the back stack.
     */
    private fun jumpToHome() {
        val intent = Intent(this, HomeActivity::class.java)
        if (getIntent() != null && getIntent().getExtras() != null) {
            val bundle = getIntent().getExtras()
            if (bundle != null) {
                intent.putExtras(bundle)
            }
        }
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out)
        startActivity(intent)
        finish()
    }

    // 打开协议或隐私政策页面
    private fun openProtocolPage(position: Int) {
        if (isDestroyed) {
            return
        }
        val config = AppConfigRequest.appConfig!!
        val url = if (position == 1) {
            config.protocol_url?.takeIf { it.isNotEmpty() }
                ?: if (AppConstants.isProtocolEnabled()) "https://agreement.example/xieyi/sdyonghu/index.html?id=480" else "https://agreement.example/xieyi/sdyonghu/index.html?id=480"
        } else {
            config.conceal_url?.takeIf { it.isNotEmpty() }
                ?: if (AppConstants.isProtocolEnabled()) "https://agreement.example/xieyi/yinsi/index.html?id=480" else "https://agreement.example/xieyi/yinsi/index.html?id=480"
        }

        val intent = Intent(this, WebViewActivity::class.java)
            .putExtras(
                bundleOf(
                    "Url" to url,
                    "Title" to if (position == 1) "用户协议" else "隐私政策",
                    "Task" to "Login",
                    "isShowClose" to false
                )
            )
        startActivity(intent)
    }

    /**
     * Sets the same splash flag as the WeChat path and marks Alipay sign-in in the cached config
     * before closing.
     */
    override fun onAlipayLoginSuccess() {
        if (isDestroyed) {
            return
        }
        ToastHelper.showToast("支付宝登录成功!")
        SpUtils.putBoolean("IS_SPLASH_WECHAT_SIGN_IN", true)
        AppConfigRequest.appConfig?.run {
            is_show_zfb_sign_in = true
        }
        finish()
    }

    override fun onAlipayLoginFailed(error: String?) {
        if (isDestroyed) {
            return
        }
        ToastHelper.showToast("支付宝登录失败!")
    }
}
