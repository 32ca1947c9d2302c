/*
 * Keeps one shared instance that wraps the QuickLogin SDK for one-tap phone-number login,
 * reporting results through the mutable callback property. init binds the SDK to an activity and
 * business id, installs the auth-page UI and starts the number prefetch; login then reads
 * prefetched and passes the token and access code, or an empty pair on failure, to callback.
 * Assign callback before login, since both login and the custom-view click write to it.
 */
package com.garrilix.common.auth.yidun

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.garrilix.common.AppGlobals
import com.netease.nis.quicklogin.QuickLogin
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener
import unnamed.DebugLog
import unnamed.UnifyUiConfigFactory

class YiDunAuthUtilV2 private constructor() {

    private val logTag = YiDunAuthUtilV2::class.java.getSimpleName()

    private var quickLogin: QuickLogin? = null

    private var prefetched = false

    /**
     * Defaults to a no-op, so results are dropped until a caller assigns it; ("", "") means no
     * token was obtained.
     */
    var callback : (String , String) -> Unit = {
        _, _ ->

    }

    companion object {
        @Synchronized
        fun getInstance(): YiDunAuthUtilV2 {
            // ensureInstance assigns before returning, so the !! never throws; @Synchronized stops
            // two concurrent first calls each creating an instance.
            return ensureInstance()!!
        }

        private var instance: YiDunAuthUtilV2? = null

        private fun ensureInstance(): YiDunAuthUtilV2? {
            if (instance == null) {
                instance = YiDunAuthUtilV2()
            }
            return instance
        }
    }

    /**
     * Calling again rebinds the SDK and restarts the prefetch, while prefetched stays true from
     * any earlier success.
     */
    fun init(activity: Activity) {
        quickLogin = QuickLogin.getInstance()
        quickLogin?.run {
            init(activity, AppGlobals.yiDunBusinessId)
        }
        quickLogin?.run {
            //授权页点击回调：关闭授权页并返回空结果
            setUnifyUiConfig(UnifyUiConfigFactory.create(activity, this@YiDunAuthUtilV2::onCustomViewClick))
        }

        quickLogin?.run {
            prefetchMobileNumber(object : QuickLoginPreMobileListener {

                override fun onGetMobileNumberSuccess(
                        YDToken: String, mobileNumber: String
                ) {
                    DebugLog.debug(logTag, "预取号成功")
                    Log.d("一键登录预取号成功", "$YDToken  $mobileNumber")
                    prefetched = true
                }

                override fun onGetMobileNumberError(YDToken: String, msg: String) {
                    DebugLog.debug(logTag, "预取号失败")
                    Log.d("一键登录预取号失败", "$YDToken  $msg")
                }
            })
        }
    }

    private fun onCustomViewClick(context: Context, view: View) {
        quickLogin?.run {
            quitActivity()
        }
        // A click on the custom view reports the same empty pair as a failed login, so the caller
        // cannot tell the two apart.
        callback("", "")
    }

    fun login() {
        // Without a successful prefetch, login closes any open auth page and reports the empty
        // pair immediately.
        if (prefetched) {
            quickLogin?.run {
                onePass(object : QuickLoginTokenListener {
                    override fun onGetTokenSuccess(YDToken: String, accessCode: String) {
                        DebugLog.debug(logTag, "onGetTokenSuccess");
                        quickLogin?.run {
                            quitActivity()
                        }
                        Log.d("一键登录成功", "")
                        if (!TextUtils.isEmpty(YDToken)
                                && !TextUtils.isEmpty(accessCode)
                        ) {
                            callback(YDToken, accessCode)
                        } else {
                            callback("", "")
                        }
                    }

                    override fun onGetTokenError(YDToken: String, msg: String) {
                        DebugLog.debug(logTag, "onGetTokenError YDToken==" + YDToken + ",msg==" + msg)
                        Log.d("一键登录失败", "$YDToken  $msg")
                        quickLogin?.run {
                            quitActivity()
                        }
                        callback("", "")
                    }

                    // Cancellation only logs, so callback is not called and a caller waiting on it
                    // gets nothing.
                    override fun onCancelGetToken() {
                        Log.d("一键登录取消", "")
                    }

                })
            }
        } else {
            quickLogin?.quitActivity()
            callback("", "")
        }
    }
}
