package com.garrilix.common.network;

import androidx.annotation.NonNull;

import com.garrilix.common.bean.AppConfigBean;
import com.garrilix.common.bean.GoldBean;
import com.garrilix.common.bean.RtaIsTargetBean;
import com.garrilix.common.bean.BaseRequestModel;
import com.garrilix.common.bean.qcjb.DailyTaskResultBean;
import com.garrilix.common.bean.qcjb.SignupActivityBean;
import com.garrilix.common.bean.tx.WechatBean;
import com.garrilix.common.bean.walk.DpRewardData;
import com.garrilix.common.bean.walk.DpRewardGoldData;
import com.garrilix.common.bean.walk.RewardVideoBean;
import com.garrilix.common.bean.walk.TabConfigList;
import com.garrilix.common.bean.walk.WithdrawResult;
import com.garrilix.common.bean.walk.WithdrawBeanList;
import com.garrilix.common.bean.walk.ZfbAuthBean;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.zzxy.httplibrary.HttpManager;
import com.zzxy.httplibrary.QdResponse;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import unnamed.RequestManager;
import unnamed.YlistResult;

/**
 * The app's requests in callback style: each posts to its path and hands the result, turned into
 * the type the caller asks for, to a ResultCallback. The envelope, errors and login expiry are
 * handled by RequestManager.enqueue.
 */
public class NetCallbacks extends RequestManager {

    /**
     * One Gson serves all requests; Gson instances are thread-safe, so callbacks on any thread can
     * share it.
     */
    private static final Gson gson = new Gson();

    /**
     * onSuccess gets the result when the server reports success; onError gets every other
     * outcome, serverError telling whether the server answered at all.
     */
    public interface ResultCallback<T> {
        /**
         * Data arrives already converted to T, and stays null when the server sent none.
         */
        void onSuccess(T data, int status, String msg);

        void onError(boolean serverError, int errCode, String errMsg);
    }

    public void fetchAppConfig(@NonNull ResultCallback<AppConfigBean> callback) {
        post("Index/appConfig", RequestParams.emptyParams(), AppConfigBean.class, callback);
    }

    // ---- home ----

    /** Index/homeData: the home step data (the home list and the time left today). */
    public void requestHomeStepData(String uid, @NonNull ResultCallback<Object> callback) {
        post("Index/homeData", RequestParams.buildUserParams(uid), Object.class, callback);
    }

    /** Task/headerTaskList: the tasks of the home header ({"list": [...]}). */
    public void requestHeaderTaskList(String uid, @NonNull ResultCallback<Object> callback) {
        post("Task/headerTaskList", fields("uid", uid), Object.class, callback);
    }

    /** Index/tabConfig: the bottom tabs for the app's tab version. */
    public void fetchTabConfig(String version, @NonNull ResultCallback<TabConfigList> callback) {
        post("Index/tabConfig", fields("version", version), TabConfigList.class, callback);
    }

    /** Task/report: reports one action of the task type; only the status matters. */
    public void fetchByType(String type, @NonNull ResultCallback<BaseRequestModel> callback) {
        post("Task/report", fields("type", type), BaseRequestModel.class, callback);
    }

    /** Users/status: the user's status; only success or failure matters. */
    public void fetchStatus(@NonNull ResultCallback<Object> callback) {
        post("Users/status", RequestParams.emptyParams(), Object.class, callback);
    }

    /** Index/netFlow: the network card's flow reward of type for flow (MB). */
    public void requestFlow(String type, String flow, @NonNull ResultCallback<Object> callback) {
        post("Index/netFlow", fields("type", type, "flow", flow), Object.class, callback);
    }

    /** Activity/baiyuan: the hundred-yuan activity of the user. */
    public void fetchActivity(String uid, @NonNull ResultCallback<Object> callback) {
        post("Activity/baiyuan", fields("uid", uid), Object.class, callback);
    }

    /** ToolJiBu/qcjbyinyuelist: the music list. */
    public void request(@NonNull ResultCallback<YlistResult> callback) {
        post("ToolJiBu/qcjbyinyuelist", RequestParams.emptyParams(), YlistResult.class, callback);
    }

    /**
     * Posts requestMsg, a JSON object of form fields (or empty), to the path requestUrl. Every
     * request is a POST, so method is not used.
     */
    public void sendRequest(String requestUrl, String requestMsg, String method, @NonNull ResultCallback<Object> callback) {
        Map<String, String> params = new HashMap<>();
        // Null, empty or blank text sends the request with no fields.
        if (requestMsg != null && !requestMsg.trim().isEmpty()) {
            try {
                // Each top-level key becomes one field: primitives as their plain text, anything
                // else as its JSON. For example, {"a":1,"b":[2,3],"c":null} sends a=1, b=[2,3],
                // c=null.
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(requestMsg).getAsJsonObject().entrySet()) {
                    params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            } catch (RuntimeException e) {
                // Text that is not JSON, or is JSON but not an object, is sent whole as the single
                // field data; for example, "[1]" sends data=[1].
                params.put("data", requestMsg);
            }
        }
        post(requestUrl, params, Object.class, callback);
    }

    // ---- sign-in ----

    /** Sign/cycgqd: signs in today; refer_uid is the inviting user, if any. */
    public void fetchSign(String uid, String refer_uid, @NonNull ResultCallback<Object> callback) {
        // fields drops a null refer_uid, so a user with no inviter sends no refer_uid field.
        post("Sign/cycgqd", fields("uid", uid, "refer_uid", refer_uid), Object.class, callback);
    }

    /** Sign/remindSubsidy: the sign-in reminder subsidy (gold, user_gold, user_money). */
    public void fetchSubsidy(String uid, @NonNull ResultCallback<Object> callback) {
        post("Sign/remindSubsidy", fields("uid", uid), Object.class, callback);
    }

    /** chuangguan/baoming: signs up for the challenge. */
    public void requestSignup(@NonNull ResultCallback<SignupActivityBean.Result> callback) {
        post("chuangguan/baoming", RequestParams.emptyParams(), SignupActivityBean.Result.class, callback);
    }

    // ---- tasks and gold ----

    /** Task/getTaskRed: the reward of the task rule_id. */
    public void requestTaskReward(String rule_id, @NonNull ResultCallback<Object> callback) {
        // The form field is task_id, and it carries the caller's rule_id.
        post("Task/getTaskRed", fields("task_id", rule_id), Object.class, callback);
    }

    /** Task/goldTask: counts count steps of the gold task of type. */
    public void requestTask(String type, String count, @NonNull ResultCallback<Object> callback) {
        post("Task/goldTask", fields("type", type, "count", count), Object.class, callback);
    }

    /** Task/rewardVideo: the reward video of callType; md5 names the watch. */
    public void requestVideo(String md5, String callType, @NonNull ResultCallback<RewardVideoBean> callback) {
        post("Task/rewardVideo", fields("md5", md5, "call_type", callType), RewardVideoBean.class, callback);
    }

    /** Task/dpReward: the reward of the task taskId after the ad bid. */
    public void requestReward(String uid, String taskId, String bid, @NonNull ResultCallback<DpRewardData> callback) {
        post("Task/dpReward", fields("uid", uid, "task_id", taskId, "bid", bid), DpRewardData.class, callback);
    }

    /** Task/dpRewardByAid: the reward of the ad aid after the ad bid. */
    public void requestRewardByAid(String uid, String aid, String bid, @NonNull ResultCallback<DpRewardData> callback) {
        post("Task/dpRewardByAid", fields("uid", uid, "aid", aid, "bid", bid), DpRewardData.class, callback);
    }

    /** Task/dpGold: the gold of the floating video red packet and the task that claims it. */
    public void requestRewardGold(String uid, @NonNull ResultCallback<DpRewardGoldData> callback) {
        post("Task/dpGold", fields("uid", uid), DpRewardGoldData.class, callback);
    }

    /** Gold/addGold: adds the gold of task_id (signed by signature). */
    public void addGold(String uid, String signature, String weid, String task_id, String taskList, String source,
                        @NonNull ResultCallback callback) {
        // Any null argument is left out of the form rather than sent as an empty value.
        post("Gold/addGold", fields("uid", uid, "signature", signature, "weid", weid, "task_id", task_id,
                "task_list", taskList, "source", source), Object.class, callback);
    }

    /** Gold/addGoldDetail: adds the gold of the bubble bean and answers the balances. */
    public void addGoldDetail(String bean, String source, @NonNull ResultCallback callback) {
        post("Gold/addGoldDetail", fields("bean", bean, "source", source), Object.class, callback);
    }

    /** Gold/getGold: takes the gold of the reward id. */
    public void fetchGold(String uid, String id, @NonNull ResultCallback<Object> callback) {
        post("Gold/getGold", fields("uid", uid, "id", id), Object.class, callback);
    }

    /** Gold/records: the gold records of type, from skip ({"list": [...]}). */
    public void loadRecords(String type, String skip, @NonNull ResultCallback callback) {
        post("Gold/records", fields("type", type, "skip", skip), Object.class, callback);
    }

    // ---- withdraw ----

    /** Withdraw/cycgtx: withdraws money, or the rule withdraw_id, to pay_type. */
    public void withdraw(String pay_type, String prepay, String rule_id, String money, String withdraw_id, String type,
                         @NonNull ResultCallback<WithdrawResult> callback) {
        // Nulls are dropped, so a caller passes null for whichever of money and withdraw_id it
        // does not send.
        post("Withdraw/cycgtx", fields("pay_type", pay_type, "prepay", prepay, "rule_id", rule_id, "money", money,
                "withdraw_id", withdraw_id, "type", type), WithdrawResult.class, callback);
    }

    /** Withdraw/records: the user's withdraw records, page (from 1) of 20, newest first. */
    public void loadWithdrawRecords(String uid, String page, @NonNull ResultCallback<WithdrawBeanList> callback) {
        // page is text counted from 1, so "2" asks for records 21 to 40.
        post("Withdraw/records", fields("uid", uid, "page", page), WithdrawBeanList.class, callback);
    }

    /** Withdraw/cycgtx without an amount: the server picks none, so it answers with its rule. */
    public void withdraw(@NonNull ResultCallback<Object> callback) {
        post("Withdraw/cycgtx", RequestParams.emptyParams(), Object.class, callback);
    }

    /** Index/rtaTarget: whether the user is a target of the target (RTA) withdrawal. */
    public void fetchRtaTarget(@NonNull ResultCallback<RtaIsTargetBean> callback) {
        post("Index/rtaTarget", RequestParams.emptyParams(), RtaIsTargetBean.class, callback);
    }

    /** Withdraw/randomTx: the random withdraw amount offered to the user. */
    public void requestRandomTx(@NonNull ResultCallback<Object> callback) {
        post("Withdraw/randomTx", RequestParams.emptyParams(), Object.class, callback);
    }

    /** Withdraw/withdrawMoney: the money the user can withdraw. */
    public void fetchWithdrawMoney(@NonNull ResultCallback<Object> callback) {
        post("Withdraw/withdrawMoney", RequestParams.emptyParams(), Object.class, callback);
    }

    /** Withdraw/mrrwtxInfo: the daily withdraw tasks. */
    public void getDailyTaskResult(@NonNull ResultCallback<DailyTaskResultBean.Result> callback) {
        post("Withdraw/mrrwtxInfo", RequestParams.emptyParams(), DailyTaskResultBean.Result.class, callback);
    }

    // ---- Alipay and verification ----

    /** AliPay/authStr: the Alipay authorization string. */
    public void requestZfbAuth(@NonNull ResultCallback<Object> callback) {
        // The data is converted to ZfbAuthBean even though the callback is typed Object; cast it
        // back to read it.
        post("AliPay/authStr", RequestParams.emptyParams(), ZfbAuthBean.class, callback);
    }

    /** AliPay/userAuth: binds the Alipay account that an authorization gave (its auth code, user id and open id). */
    public void bindZfb(String authCode, String userId, String alipayOpenId, @NonNull ResultCallback<Object> callback) {
        post("AliPay/userAuth", fields("auth_code", authCode, "user_id", userId, "alipay_open_id", alipayOpenId), Object.class, callback);
    }

    /** Users/bindwx: binds the WeChat user (as WeChat's sns/userinfo gives it) to the user uid. */
    public void bindWechat(String uid, WechatBean bean, @NonNull ResultCallback<Object> callback) {
        // bean must not be null, since its getters run before the post. sex goes as text (1
        // becomes "1"), and any null getter drops its field.
        post("Users/bindwx", fields("uid", uid, "nickName", bean.getNickname(), "openid", bean.getOpenid(),
                "province", bean.getProvince(), "avatarUrl", bean.getHeadimgurl(), "city", bean.getCity(),
                "gender", String.valueOf(bean.getSex()), "unionid", bean.getUnionid()), Object.class, callback);
    }

    /** Yidun/verify: the captcha's answer (validate) for the check captcha_id. */
    public void verifyCaptcha(String uid, String validate, String captchaId, @NonNull ResultCallback<Object> callback) {
        post("Yidun/verify", fields("uid", uid, "validate", validate, "captcha_id", captchaId), Object.class, callback);
    }

    /** Yidun/oneclick: binds the phone number of NetEase's one-click check (its token and access code). */
    public void oneClickVerify(String uid, String token, String accessToken, @NonNull ResultCallback<Object> callback) {
        post("Yidun/oneclick", fields("uid", uid, "token", token, "accessToken", accessToken), Object.class, callback);
    }

    /** Yidun/verifyStatus: whether the user has passed verification. */
    public void queryVerifyStatus(String uid, @NonNull ResultCallback<Object> callback) {
        post("Yidun/verifyStatus", fields("uid", uid), Object.class, callback);
    }

    /** Yidun/submitVerify: submits the verification token of userType. */
    public void submitVerify(String uid, String userType, String userToken, @NonNull ResultCallback<Object> callback) {
        post("Yidun/submitVerify", fields("uid", uid, "user_type", userType, "user_token", userToken), Object.class, callback);
    }

    /** Cancels this object's pending requests; their callbacks are not run. */
    public void cancel() {
        cancelAll();
    }

    /** The named fields, in pairs of name and value; null values are left out. */
    private static Map<String, String> fields(String... namesAndValues) {
        Map<String, String> params = new HashMap<>();
        // i + 1 < length pairs each name with a value; an odd count drops the trailing name, so
        // ("a","1","b") sends a=1 only.
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            // A repeated name keeps the last non-null value given for it.
            if (namesAndValues[i + 1] != null) params.put(namesAndValues[i], namesAndValues[i + 1]);
        }
        return params;
    }

    /** Told of every outcome of this object's requests, after the request's own callback; may be null. */
    private ResultCallback<?> resultCallback;

    /**
     * Sets the callback that hears every outcome of this object's requests as well, after each
     * request's own callback; null removes it.
     */
    public void setResultCallback(ResultCallback<?> callback) {
        // Requests already in flight read the field when they answer, so the new callback hears
        // them too.
        resultCallback = callback;
    }

    /** The reward with this did, paid once more after a doubling video. */
    public void doubleGold(String uid, String did, String taskId, @NonNull ResultCallback<GoldBean> callback) {
        post("Gold/double", RequestParams.fields("uid", uid, "did", did, "task_id", taskId), GoldBean.class, callback);
    }

    /**
     * Posts the params with the signed-in user's base parameters and converts the result to type.
     */
    protected <T> void post(String path, Map<String, String> params, Type type, ResultCallback<T> callback) {
        // The user's base parameters travel in the HEADER header and params form the body; path
        // may be relative to the base URL.
        Call<QdResponse> call = HttpManager.getInstance().create(NetApi.class).post(path, RequestParams.baseParams(true, false), params);
        enqueue(call, new RequestManager.ResultCallback<Object>() {
            @Override
            public void onSuccess(Object data, int status, String msg) {
                // With no data, or an Object request, the data passes through unchanged. Any other
                // type is rebuilt through a JSON tree, so a parsed map becomes, for example, an
                // AppConfigBean. The cast is unchecked.
                T result = data == null || type == Object.class ? (T) data : gson.fromJson(gson.toJsonTree(data), type);
                // The request's own callback always runs before the shared one.
                callback.onSuccess(result, status, msg);
                // The field is read once into a local, so a concurrent setResultCallback(null)
                // cannot clear it between the check and the call. The shared callback gets the
                // result whatever its declared type.
                ResultCallback<Object> also = (ResultCallback<Object>) resultCallback;
                if (also != null) also.onSuccess(result, status, msg);
            }

            @Override
            public void onResult(boolean success, int status, String msg) {
                callback.onError(success, status, msg);
                // Failures keep the same order: the request's own callback first, then the shared
                // one, read once into a local.
                ResultCallback<?> also = resultCallback;
                if (also != null) also.onError(success, status, msg);
            }
        });
    }
}
