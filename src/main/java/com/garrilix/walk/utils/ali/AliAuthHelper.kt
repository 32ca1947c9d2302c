/*
 * Runs the Alipay SDK authorization in a coroutine and reports the parsed outcome on the main
 * thread through exactly one of two callbacks. authV2 checks its preconditions first, then sets a
 * global loading flag that stays on around the SDK call.
 */
package com.garrilix.walk.utils.ali

import android.app.Activity
import android.util.Log
import com.alipay.sdk.app.AuthTask
import com.garrilix.common.app.App
import com.garrilix.common.event.AuthResultEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.PayUtils

object AliAuthHelper {
    /**
     * 调用SDK授权功能拉起授权页面
     */
    fun authV2(
        activity: Activity,
        authInfo: String?,
        successBack: (AuthResultEvent) -> Unit,
        failBack: () -> Unit
    ) { // 需要已安装支付宝且 authInfo 不为空
        // Fails at once, without showing loading, when Alipay is missing or authInfo is null or
        // empty.
        if (!PayUtils.isAlipayInstalled(activity) || authInfo.isNullOrEmpty()) {
            failBack()
            return
        }

        GlobalScope.launch {
            App.instance.setLoading(true)
            // This SDK call blocks, so it runs on GlobalScope's default background dispatcher
            // rather than on the main thread.
            val authResult = AuthTask(activity).authV2(authInfo, true)
            withContext(Dispatchers.Main) {
                App.instance.setLoading(false)
                val authResultInfo = PayAuthResult(authResult, showAuthCode = true)
                // Success needs both resultStatus "9000" and resultCode "200"; any other pair goes
                // to failBack.
                if (authResultInfo.resultStatus == "9000"
                    && authResultInfo.resultCode == "200"
                ) {
                    successBack(
                        AuthResultEvent().also {
                            it.userId = authResultInfo.user_id
                            it.alipayOpenId = authResultInfo.alipayOpenId
                            it.authCode = authResultInfo.authCode
                        }
                    )
                    Log.d("payV2", "authInfo = $authResultInfo")
                } else {
                    failBack()
                    Log.d("payV2", "authInfo = ${authResultInfo.resultStatus}")
                }
            }
        }
    }
}
