/*
 * Runs the WeChat OAuth binding flow for the signed-in user. sendAuthRequest asks the WeChat app
 * for a sign-in code, and getAccessToken trades that code over HTTP for an open id and access
 * token. fetchUserInfo then loads the WeChat profile, and bindWechat sends it to the backend
 * through WechatBindModel. The IWXAPI handle is built lazily by registerWx on first use and kept
 * in wxApi. Network replies arrive on OkHttp's worker thread and are reposted through MainHandler
 * before any UI or state is touched. Outcomes reach the caller through bindListener.
 */
package com.garrilix.walk.home.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.garrilix.common.app.AppKT;
import com.garrilix.common.bean.tx.WechatBean;
import com.garrilix.common.utils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.walk.wechat.StandInWeChat;
import com.zzxy.httplibrary.HttpConfig;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AlipayLoginListener;
import unnamed.DelayTask;
import unnamed.MainHandler;
import unnamed.SpUtils;
import unnamed.StatusCallback;
import unnamed.UserManager;
import unnamed.WechatBindModel;

public class BindWxPresenter {

    private String logTag = "BindWxPresenter";
    /**
     * Null until sendAuthRequest or isWxInstalled calls registerWx; both check for null before
     * use, so either may be called first.
     */
    private IWXAPI wxApi;

    private AlipayLoginListener bindListener;

    private Context context;

    public BindWxPresenter(Context context, AlipayLoginListener bindListener) {
        this.context = context;
        this.bindListener = bindListener;
    }

    /**
     * True when there is no context or the Activity is finishing or destroyed. Callers use it to
     * skip toasts and listener calls after the screen is gone. A non-null context must be an
     * Activity, because it is cast without a check.
     */
    private boolean isActivityGone() {
        return context == null
                || ((Activity) context).isFinishing()
                || ((Activity) context).isDestroyed();
    }

    /**
     * Builds a new client on each call rather than caching one, so every request in this class
     * gets its own client. The interceptor adds the same fixed headers to every request that
     * client sends.
     */
    private OkHttpClient addHeaderInterceptor() {
        return new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request()
                        .newBuilder()
                        .addHeader("Content-Type", "application/json;charset=UTF-8")
                        .addHeader("Accept-Encoding", "gzip, deflate")
                        .addHeader("Connection", "keep-alive")
                        .addHeader("Accept", ":application/json")
                        .build();
                return chain.proceed(request);
            }
        }).build();
    }

    /**
     * Binds the profile to the current user id. Only code 200 in onSuccess counts as bound. Any
     * other code, or onFail, sends the same failure text to the listener.
     */
    private void bindWechat(WechatBean wechatBean) {
        WechatBindModel wechatBindModel = new WechatBindModel(new StatusCallback() {
            @Override
            public void onFail(int code, String message) {
                if (bindListener != null) {
                    bindListener.onWechatLoginFailed("绑定失败，请稍后再试！");
                }
            }

            @Override
            public void onSuccess(int code, String message) {
                if (code == 200) {
                    // If the screen is gone at success time, nothing else runs: no toast, no
                    // listener call and no local profile update.
                    if (isActivityGone()) {
                        return;
                    }
                    ToastUtils.showLong("绑定成功！");
                    if (bindListener != null) {
                        bindListener.onWechatLoginSuccess(wechatBean);
                    }
                    // Copies only non-empty avatar and nickname values into UserManager, so an
                    // empty field keeps the existing local value.
                    if (wechatBean != null) {
                        if (!TextUtils.isEmpty(wechatBean.getHeadimgurl())) {
                            UserManager.getInstance().setAvatar(wechatBean.getHeadimgurl());
                        }
                        if (!TextUtils.isEmpty(wechatBean.getNickname())) {
                            UserManager.getInstance().setNickname(wechatBean.getNickname());
                        }
                    }
                } else {
                    if (bindListener != null) {
                        bindListener.onWechatLoginFailed("绑定失败，请稍后再试！");
                    }
                }
            }
        });
        wechatBindModel.bind(UserManager.getInstance().getUserId(), wechatBean);
    }

    private void registerWx() {
        String APP_ID_WX = "YOUR_WX_APP_ID";
        wxApi = StandInWeChat.wrap(WXAPIFactory.createWXAPI(context, APP_ID_WX, false));
        wxApi.registerApp(APP_ID_WX);
    }

    /**
     * Sends a GET to sns/userinfo on HttpConfig's base URL, with the token and open id in the
     * query string. The reply is parsed with Gson into a WechatBean on the main thread and then
     * passed to bindWechat.
     */
    private void fetchUserInfo(String openId, String access_token) {
        OkHttpClient client = addHeaderInterceptor();
        String path = "?lang=zh_CN&access_token=" + access_token + "&openid=" + openId;
        Request request = new Request.Builder()
                .url(HttpConfig.getBaseUrl() + "sns/userinfo" + path)
                .get()
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure shows a retry toast, unless the screen is gone. The listener
                // is not told.
                MainHandler.post(new DelayTask() {
                    @Override
                    public void run() {
                        if (isActivityGone()) {
                            return;
                        }
                        ToastUtils.showShort("网络连接失败，请重试...");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody responseBody = response.body();
                // The body is read here on OkHttp's thread, because string() does blocking IO and
                // consumes the body. Only the resulting String is handed to the main thread.
                String responseStr = new String(responseBody.string().getBytes("UTF-8"), "UTF-8");
                MainHandler.post(new DelayTask() {
                    @Override
                    public void run() {
                        Log.d(logTag, "responseStr getThirdPartBindInfo =" + responseStr);
                        Gson gson = new Gson();
                        WechatBean wechatBean = gson.fromJson(responseStr, WechatBean.class);
                        // Gson yields null for an empty body; in that case no bind is attempted
                        // and nothing is reported.
                        if (wechatBean == null) {
                            return;
                        }
                        bindWechat(wechatBean);
                    }
                });
            }
        });
    }

    /**
     * The state carries the caller's key, so key "42" gives state "wechat_sdk_bind_42". The WeChat
     * API handle is registered first if it does not exist yet.
     */
    public void sendAuthRequest(String key) {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_bind_" + key;
        if (wxApi == null) {
            registerWx();
        }
        wxApi.sendReq(req);
        AppKT.Companion.getInstance().skipSplashOnce = true;
    }

    /**
     * 获取微信access_token
     */
    public void getAccessToken(String code) {
        // Sends a GET to sns/oauth2/access_token with grant_type authorization_code to trade the
        // one-time code. It then chains into fetchUserInfo, which leads to bindWechat.
        OkHttpClient client = addHeaderInterceptor();
        String appId = "YOUR_WX_APP_ID";
        String secret = "YOUR_WX_APP_SECRET";
        String path = "?appid=" + appId + "&secret=" + secret + "&code=" + code
                + "&grant_type=authorization_code";
        Request request = new Request.Builder()
                .url(HttpConfig.getBaseUrl() + "sns/oauth2/access_token" + path)
                .get()
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failure here is only logged; neither the listener nor the user hears about it.
                Log.d("TAG", "网络连接失败，请重试...");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody responseBody = response.body();
                String responseStr = new String(responseBody.string().getBytes("UTF-8"), "UTF-8");
                MainHandler.post(new DelayTask() {
                    @Override
                    public void run() {
                        Log.d(logTag, "responseStr getWeiXinInfo received");
                        try {
                            JSONObject jsonObject = new JSONObject(responseStr);
                            // getString throws JSONException if "openid" or "access_token" is
                            // absent, for example in an error reply. In that case neither the
                            // profile fetch nor the save happens, and the exception is only
                            // printed. The profile request starts before the open id is stored,
                            // and an empty open id is not stored.
                            String openId = jsonObject.getString("openid");//用户的唯一标识
                            String access_token = jsonObject.getString("access_token");
                            fetchUserInfo(openId, access_token);
                            if (!TextUtils.isEmpty(openId)) {
                                SpUtils.putString("KEY_WX_OPEN_ID", openId);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /** Whether WeChat's app is on the phone (its sign-in can be asked). */
    public boolean isWxInstalled() {
        // Also registers the API lazily, so it can be called before any sign-in request.
        if (wxApi == null) {
            registerWx();
        }
        return wxApi.isWXAppInstalled();
    }
}
