/*
 * Centered popup that loads a rule page from the given URL into a WebView and makes the user wait
 * before confirming. onCreate sets the button label and puts a new WebView into the ruleWebView
 * container, with this popup as its loading listener. When the page reports finished, a
 * three-second countdown runs in the popup's lifecycle scope; after it, the OK button invokes the
 * confirm callback and dismisses the popup. countdownRunning stops later page-finished events from
 * starting another countdown, and onDestroy detaches and destroys the WebView.
 */
package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.garrilix.common.webview.JLWebView
import com.garrilix.walk.R
import com.lxj.xpopup.core.CenterPopupView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.DebugLog
import unnamed.WebLoadingListener

@SuppressLint("ViewConstructor")
class CashRedRuleDialog(
    private val activity: Activity,
    private val url: String,
    private val confirmCallback: () -> Unit
) : CenterPopupView(activity),WebLoadingListener {

    /**
     * Created in initWebView and cleared in onDestroy, so it is null before onCreate and after
     * destroy.
     */
    private var webViewHelper: JLWebView? = null
    private var ruleContainer: FrameLayout? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_cash_red_rule
    }
    /**
     * Set when the countdown starts and never cleared in this class, so only the first
     * onPageFinished starts it.
     */
    private var countdownRunning = false

    private fun initWebView() {
        ruleContainer = findViewById(R.id.ruleWebView)
        webViewHelper = JLWebView(activity,activity)
        // -1 is MATCH_PARENT for both width and height, so the WebView fills the container.
        val params = LinearLayout.LayoutParams(
            -1, // 宽度
            -1  // 高度
        )
        webViewHelper?.layoutParams = params
        webViewHelper?.loadUrl(url)
        webViewHelper?.setWebLoadingListener(this)
        DebugLog.info("CashRedRuleDialog", "loadUrl = $url")
        // Clears the container first, so the WebView is its only child.
        ruleContainer?.removeAllViews()
        ruleContainer?.addView(webViewHelper)
    }

    private fun startCountdown(){
        lifecycleScope.launch {
            // The check and the set run with no suspension between them, so two launches cannot
            // both pass it.
            if (countdownRunning){
                return@launch
            }
            countdownRunning = true
            val btn = findViewById<TextView>(R.id.okBtn)
            // Shows (3), (2) and (1), each for one second, about three seconds in all; the loop
            // stops if the popup's lifecycle ends.
            for (i in 3 downTo 1){
                btn.text = "我已经知晓($i)"
                delay(1000)
            }
            btn.text = "我已经知晓"
            // The click listener is attached only after the countdown, so this code gives earlier
            // taps no action.
            btn.setOnClickListener {
                confirmCallback.invoke()
                dismiss()
            }
        }


    }

    override fun getPopupWidth(): Int {
        return 0
    }

    override fun getPopupHeight(): Int {
        return 0
    }

    override fun onCreate() {
        super.onCreate()
        val btn = findViewById<TextView>(R.id.okBtn)
        // The starting label matches the first countdown step, so the text does not change when
        // the page finishes loading.
        btn.text = "我已经知晓(3)"
        initWebView()

    }

    /**
     * Removes the WebView from its parent before destroying it, so the container no longer holds a
     * destroyed view.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 释放WebView资源
        webViewHelper?.let { webView ->
            // 从父容器中移除
            (webView.parent as ViewGroup?)?.removeView(webView)
            // 销毁WebView
            webView.destroy()
        }
        webViewHelper = null
    }

    /**
     * Can run more than once, for example after a navigation inside the page; countdownRunning
     * ignores the later calls.
     */
    override fun onPageFinished(view: WebView?, url: String?, title: String?) {
        // 页面加载完成
        startCountdown()
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {

    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {

    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {

    }

    override fun onPageLoading(view: WebView?, url: String?) {
        // 页面内跳转

    }

    override fun onProgressChanged(view: WebView?, progress: Int) {
        // 页面加载进度变化
    }
}
