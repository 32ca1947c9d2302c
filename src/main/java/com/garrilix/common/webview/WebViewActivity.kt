package com.garrilix.common.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/**
 * A web page in the app: the extra "Url" in a WebView, titled with the extra "Title". Links open in
 * the same view.
 */
class WebViewActivity : AppCompatActivity() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps links in this view instead of a browser.
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        // A missing title shows as empty, not as the activity's label.
        title = intent.getStringExtra("Title") ?: ""
        // A null Url leaves the page blank.
        intent.getStringExtra("Url")?.let { webView.loadUrl(it) }
    }

    companion object {
        /**
         * Opens url titled title; isShowClose goes along as the extra "isShowClose". Does nothing
         * without a context.
         */
        @JvmStatic
        fun openUrl(context: Context?, url: String?, title: String?, isShowClose: Boolean) {
            context ?: return
            val intent = Intent(context, WebViewActivity::class.java)
                .putExtra("Url", url)
                .putExtra("Title", title)
                .putExtra("isShowClose", isShowClose)
            // Starting from an application or service context needs NEW_TASK, or startActivity
            // throws; an activity adds the page to its own task.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
