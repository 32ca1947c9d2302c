/*
 * Backs the answer home screen: each public method sends one request through
 * RequestManager.get(this) and publishes the outcome into a LiveData field the UI observes. The
 * home, rank and game-task loaders wrap results in ApiResource states and keep already shown data
 * when a refresh fails, while the other calls post the raw result, null or a success flag. WeChat
 * binding has two steps: bindWechat sends a SendAuth request and marks binding as pending, and
 * fetchWechatInfo later turns an authorization code into a profile that authWechat submits.
 */
package com.garrilix.answer.mvvm.viewmodel

import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.bean.qcjb.AlipayAuthBean
import com.garrilix.common.bean.qcjb.AnswerHomeBean
import com.garrilix.common.bean.qcjb.AnswerQYResultBean
import com.garrilix.common.bean.qcjb.AnswerRollingBean
import com.garrilix.common.bean.qcjb.AnswerSignInBean
import com.garrilix.common.bean.qcjb.GameTaskBean
import com.garrilix.common.bean.qcjb.GameTaskResultBean
import com.garrilix.common.bean.qcjb.RankBean
import com.garrilix.common.bean.qcjb.SendCodeBean
import com.garrilix.common.bean.qcjb.SignInResultBean
import com.garrilix.common.bean.qcjb.TakeLivesBean
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.event.EventCodes
import com.garrilix.common.network.RequestManager
import com.garrilix.common.network.ApiResource
import com.garrilix.common.utils.ToastUtils
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.AlipayLoginListener
import unnamed.ApiResultCallback
import unnamed.AppConfigRequest
import com.garrilix.common.network.NetCallbacks
import unnamed.SingleResultCallback
import unnamed.WechatLoginHelper

class AnswerHomeViewModel : BaseViewModel() {

    /**
     * Emits loading only while no data is held, so a refresh behind existing content never blanks
     * the screen.
     */
    val homeResult = MutableLiveData<ApiResource<AnswerHomeBean.Result>>()
    val signupMessage = MutableLiveData<String>()
    val rankResult = MutableLiveData<ApiResource<RankBean.Result>>()
    val signInResult = MutableLiveData<AnswerSignInBean.Result>()
    /**
     * Holds the outcome of answerSignIn, while signInResult holds the sign-in list from
     * answerSignInList.
     */
    val signInOutcome = MutableLiveData<SignInResultBean.Result>()
    val rollingList = MutableLiveData<AnswerRollingBean.Result>()
    val answerResult = MutableLiveData<AnswerQYResultBean.Result>()
    val alipayAuth = MutableLiveData<AlipayAuthBean.Result>()
    val alipayBindStatus = MutableLiveData<Boolean>()
    val takeLivesResult = MutableLiveData<TakeLivesBean.Result>()
    val applyWithdrawStatus = MutableLiveData<Boolean>()
    val gameTaskList = MutableLiveData<ApiResource<GameTaskBean.Result>>()
    /**
     * Keyed by the is_new value parsed as Int and read only by the failure branch of
     * loadGameTaskList.
     */
    val gameTaskCache = mutableMapOf<Int, List<GameTaskBean.Result.TaskItemBean>>()
    val gameTaskRedResult = MutableLiveData<GameTaskResultBean.Result>()
    val sendCodeResult = MutableLiveData<SendCodeBean.Result>()
    val bindMobileStatus = MutableLiveData<Boolean>()
    val verifyCode = MutableLiveData<String>()
    val wechatSessionCode = MutableLiveData<String>()
    val phoneNumber = MutableLiveData<String>()
    val signInMessage = MutableLiveData<String>()
    val inviteCode = MutableLiveData<String>()
    val wechatBindStatus = MutableLiveData<Boolean>()
    /**
     * Created lazily on the first bindWechat call and reused after that.
     */
    private var wxApi: IWXAPI? = null

    /**
     * Registers the same app id the API was created with, which has to happen before any request
     * is sent through it.
     */
    private fun initWxApi(context: Context) {
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false)
        wxApi?.registerApp("YOUR_WECHAT_APP_ID")
    }

    /**
     * Only success or failure is published; the response body is ignored.
     */
    fun applyWithdraw(phone: String, pay_type: String) {
        RequestManager.get(this)
            .applyWithdraw(phone, pay_type, ApiResultCallback(
                onSuccess = { result ->
                    applyWithdrawStatus.value = true
                },
                onFail = {
                    applyWithdrawStatus.value = false
                }
            ))
    }

    /**
     * Null means the request failed, so observers have to treat null as an error.
     */
    fun takeLives() {
        RequestManager.get(this)
            .takeLives(ApiResultCallback(
                onSuccess = { result ->
                    takeLivesResult.value = result
                },
                onFail = {
                    takeLivesResult.value = null
                }
            ))
    }

    /**
     * A null bean returns silently and the failure callback is empty, so on either path
     * wechatBindStatus is not updated.
     */
    fun fetchWechatInfo(code: String) {

        WechatLoginHelper(object: AlipayLoginListener {
            override fun onWechatLoginSuccess(wechatBean: WechatBean?) {
                wechatBean ?: return

                Log.d("微信bean", Gson().toJson(wechatBean))
                // A sex value of 2 maps to the first label, and any other value, such as 1 or 0,
                // maps to the second.
                authWechat(
                    nickName = wechatBean.nickname,
                    openid = wechatBean.openid,
                    avatarUrl = wechatBean.headimgurl,
                    city = wechatBean.city,
                    gender = if (wechatBean.sex == 2) "女" else "男",
                    unionid = wechatBean.unionid,
                    province = wechatBean.province
                )

            }

            override fun onWechatLoginFailed(errMsg: String?) {

            }

        }).login(code)
    }

    /**
     * Posts true or false so the UI can react to the bind outcome. The server response itself is
     * not kept.
     */
    fun bindMobile(phone: String, yzm: String) {
        RequestManager.get(this).bindMobile(phone, yzm, ApiResultCallback(
            onSuccess = {
                bindMobileStatus.value = true
            }, onFail = {
                bindMobileStatus.value = false
            }))
    }

    /**
     * A missing result or flag counts as "0", which is a failure. Any other value counts as
     * success, so "1" shows the success toast and updates the cached status.
     */
    fun signupActivity() {
        RequestManager.get(this)
            .signupActivity(SingleResultCallback(onSuccess = { result ->
                signupMessage.value = result?.bm_is_success ?: "0"
                if ((result?.bm_is_success ?: "0") == "0") {
                    // Uses the server message when it is non-empty and the fixed fallback text
                    // otherwise.
                    ToastUtils.showShortFormat(if (!TextUtils.isEmpty(result?.msg)) result?.msg else "报名失败")
                } else {
                    ToastUtils.showShortFormat("报名成功")
                    // Updates the shared cached user data so other screens see status 2 without
                    // reloading. It is skipped when no config is loaded.
                    AppConfigRequest.appConfig?.userData?.bmCgStatus = 2
                }
            }))
    }

    /**
     * Null on failure, the same convention as takeLives.
     */
    fun loadAnswerResult() {
        RequestManager.get(this)
            .answerResult(ApiResultCallback(
                onSuccess = { result ->
                    answerResult.value = result
                },
                onFail = {
                    answerResult.value = null
                }
            ))
    }

    /**
     * The auth result, or null on failure, is what the caller later passes to bindAlipay.
     */
    fun requestAlipayAuth() {
        RequestManager.get(this)
            .alipayAuth(ApiResultCallback(
                onSuccess = { result ->
                    alipayAuth.value = result
                },
                onFail = {
                    alipayAuth.value = null
                }
            ))
    }

    /**
     * Sending is asynchronous, and the WeChat SDK echoes the state string back in its response, so
     * the handler can match that response to this bind flow.
     */
    fun bindWechat(context: Context) {

        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_sdk_bind_" + EventCodes.wechatBind
        // Creates and registers the API only once and reuses it on later calls.
        if (wxApi == null) {
            initWxApi(context)
        }
        wxApi?.sendReq(req)
        // Set right after sendReq without checking whether the request was delivered.
        AppConstants.bindPreferences.setBindPending(true)
    }


    /**
     * Null signals that the code could not be sent.
     */
    fun sendVerifyCode(phone: String) {
        RequestManager.get(this).sendVerifyCode(phone, ApiResultCallback(
            onSuccess = {
                sendCodeResult.value = it
            }, onFail = {
                sendCodeResult.value = null
            }))
    }

    /**
     * The first call shows loading and then success or error. After one success, a later failure
     * leaves the old data visible, while each success overwrites it whatever the type.
     */
    fun loadRank(type: String) {
        if (rankResult.value?.data == null) {
            rankResult.value = ApiResource.loading(null)
        }
        RequestManager.get(this).rank(
            type,
            ApiResultCallback(
                onSuccess = { result ->
                    rankResult.value = ApiResource.success(result)
                },
                onFail = {
                    if (rankResult.value?.data == null) {
                        rankResult.value = ApiResource.error(it.errMsg)
                    }
                }
            ))
    }

    fun loadRollingList() {
        RequestManager.get(this)
            .answerRollingList(ApiResultCallback(
                onSuccess = { result ->
                    rollingList.value = result
                },
                onFail = {
                    rollingList.value = null
                }
            ))
    }


    /**
     * A result with a null or empty taskList is published as empty but still carries the result
     * object.
     */
    fun loadGameTaskList(is_new: String) {
        if (gameTaskList.value?.data == null) {
            gameTaskList.value = ApiResource.loading(null)
        }
        RequestManager.get(this)
            .gameTaskList(is_new, ApiResultCallback(
                onSuccess = { result ->
                    if (result?.taskList.isNullOrEmpty()) {
                        gameTaskList.value = ApiResource.empty(result)
                    } else {
                        gameTaskList.value = ApiResource.success(result)
                    }
                },
                onFail = {
                    // Fall back to the cached task list for this type when the request fails
                    val type = is_new.toInt()
                    val cache = gameTaskCache[type]
                    if (cache != null && cache.isNotEmpty()) {
                        // Wraps the cached items in a new Result so observers get the same success
                        // shape as a live response.
                        gameTaskList.value = ApiResource.success(GameTaskBean.Result(gameTaskCache[type]))
                    } else {
                        gameTaskList.value = ApiResource.error(it.errMsg)
                    }
                }
            ))
    }

    /**
     * Failures are ignored, so signInResult keeps its last value.
     */
    fun answerSignInList() {
        RequestManager.get(this).requestAnswerSignInList(ApiResultCallback(onSuccess = {
            signInResult.value = it
        }, onFail = {
        }))
    }

    /**
     * Follows the same loading and error rules as loadRank.
     */
    fun loadAnswerHome() {
        if (homeResult.value?.data == null) {
            homeResult.value = ApiResource.loading(null)
        }
        RequestManager.get(this)
            .answerHome(ApiResultCallback(
                onSuccess = { result ->
                    homeResult.value = ApiResource.success(result)
                },
                onFail = {
                    if (homeResult.value?.data == null) {
                        homeResult.value = ApiResource.error(it.errMsg)
                    }
                }
            ))
    }

    /**
     * Null on failure, otherwise the redemption result for the given task.
     */
    fun redeemGameTask(task_id: String) {
        RequestManager.get(this)
            .gameTaskRed(task_id, ApiResultCallback(
                onSuccess = { result ->
                    gameTaskRedResult.value = result
                },
                onFail = {
                    gameTaskRedResult.value = null
                }
            ))
    }

    /**
     * The arguments are forwarded to wechatAuth in declaration order. Callers use named arguments,
     * so their order at the call site does not matter.
     */
    fun authWechat(
        nickName: String,
        openid: String,
        province: String,
        avatarUrl: String,
        city: String,
        gender: String,
        unionid: String

    ) {
        RequestManager.get(this)
            .wechatAuth(
                nickName,
                openid,
                province,
                avatarUrl,
                city,
                gender,
                unionid,
                ApiResultCallback(
                    onSuccess = {
                        wechatBindStatus.value = true
                    },
                    onFail = {
                        wechatBindStatus.value = false
                    }
                )
            )
    }

    /**
     * Uses the raw callback so the HTTP status can be checked: a response that reaches onSuccess
     * with status 500 still posts false.
     */
    fun bindAlipay(user_id: String, alipay_open_id: String, auth_code: String) {
        RequestManager.get(this)
            .bindAlipay(
                user_id,
                alipay_open_id,
                auth_code,
                object : NetCallbacks.ResultCallback<BaseRequestModel> {
                    override fun onSuccess(
                        model: BaseRequestModel?,
                        statusCode: Int,
                        errMsg: String?
                    ) {
                        alipayBindStatus.value = statusCode == 200
                    }

                    override fun onError(success: Boolean, errCode: Int, errMsg: String?) {
                        alipayBindStatus.value = false
                    }
                }
            )
    }

    /**
     * Null on failure, so observers can tell a failed sign-in from a completed one.
     */
    fun answerSignIn(type: String, day: String) {
        RequestManager.get(this)
            .requestSignIn(type, day, ApiResultCallback(
                onSuccess = { result ->
                    signInOutcome.value = result
                },
                onFail = {
                    signInOutcome.value = null
                }
            ))
    }

}
