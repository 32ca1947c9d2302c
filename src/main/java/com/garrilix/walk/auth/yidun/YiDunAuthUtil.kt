/*
 * Wraps the QuickLogin one-tap phone login as a lazily created singleton obtained through get().
 * init must run first: it obtains and initializes the QuickLogin instance, installs the
 * authorization screen style and starts a number prefetch whose success sets prefetchSuccess.
 * startLogin reads that flag to decide between requesting a token and failing at once. Every
 * outcome that reports a result goes through the callback property, with two empty strings meaning
 * no usable token.
 */
package com.garrilix.walk.auth.yidun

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

class YiDunAuthUtil private constructor(){

    private val tag = YiDunAuthUtil::class.java.simpleName

    /**
     * Stays null until init runs, so each ?. call before then does nothing.
     */
    private var quickLogin: QuickLogin? = null
    /**
     * Only the prefetch success listener sets this, and nothing in the class sets it back to
     * false.
     */
    private var prefetchSuccess = false

    /**
     * Passed as the close handler of the authorization screen, so closing it leaves the screen and
     * reports two empty strings.
     */
    private fun onCloseClick(context: Context, view: View){
        quickLogin?.quitActivity()
        callback("","")
    }

    fun init(activity: Activity) {

        //获取实例
        quickLogin = QuickLogin.getInstance()

        //调用初始化接口
        quickLogin?.init(activity, AppGlobals.yiDunBusinessId)

        //设置授权界面样式
        quickLogin?.setUnifyUiConfig(
            UnifyUiConfigFactory.create(
                activity,
                ::onCloseClick
            )
        )

        //取号接口
        quickLogin?.prefetchMobileNumber(object : QuickLoginPreMobileListener {
            override fun onGetMobileNumberSuccess(YDToken: String, mobileNumber: String) {
                DebugLog.debug(
                    tag,"预取号成功"
                )
                Log.d("一键登录预取号成功", "$YDToken  $mobileNumber")
                // Set from the SDK listener, so it becomes true only some time after init returns;
                // calling startLogin too early takes the failure branch.
                prefetchSuccess = true
            }

            override fun onGetMobileNumberError(YDToken: String, msg: String) {
                DebugLog.debug(
                    tag,"预取号失败"
                )
                Log.d("一键登录预取号失败", "$YDToken  $msg")
            }
        })
    }

    companion object {
        /**
         * The getter builds the instance on first read, so get() never sees null.
         */
        private var instance: YiDunAuthUtil? = null
            get() {
                if (field == null) {
                    field = YiDunAuthUtil()
                }
                return field
            }

        /**
         * Synchronized so that two threads calling get cannot both see a null field and create
         * separate instances.
         */
        @Synchronized
        fun get(): YiDunAuthUtil {
            return instance!!
        }
    }


    fun startLogin(){
        // Without a successful prefetch, no token is requested: the screen is closed and the
        // callback gets empty strings at once.
        if (prefetchSuccess) {
            quickLogin?.onePass(object : QuickLoginTokenListener {
                override fun onGetTokenSuccess(YDToken: String, accessCode: String) {
                    DebugLog.debug(
                        tag,"onGetTokenSuccess"
                    )
                    quickLogin?.quitActivity()
                    Log.d("一键登录成功", "")
                    // Forwards YDToken first and accessCode second, but only when both are
                    // non-empty; otherwise it reports failure as empty strings.
                    if (!TextUtils.isEmpty(YDToken) && !TextUtils.isEmpty(accessCode)) {
                        callback(YDToken.toString(),accessCode.toString())
                    } else {
                        callback("","")
                    }
                }

                override fun onGetTokenError(YDToken: String, msg: String) {
                    DebugLog.debug(
                        tag,"onGetTokenError YDToken==$YDToken,msg==$msg"
                    )
                    Log.d("一键登录失败", "$YDToken  $msg")
                    quickLogin?.quitActivity()
                    callback("", "")
                }

                // Cancellation only logs, so the callback is not invoked on this path.
                override fun onCancelGetToken() {
                    Log.d("一键登录取消", "")
                }
            })
        } else {
            quickLogin?.quitActivity()
            callback("","")
        }
    }

    /**
     * Defaults to a no-op so unset callers are safe to call; it receives YDToken then accessCode
     * on success, and empty strings on error, close or missing prefetch.
     */
    var callback : (code: String, token: String) -> Unit = { code: String, token: String -> }
}
