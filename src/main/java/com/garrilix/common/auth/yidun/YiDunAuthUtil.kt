/*
 * Keeps one shared instance that wraps the QuickLogin SDK for one-tap phone-number login. init
 * must run first: it binds the SDK to an activity and business id, installs an auth-page UI whose
 * custom-view click closes the page and runs init's callback, and starts a number prefetch whose
 * success sets prefetched. login checks that flag and reports the token and access code, or a pair
 * of empty strings on any failure, through its callback.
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

class YiDunAuthUtil private constructor() {

    private val logTag = YiDunAuthUtil::class.java.getSimpleName()

    private var quickLogin: QuickLogin? = null

    /**
     * Set only by a successful prefetch and never cleared here, so after one success login always
     * tries onePass.
     */
    private var prefetched = false

    companion object {
        @Synchronized
        fun getInstance(): YiDunAuthUtil {
            // ensureInstance always assigns before returning, so the !! cannot fail; @Synchronized
            // keeps concurrent first calls from creating two instances.
            return ensureInstance()!!
        }

        private var instance: YiDunAuthUtil? = null

        private fun ensureInstance(): YiDunAuthUtil? {
            if (instance == null) {
                instance = YiDunAuthUtil()
            }
            return instance
        }
    }

    fun init(activity: Activity, callback: () -> Unit) {
        quickLogin = QuickLogin.getInstance()
        quickLogin?.run {
            init(activity, AppGlobals.yiDunBusinessId)
        }
        quickLogin?.run {
            //授权页点击回调：关闭授权页并通知调用方
            setUnifyUiConfig(UnifyUiConfigFactory.create(activity, { context, view -> onCustomViewClick(callback, context, view) }))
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

    private fun onCustomViewClick(callback: () -> Unit, context: Context, view: View) {
        quickLogin?.run {
            quitActivity()
        }
        callback.invoke()
    }

    fun login(callback: (String, String) -> Unit) {
        // Without a prefetched number, onePass is skipped: any open auth page is closed and the
        // callback gets empty strings at once.
        if (prefetched) {
            quickLogin?.run {
                onePass(object : QuickLoginTokenListener {
                    override fun onGetTokenSuccess(YDToken: String, accessCode: String) {
                        DebugLog.debug(logTag, "onGetTokenSuccess");
                        quickLogin?.run {
                            quitActivity()
                        }
                        Log.d("一键登录成功", "")
                        // Both values must be non-empty; otherwise the caller gets the same empty
                        // pair as on error, so empty strings are the single failure signal.
                        if (!TextUtils.isEmpty(YDToken)
                                && !TextUtils.isEmpty(accessCode)
                        ) {
                            callback.invoke(YDToken, accessCode)
                        } else {
                            callback.invoke("", "")
                        }
                    }

                    override fun onGetTokenError(YDToken: String, msg: String) {
                        DebugLog.debug(logTag, "onGetTokenError YDToken==" + YDToken + ",msg==" + msg)
                        Log.d("一键登录失败", "$YDToken  $msg")
                        quickLogin?.run {
                            quitActivity()
                        }
                        callback.invoke("", "")
                    }

                    // Cancellation only logs; the callback is not invoked here, so callers must
                    // not wait on it.
                    override fun onCancelGetToken() {
                        Log.d("一键登录取消", "")
                    }

                })
            }
        } else {
            quickLogin?.quitActivity()
            callback.invoke("", "")
        }
    }
}
