/*
 * Sends the app's HTTP requests through Retrofit and reports each outcome to a caller-supplied
 * callback. Most public methods build a parameter map with RequestParams, often adding the current
 * user's id from UserManager. They then create a Call on BbzApiService, UserApiService or NetApi
 * and pass it to enqueue. enqueue files the caller's callback in a shared map keyed by that Call.
 * The reply handler removes the callback and uses it, and cancelAll can drop every waiting
 * callback at once. A few methods wrap the caller's callback so that Gson can convert the untyped
 * payload into a bean before it is delivered.
 */
package unnamed;

import com.garrilix.common.bean.xyjb.NewerSecondSignInWithdrawInfoBean;
import com.garrilix.common.bean.xyjb.NewerSignInWithdrawResultBean;
import com.garrilix.common.bean.xyjb.TakeDoubleRedBean;
import com.garrilix.common.bean.xyjb.TakeRedPacketBean;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garrilix.common.R;
import com.garrilix.common.app.AppConstants;
import com.garrilix.common.event.LoginExpiredEvent;
import com.garrilix.common.bean.xyjb.EnvelopeWithdrawInfoBean;
import com.garrilix.common.network.BbzApiService;
import com.garrilix.common.network.NetApi;
import com.garrilix.common.network.RequestParams;
import com.google.gson.Gson;
import com.zzxy.httplibrary.HttpManager;
import com.zzxy.httplibrary.QdResponse;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements requests.
 */
public class RequestManager {

    /**
     * Holds the callback of each call passed to enqueue that has neither answered nor been
     * cancelled. enqueue, the reply handlers and cancelAll may run on different threads, so every
     * access locks on this map itself. Entries leave only through takeCallback or cancelAll, so a
     * stored callback is handed out at most once.
     */
    private Map<Call<QdResponse>, ResultCallback> pendingCallbacks = new HashMap<>();

    /**
     * Returns the callback stored for call and removes it in the same locked step. It returns null
     * when nothing is stored, for example after cancelAll or on a second lookup for the same call.
     * Removing rather than reading keeps finished calls from piling up in the map.
     */
    private ResultCallback takeCallback(Call<QdResponse> call) {
        ResultCallback callback;
        synchronized (pendingCallbacks) {
            callback = pendingCallbacks.remove(call);
        }
        return callback;
    }

    /**
     * onSuccess receives the decoded payload with the body's status and message; onResult carries
     * every other outcome. In onResult, success is false for transport failures and HTTP errors.
     * It is true when the server answered but its body reports failure, so callers must read
     * status as well as the flag.
     */
    public interface ResultCallback<T> {
        void onSuccess(T data, int status, String msg);
        void onResult(boolean success, int status, String msg);
    }

    /**
     * Sends orderId together with the current user's id, using the baseParams(false, false)
     * variant. The methods below mostly differ only in the service interface, the endpoint method,
     * the parameter builder, and whether baseParams gets true or false as its first argument.
     */
    public void loadOrders(String orderId, @NonNull ResultCallback callback) {
        // The user id is read from UserManager when the request is built, not when the reply
        // arrives.
        Map<String, String> params = RequestParams.buildUserKeyParams(orderId,UserManager.getInstance().getUserId());
        // A service proxy is created from HttpManager on every request; this class keeps no cached
        // copy.
        Call<QdResponse> call = HttpManager.getInstance().create(BbzApiService.class).getOrders(RequestParams.baseParams(false, false), params);
        enqueue(call, callback);
    }

    public void loadHome(@NonNull ResultCallback callback){
        Map<String, String> params = RequestParams.buildUserParams(UserManager.getInstance().getUserId());
        Call<QdResponse> call = HttpManager.getInstance().create(BbzApiService.class).getHome(RequestParams.baseParams(false, false), params);
        enqueue(call, callback);
    }

    public void loadProfile(@NonNull ResultCallback callback){
        Map<String, String> params = RequestParams.buildUserParams(UserManager.getInstance().getUserId());
        Call<QdResponse> call = HttpManager.getInstance().create(BbzApiService.class).getProfile(RequestParams.baseParams(false, false), params);
        enqueue(call, callback);
    }

    /**
     * Sends no request-specific values; only the shared map from baseParams(true, false) goes
     * along with an empty parameter map.
     */
    public void loadUserInfo(@NonNull ResultCallback callback){
        Map<String, String> params = RequestParams.emptyParams();
        Call<QdResponse> call = HttpManager.getInstance().create(UserApiService.class).getUserInfo(RequestParams.baseParams(true, false), params);
        enqueue(call, callback);
    }

    public void loadBanners(@NonNull ResultCallback callback){
        Map<String, String> params = RequestParams.emptyParams();
        Call<QdResponse> call = HttpManager.getInstance().create(BbzApiService.class).getBanners(RequestParams.baseParams(true, false), params);
        enqueue(call, callback);
    }

    public void loadCategories(@NonNull ResultCallback callback){
        Map<String, String> params = RequestParams.emptyParams();
        Call<QdResponse> call = HttpManager.getInstance().create(BbzApiService.class).getCategories(RequestParams.baseParams(true, false), params);
        enqueue(call, callback);
    }

    /**
     * latitude and lontude reach buildRecordParams unchanged, as strings, together with the user
     * id. Any formatting of the coordinates must happen before this call.
     */
    public void loadRecord(String latitude ,String lontude,@NonNull ResultCallback callback){
        Map<String, String> params = RequestParams.buildRecordParams(UserManager.getInstance().getUserId(),latitude,lontude);
        Call<QdResponse> call = HttpManager.getInstance().create(BbzApiService.class).getRecord(RequestParams.baseParams(false, false), params);
        enqueue(call, callback);
    }

    public void loadSettings(@NonNull ResultCallback callback){
        Map<String, String> params = RequestParams.emptyParams();
        Call<QdResponse> call = HttpManager.getInstance().create(UserApiService.class).getSettings(RequestParams.baseParams(true, false), params);
        enqueue(call, callback);
    }

    public void loadMessages(@NonNull ResultCallback callback){
        Map<String, String> params = RequestParams.buildUserParams(UserManager.getInstance().getUserId());
        Call<QdResponse> call = HttpManager.getInstance().create(BbzApiService.class).getMessages(RequestParams.baseParams(false, false), params);
        enqueue(call, callback);
    }

    /**
     * callType is a boxed Boolean and is passed to buildFlagParams as is, so a null value reaches
     * that builder.
     */
    public void updateFlag(String tp, Boolean callType,@NonNull ResultCallback callback){
        Map<String, String> params = RequestParams.buildFlagParams(tp,callType);
        Call<QdResponse> call = HttpManager.getInstance().create(UserApiService.class).setFlag(RequestParams.baseParams(true, false), params);
        enqueue(call, callback);
    }

    public void loadDetail(String itemid, @NonNull ResultCallback callback){
        Map<String, String> params = RequestParams.buildDetailParams(itemid);
        Call<QdResponse> call = HttpManager.getInstance().create(BbzApiService.class).getDetail(RequestParams.baseParams(true, false), params);
        enqueue(call, callback);
    }

    public void loadItem(String orderid ,@NonNull ResultCallback callback){
        Map<String, String> params = RequestParams.buildItemParams(orderid);
        Call<QdResponse> call = HttpManager.getInstance().create(UserApiService.class).getItem(RequestParams.baseParams(true, false), params);
        enqueue(call, callback);
    }

    public void postPair(String orderid ,String action,@NonNull ResultCallback callback){

        Map<String,String> params = RequestParams.buildPairParams(orderid,action);
        Call<QdResponse> call = HttpManager.getInstance().create(BbzApiService.class).postPair(RequestParams.baseParams(false, false), params);

        // Logs the parameter map under the tag BBZRequest before the call is queued, so the line
        // appears even if no reply ever comes.
        DebugLog.debug("BBZRequest", "postData:" + params.toString());

        enqueue(call, callback);
    }

    public void loadBrief(@NonNull ResultCallback callback){
        Map<String, String> params = RequestParams.emptyParams();
        Call<QdResponse> call = HttpManager.getInstance().create(BbzApiService.class).getBrief(RequestParams.baseParams(true, false), params);
        enqueue(call, callback);
    }

    public void loadById(String orderId, @NonNull ResultCallback callback){
        Map<String, String> params = RequestParams.buildIdParams(orderId);
        Call<QdResponse> call = HttpManager.getInstance().create(UserApiService.class).fetchById(RequestParams.baseParams(true, false), params);
        enqueue(call, callback);
    }

    public void loadSummary(@NonNull ResultCallback callback){
        Map<String, String> params = RequestParams.emptyParams();
        Call<QdResponse> call = HttpManager.getInstance().create(UserApiService.class).getSummary(RequestParams.baseParams(true, false), params);
        enqueue(call, callback);
    }

    public void loadStatus(@NonNull ResultCallback callback){
        Map<String, String> params = RequestParams.emptyParams();
        Call<QdResponse> call = HttpManager.getInstance().create(BbzApiService.class).getStatus(RequestParams.baseParams(true, false), params);
        enqueue(call, callback);
    }

    /**
     * currentPage is an int here, while loadTriple takes it as a String. The value reaches the
     * builder unconverted, along with listType and the user id.
     */
    public void loadCount(String listType,int currentPage ,@NonNull ResultCallback callback){
        Map<String, String> params = RequestParams.buildCountParams(listType,currentPage,UserManager.getInstance().getUserId());
        Call<QdResponse> call = HttpManager.getInstance().create(BbzApiService.class).getCount(RequestParams.baseParams(false, false), params);
        enqueue(call, callback);
    }

    /**
     * submitForm and submitFormAlt build the same map with buildFormParams. They differ only in
     * the endpoint, postForm versus postFormAlt.
     */
    public void submitForm(String orderid,String amount, String remark ,String fileUrls ,String latitude ,@NonNull ResultCallback callback){
        Map<String, String> params = RequestParams.buildFormParams(orderid,amount,remark,fileUrls,latitude);
        Call<QdResponse> call = HttpManager.getInstance().create(BbzApiService.class).postForm(RequestParams.baseParams(true, false), params);
        enqueue(call, callback);
    }

    public void loadPair(String canel_reason, String order_id, @NonNull ResultCallback callback){
        Map<String, String> params = RequestParams.buildQueryParams(canel_reason,order_id);
        Call<QdResponse> call = HttpManager.getInstance().create(UserApiService.class).getPair(RequestParams.baseParams(true, false), params);
        enqueue(call, callback);
    }

    /**
     * All three values, currentPage included, are Strings here, so the caller does any
     * number-to-text conversion.
     */
    public void loadTriple(String status, String listType, String currentPage, @NonNull ResultCallback callback){
        Map<String, String> params = RequestParams.buildTripleParams(status,listType,currentPage);
        Call<QdResponse> call = HttpManager.getInstance().create(BbzApiService.class).getTriple(RequestParams.baseParams(true, false), params);
        enqueue(call, callback);
    }

    /**
     * Uses basicParams() instead of emptyParams() and sends no user id, so this request does not
     * depend on UserManager.
     */
    public void loadNoUser(@NonNull ResultCallback callback){
        Map<String, String> params = RequestParams.basicParams();
        Call<QdResponse> call = HttpManager.getInstance().create(BbzApiService.class).getFeed(RequestParams.baseParams(false, false), params);
        enqueue(call, callback);
    }

    /**
     * The user id goes first and orderId second, the reverse of the argument order loadOrders
     * gives buildUserKeyParams.
     */
    public void loadByKey(String orderId,@NonNull ResultCallback callback){
        Map<String, String> params = RequestParams.buildKeyForUserParams(UserManager.getInstance().getUserId(),orderId);
        Call<QdResponse> call = HttpManager.getInstance().create(BbzApiService.class).getByKey(RequestParams.baseParams(false, false), params);
        enqueue(call, callback);
    }

    public void loadAltSettings(@NonNull ResultCallback callback){
        Map<String, String> params = RequestParams.emptyParams();
        Call<QdResponse> call = HttpManager.getInstance().create(UserApiService.class).getAltSettings(RequestParams.baseParams(true, false), params);
        enqueue(call, callback);
    }

    public void loadFlags(@NonNull ResultCallback callback){
        Map<String, String> params = RequestParams.buildUserParams(UserManager.getInstance().getUserId());
        Call<QdResponse> call = HttpManager.getInstance().create(BbzApiService.class).getFlags(RequestParams.baseParams(false, false), params);
        enqueue(call, callback);
    }

    /**
     * The five values go to buildFiveParams in the order a to e. Because all of them are Strings,
     * a swapped argument compiles without complaint.
     */
    public void postFive(String a ,String b,String c,String d,String e ,@NonNull ResultCallback callback){
        Map<String, String> params = RequestParams.buildFiveParams(a,b,c,d,e);
        Call<QdResponse> call = HttpManager.getInstance().create(BbzApiService.class).postFive(RequestParams.baseParams(false, false), params);
        DebugLog.debug("BBZRequest", "postData:" + params.toString());
        enqueue(call, callback);
    }

    public void loadUserExtra(@NonNull ResultCallback callback){
        Map<String, String> params = RequestParams.emptyParams();
        Call<QdResponse> call = HttpManager.getInstance().create(UserApiService.class).getUserExtra(RequestParams.baseParams(true, false), params);
        enqueue(call, callback);
    }

    /**
     * Builds the same map as submitForm; only the endpoint method postFormAlt differs.
     */
    public void submitFormAlt(String orderid,String amount, String remark ,String fileUrls ,String latitude ,@NonNull ResultCallback callback){
        Map<String, String> params = RequestParams.buildFormParams(orderid,amount,remark,fileUrls,latitude);
        Call<QdResponse> call = HttpManager.getInstance().create(BbzApiService.class).postFormAlt(RequestParams.baseParams(true, false), params);
        enqueue(call, callback);
    }

    public void loadSingle(String orderId,@NonNull ResultCallback callback){
        Map<String, String> params = RequestParams.buildSingleParams(orderId);
        Call<QdResponse> call = HttpManager.getInstance().create(BbzApiService.class).getByIdAlt(RequestParams.baseParams(true, false), params);
        enqueue(call, callback);
    }

    public void loadNoArgs(@NonNull ResultCallback callback){
        Map<String, String> params = RequestParams.emptyParams();
        Call<QdResponse> call = HttpManager.getInstance().create(BbzApiService.class).getNoArgs(RequestParams.baseParams(true, false), params);
        enqueue(call, callback);
    }

    /**
     * postEmpty and postRaw both send an empty parameter map with baseParams(false, false). They
     * differ only in the endpoint, so their logged postData line is always an empty map.
     */
    public void postEmpty(@NonNull ResultCallback callback){
        Map<String,String> params = RequestParams.emptyParams();
        Call<QdResponse> call = HttpManager.getInstance().create(BbzApiService.class).postEmpty(RequestParams.baseParams(false, false), params);

        DebugLog.debug("BBZRequest", "postData:" + params.toString());

        enqueue(call, callback);
    }

    public void loadKeyed(String orderId,@NonNull ResultCallback callback){
        Map<String, String> params = RequestParams.buildKeyParams(orderId);
        Call<QdResponse> call = HttpManager.getInstance().create(BbzApiService.class).getKeyed(RequestParams.baseParams(true, false), params);
        enqueue(call, callback);
    }

    /**
     * user_id comes from the caller instead of from UserManager, so the value sent is whatever the
     * caller passes.
     */
    public void postPairRaw(String orderid,String user_id,@NonNull ResultCallback callback){
        Map<String, String> params = RequestParams.buildPairAltParams(orderid,user_id);
        Call<QdResponse> call = HttpManager.getInstance().create(BbzApiService.class).postPairRaw(RequestParams.baseParams(false, false), params);

        DebugLog.debug("BBZRequest", "postData:" + params.toString());

        enqueue(call, callback);
    }

    public void loadSpecial(@NonNull ResultCallback callback){
        Map<String, String> params = RequestParams.emptyParams();
        Call<QdResponse> call = HttpManager.getInstance().create(UserApiService.class).getSpecial(RequestParams.baseParams(true, false), params);
        enqueue(call, callback);
    }

    /**
     * Three strings are forwarded in order to buildTripleUserParams, and currentPage stays a
     * String.
     */
    public void loadTripleUser(String canel_reason, String order_id ,String currentPage,@NonNull ResultCallback callback){
        Map<String, String> params = RequestParams.buildTripleUserParams(canel_reason,order_id,currentPage);
        Call<QdResponse> call = HttpManager.getInstance().create(UserApiService.class).getTripleUser(RequestParams.baseParams(true, false), params);
        enqueue(call, callback);
    }

    public void loadAll(@NonNull ResultCallback callback){
        Map<String, String> params = RequestParams.emptyParams();
        Call<QdResponse> call = HttpManager.getInstance().create(BbzApiService.class).getAll(RequestParams.baseParams(true, false), params);
        enqueue(call, callback);
    }

    public void loadCheck(@NonNull ResultCallback callback){
        Map<String, String> params = RequestParams.emptyParams();
        Call<QdResponse> call = HttpManager.getInstance().create(UserApiService.class).getCheck(RequestParams.baseParams(true, false), params);
        enqueue(call, callback);
    }

    /**
     * Uses the same five-value order as postFive, but with buildFiveAltParams and the postFiveRaw
     * endpoint.
     */
    public void postFiveRaw(String a,String b,String c,String d,String e,@NonNull ResultCallback callback){
        Map<String, String> params = RequestParams.buildFiveAltParams(a,b,c,d,e);
        Call<QdResponse> call = HttpManager.getInstance().create(BbzApiService.class).postFiveRaw(RequestParams.baseParams(false, false), params);

        DebugLog.debug("BBZRequest", "postData:" + params.toString());

        enqueue(call, callback);
    }

    public void loadTripleUserAlt(String orderId,String canel_reason,String fileUrls,@NonNull ResultCallback callback){
        Map<String, String> params = RequestParams.buildTripleAltParams(orderId,canel_reason,fileUrls);
        Call<QdResponse> call = HttpManager.getInstance().create(UserApiService.class).getTripleAlt(RequestParams.baseParams(true, false), params);
        enqueue(call, callback);
    }

    public void loadPending(@NonNull ResultCallback callback){
        Map<String, String> params = RequestParams.emptyParams();
        Call<QdResponse> call = HttpManager.getInstance().create(BbzApiService.class).getPending(RequestParams.baseParams(false, false), params);
        enqueue(call, callback);
    }

    /**
     * address and name go to buildPairUserParams; loadPairUser2 and loadPairUser3 send the same
     * pair through their own builders.
     */
    public void loadPairUser(String address, String name, @NonNull ResultCallback callback){
        Map<String, String> params = RequestParams.buildPairUserParams(address,name);
        Call<QdResponse> call = HttpManager.getInstance().create(UserApiService.class).getPairUser(RequestParams.baseParams(true, false), params);
        enqueue(call, callback);
    }

    public void loadRefresh(@NonNull ResultCallback callback){
        Map<String, String> params = RequestParams.emptyParams();
        Call<QdResponse> call = HttpManager.getInstance().create(UserApiService.class).getRefresh(RequestParams.baseParams(true, false), params);
        enqueue(call, callback);
    }

    /**
     * appliance becomes its decimal text through String.valueOf, for example 3 is sent as "3",
     * because the parameter map holds only strings.
     */
    public void postIntPair(int appliance,String category ,@NonNull ResultCallback callback){

        Map<String,String> params = RequestParams.buildIntParams(UserManager.getInstance().getUserId(),String.valueOf(appliance),category);
        Call<QdResponse> call = HttpManager.getInstance().create(BbzApiService.class).postIntPair(RequestParams.baseParams(false, false), params);

        DebugLog.debug("BBZRequest", "postData:" + params.toString());

        enqueue(call, callback);
    }

    public void loadExtra2(@NonNull ResultCallback callback){
        Map<String, String> params = RequestParams.buildUserParams(UserManager.getInstance().getUserId());
        Call<QdResponse> call = HttpManager.getInstance().create(BbzApiService.class).getExtra2(RequestParams.baseParams(false, false), params);
        enqueue(call, callback);
    }

    /**
     * loadConfig and loadAlt2 share buildConfigParams and baseParams(false, false) and differ only
     * in the endpoint.
     */
    public void loadConfig(@NonNull ResultCallback callback){
        Map<String, String> params = RequestParams.buildConfigParams();
        Call<QdResponse> call = HttpManager.getInstance().create(BbzApiService.class).getConfig(RequestParams.baseParams(false, false), params);
        enqueue(call, callback);
    }

    /**
     * loadOrders, loadKeyUser and loadKeyUser2 build identical parameters from orderId and the
     * user id, and each targets a different endpoint.
     */
    public void loadKeyUser(String orderId ,@NonNull ResultCallback callback){
        Map<String,String> params = RequestParams.buildUserKeyParams(orderId,UserManager.getInstance().getUserId());
        Call<QdResponse> call = HttpManager.getInstance().create(BbzApiService.class).getKeyUser(RequestParams.baseParams(false, false), params);
        enqueue(call, callback);
    }

    public void loadAltItem(@NonNull ResultCallback callback){
        Map<String, String> params = RequestParams.emptyParams();
        Call<QdResponse> call = HttpManager.getInstance().create(UserApiService.class).getAltItem(RequestParams.baseParams(true, false), params);
        enqueue(call, callback);
    }

    public void loadAlt2(@NonNull ResultCallback callback){
        Map<String, String> params = RequestParams.buildConfigParams();
        Call<QdResponse> call = HttpManager.getInstance().create(BbzApiService.class).getAlt2(RequestParams.baseParams(false, false), params);
        enqueue(call, callback);
    }

    /**
     * Files the callback under call before starting it, then lets Retrofit run the call
     * asynchronously. The put must come first: if a reply arrived before the entry existed,
     * takeCallback would find nothing and the caller would never hear back. A null callback is
     * stored as well; both handlers then return without reporting.
     */
    protected void enqueue(Call<QdResponse> call, ResultCallback callback) {

        synchronized (pendingCallbacks) {
            pendingCallbacks.put(call, callback);
        }

        // Retrofit calls exactly one of onFailure or onResponse for each enqueued call. The call
        // it passes back is the key used to find the callback.
        call.enqueue(new Callback<QdResponse>() {

            @Override
            public void onFailure(Call<QdResponse> call, Throwable t) {

                // The callback is taken before logging. A failure arriving after cancelAll is
                // therefore still logged but reported to nobody.
                ResultCallback resultCallback = takeCallback(call);
                DebugLog.info("QdRequest", "onFailure: " + t.getLocalizedMessage());
                if (resultCallback == null) {
                    return;
                }

                // Transport failures report status -1 and a localized text from the app's
                // resources; the exception message goes only to the log. This line needs
                // AppConstants.appContext to be set by the time a request fails.
                resultCallback.onResult(false, -1, AppConstants.appContext.getString(R.string.network_error));
            }

            @Override
            public void onResponse(Call<QdResponse> call, Response<QdResponse> response) {
                ResultCallback resultCallback = takeCallback(call);
                if (resultCallback == null) {
                    return;
                }

                // HTTP-level failure: a non-2xx code, or a 2xx reply with no body, goes to
                // onResult with success false, the HTTP code and the reason phrase. For example, a
                // 204 reply without a body arrives as onResult(false, 204, ...).
                if (!response.isSuccessful() || response.body() == null) {
                    resultCallback.onResult(false, response.code(), response.message());
                    return;
                }

                QdResponse qdResponse = response.body();

                // The body's own success flag decides the branch, after the HTTP status has
                // already passed. On the failure branch, a body with msg "" and result 12 reports
                // the message "12", and one with no msg and no result reports "".
                if (qdResponse.isSuccess()) {
                    // The payload prefers result and falls back to data. If result is null and
                    // data holds a list, the list is passed on; if both are null, onSuccess
                    // receives null.
                    resultCallback.onSuccess(qdResponse.getResult() == null ? qdResponse.getData() : qdResponse.getResult(), qdResponse.getStatus(), qdResponse.getMsg());
                } else {
                    // The login-expiry code travels in the body's status.
                    int code = qdResponse.getStatus();
                    // After the event is posted the caller still gets onResult, so the app-wide
                    // login-expired handling and the caller's own error path both run.
                    if(code==80001){
                        EventBus.getDefault().post(new LoginExpiredEvent());
                    }
                    // The flag is true because the server did answer. The body's message is used
                    // when non-empty; otherwise the result, if present, is converted to a string instead.
                    resultCallback.onResult(true, qdResponse.getStatus(), !TextUtils.isEmpty(qdResponse.getMsg()) ? qdResponse.getMsg() : (qdResponse.getResult() != null ? qdResponse.getResult().toString() : ""));
                }

            }
        });
    }

    /**
     * The withdraw info of one red packet, handed on as an EnvelopeWithdrawInfoBean.
     */
    public void loadEnvelopeWithdrawInfo(String hongbaoId, @NonNull ResultCallback<EnvelopeWithdrawInfoBean> callback) {
        // A new entry is put into the map returned by emptyParams(), so that map has to accept
        // additions.
        Map<String, String> params = RequestParams.emptyParams();
        params.put("hongbao_id", hongbaoId);
        // Uses NetApi's generic post with the endpoint path as a string instead of a dedicated
        // interface method. postAs follows the same route.
        Call<QdResponse> call = HttpManager.getInstance().create(NetApi.class).post("Withdraw/hongbaoInfo", RequestParams.baseParams(true, false), params);
        // The caller's typed callback is wrapped in an untyped one because enqueue delivers the
        // payload as a plain Object.
        enqueue(call, new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object data, int status, String msg) {
                Gson gson = new Gson();
                // The Gson round trip re-encodes the parsed payload as a JSON tree and binds that
                // tree to EnvelopeWithdrawInfoBean. A null payload stays null and is not
                // converted.
                callback.onSuccess(data == null ? null : gson.fromJson(gson.toJsonTree(data), EnvelopeWithdrawInfoBean.class), status, msg);
            }

            @Override
            public void onResult(boolean success, int status, String msg) {
                // Failures pass through unchanged, keeping the success flag, status and message
                // that enqueue chose.
                callback.onResult(success, status, msg);
            }
        });
    }

    /** Hongbao/take: the new user's red packet. */
    public void takeRedPacket(@NonNull ResultCallback<TakeRedPacketBean> callback) {
        // Sends no values of its own beyond baseParams(true, false); the reply is converted to
        // TakeRedPacketBean.
        postAs("Hongbao/take", RequestParams.emptyParams(), TakeRedPacketBean.class, callback);
    }

    /** Hongbao/double: doubles the new user's red packet after the video of did. */
    public void takeDoubleRed(String did, @NonNull ResultCallback<TakeDoubleRedBean> callback) {
        Map<String, String> params = RequestParams.emptyParams();
        // did is sent under the key of the same name, exactly as given.
        params.put("did", did);
        postAs("Hongbao/double", params, TakeDoubleRedBean.class, callback);
    }

    /** Withdraw/newerSignIn: a new user's sign-in withdraw. */
    public void withdraw(String money, String type, String withdrawId, String prepay, String payType,
                         @NonNull ResultCallback<NewerSignInWithdrawResultBean> callback) {
        // The Java names are mapped to snake_case keys, so withdrawId and payType go out as
        // withdraw_id and pay_type. The other three keep their names.
        Map<String, String> params = RequestParams.emptyParams();
        params.put("money", money);
        params.put("type", type);
        params.put("withdraw_id", withdrawId);
        params.put("prepay", prepay);
        params.put("pay_type", payType);
        postAs("Withdraw/newerSignIn", params, NewerSignInWithdrawResultBean.class, callback);
    }

    /** Withdraw/newerSignInInfo: the new user's sign-in withdraw of a day. */
    public void requestNewerSecondSignInWithdrawInfo(String day, @NonNull ResultCallback<NewerSecondSignInWithdrawInfoBean> callback) {
        Map<String, String> params = RequestParams.emptyParams();
        // day is passed as text under the key day; the caller does any formatting.
        params.put("day", day);
        postAs("Withdraw/newerSignInInfo", params, NewerSecondSignInWithdrawInfoBean.class, callback);
    }

    /** Posts to path and hands the result on as type. */
    private <T> void postAs(String path, Map<String, String> params, Class<T> type, @NonNull ResultCallback<T> callback) {
        // Builds the call the same way as loadEnvelopeWithdrawInfo, with baseParams(true, false)
        // and NetApi's path-based post. The four wrappers above therefore differ only in path,
        // parameters and target class.
        Call<QdResponse> call = HttpManager.getInstance().create(NetApi.class).post(path, RequestParams.baseParams(true, false), params);
        enqueue(call, new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object data, int status, String msg) {
                Gson gson = new Gson();
                // The target comes from a Class object, so only plain classes can be produced
                // here, not parameterized types. A new Gson is made for each reply.
                callback.onSuccess(data == null ? null : gson.fromJson(gson.toJsonTree(data), type), status, msg);
            }

            @Override
            public void onResult(boolean success, int status, String msg) {
                // Errors are forwarded untouched, so a typed caller sees the same failure reports
                // as an untyped one.
                callback.onResult(success, status, msg);
            }
        });
    }

    public void loadTrue(@NonNull ResultCallback callback){
        Map<String, String> params = RequestParams.emptyParams();
        Call<QdResponse> call = HttpManager.getInstance().create(BbzApiService.class).getTrue(RequestParams.baseParams(true, false), params);
        enqueue(call, callback);
    }

    /**
     * type is the only request-specific value and goes to buildRecordKeyParams unchanged.
     */
    public void loadRecordKey(String type,@NonNull ResultCallback callback){
        Map<String, String> params = RequestParams.buildRecordKeyParams(type);
        Call<QdResponse> call = HttpManager.getInstance().create(BbzApiService.class).getRecordKey(RequestParams.baseParams(true, false), params);
        enqueue(call, callback);
    }

    public void postRaw(@NonNull ResultCallback callback){
        Map<String,String> params = RequestParams.emptyParams();
        Call<QdResponse> call = HttpManager.getInstance().create(BbzApiService.class).postRaw(RequestParams.baseParams(false, false), params);

        DebugLog.debug("BBZRequest", "postData:" + params.toString());

        enqueue(call, callback);
    }

    /**
     * Reuses buildPairUserParams, the builder loadPairUser uses for address and name, and puts
     * canel_reason and order_id in those two positions.
     */
    public void loadPairFlag(String canel_reason, String order_id, @NonNull ResultCallback callback){
        Map<String, String> params = RequestParams.buildPairUserParams(canel_reason,order_id);
        Call<QdResponse> call = HttpManager.getInstance().create(UserApiService.class).getPairFlag(RequestParams.baseParams(true, false), params);
        enqueue(call, callback);
    }

    /**
     * buildKeyUserParams takes the user id first and timegap second, the reverse of
     * buildUserKeyParams.
     */
    public void loadKeyAlt(String timegap,@NonNull ResultCallback callback){
        Map<String, String> params = RequestParams.buildKeyUserParams(UserManager.getInstance().getUserId(),timegap);
        Call<QdResponse> call = HttpManager.getInstance().create(BbzApiService.class).getKeyAlt(RequestParams.baseParams(false, false), params);
        enqueue(call, callback);
    }

    /**
     * Here longitude comes before latitude, while loadFiveStr takes latitude before longitude;
     * callers must follow each signature.
     */
    public void loadTripleKey(String order_id, String longitude ,String latitude,@NonNull ResultCallback callback){
        Map<String, String> params = RequestParams.buildTripleKeyParams(order_id,longitude,latitude);
        Call<QdResponse> call = HttpManager.getInstance().create(UserApiService.class).getTripleKey(RequestParams.baseParams(true, false), params);
        enqueue(call, callback);
    }

    /**
     * Sends only order_id and no user id, through BbzApiService with baseParams(true, false).
     */
    public void loadSingleUser(String order_id,@NonNull ResultCallback callback){
        Map<String, String> params = RequestParams.buildSingleUserParams(order_id);
        Call<QdResponse> call = HttpManager.getInstance().create(BbzApiService.class).getSingleUser(RequestParams.baseParams(true, false), params);
        enqueue(call, callback);
    }

    public void loadSwitch(@NonNull ResultCallback callback){
        Map<String, String> params = RequestParams.emptyParams();
        Call<QdResponse> call = HttpManager.getInstance().create(BbzApiService.class).getSwitch(RequestParams.baseParams(true, false), params);
        enqueue(call, callback);
    }

    public void loadSwitchUser(@NonNull ResultCallback callback){
        Map<String, String> params = RequestParams.emptyParams();
        Call<QdResponse> call = HttpManager.getInstance().create(UserApiService.class).getSwitchUser(RequestParams.baseParams(true, false), params);
        enqueue(call, callback);
    }

    /**
     * Cancels each waiting call and forgets its callback, all under the lock, so no reply handler
     * can take a callback partway through. Retrofit reports a cancelled call through onFailure,
     * which then finds no callback and returns. Calls that already answered have left the map and
     * are not affected.
     */
    public void cancelAll() {
        synchronized (pendingCallbacks) {
            for (Call<QdResponse> call : pendingCallbacks.keySet()) {
                call.cancel();
            }
            // Clearing after the loop avoids changing the key set while it is being iterated.
            pendingCallbacks.clear();
        }
    }

    public void loadExtra3(@NonNull ResultCallback callback){
        Map<String, String> params = RequestParams.emptyParams();
        Call<QdResponse> call = HttpManager.getInstance().create(BbzApiService.class).getExtra3(RequestParams.baseParams(true, false), params);
        enqueue(call, callback);
    }

    /**
     * The argument order is order_id, canel_reason, fileUrls, latitude, longitude, and all five
     * are forwarded in that order to buildFiveStrParams.
     */
    public void loadFiveStr(String order_id, String canel_reason ,String fileUrls,String latitude,String longitude,@NonNull ResultCallback callback){
        Map<String, String> params = RequestParams.buildFiveStrParams(order_id,canel_reason,fileUrls,latitude,longitude);
        Call<QdResponse> call = HttpManager.getInstance().create(BbzApiService.class).getFiveStr(RequestParams.baseParams(true, false), params);
        enqueue(call, callback);
    }

    /**
     * key is the only value sent, through buildKeyedParams and UserApiService.
     */
    public void loadKeyedUser(String key,@NonNull ResultCallback callback){
        Map<String, String> params = RequestParams.buildKeyedParams(key);
        Call<QdResponse> call = HttpManager.getInstance().create(UserApiService.class).getKeyedUser(RequestParams.baseParams(true, false), params);
        enqueue(call, callback);
    }

    public void loadKeyUser2(String orderId ,@NonNull ResultCallback callback){
        Map<String,String> params = RequestParams.buildUserKeyParams(orderId,UserManager.getInstance().getUserId());
        Call<QdResponse> call = HttpManager.getInstance().create(BbzApiService.class).getKeyUser2(RequestParams.baseParams(false, false), params);
        enqueue(call, callback);
    }

    public void loadHomeAlt(@NonNull ResultCallback callback){
        Map<String, String> params = RequestParams.emptyParams();
        Call<QdResponse> call = HttpManager.getInstance().create(BbzApiService.class).getHomeAlt(RequestParams.baseParams(true, false), params);
        enqueue(call, callback);
    }

    /**
     * currentPage is an int, as in loadCount. source and tp are forwarded before it unchanged.
     */
    public void loadPairCount(String source, String tp ,int currentPage,@NonNull ResultCallback callback){
        Map<String, String> params = RequestParams.buildPairCountParams(source,tp,currentPage);
        Call<QdResponse> call = HttpManager.getInstance().create(BbzApiService.class).getPairCount(RequestParams.baseParams(false, false), params);
        enqueue(call, callback);
    }

    /**
     * loadPairUser2 and loadPairUser3 take the same two strings but use separate builders and
     * endpoints.
     */
    public void loadPairUser2(String address, String name, @NonNull ResultCallback callback){
        Map<String, String> params = RequestParams.buildPairUser2Params(address,name);
        Call<QdResponse> call = HttpManager.getInstance().create(UserApiService.class).getPairUser2(RequestParams.baseParams(true, false), params);
        enqueue(call, callback);
    }

    public void loadPairUser3(String address, String name, @NonNull ResultCallback callback){
        Map<String, String> params = RequestParams.buildPairUser3Params(address,name);
        Call<QdResponse> call = HttpManager.getInstance().create(UserApiService.class).getPairUser3(RequestParams.baseParams(true, false), params);
        enqueue(call, callback);
    }

    /**
     * Logs the map from buildKeyRawParams before queuing, the same pattern the other raw posts
     * follow.
     */
    public void postKeyRaw(String key,@NonNull ResultCallback callback){
        Map<String, String> params = RequestParams.buildKeyRawParams(key);
        Call<QdResponse> call = HttpManager.getInstance().create(BbzApiService.class).postKeyRaw(RequestParams.baseParams(false, false), params);
        DebugLog.debug("BBZRequest", "postData:" + params.toString());
        enqueue(call, callback);
    }

    /**
     * canel_reason is the only value sent, through buildKeyOnlyParams.
     */
    public void loadKeyUser3(String canel_reason,@NonNull ResultCallback callback){
        Map<String, String> params = RequestParams.buildKeyOnlyParams(canel_reason);
        Call<QdResponse> call = HttpManager.getInstance().create(UserApiService.class).getKeyUser3(RequestParams.baseParams(true, false), params);
        enqueue(call, callback);
    }

    public void loadCheck2(@NonNull ResultCallback callback){
        Map<String, String> params = RequestParams.emptyParams();
        Call<QdResponse> call = HttpManager.getInstance().create(UserApiService.class).getCheck2(RequestParams.baseParams(true, false), params);
        enqueue(call, callback);
    }

    public void loadUser(@NonNull ResultCallback callback){
        Map<String, String> params = RequestParams.emptyParams();
        Call<QdResponse> call = HttpManager.getInstance().create(UserApiService.class).getUser(RequestParams.baseParams(true, false), params);
        enqueue(call, callback);
    }

    /**
     * type and callType are both Strings here, unlike updateFlag, where callType is a Boolean.
     */
    public void loadPairFlag2(String type, String callType ,@NonNull ResultCallback callback){
        Map<String, String> params = RequestParams.buildPairFlag2Params(type,callType);
        Call<QdResponse> call = HttpManager.getInstance().create(BbzApiService.class).getPairFlag2(RequestParams.baseParams(true, false), params);
        enqueue(call, callback);
    }

    /**
     * Seven strings are forwarded to buildSevenParams in signature order. Because all are Strings,
     * a swapped pair would compile and go out under the wrong keys.
     */
    public void loadSeven(String address, String status, String type, String applianceCategory ,String applianceType,String orderId,String callType,@NonNull ResultCallback callback){
        Map<String, String> params = RequestParams.buildSevenParams(address,status,type,applianceCategory,applianceType,orderId,callType);
        Call<QdResponse> call = HttpManager.getInstance().create(UserApiService.class).getSeven(RequestParams.baseParams(true, false), params);
        enqueue(call, callback);
    }
}
