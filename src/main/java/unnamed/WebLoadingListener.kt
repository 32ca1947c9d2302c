package unnamed

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

/**
 * What a page in a JLWebView reports while it loads.
 */
interface WebLoadingListener {
    /**
     * Every parameter is nullable, so implementations must cope with a null view, url, favicon or
     * title.
     */
    fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?)

    /** A link inside the page opens in the same view. */
    fun onPageLoading(view: WebView?, url: String?)

    fun onPageFinished(view: WebView?, url: String?, title: String?)

    fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?)

    /**
     * errorResponse may be null as well.
     */
    fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?)

    fun onProgressChanged(view: WebView?, progress: Int)
}
