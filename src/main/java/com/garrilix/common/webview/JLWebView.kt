package com.garrilix.common.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import unnamed.WebLoadingListener

/**
 * The app's web view: JavaScript and DOM storage on, links open in the same view, and the loading
 * steps go to the [WebLoadingListener] set with [setWebLoadingListener].
 */
@SuppressLint("SetJavaScriptEnabled")
class JLWebView : WebView {

    /** The page that shows the view, when it was made in code. */
    private var activity: Activity? = null

    private var listener: WebLoadingListener? = null

    /**
     * context may be null only when activity is not; when both are null this throws
     * NullPointerException.
     */
    constructor(context: Context?, activity: Activity?) : super(context ?: activity!!) {
        this.activity = activity
        setup()
    }

    /**
     * The inflation constructor; activity stays null here.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setup()
    }

    private fun setup() {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // Without a URL, returning false leaves loading to the WebView itself.
                val url = request?.url?.toString() ?: return false
                listener?.onPageLoading(view, url)
                // The listener hears of the link before it loads; returning true stops the default
                // handling, so every link of any scheme goes through loadUrl in this view.
                view?.loadUrl(url)
                return true
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                listener?.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                // The title is read when the page has finished, after the document has set it.
                listener?.onPageFinished(view, url, view?.title)
            }

            // This request-based overload is called only on API 23 and up.
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                listener?.onReceivedError(view, request, error)
            }

            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                listener?.onReceivedHttpError(view, request, errorResponse)
            }
        }
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                listener?.onProgressChanged(view, newProgress)
            }
        }
    }

    /**
     * Passing null stops the callbacks.
     */
    fun setWebLoadingListener(listener: WebLoadingListener?) {
        this.listener = listener
    }
}
