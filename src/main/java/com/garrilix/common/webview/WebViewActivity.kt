package com.garrilix.common.webview

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/**
 * Shows the web page of the extra "Url", titled by the extra "Title".
 */
class WebViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("Title")
        val webView = WebView(this)
        // Links open in this page rather than in a browser.
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        intent.getStringExtra("Url")?.let { webView.loadUrl(it) }
    }
}
