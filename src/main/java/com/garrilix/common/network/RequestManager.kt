package com.garrilix.common.network

import androidx.lifecycle.ViewModel
import com.garrilix.common.bean.AnswerRedPacketBean
import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.bean.FirstEnterInfoBean
import com.garrilix.common.bean.NineLotteryBean
import com.garrilix.common.bean.RedFallInfoBean
import com.garrilix.common.bean.RedInfoBean
import com.garrilix.common.bean.RedSignInfoBean
import com.garrilix.common.bean.RedUpdateInfoBean
import com.garrilix.common.bean.RedWithdrawInfoBean
import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.bean.TargetWithdrawResultBean
import com.garrilix.common.bean.UpdateInfoBean
import com.garrilix.common.bean.ccy.AnswerLotteryPageBean
import com.garrilix.common.bean.ccy.AnswerLotteryResultBean
import com.garrilix.common.bean.ccy.AnswerResultBean
import com.garrilix.common.bean.ccy.AnswerUserInfoBean
import com.garrilix.common.bean.ccy.LiveBean
import com.garrilix.common.bean.ccy.QuestionIdiomBean
import com.garrilix.common.bean.ccy.RedPackageBean
import com.garrilix.common.bean.qcjb.AlipayAuthBean
import com.garrilix.common.bean.qcjb.AnswerBackBean
import com.garrilix.common.bean.qcjb.AnswerHomeBean
import com.garrilix.common.bean.qcjb.AnswerQYResultBean
import com.garrilix.common.bean.qcjb.AnswerRollingBean
import com.garrilix.common.bean.qcjb.AnswerSignInBean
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
import com.garrilix.common.bean.tx.WithdrawCoinBean
import com.garrilix.common.bean.tx.WithdrawExtraVideoInfo
import com.garrilix.common.bean.tx.WithdrawUserInfo
import com.garrilix.common.bean.xyjb.AnswerWinHomeBean
import com.garrilix.common.bean.xyjb.WithdrawInfoBean
import com.garrilix.common.model.walk.NewUserModel
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.zzxy.httplibrary.HttpManager
import com.zzxy.httplibrary.QdResponse
import retrofit2.Call
import unnamed.ApiResultCallback
import unnamed.ApiService
import unnamed.SingleResultCallback
import java.io.Closeable
import java.lang.reflect.Type
import java.util.WeakHashMap

/**
 * The requests of the view models, one method per operation. A view model reaches it through
 * [get], which gives each view model one manager and cancels that manager's pending calls when
 * the view model is cleared, so no callback runs into a cleared view model.
 *
 * The operations of [ApiService] go through it; the others post to their path through [NetApi].
 * Every call sends the signed-in user's base parameters in the HEADER header and the method's
 * arguments as form fields named like its parameters. The envelope, server failures, HTTP
 * failures and login expiry are sorted by [unnamed.RequestManager.enqueue]; a success result is
 * turned into the callback's type with Gson. The callbacks:
 * - [ApiResultCallback]: onSuccess with the result, or onFail with the status (the server's, the
 *   HTTP code, or -1 with no answer) and message;
 * - [SingleResultCallback]: onSuccess with the result, or with null when the request failed;
 * - [NetCallbacks.ResultCallback]: onSuccess with the result, status and message, or onError.
 * A success whose result does not fit the callback's type counts as a failure.
 */
class RequestManager private constructor() : unnamed.RequestManager() {

    /**
     * One Gson serves every conversion. Gson instances may be shared between threads, and results
     * can be converted on whichever thread the callbacks run on.
     */
    companion object {
        private val gson = Gson()
        /**
         * Weak keys: the map alone never keeps a view model alive. WeakHashMap is not thread-safe,
         * so every read and write goes through synchronized(managers).
         */
        private val managers = WeakHashMap<ViewModel, RequestManager>()

        /** The manager of this view model, made on the first call. */
        @JvmStatic
        fun get(viewModel: ViewModel): RequestManager = synchronized(managers) {
            // getOrPut under the lock makes the first call create exactly one manager, even when
            // two threads ask at once. That way the closeable is registered once per view model.
            managers.getOrPut(viewModel) {
                val manager = RequestManager()
                // Runs when the view model is cleared. It drops the entry under the same lock get
                // uses, then cancels the manager's pending calls so none of their callbacks
                // reaches the cleared view model.
                viewModel.addCloseable(Closeable {
                    synchronized(managers) { managers.remove(viewModel) }
                    manager.cancelAll()
                })
                manager
            }
        }

        /** The form fields: each non-null value as text, in the order given. */
        private fun fields(vararg pairs: Pair<String, Any?>): Map<String, String> {
            // LinkedHashMap keeps the fields in the order given. A null value is left out entirely
            // rather than sent as "null"; any other value goes as its toString(). For example,
            // fields("version" to "3.1", "force" to null, "go_type" to 2) gives {version=3.1,
            // go_type=2}.
            val map = LinkedHashMap<String, String>()
            for ((key, value) in pairs) {
                if (value != null) map[key] = value.toString()
            }
            return map
        }
    }

    /**
     * Asks HttpManager for the service on each access; this class keeps no instance of it.
     */
    private val api: ApiService
        get() = HttpManager.getInstance().create(ApiService::class.java)

    /**
     * User id and token on, device model off. header() is called for every request, so the user
     * read at call time is the one sent.
     */
    private fun header(): String = RequestParams.baseParams(true, false)

    /**
     * For paths that have no method of their own on ApiService. The path is passed as given, with
     * the same header and the form fields.
     */
    private fun post(path: String, params: Map<String, String>): Call<QdResponse<*>> =
        HttpManager.getInstance().create(NetApi::class.java).post(path, header(), params)

    // ---- the app's update and the me page ----

    /** Index/appUpdate (version, force): the newest version of the app. */
    fun checkVersion(version: String, force: Boolean?, callback: SingleResultCallback<in UpdateInfoBean>) {
        // force is nullable. When null, the field is not sent at all; true or false goes as "true"
        // or "false".
        deliver(api.checkAppUpdate(header(), fields("version" to version, "force" to force)), callback)
    }

    /** Index/mePageConfigJxjb: the me page's list. */
    fun requestNewUser(callback: SingleResultCallback<in NewUserModel.Result>) {
        // With a SingleResultCallback, a failed request and a success with no result both arrive
        // as onSuccess(null).
        deliver(api.getMePageConfig(header(), fields()), callback)
    }

    // ---- the quiz challenge ("win a thousand") ----

    /** chuangguan/userindex: the quiz home. */
    fun answerHome(callback: ApiResultCallback<in AnswerHomeBean.Result>) {
        deliver(api.getAnswerHome(header(), fields()), callback)
    }

    /** chuangguan/userindex, read as the "win a thousand" home. */
    fun answerWinHome(callback: ApiResultCallback<in AnswerWinHomeBean>) {
        // Same call as answerHome; only the type Gson reads the result into differs.
        deliver(api.getAnswerHome(header(), fields()), callback)
    }

    /** chuangguan/withdrawInfo: the challenge's withdraw steps and the latest withdrawals. */
    fun passWithdrawInfo(callback: ApiResultCallback<in WithdrawInfoBean>) {
        deliver(post("chuangguan/withdrawInfo", fields()), callback)
    }

    /** chuangguan/baoming: signs up for the challenge. */
    fun signupActivity(callback: SingleResultCallback<in SignupActivityBean.Result>) {
        deliver(api.signUpActivity(header(), fields()), callback)
    }

    /** chuangguan/getcgresult: one answer of the gold quiz. */
    fun answerResult(callback: ApiResultCallback<in AnswerQYResultBean.Result>) {
        deliver(api.getQyResult(header(), fields()), callback)
    }

    /** getuserlive: energy for a video. */
    fun takeLives(callback: ApiResultCallback<in TakeLivesBean.Result>) {
        deliver(api.getUserLive(header(), fields()), callback)
    }

    /** chuangguan/txapply (phone, pay_type): withdraws the challenge's next step. */
    fun applyWithdraw(phone: String, pay_type: String, callback: ApiResultCallback<in ApplyWithdrawBean.Result>) {
        deliver(api.applyWithdraw(header(), fields("phone" to phone, "pay_type" to pay_type)), callback)
    }

    /** chuangguan/reportPass: reports the levels passed so far. */
    fun reportPassOver(callback: ApiResultCallback<in BaseRequestModel>) {
        deliver(post("chuangguan/reportPass", fields()), callback)
    }

    /** chuangguan/broadcast: the latest events of all players. */
    fun answerRollingList(callback: ApiResultCallback<in AnswerRollingBean.Result>) {
        deliver(api.getBroadcast(header(), fields()), callback)
    }

    /** Ranking/getRank (type). */
    fun rank(type: String, callback: ApiResultCallback<in RankBean.Result>) {
        deliver(api.getRank(header(), fields("type" to type)), callback)
    }

    /** Task/taskList (is_new). */
    fun gameTaskList(is_new: String, callback: ApiResultCallback<in GameTaskBean.Result>) {
        deliver(api.getTaskList(header(), fields("is_new" to is_new)), callback)
    }

    /** Task/getTaskRed (task_id): the reward of a done task. */
    fun gameTaskRed(task_id: String, callback: ApiResultCallback<in GameTaskResultBean.Result>) {
        deliver(api.getTaskReward(header(), fields("task_id" to task_id)), callback)
    }

    /** Withdraw/mrrwtxInfo: the daily withdraw tasks. */
    fun requestDailyTaskResult(callback: ApiResultCallback<in DailyTaskResultBean.Result>) {
        deliver(api.getWithdrawInfo(header(), fields()), callback)
    }

    /** Withdraw/cycgtx (prepay, withdraw_id, pay_type): withdraws a step and answers the result. */
    fun withdrawResult(prepay: String, withdraw_id: String, pay_type: String,
                       callback: ApiResultCallback<in WithdrawResultBean.Result>) {
        deliver(api.submitWithdraw(header(),
            fields("prepay" to prepay, "withdraw_id" to withdraw_id, "pay_type" to pay_type)), callback)
    }

    // ---- sign-in ----

    /** chuangguan/signinpage: the seven days of the sign-in cycle. */
    fun requestAnswerSignInList(callback: ApiResultCallback<in AnswerSignInBean.Result>) {
        deliver(api.getSignInPage(header(), fields()), callback)
    }

    /**
     * Sign/cycgqdym: the question page's seven days, read there with is_signed 1 as a day that can
     * be signed now (today, or a missed day), 0 as signed or not yet open.
     */
    fun fetchAnswerSignInList(callback: ApiResultCallback<in AnswerSignInBean.Result>) {
        deliver(api.signInAd(header(), fields()), callback)
    }

    /** Sign/cycgqd (type, day): signs today; type "2" doubles the gold. */
    fun requestSignIn(type: String, day: String, callback: ApiResultCallback<in SignInResultBean.Result>) {
        deliver(api.signIn(header(), fields("type" to type, "day" to day)), callback)
    }

    // ---- the idiom puzzle ----

    /** chuangguan/question (type): the player's current puzzle. */
    fun requestQuestion(type: String, callback: ApiResultCallback<in QuestionIdiomBean>) {
        deliver(post("chuangguan/question", fields("type" to type)), callback)
    }

    /** chuangguan/submitAnswer (uid, questions_id, questions_num, video, type): a solved puzzle. */
    fun requestAnswer(uid: String, questions_id: String, questions_num: String, video: String, type: String,
                      callback: ApiResultCallback<in AnswerResultBean>) {
        // All five are non-null strings, so every field is sent, in this order.
        deliver(post("chuangguan/submitAnswer", fields("uid" to uid, "questions_id" to questions_id,
            "questions_num" to questions_num, "video" to video, "type" to type)), callback)
    }

    /** chuangguan/fastPass: passes the current puzzle with a fast pass. */
    fun fastAdPass(callback: ApiResultCallback<in BaseRequestModel>) {
        deliver(post("chuangguan/fastPass", fields()), callback)
    }

    /**
     * getuserlive: energy for a video, read as the energy now. Posted through NetApi: ApiService's
     * getUserLive reads only the lives, and LiveBean wants the rest of the answer too.
     */
    fun requestAddLife(callback: ApiResultCallback<in LiveBean>) {
        deliver(post("getuserlive", fields()), callback)
    }

    /** chuangguan/passRed (uid, passLevel): the lucky packet of a level. */
    fun requestPassRed(uid: String, passLevel: String, callback: ApiResultCallback<in RedPackageBean>) {
        deliver(post("chuangguan/passRed", fields("uid" to uid, "passLevel" to passLevel)), callback)
    }

    /** chuangguan/answerBack (type): what to offer a player leaving the quiz. */
    fun requestAnswerBack(type: String, callback: ApiResultCallback<in AnswerBackBean>) {
        deliver(post("chuangguan/answerBack", fields("type" to type)), callback)
    }

    /** chuangguan/openNotify (nickName): asks to be reminded of the offer named nickName. */
    fun requestOpenNotify(nickName: String, callback: ApiResultCallback<in BaseRequestModel>) {
        deliver(post("chuangguan/openNotify", fields("nickName" to nickName)), callback)
    }

    /** chuangguan/userInfo: the player's energy. */
    fun requestUserInfo(callback: SingleResultCallback<in AnswerUserInfoBean>) {
        deliver(post("chuangguan/userInfo", fields()), callback)
    }

    /** chuangguan/redPacket: the progress toward the next lucky packet. */
    fun answerRedData(callback: ApiResultCallback<in AnswerRedPacketBean>) {
        deliver(post("chuangguan/redPacket", fields()), callback)
    }

    /** Lottery/nine (is_cg, type, go_type): the nine-cell board (type "1") or a draw. */
    fun requestNineLottery(is_cg: String, type: String, go_type: Int, callback: SingleResultCallback<in NineLotteryBean>) {
        // go_type goes as its decimal text, e.g. 2 becomes "2".
        deliver(post("Lottery/nine", fields("is_cg" to is_cg, "type" to type, "go_type" to go_type)), callback)
    }

    /** chuangguan/lotteryPage: the lucky wheel's draws left and cool-down. */
    fun answerLotteryPage(callback: ApiResultCallback<in AnswerLotteryPageBean>) {
        deliver(post("chuangguan/lotteryPage", fields()), callback)
    }

    /** chuangguan/lottery: a draw of the lucky wheel. */
    fun answerLottery(callback: ApiResultCallback<in AnswerLotteryResultBean>) {
        deliver(post("chuangguan/lottery", fields()), callback)
    }

    /** chuangguan/lotteryReward (jp_str, is_double): takes the last draw's prize, doubled after a video. */
    fun receiveLotteryReward(jp_str: String, is_double: String, callback: ApiResultCallback<in BaseRequestModel>) {
        deliver(post("chuangguan/lotteryReward", fields("jp_str" to jp_str, "is_double" to is_double)), callback)
    }

    // ---- accounts and checks ----

    /** Users/bindwx (nickName, openid, province, avatarUrl, city, gender, unionid): binds WeChat. */
    fun wechatAuth(nickName: String, openid: String, province: String, avatarUrl: String, city: String,
                   gender: String, unionid: String, callback: ApiResultCallback<in WechatAuthBean>) {
        deliver(api.bindWechat(header(), fields("nickName" to nickName, "openid" to openid,
            "province" to province, "avatarUrl" to avatarUrl, "city" to city, "gender" to gender,
            "unionid" to unionid)), callback)
    }

    /** AliPay/authStr: the auth string for the Alipay SDK. */
    fun alipayAuth(callback: ApiResultCallback<in AlipayAuthBean.Result>) {
        deliver(api.getAlipayAuth(header(), fields()), callback)
    }

    /** AliPay/userAuth (user_id, alipay_open_id, auth_code): binds Alipay. */
    fun bindAlipay(user_id: String, alipay_open_id: String, auth_code: String,
                   callback: NetCallbacks.ResultCallback<in BaseRequestModel>) {
        // On failure, onError gets "" in place of a null message.
        deliver(api.userAlipayAuth(header(), fields("user_id" to user_id, "alipay_open_id" to alipay_open_id,
            "auth_code" to auth_code)), callback)
    }

    /** Yidun/sendCode (phone). */
    fun sendVerifyCode(phone: String, callback: ApiResultCallback<in SendCodeBean.Result>) {
        deliver(api.sendVerifyCode(header(), fields("phone" to phone)), callback)
    }

    /** Users/bindPhone (phone, yzm). */
    fun bindMobile(phone: String, yzm: String, callback: ApiResultCallback<in BindMobileBean.Result>) {
        deliver(api.bindPhone(header(), fields("phone" to phone, "yzm" to yzm)), callback)
    }

    /** Yidun/oneclick (token, accessToken): the one-click phone check. */
    fun yiDunPhoneAuth(token: String, accessToken: String, callback: ApiResultCallback<in YIDunAuthBean.Result>) {
        deliver(api.oneClickVerify(header(), fields("token" to token, "accessToken" to accessToken)), callback)
    }

    /** Yidun/verify (uid, validate, captcha_id): the captcha's result. */
    fun yiDunVerify(uid: String, validate: String, captcha_id: String, callback: ApiResultCallback<in YiDunVerifyBean.Result>) {
        deliver(api.verifyYidun(header(), fields("uid" to uid, "validate" to validate, "captcha_id" to captcha_id)), callback)
    }

    /** Yidun/errRecord: a failed check. */
    fun reportYiDunVerifyError(callback: ApiResultCallback<in YiDunVerifyErrorBean.Result>) {
        deliver(api.reportVerifyError(header(), fields()), callback)
    }

    // ---- withdraw and gold ----

    /** Withdraw/userInfo (uid, type): the withdraw page. */
    fun getUserInfo(uid: String, type: String, callback: ApiResultCallback<in WithdrawUserInfo>) {
        deliver(post("Withdraw/userInfo", fields("uid" to uid, "type" to type)), callback)
    }

    /** Withdraw/extraVideoInfo (type): the extra-reward withdrawals. */
    fun getExtraVideoInfo(type: String, callback: SingleResultCallback<in WithdrawExtraVideoInfo>) {
        deliver(post("Withdraw/extraVideoInfo", fields("type" to type)), callback)
    }

    /** Withdraw/extraVideoProgress: one more video watched for the extra reward. */
    fun requestExtraVideoProgress(callback: SingleResultCallback<in BaseRequestModel>) {
        deliver(post("Withdraw/extraVideoProgress", fields()), callback)
    }

    /** Withdraw/targetWithdraw: the one-time target withdrawal to Alipay. */
    fun getTargetWithdrawResult(callback: ApiResultCallback<in TargetWithdrawResultBean>) {
        deliver(post("Withdraw/targetWithdraw", fields()), callback)
    }

    /** Gold/randomCoin (type, changjing): a random gold reward of the scene changjing. */
    fun getRandomCoin(type: String, changjing: String, callback: SingleResultCallback<in WithdrawCoinBean>) {
        deliver(post("Gold/randomCoin", fields("type" to type, "changjing" to changjing)), callback)
    }

    // ---- the red-envelope rain ----

    /** Redrain/index: the rain's home. */
    fun requestRedInfoData(callback: SingleResultCallback<in RedInfoBean>) {
        deliver(post("Redrain/index", fields()), callback)
    }

    /** Redrain/firstEnter: whether the player has signed up, and as whom. */
    fun requestFirstEnter(callback: SingleResultCallback<in FirstEnterInfoBean>) {
        deliver(post("Redrain/firstEnter", fields()), callback)
    }

    /** Redrain/signUp (payType): signs up for the rain, paid out by payType (1 WeChat, 2 Alipay). */
    fun signRed(payType: String, callback: SingleResultCallback<in RedSignInfoBean>) {
        deliver(post("Redrain/signUp", fields("payType" to payType)), callback)
    }

    /** Redrain/taskStart (taskId): starts a task of the rain; answers the rain's home. */
    fun requestTaskStart(taskId: String, callback: SingleResultCallback<in RedInfoBean>) {
        deliver(post("Redrain/taskStart", fields("taskId" to taskId)), callback)
    }

    /** Redrain/adCount (taskId): one video of a task watched; answers the rain's home. */
    fun requestAdCount(taskId: String, callback: SingleResultCallback<in RedInfoBean>) {
        deliver(post("Redrain/adCount", fields("taskId" to taskId)), callback)
    }

    /** Redrain/taskReward (taskId): takes a done task's extra rain; answers the rain's home. */
    fun requestReward(taskId: String, callback: SingleResultCallback<in RedInfoBean>) {
        deliver(post("Redrain/taskReward", fields("taskId" to taskId)), callback)
    }

    /** Redrain/switchGroup: the player moves on from the finished rain. */
    fun requestSwitchGroup(callback: ApiResultCallback<in BaseRequestModel>) {
        deliver(post("Redrain/switchGroup", fields()), callback)
    }

    /** Redrain/fallInfo: starts a rain. */
    fun redFallInfo(callback: ApiResultCallback<in RedFallInfoBean>) {
        deliver(post("Redrain/fallInfo", fields()), callback)
    }

    /** Redrain/consume: ends the running rain, using it up. */
    fun redFallConsume(callback: ApiResultCallback<in RedFallInfoBean>) {
        deliver(post("Redrain/consume", fields()), callback)
    }

    /** Redrain/result (totalCoin, isTixian): the gold tapped in the rain. */
    fun updateCoin(totalCoin: String, isTixian: Int, callback: SingleResultCallback<in RedUpdateInfoBean>) {
        // isTixian goes as its decimal text; totalCoin is sent unchanged.
        deliver(post("Redrain/result", fields("totalCoin" to totalCoin, "isTixian" to isTixian)), callback)
    }

    /** Redrain/withdrawInfo: how the rain money would be paid out. */
    fun redWithdrawInfo(callback: SingleResultCallback<in RedWithdrawInfoBean>) {
        deliver(post("Redrain/withdrawInfo", fields()), callback)
    }

    // ---- the sign-in reward ----

    /** Sign/signReward: the sign-in reward's red packet after its video. */
    fun signReward(callback: ApiResultCallback<in com.garrilix.common.bean.reward.RedRewardResultBean>) {
        deliver(post("Sign/signReward", fields()), callback)
    }

    // ---- delivery ----

    /**
     * The result as type: null stays null, anything else goes through Gson. Throws
     * JsonParseException when it does not fit.
     */
    private fun <T> convert(data: Any?, type: Type): T? =
        if (data == null) null else gson.fromJson<T>(gson.toJsonTree(data), type)

    /** Sends the call; the outcome goes to onSuccess with the result as T, or onFail. */
    private inline fun <reified T> deliver(call: Call<out QdResponse<*>>, callback: ApiResultCallback<in T>) =
        send<T>(call, { result, _, _ -> callback.onSuccess(result) },
            { _, status, msg -> callback.onFail(failModel(status, msg)) })

    /** Sends the call; the outcome goes to onSuccess with the result as T, or with null. */
    private inline fun <reified T> deliver(call: Call<out QdResponse<*>>, callback: SingleResultCallback<in T>) =
        send<T>(call, { result, _, _ -> callback.onSuccess(result) }, { _, _, _ -> callback.onSuccess(null) })

    /** Sends the call; the outcome goes to onSuccess with the result as T, or onError. */
    private inline fun <reified T> deliver(call: Call<out QdResponse<*>>, callback: NetCallbacks.ResultCallback<in T>) =
        send<T>(call, { result, status, msg -> callback.onSuccess(result, status, msg) },
            { answered, status, msg -> callback.onError(answered, status, msg ?: "") })

    /**
     * Sends the call through the envelope handling. A success goes to delivered with the result
     * as T; every failure to failed (whether the server answered, the status, the message), a
     * result that does not fit T too.
     */
    private inline fun <reified T> send(
        call: Call<out QdResponse<*>>,
        crossinline delivered: (T?, Int, String?) -> Unit,
        crossinline failed: (Boolean, Int, String?) -> Unit
    ) {
        // send is inline with a reified T, so the token holds the full type, generic arguments
        // included. Without reified it would capture only the type variable, and Gson could not
        // build T.
        val type = object : TypeToken<T>() {}.type
        // Only widens the static type for enqueue. Generics are erased, so no check happens at run
        // time.
        @Suppress("UNCHECKED_CAST")
        enqueue(call as Call<QdResponse<*>>, object : unnamed.RequestManager.ResultCallback<Any?> {
            override fun onSuccess(data: Any?, status: Int, msg: String?) {
                // Only the conversion sits inside the try. An exception thrown by delivered is not
                // caught here and turned into a second, failed outcome.
                val result = try {
                    // The result comes in whatever form the envelope parsed it into. It is written
                    // to a JSON tree and read back as T. A null result reaches delivered as null.
                    convert<T>(data, type)
                } catch (e: JsonParseException) {
                    // JsonSyntaxException is a subclass, so a result of the wrong shape lands here
                    // too. answered is true and status is the server's status for that success. So
                    // an onFail from here can carry a success status, with this fixed message in
                    // place of the server's.
                    failed(true, status, "返回数据无法读取")
                    // Leaves onSuccess so delivered never runs after failed.
                    return
                }
                delivered(result, status, msg)
            }

            // Every failure enqueue reports comes here unchanged; answered is false when no answer
            // came.
            override fun onResult(answered: Boolean, status: Int, msg: String?) {
                failed(answered, status, msg)
            }
        })
    }

    /**
     * errMsg stays null when the failure came without a message.
     */
    private fun failModel(status: Int, msg: String?): RequestFailModel =
        RequestFailModel().apply {
            errCode = status
            errMsg = msg
        }
}
