package com.garrilix.common.webview

import android.app.Activity
import android.webkit.JavascriptInterface
import unnamed.DataSink
import unnamed.PageActionListener
import unnamed.SpUtils

/**
 * What an H5 page of the app may call (as `android`): name an action for the page listener, send
 * a message or close to the data sink, and read the step counter's day list that the sports page
 * keeps (KEY_DAY_INFO_STEP_LIST). The calls come on the web view's thread.
 */
class JsBridge(@Suppress("UNUSED_PARAMETER") activity: Activity) {

    /**
     * Either target may stay null; the page's calls are then dropped and no error goes back to
     * JavaScript.
     */
    private var pageListener: PageActionListener? = null

    private var dataSink: DataSink? = null

    fun setPageListener(listener: PageActionListener?) {
        pageListener = listener
    }

    fun setDataSink(sink: DataSink?) {
        dataSink = sink
    }

    @JavascriptInterface
    fun pageAction(action: String) {
        // action is passed through as is; the listener decides what each name does.
        pageListener?.onPageAction(action)
    }

    @JavascriptInterface
    fun postMessage(message: String) {
        dataSink?.onMessage(message)
    }

    @JavascriptInterface
    fun close() {
        dataSink?.close()
    }

    /** The last days' steps as the step counter gives them: [{"sportDate": ms, "stepNum": n}]. */
    @JavascriptInterface
    fun getStepList(): String = SpUtils.getString("KEY_DAY_INFO_STEP_LIST", "") ?: ""
}
