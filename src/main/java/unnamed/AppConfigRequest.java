/*
 * Fetches the app configuration, applies it to process-wide state and preferences, and replays the
 * last cached copy when the fetch fails. cancelRequest starts the fetch with this object as
 * callback, and onSuccess and onError each pass a bean to applyConfig. applyConfig caches the bean
 * as JSON, decodes three link strings into HttpManager app ids, copies switches and user data into
 * globals and preferences, and resets per-user flags when the uid changes. The static appConfig
 * and the cached JSON are shared across instances.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.garrilix.common.AppGlobals;
import com.garrilix.common.app.AppConstants;
import com.garrilix.common.bean.AppConfigBean;
import com.garrilix.common.bean.AppTencentBaiduBean;
import com.garrilix.common.bean.AppTencentBaiduListBean;
import com.garrilix.common.helper.CacheHomeDataUtil;
import com.garrilix.common.network.NetCallbacks;
import com.garrilix.common.utils.AdSwitchStrategy;
import com.zzxy.httplibrary.HttpManager;

public class AppConfigRequest implements NetCallbacks.ResultCallback<AppConfigBean> {

    /**
     * Network client created once per instance; cancelRequest and loadHomeData both send their
     * requests through it.
     */
    private NetCallbacks client;
    /**
     * Shared serializer; applyConfig and onError recreate it before use if it is null.
     */
    private static Gson gson = new Gson();
    /**
     * Process-wide current config that starts as an empty bean and is replaced by every
     * applyConfig call; resetUserFlagsIfChanged reads user data through it.
     */
    public static AppConfigBean appConfig = new AppConfigBean();
    /**
     * Receives onSuccess/onFail; when it is null, onError returns without replaying the cache and
     * onSuccess skips the home-data request.
     */
    private StatusCallback listener;

    public AppConfigRequest(StatusCallback listener) {
        this.listener = listener;
        client = new NetCallbacks();
    }


    /**
     * Decodes the three link strings into a list bean and pushes its two entries into HttpManager
     * under the slot tags "2" and "3". If any input is empty, or the decode result is empty,
     * HttpManager is left untouched, and parse failures propagate to the caller.
     */
    private static void update(String redAd, String broadcastHtml, String guideHtml) throws Exception {
        if (!TextUtils.isEmpty(redAd) && !TextUtils.isEmpty(broadcastHtml) && !TextUtils.isEmpty(guideHtml)) {
            String decodeData = ConfigDecoder.decode(guideHtml, broadcastHtml, redAd);
            if (TextUtils.isEmpty(decodeData)) {
                return;
            }
            AppTencentBaiduListBean bean = new Gson().fromJson(decodeData, AppTencentBaiduListBean.class);
            AppTencentBaiduBean choicenessBean = bean.getQwertypoiu();
            if (choicenessBean != null) {
                HttpManager.getInstance().setAppId(choicenessBean.getBaidu_qweasdzxcrfv(), choicenessBean.getTencent_poiulkjhmnb()
                        , choicenessBean.getTyuighjkbnm(), choicenessBean.getPoiuytrewqasdf(), choicenessBean.getLkjhgfdsasdf(), choicenessBean.getMnbvzxcasd(), "2");
            } else {
                // A missing entry clears slot "2" with a null bean rather than keeping the old
                // ids.
                HttpManager.getInstance().setAppIdBean(null, "2");
            }

            AppTencentBaiduBean newsFeedBean = bean.getAsdfglkjh();
            if (newsFeedBean != null) {
                HttpManager.getInstance().setAppId(newsFeedBean.getBaidu_qweasdzxcrfv(), newsFeedBean.getTencent_poiulkjhmnb()
                        , newsFeedBean.getTyuighjkbnm(), newsFeedBean.getPoiuytrewqasdf(), newsFeedBean.getLkjhgfdsasdf(), newsFeedBean.getMnbvzxcasd(), "3");
            } else {
                HttpManager.getInstance().setAppIdBean(null, "3");
            }
        }
    }

    /**
     * Requests home data for the current user id and caches the model as JSON; errors are ignored,
     * so the previous cache stays.
     */
    private void loadHomeData(){
        String uid = UserManager.getInstance().getUserId();
        client.requestHomeStepData(uid, new NetCallbacks.ResultCallback<Object>() {
            @Override
            public void onSuccess(Object model, int errCode, String errMsg) {
                CacheHomeDataUtil.INSTANCE.saveHomeData(new Gson().toJson(model));
            }

            @Override
            public void onError(boolean isServer, int errCode, String errMsg) {
            }
        });
    }

    /**
     * Resets a fixed set of per-user preference counters and flags, and records the current uid as
     * the last one.
     */
    private static void resetUserFlagsIfChanged() {
        AppConfigBean.UserDataBean userDataBean = appConfig.getUserData();

        String lastUid = SpUtils.getString("KEY_LAST_UID", "");
        String currentUid = UserManager.getInstance().getUserId();

        // && binds tighter than ||, so this reads as (new user AND no stored uid) OR uid changed.
        // Example: last "a" and current "b" resets; last "a" and current "a" never resets, even
        // when isNew is 1; last "" and current "" resets only when isNew is 1.
        if (userDataBean != null && userDataBean.getIsNew() == 1 && TextUtils.isEmpty(lastUid) || !TextUtils.equals(currentUid, lastUid)) {
            SpUtils.putString("KEY_LAST_UID", currentUid);
            SpUtils.putBoolean("KEY_SHOW_LOGIN_PAGE", false);
            SpUtils.putInt("KEY_CLICK_WIN_PASS_COUNT", 0);
            SpUtils.putBoolean("KEY_IS_REPORT_OLD_USER_ENTER_WIN", false);
            SpUtils.putBoolean("KEY_IS_REPORT_NEW_USER_ENTER_WIN", false);
            SpUtils.putInt("KEY_CLICK_WIN_IMMEDIATELY_WITHDRAW_COUNT", 0);
            SpUtils.putInt("KEY_CLICK_WIN_ANSWER_LOTTERY_COUNT", 0);
            SpUtils.putInt("KEY_CLICK_WIN_ANSWER_AD_FREE_PASS_COUNT", 0);
            SpUtils.putInt("KEY_CLICK_WIN_ANSWER_DRAW_LOTTERY_COUNT", 0);
            SpUtils.putBoolean("KEY_IS_REPORT_OLD_USER_PASS_WITHDRAW", false);
            SpUtils.putBoolean("KEY_IS_REPORT_NEW_USER_PASS_WITHDRAW", false);
            SpUtils.putInt("KEY_CLICK_WIN_ANSWER_BACK_DIALOG_COUNT", 0);
            SpUtils.putInt("KEY_CLOSE_WIN_LOTTERY_DIALOG_COUNT", 0);
            SpUtils.putBoolean("KEY_IS_REPORT_OLD_USER_SHOW_PASS_SIGN", false);
            SpUtils.putBoolean("KEY_IS_REPORT_NEW_USER_SHOW_PASS_SIGN", false);
            SpUtils.putBoolean("KEY_IS_REPORT_OLD_USER_CLICK_CHAT_RED", false);
            SpUtils.putBoolean("KEY_IS_REPORT_NEW_USER_CLICK_CHAT_RED", false);
            SpUtils.putBoolean("KEY_IS_CREATE_DEFAULT_TARGET_CLOCK", false);
            SpUtils.putString("KEY_ENTER_MINE", "");
            SpUtils.putString("KEY_ENTER_IDIOM", "");
            SpUtils.putInt("yd_close_num", 0);
            SpUtils.putBoolean("KEY_NOT_TAKE_NEWER_RED", false);
        }
    }

    /**
     * Stores the three link strings under keys equal to their field names, but only when all three
     * are non-empty.
     */
    private static void saveLinkConfig(AppConfigBean appConfigBean) {
        String redAd = appConfigBean.getPoiuythm();
        String broadcastHtml = appConfigBean.getZxcvbgrew();
        String guideHtml = appConfigBean.getMnbvhuiop();
        if (!TextUtils.isEmpty(redAd) && !TextUtils.isEmpty(broadcastHtml) && !TextUtils.isEmpty(guideHtml)) {
            SpUtils.putString("poiuythm", redAd);
            SpUtils.putString("zxcvbgrew", broadcastHtml);
            SpUtils.putString("mnbvhuiop", guideHtml);
        }
    }

    /**
     * Emptying the cache makes onError skip its replay on the next failure.
     */
    public static void clearCachedConfig() {
        SpUtils.putString("KEY_APP_CONFIG_INFO", "");
    }

    /**
     * Applies a config bean to the cache, HttpManager ids, globals and preferences; used for a
     * live success and for a cached replay alike.
     */
    public static void applyConfig(AppConfigBean model) {
        try {
            if (gson == null) {
                gson = new Gson();
            }
            // The raw model is cached first so onError can replay it later.
            SpUtils.putString("KEY_APP_CONFIG_INFO", gson.toJson(model));
            // The link strings are persisted only when this flag is set, but update below decodes
            // them either way.
            if (model.isNhtyujm()) {
                saveLinkConfig(model);
            }
            update(model.getPoiuythm(), model.getZxcvbgrew(), model.getMnbvhuiop());
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        AppConfigBean.UserDataBean userDataBean = model.getUserData();
        if (userDataBean != null) {
            DebugLog.debug("用户id  666", userDataBean.getUid());
        }
        if (userDataBean != null && !TextUtils.isEmpty(userDataBean.getUid())) {
            DebugLog.debug("用户id  777", userDataBean.getUid());
            // The uid is overwritten only when the config carries a non-empty one. This must
            // precede resetUserFlagsIfChanged, which compares it with the stored last uid.
            UserManager.getInstance().setUid(userDataBean.getUid());
        }
        if (userDataBean != null && !TextUtils.isEmpty(userDataBean.getWxOpenId())) {
            SpUtils.putString("KEY_WX_OPEN_ID", userDataBean.getWxOpenId());
        }
        // Runs on every apply, including the cached-config replay from onError.
        StartupTask startupTask = new StartupTask(null);
        startupTask.start();

        // Assigned before resetUserFlagsIfChanged, which reads user data through this static
        // field.
        appConfig = model;
        AdSwitchStrategy.INSTANCE.setSwitchFromObject(model.getAd_switch_list());

        // Only 0 and 1 change a switch; any other value leaves the previous state in place. The
        // same holds for the two switches below.
        if (appConfig.getAdSwitch() == 1) {
            AppConstants.INSTANCE.setAdSwitchOff(false);
        } else if (appConfig.getAdSwitch() == 0) {
            AppConstants.INSTANCE.setAdSwitchOff(true);
        }
        if (appConfig.getToolSwitch() == 1) {
            AppConstants.INSTANCE.setToolMode(true);
            SpUtils.putInt("KEY_TO_MAIN_ACTIVITY", 1);
        } else if (appConfig.getToolSwitch() == 0) {
            AppConstants.INSTANCE.setToolMode(false);
            SpUtils.putInt("KEY_TO_MAIN_ACTIVITY", 0);
        }

        if (appConfig.getAdHeGui() == 1) {
            SpUtils.putInt("KEY_AD_HE_GUI", 1);
        } else if (appConfig.getAdHeGui() == 0) {
            SpUtils.putInt("KEY_AD_HE_GUI", 0);
        }

        // The splash URL is always written, so a config without one clears the stored URL.
        if (!TextUtils.isEmpty(appConfig.getSplashScreenPicUrl())) {
            SpUtils.putString("KEY_SPLASH_URL", appConfig.getSplashScreenPicUrl());
        } else {
            SpUtils.putString("KEY_SPLASH_URL", "");
        }
        // Both globals keep their previous value when the config field is empty.
        if (!TextUtils.isEmpty(appConfig.getYiDunOneClickBusinessId())) {
            AppGlobals.yiDunBusinessId = appConfig.getYiDunOneClickBusinessId();
        }

        if (!TextUtils.isEmpty(appConfig.getKfUrl())) {
            AppGlobals.kfUrl = appConfig.getKfUrl();
        }

        DebugLog.error("AppConfigModel", "Yi dun verify phone key = " + appConfig.getYiDunOneClickBusinessId());

        // The old-user flag is written whenever user data exists, but gold is written only when it
        // is non-empty.
        if (userDataBean != null) {
            boolean isOldUser = userDataBean.isOld();
            SpUtils.putBoolean("KEY_IS_OLD_USER", isOldUser);
            if (!TextUtils.isEmpty(userDataBean.getGold())) {
                SpUtils.putString("KEY_USER_GOLD", userDataBean.getGold());
            }
            DebugLog.error("AppConfigModel", "isOldUser = " + isOldUser);
        }

        if (!TextUtils.isEmpty(model.getAudiourl())) {
            SpUtils.putString("KEY_ALL_BG_MUSIC_LINK", model.getAudiourl());
        }

        resetUserFlagsIfChanged();

        appConfig.setNewConfig(true);
    }

    /**
     * Records a config-request event and starts the fetch with this object as callback; the result
     * arrives in onSuccess or onError.
     */
    public void cancelRequest() {
        if (client != null) {
            EventTracker.getInstance().onEvent(AppConstants.appContext, "count_app_config");
            client.fetchAppConfig(this);
        }
    }

    @Override
    public void onError(boolean isServer, int errCode, String errMsg) {
        if (listener == null) return;

        // An errCode of -1 is not sent to the tracker, but the cache replay and onFail still run.
        if (errCode != -1) {
            EventTracker.getInstance().onEventValue(AppConstants.appContext, "count_app_config_fail", errCode + " " + errMsg);
        }
        String config = SpUtils.getString("KEY_APP_CONFIG_INFO", "");
        if (!TextUtils.isEmpty(config)) {
            try {
                if (gson == null) {
                    gson = new Gson();
                }
                // Replays the last cached config so globals are filled even when the fetch fails;
                // a corrupt cache is logged and skipped.
                applyConfig(gson.fromJson(config, AppConfigBean.class));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // onFail comes after any replay, so the listener sees the cached state already applied.
        listener.onFail(errCode, errMsg);
    }

    @Override
    public void onSuccess(AppConfigBean model, int errCode, String errMsg) {
        // A null model is dropped without notifying the listener.
        if( model == null ) return;
        if (appConfig == null) return;

        applyConfig(model);
        EventTracker.getInstance().onEvent(AppConstants.appContext, "count_app_config_success");

        if (listener == null) return;
        listener.onSuccess(errCode, errMsg);
        // Home data is requested only after a live success, and only when a listener exists.
        loadHomeData();
    }


}
