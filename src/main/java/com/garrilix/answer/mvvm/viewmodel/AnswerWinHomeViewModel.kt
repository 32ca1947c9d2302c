/*
 * Sends server requests for the answer-to-win home screen, the wallet, account binding and
 * verification flows, and publishes each outcome into its own LiveData for the UI to observe. Most
 * request methods call RequestManager.get(this) with a callback: success writes the result or
 * true, and failure writes null or false, so observers get an emission even when a call fails.
 * Home data is wrapped in ApiResource so the screen can tell loading, success and error apart.
 * WeChat binding runs in steps: wechatLogin sends the SDK authorization request,
 * loginWithWechatCode exchanges an authorization code for a profile, and requestWechatAuth reports
 * the outcome through wechatAuthLiveData. Besides the LiveData, the class keeps a lazily created
 * WeChat API handle and writes the global flags AppConstants.isWechatBinding and AppConfigRequest
 * user data.
 */
package com.garrilix.answer.mvvm.viewmodel

import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.bean.qcjb.AlipayAuthBean
import com.garrilix.common.bean.qcjb.AnswerQYResultBean
import com.garrilix.common.bean.qcjb.ApplyWithdrawBean
import com.garrilix.common.bean.qcjb.BindMobileBean
import com.garrilix.common.bean.qcjb.SendCodeBean
import com.garrilix.common.bean.qcjb.SignupActivityBean
import com.garrilix.common.bean.qcjb.TakeLivesBean
import com.garrilix.common.bean.qcjb.WechatAuthBean
import com.garrilix.common.bean.qcjb.WithdrawResultBean
import com.garrilix.common.bean.qcjb.YIDunAuthBean
import com.garrilix.common.bean.qcjb.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.xyjb.AnswerWinHomeBean
import com.garrilix.common.bean.xyjb.WithdrawInfoBean
import com.garrilix.common.event.EventCodes
import com.garrilix.common.network.ApiResource
import com.garrilix.common.network.RequestManager
import com.garrilix.common.utils.ToastUtils
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.AlipayLoginListener
import unnamed.ApiResultCallback
import unnamed.AppConfigRequest
import com.garrilix.common.network.NetCallbacks
import unnamed.SingleResultCallback
import unnamed.UserManager
import unnamed.WechatLoginHelper

class AnswerWinHomeViewModel : BaseViewModel() {
    /**
     * Once this holds data, later refreshes neither show loading nor replace it with an error, so
     * the screen keeps its last good content.
     */
    val answerWinHomeLiveData = MutableLiveData<ApiResource<AnswerWinHomeBean>>()

    //报名状态
    val signupStatusLiveData = MutableLiveData<String>()

    //领金币
    val takeLivesLiveData = MutableLiveData<TakeLivesBean.Result?>()
    val withdrawInfoLiveData = MutableLiveData<WithdrawInfoBean?>()

    //领金币答题结果
    val answerResultLiveData = MutableLiveData<AnswerQYResultBean.Result?>()

    //提现成功
    val withdrawResultLiveData = MutableLiveData<WithdrawResultBean.Result?>()

    //通过关数
    val reportPassOverLiveData = MutableLiveData<Boolean>()

    //验证信息
    val verifyMessageLiveData = MutableLiveData<String>()

    //短信验证码
    val smsCodeLiveData = MutableLiveData<String>()

    //绑定支付宝
    val alipayMessageLiveData = MutableLiveData<String>()

    //领体力答题提示
    val takeLivesMessageLiveData = MutableLiveData<String>()


    //发送验证码状态
    val sendCodeLiveData = MutableLiveData<SendCodeBean.Result?>()

    //绑定手机号返回状态
    val bindMobileLiveData = MutableLiveData<Boolean>()

    //微信授权返回状态
    val wechatAuthLiveData = MutableLiveData<Boolean>()

    //支付宝授权返回状态
    val alipayAuthLiveData = MutableLiveData<AlipayAuthBean.Result?>()

    //绑定支付宝返回状态
    val alipayBindLiveData = MutableLiveData<Boolean>()

    //易盾手机验证状态
    val yiDunPhoneAuthLiveData = MutableLiveData<Boolean>()

    //易盾验证错误
    val yiDunVerifyErrorLiveData = MutableLiveData<YiDunVerifyErrorBean.Result?>()

    //易盾 滑动\拼图验证
    val yiDunVerifyLiveData = MutableLiveData<YiDunVerifyBean.Result?>()

    //申请提现
    val applyWithdrawLiveData = MutableLiveData<Boolean>()
    fun requestAnswerWinHome() {
        // Loading is posted only when nothing has loaded yet; a refresh after a success keeps the
        // old data visible while the request runs.
        if (null == answerWinHomeLiveData.value?.data) {
            answerWinHomeLiveData.value = ApiResource.loading(null)
            viewModelScope.launch {
                delay(100)
            }
        }
        // The request is sent on every call, whether or not loading was posted above.
        RequestManager.get(this).answerWinHome(ApiResultCallback<AnswerWinHomeBean?>(
            { answerWinHomeBean ->
                answerWinHomeLiveData.value = ApiResource.success(answerWinHomeBean)
            },
            { errorModel ->
                // 如果现在没有数据，需要发送 error
                if (null == answerWinHomeLiveData.value?.data) {
                    // The error is posted only when no data exists yet; if an earlier call
                    // succeeded, this failure changes nothing and the old data stays.
                    answerWinHomeLiveData.value = ApiResource.error(errorModel.errMsg)
                }
            }
        ))
    }


    //------------------------------------钱包体系----------------------------------------
    /**  获取兑换页面基础信息*/
    fun requestPassWithdrawInfo() {
        // Failure posts null, so observers must read null as "no withdraw info".
        RequestManager.get(this).passWithdrawInfo(ApiResultCallback<WithdrawInfoBean?>(
            onSuccess = {
                withdrawInfoLiveData.value = it
            },
            onFail = {
                withdrawInfoLiveData.value = null
            }
        ))
    }

    /**   微信登录   */
    fun wechatLogin(context: Context) {
        val req = SendAuth.Req()
        // The snsapi_userinfo scope asks WeChat for access to the user's profile, which
        // loginWithWechatCode later needs for nickname, avatar and location.
        req.scope = "snsapi_userinfo"
        // The state value is returned unchanged in the WeChat response, so it marks this
        // authorization as a binding request tagged with EventCodes.wechatBind.
        req.state = "wechat_sdk_bind_" + EventCodes.wechatBind
        // The API handle is created on first use and reused by later calls.
        if (null == wxApi) {
            registerWxApi(context)
        }
        wxApi?.sendReq(req)
        // Global flag set after the request is sent, marking that a WeChat binding is in progress.
        AppConstants.isWechatBinding = true
    }

    /**
     * Stays null until wechatLogin first runs registerWxApi.
     */
    private var wxApi: IWXAPI? = null
    private fun registerWxApi(context: Context) {
        // The false argument turns off the SDK's signature check; registerApp must follow so the
        // WeChat client accepts requests from this app.
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false)
        wxApi?.registerApp("YOUR_WECHAT_APP_ID")
    }

    /**
     * Exchanges the code through WechatLoginHelper and, on success, forwards the returned profile
     * to requestWechatAuth.
     */
    fun loginWithWechatCode(code: String?) {
        WechatLoginHelper(object : AlipayLoginListener {
            override fun onWechatLoginSuccess(wechatBean: WechatBean?) {
                // A null profile ends here without any LiveData update.
                wechatBean ?: return
                Log.d("微信bean", "${Gson().toJson(wechatBean)}")
                // Gender mapping: only sex 2 becomes 女; every other value, such as 1 or 0, becomes
                // 男.
                requestWechatAuth(wechatBean.nickname,
                    wechatBean.openid,
                    wechatBean.province,
                    wechatBean.headimgurl,
                    wechatBean.city,
                    if (wechatBean.sex != 2) "男" else "女",
                    wechatBean.unionid
                )
            }

            // Failure is ignored, so wechatAuthLiveData receives nothing and observers keep
            // waiting.
            override fun onWechatLoginFailed(errMsg: String?) {
            }
        }).login(code)
    }

    /**  微信授权*/
    fun requestWechatAuth(
        nickName: String,
        openid: String,
        province: String,
        avatarUrl: String,
        city: String,
        gender: String,
        unionid : String
    ) {
        // The response body is dropped; observers only learn success as true or failure as false.
        RequestManager.get(this).wechatAuth(
            nickName,
            openid,
            province,
            avatarUrl,
            city,
            gender,
            unionid,
            ApiResultCallback<WechatAuthBean?>(
                onSuccess = {
                    wechatAuthLiveData.value = true
                },
                onFail = {
                    wechatAuthLiveData.value = false
                }
            ))


    }

    /**  易盾手机验证*/
    fun requestYiDunPhoneAuth(token: String, accessToken: String) {
        // Reports only true or false; the returned YIDunAuthBean.Result is not kept.
        RequestManager.get(this).yiDunPhoneAuth(
            token, accessToken, ApiResultCallback<YIDunAuthBean.Result?>(
                onSuccess = {
                    yiDunPhoneAuthLiveData.value = true
                },
                onFail = {
                    yiDunPhoneAuthLiveData.value = false
                }
            ))
    }

    /**  易盾预检失败*/
    fun reportYiDunVerifyError() {
        // Success publishes the server result, while failure publishes null.
        RequestManager.get(this).reportYiDunVerifyError(ApiResultCallback<YiDunVerifyErrorBean.Result?>(
            onSuccess = {
                yiDunVerifyErrorLiveData.value = it
            },
            onFail = {
                yiDunVerifyErrorLiveData.value = null
            }
        ))

    }

    /**  申请提现*/
    fun requestApplyWithdraw(phone: String, pay_type: String) {
        // Only success or failure is published; the ApplyWithdrawBean result is dropped.
        RequestManager.get(this).applyWithdraw(
            phone, pay_type, ApiResultCallback<ApplyWithdrawBean.Result?>(
                onSuccess = {
                    applyWithdrawLiveData.value = true
                },
                onFail = {
                    applyWithdrawLiveData.value = false
                }
            ))
    }

    /**  绑定手机号*/
    fun requestBindMobile(phone: String, yzm: String) {
        // Observers get true or false; the verification code is checked by the server, not here.
        RequestManager.get(this).bindMobile(phone, yzm, ApiResultCallback<BindMobileBean.Result?>(
            onSuccess = {
                bindMobileLiveData.value = true
            },
            onFail = {

                bindMobileLiveData.value = false
            }
        ))

    }

    /**  支付宝授权*/
    fun requestAlipayAuth() {
        // Success publishes the authorization data, which a later bindAlipay call can use; failure
        // publishes null.
        RequestManager.get(this).alipayAuth(ApiResultCallback<AlipayAuthBean.Result?>(
            onSuccess = {
                alipayAuthLiveData.value = it
            },
            onFail = {
                alipayAuthLiveData.value = null

            }
        ))
    }

    /**绑定支付宝*/
    fun bindAlipay(user_id: String, alipay_open_id: String, auth_code: String) {
        // Uses the raw NetCallbacks callback rather than ApiResultCallback, so the business code
        // has to be checked inside onSuccess.
        RequestManager.get(this).bindAlipay(user_id, alipay_open_id, auth_code, object : NetCallbacks.ResultCallback<BaseRequestModel> {
            override fun onSuccess(baseRequestModel: BaseRequestModel?, errorCode: Int, message: String?) {
                // A delivered response still counts as a failure unless errorCode is 200; for
                // example, a 500 posts false.
                alipayBindLiveData.value = errorCode == 200
            }

            override fun onError(isSuccess: Boolean, loginCode: Int, message: String?) {
                // The error details are ignored; any transport or server error posts false.
                alipayBindLiveData.value = false
            }
        })


    }

    //------------------------------ 答题------------------------------------------------
    /**  发送验证码*/
    fun requestSendVerifyCode(phone: String) {
        // Null on failure, so observers must treat null as "code not sent".
        RequestManager.get(this).sendVerifyCode(phone, ApiResultCallback<SendCodeBean.Result?>(
            onSuccess = {
                sendCodeLiveData.value = it
            },
            onFail = {
                sendCodeLiveData.value = null
            }
        ))

    }

    /**  报名活动*/
    fun requestSignupActivity() {
        // Only onSuccess is supplied, so a failed request leaves signupStatusLiveData unchanged.
        RequestManager.get(this).signupActivity(SingleResultCallback<SignupActivityBean.Result?>(
            onSuccess = {
                signupStatusLiveData.value = it?.bm_is_success ?: "0"
                if ((it?.bm_is_success ?: "0") == "0") {
                    // A null result counts as status "0", which is failure: the server's msg is
                    // shown, or 报名失败 when msg is empty. Any other status, such as "1", counts as
                    // success.
                    ToastUtils.showShortFormat(if (TextUtils.isEmpty(it?.msg)) "报名失败" else it?.msg)
                } else {
                    ToastUtils.showShortFormat("报名成功")
                    // Updates the cached config in place so bmCgStatus reads 2 without fetching
                    // again; when appConfig or userData is null, this step is skipped.
                    AppConfigRequest.appConfig?.apply {
                        userData?.apply {
                            // 通过报名审核
                            bmCgStatus = 2
                        }
                    }
                }
            }
        ))
    }

    /**  获取一个领金币答题框 题集*/
    fun requestTakeLives() {
        // Success publishes the question set for the coin dialog, while failure publishes null.
        RequestManager.get(this).takeLives(ApiResultCallback<TakeLivesBean.Result?>(
            onSuccess = {
                takeLivesLiveData.value = it
            },
            onFail = {
                takeLivesLiveData.value = null

            }
        ))
    }

    /**  易盾 本地滑动或拼图验证*/
    fun requestYiDunVerify(validate: String, captcha_id: String) {
        // The current user id from UserManager is sent together with the captcha result for
        // server-side validation.
        RequestManager.get(this).yiDunVerify(UserManager.getInstance().userId, validate, captcha_id, ApiResultCallback<YiDunVerifyBean.Result?>(
            onSuccess = {
                yiDunVerifyLiveData.value = it
            },
            onFail = {
                yiDunVerifyLiveData.value = null
            }
        ))

    }

    /**  上报通过关数*/
    fun requestReportPassOver() {
        // Publishes true on success and false on failure; the response model is dropped.
        RequestManager.get(this).reportPassOver(ApiResultCallback<BaseRequestModel?>(
            onSuccess = {
                reportPassOverLiveData.value = true
            },
            onFail = {
                reportPassOverLiveData.value = false

            }
        ))

    }

    /**  获取领金币答题结果*/
    fun requestAnswerResult() {
        // Publishes the answer result, or null when the request fails.
        RequestManager.get(this).answerResult(ApiResultCallback<AnswerQYResultBean.Result?>(
            onSuccess = {
                answerResultLiveData.value = it
            },
            onFail = {
                answerResultLiveData.value = null

            }
        ))

    }

    /**  获取支付结果*/
    fun requestWithdrawResult(prepay: String, withdraw_id: String, pay_type: String) {
        // The prepay, withdraw_id and pay_type values are sent to the server as given; observers
        // get the result or null on failure.
        RequestManager.get(this).withdrawResult(prepay, withdraw_id, pay_type, ApiResultCallback<WithdrawResultBean.Result?>(
            onSuccess = {
                withdrawResultLiveData.value = it
            },
            onFail = {
                withdrawResultLiveData.value = null
            }
        ))
    }

}
