/*
 * Declares Retrofit endpoints the app posts to. Each method sends its params map as form-encoded
 * body fields and puts the given string in a request header named HEADER. It returns an unexecuted
 * Call whose body is a QdResponse wrapping that endpoint's bean. Nothing goes over the network
 * until the caller executes or enqueues the Call. Paths without a leading slash resolve against
 * the Retrofit base URL, while a path starting with "/" resolves from the host root.
 */
package unnamed

import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.bean.UpdateInfoBean
import com.garrilix.common.bean.qcjb.AlipayAuthBean
import com.garrilix.common.bean.qcjb.AnswerHomeBean
import com.garrilix.common.bean.qcjb.AnswerQYResultBean
import com.garrilix.common.bean.qcjb.AnswerRollingBean
import com.garrilix.common.bean.qcjb.AnswerSignInBean
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean
import com.garrilix.common.bean.qcjb.ApplyWithdrawBean
import com.garrilix.common.bean.qcjb.BindMobileBean
import com.garrilix.common.bean.qcjb.DailyTaskResultBean
import com.garrilix.common.bean.qcjb.GameTaskBean
import com.garrilix.common.bean.qcjb.GameTaskResultBean
import com.garrilix.common.bean.qcjb.RankBean
import com.garrilix.common.bean.qcjb.SendCodeBean
import com.garrilix.common.bean.qcjb.SignInResultBean
import com.garrilix.common.bean.qcjb.SignupActivityBean
import com.garrilix.common.bean.qcjb.TakeLivesBean
import com.garrilix.common.bean.qcjb.WechatAuthBean
import com.garrilix.common.bean.qcjb.WithdrawResultBean
import com.garrilix.common.bean.qcjb.YIDunAuthBean
import com.garrilix.common.bean.qcjb.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean
import com.garrilix.common.bean.walk.ZfbAuthBean
import com.garrilix.common.model.walk.NewUserModel
import com.zzxy.httplibrary.QdResponse
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

interface ApiService {

    /**
     * 检测app更新信息
     */
    @FormUrlEncoded
    @POST("/Index/appUpdate")
    fun checkAppUpdate(
        @Header("HEADER") header: String,
        @FieldMap params: Map<String, String>
    ): Call<QdResponse<UpdateInfoBean>>


    /**
     * Shares the generic BaseRequestModel response type with userAlipayAuth, so a change to that
     * class affects how both responses parse.
     */
    @FormUrlEncoded
    @POST("Users/hqsjjetxjh")
    fun getUserInfo(
        @Header("HEADER") header: String,
        @FieldMap params: Map<String, String>
    ): Call<QdResponse<BaseRequestModel>>

    /**
     * The response is NewUserModel.Result from the walk model package, unlike the qcjb beans that
     * most endpoints here return.
     */
    @FormUrlEncoded
    @POST("Index/mePageConfigJxjb")
    fun getMePageConfig(
        @Header("HEADER") header: String,
        @FieldMap params: Map<String, String>
    ): Call<QdResponse<NewUserModel.Result>>

    /**
     * Posts to the same AliPay/authStr path as getAlipayAuth but parses the body as ZfbAuthBean
     * instead of AlipayAuthBean.Result, so both types have to match what that one path returns.
     */
    @FormUrlEncoded
    @POST("AliPay/authStr")
    fun getZfbAuthInfo(
        @Header("HEADER") header: String,
        @FieldMap params: Map<String, String>
    ): Call<QdResponse<ZfbAuthBean>>

    /**
     * The response is typed as BaseRequestModel, like getUserInfo, rather than as a dedicated auth
     * bean.
     */
    @FormUrlEncoded
    @POST("AliPay/userAuth")
    fun userAlipayAuth(
        @Header("HEADER") header: String,
        @FieldMap params: Map<String, String>
    ): Call<QdResponse<BaseRequestModel>>

    /**
     * Together with getTaskReward this forms the Task pair, and each method parses into its own
     * nested Result type.
     */
    @FormUrlEncoded
    @POST("Task/taskList")
    fun getTaskList(
        @Header("HEADER") header: String,
        @FieldMap params: Map<String, String>
    ): Call<QdResponse<GameTaskBean.Result>>

    /**
     * Responses are parsed as GameTaskResultBean.Result, which is separate from the
     * GameTaskBean.Result list type.
     */
    @FormUrlEncoded
    @POST("Task/getTaskRed")
    fun getTaskReward(
        @Header("HEADER") header: String,
        @FieldMap params: Map<String, String>
    ): Call<QdResponse<GameTaskResultBean.Result>>


    /**
     * Although it sits under Withdraw, its body is parsed as DailyTaskResultBean.Result.
     */
    @FormUrlEncoded
    @POST("Withdraw/mrrwtxInfo")
    fun getWithdrawInfo(
        @Header("HEADER") header: String,
        @FieldMap params: Map<String, String>
    ): Call<QdResponse<DailyTaskResultBean.Result>>

    /**
     * 提现
     */
    @FormUrlEncoded
    @POST("Withdraw/cycgtx")
    fun submitWithdraw(
        @Header("HEADER") header: String,
        @FieldMap params: Map<String, String>
    ): Call<QdResponse<WithdrawResultBean.Result>>


    /**
     * Its response is AnswerWithdrawBean.Result, a different type from the
     * WithdrawResultBean.Result that submitWithdraw returns.
     */
    @FormUrlEncoded
    @POST("Withdraw/cgtxymJxjb")
    fun getWithdrawAward(
        @Header("HEADER") header: String,
        @FieldMap params: Map<String, String>
    ): Call<QdResponse<AnswerWithdrawBean.Result>>

    /**
     * YlistResult has no import, so it resolves from this same unnamed package.
     */
    @FormUrlEncoded
    @POST("ToolJiBu/qcjbyinyuelist")
    fun getYinyueList(
        @Header("HEADER") header: String,
        @FieldMap params: Map<String, String>
    ): Call<QdResponse<YlistResult>>

    /**
     * This is the first of the chuangguan endpoints, all of which have lower-case paths, and
     * Retrofit sends each path exactly as written.
     */
    @FormUrlEncoded
    @POST("chuangguan/userindex")
    fun getAnswerHome(
        @Header("HEADER") header: String,
        @FieldMap params: Map<String, String>
    ): Call<QdResponse<AnswerHomeBean.Result>>

    /**
     * 领取生命
     */
    @FormUrlEncoded
    @POST("getuserlive")
    fun getUserLive(
        @Header("HEADER") header: String,
        @FieldMap params: Map<String, String>
    ): Call<QdResponse<TakeLivesBean.Result>>

    /**
     * 签到信息
     */
    @FormUrlEncoded
    @POST("Sign/cycgqd")
    fun signIn(
        @Header("HEADER") header: String,
        @FieldMap params: Map<String, String>
    ): Call<QdResponse<SignInResultBean.Result>>

    /**
     * Returns the same AnswerSignInBean.Result type as getSignInPage, so both responses can go
     * through the same parsing code.
     */
    @FormUrlEncoded
    @POST("Sign/cycgqdym")
    fun signInAd(
        @Header("HEADER") header: String,
        @FieldMap params: Map<String, String>
    ): Call<QdResponse<AnswerSignInBean.Result>>

    /**
     * 获取排行榜信息
     */
    @FormUrlEncoded
    @POST("Ranking/getRank")
    fun getRank(
        @Header("HEADER") header: String,
        @FieldMap params: Map<String, String>
    ): Call<QdResponse<RankBean.Result>>

    /**
     * 获取签到信息
     */
    @FormUrlEncoded
    @POST("chuangguan/signinpage")
    fun getSignInPage(
        @Header("HEADER") header: String,
        @FieldMap params: Map<String, String>
    ): Call<QdResponse<AnswerSignInBean.Result>>

    /**
     * WechatAuthBean is used directly, with no nested Result class, in the same way as
     * ZfbAuthBean.
     */
    @FormUrlEncoded
    @POST("Users/bindwx")
    fun bindWechat(
        @Header("HEADER") header: String,
        @FieldMap params: Map<String, String>
    ): Call<QdResponse<WechatAuthBean>>

    /**
     * The response parses into AnswerRollingBean.Result, and the same header and form-field shape
     * applies here as everywhere else in the interface.
     */
    @FormUrlEncoded
    @POST("chuangguan/broadcast")
    fun getBroadcast(
        @Header("HEADER") header: String,
        @FieldMap params: Map<String, String>
    ): Call<QdResponse<AnswerRollingBean.Result>>

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("Yidun/oneclick")
    fun oneClickVerify(
        @Header("HEADER") header: String,
        @FieldMap params: Map<String, String>
    ): Call<QdResponse<YIDunAuthBean.Result>>

    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST("Yidun/sendCode")
    fun sendVerifyCode(
        @Header("HEADER") header: String,
        @FieldMap params: Map<String, String>
    ): Call<QdResponse<SendCodeBean.Result>>

    /**
     * 绑定手机号
     */
    @FormUrlEncoded
    @POST("Users/bindPhone")
    fun bindPhone(
        @Header("HEADER") header: String,
        @FieldMap params: Map<String, String>
    ): Call<QdResponse<BindMobileBean.Result>>

    /**
     * Posts to chuangguan/baoming and yields SignupActivityBean.Result.
     */
    @FormUrlEncoded
    @POST("chuangguan/baoming")
    fun signUpActivity(
        @Header("HEADER") header: String,
        @FieldMap params: Map<String, String>
    ): Call<QdResponse<SignupActivityBean.Result>>

    /**
     * Paired with reportVerifyError below. The two Yidun endpoints differ only in path and
     * response type.
     */
    @FormUrlEncoded
    @POST("Yidun/verify")
    fun verifyYidun(
        @Header("HEADER") header: String,
        @FieldMap params: Map<String, String>
    ): Call<QdResponse<YiDunVerifyBean.Result>>

    /**
     * Its errors come back as YiDunVerifyErrorBean.Result, a type separate from the verify
     * response.
     */
    @FormUrlEncoded
    @POST("Yidun/errRecord")
    fun reportVerifyError(
        @Header("HEADER") header: String,
        @FieldMap params: Map<String, String>
    ): Call<QdResponse<YiDunVerifyErrorBean.Result>>
    /**
     * Parses into the same SignInResultBean.Result as signIn, though it posts to chuangguan/signed
     * instead of Sign/cycgqd.
     */
    @FormUrlEncoded
    @POST("chuangguan/signed")
    fun getSignedState(
        @Header("HEADER") header: String,
        @FieldMap params: Map<String, String>
    ): Call<QdResponse<SignInResultBean.Result>>

    /**
     * 申请提现
     */
    @FormUrlEncoded
    @POST("chuangguan/txapply")
    fun applyWithdraw(
        @Header("HEADER") header: String,
        @FieldMap params: Map<String, String>
    ): Call<QdResponse<ApplyWithdrawBean.Result>>

    /**
     * 支付宝授权
     */
    @FormUrlEncoded
    @POST("AliPay/authStr")
    fun getAlipayAuth(
        @Header("HEADER") header: String,
        @FieldMap params: Map<String, String>
    ): Call<QdResponse<AlipayAuthBean.Result>>

    /**
     * This is the last chuangguan endpoint, and its body is parsed as AnswerQYResultBean.Result.
     */
    @FormUrlEncoded
    @POST("chuangguan/getcgresult")
    fun getQyResult(
        @Header("HEADER") header: String,
        @FieldMap params: Map<String, String>
    ): Call<QdResponse<AnswerQYResultBean.Result>>
}
