package com.garrilix.walk.plays.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/**
 * The red-envelope rain page (红包雨) that a home task row opens: the task's link, the extra "url",
 * in a web view titled 红包雨. Without a link it closes again.
 */
class HbyActivity : AppCompatActivity() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent.getStringExtra("url")
        // A null or empty "url" extra closes the page before any web view is created.
        if (url.isNullOrEmpty()) {
            finish()
            return
        }
        title = "红包雨"
        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps link taps inside this web view instead of handing them to a
        // browser.
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        webView.loadUrl(url)
    }
}
