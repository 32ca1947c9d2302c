/*
 * Hooks into every activity's lifecycle to run app-wide behaviour: counting started activities to
 * detect foreground and background switches, showing a splash screen after a long absence, and
 * keeping a stack of non-ad activities. It also shows resume, interstitial and video-tip ads under
 * a set of gates. The foreground count and the last background time are read and written across
 * the callbacks, so their order matters: onActivityStopped records when the app left, and
 * onActivityStarted compares against it. onCreate marks the app state active and registers the
 * callbacks; initSdk starts the ad SDK once and, in debug builds, a crash screen.
 */
package com.pelletia.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.baidu.mobads.sdk.api.MobRewardVideoActivity;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity;
import com.google.gson.Gson;
import com.garrilix.ad.msdk.MSdkInitializer;
import com.garrilix.ad.msdk.presenter.AdLoader;
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity;
import com.garrilix.common.app.AppConstants;
import com.garrilix.common.app.AppKT;
import com.garrilix.common.app.AppKTKt;
import com.garrilix.common.app.ActivityStack;
import com.garrilix.common.bean.AppConfigBean;
import com.garrilix.jxjb.ui.activity.LoginActivity;
import com.garrilix.walk.guide.GuideHomeHelper;
import com.garrilix.walk.guide.GuideMainUtils;
import com.garrilix.walk.home.activity.HomeActivity;
import com.garrilix.walk.home.activity.WeChatSignInActivity;
import com.kwad.sdk.api.proxy.app.FeedDownloadActivity;
import com.kwad.sdk.api.proxy.app.KsRewardVideoActivity;
import com.qq.e.ads.PortraitADActivity;
import com.qq.e.ads.RewardvideoPortraitADActivity;
import com.walk.home.R;
import com.walk.home.health.activity.AgreementActivity;
import com.walk.home.health.activity.HomeSplashActivity;

import unnamed.AdManager;
import unnamed.AppConfigRequest;
import unnamed.DebugLog;
import unnamed.DelayTask;
import unnamed.DensityUtils;
import unnamed.MainHandler;
import unnamed.SpUtils;

public class App extends AppKT {
    /**
     * Created lazily from the first activity that qualifies for an interstitial, then reused for
     * every later activity.
     */
    private AdLoader interstitialAd;

    /**
     * The wall-clock time taken by registration alone is logged at the end.
     */
    private void registerActivityCallbacks() {
        long initTime = System.currentTimeMillis();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

                Log.e("devuser", "activity:" +activity);
                // True only while no activity has reached onStart yet, meaning this is the first
                // activity of a cold start or of a return from the background.
                if (activityCount + 1 == 1) {

                    if (activity instanceof HomeSplashActivity) {
                        // 应用首次启动，检查Activity的启动标志
                        long currentTime = System.currentTimeMillis();
                        // shouldShowSplash also stores currentTime as the last background time and
                        // clears the skip flag. The check in onActivityStarted for this same
                        // launch therefore measures only the few milliseconds since this call.
                        Boolean showSplash = shouldShowSplash(currentTime);
                        if (showSplash == false) {
                            int flag = activity.getIntent().getFlags();
                            // A splash that was only brought to the front of an existing task,
                            // rather than newly launched, is closed when no splash is due.
                            if ((flag & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
                                activity.finish();
                            }
                        }
                    }
                }

                // 页面重建时恢复已保存的配置
                String jsonAppConfig = SpUtils.getString("KEY_APP_CONFIG_INFO", "");
                // Re-applies the last saved app config only when the activity is being recreated
                // and a config string was stored. A parse failure is printed and ignored.
                if (savedInstanceState != null && !TextUtils.isEmpty(jsonAppConfig)) {
                    Gson gson = null;
                    try {
                        gson = new Gson();
                        AppConfigBean lastAppConfig = gson.fromJson(jsonAppConfig, AppConfigBean.class);
                        AppConfigRequest.applyConfig(lastAppConfig);
                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                }
                // 当前获得焦点的是广告Activity不push入栈
                if (activity instanceof Stub_Standard_Portrait_Activity ||
                        activity instanceof PortraitADActivity ||
                        activity instanceof KsRewardVideoActivity ||
                        activity instanceof RewardvideoPortraitADActivity ||
                        activity instanceof FeedDownloadActivity || activity instanceof MobRewardVideoActivity) {
                    // Ad screens are kept out of ActivityStack. Any other pending app ads are
                    // dismissed, and the video tip overlay is offered on top.
                    AdManager.dismissAds();
                    showVideoTips(activity);
                } else {
                    ActivityStack.getInstance().push(activity);
                }
                // A created splash dismisses ads whether or not it was pushed above.
                if (activity instanceof HomeSplashActivity){
                    AdManager.dismissAds();
                }
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                if (activity instanceof HomeActivity) {
                    setHomeActivityVisible(true);
                }
                // The count goes from 0 to 1 only when the app returns to the foreground. Example:
                // stopped at 100000 ms and started at 115000 ms gives 15000 > 10000, so the splash
                // is launched on top. A return at 105000 ms gives 5000, so no splash.
                if (++activityCount == 1) {
                    foregroundTime = System.currentTimeMillis();
                    Boolean showSplash = shouldShowSplash(foregroundTime);

                    if (showSplash) {
                        Log.d(logTag, " 从后台到前台  HomeSplashActivity ");
                        activity.startActivity(new Intent(activity, HomeSplashActivity.class));
                    }
                    Log.d(logTag, " 从后台到前台  ");
                }

                Log.d(logTag, " onActivityStarted  mActivityCount = " + activityCount);
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                // Called for every activity, including ad screens that were never pushed.
                ActivityStack.getInstance().remove(activity);
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                Log.d(logTag, " onActivityResumed  activity = " + activity);
                // The resume ad is skipped on splash, ad, agreement and login screens, and also
                // whenever the app state is not exactly TRUE. onCreate sets that state before
                // registering these callbacks.
                if (!(activity instanceof HomeSplashActivity ||
                        activity instanceof Stub_Standard_Portrait_Activity ||
                        activity instanceof PortraitADActivity ||
                        activity instanceof KsRewardVideoActivity ||
                        activity instanceof RewardvideoPortraitADActivity ||
                        activity instanceof AgreementActivity ||
                        activity instanceof FeedDownloadActivity ||
                        activity instanceof MobRewardVideoActivity ||
                        activity instanceof LoginActivity)
                        && Boolean.TRUE.equals(AppKTKt.getAppViewModel().getAppState().getValue())) {
                    AdManager.showResumeAd();
                }

                // The interstitial check waits 1000 ms. It then runs only if the same activity is
                // still neither finishing nor destroyed by then.
                MainHandler.postDelayed(new DelayTask() {
                    @Override
                    public void run() {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            showInterstitialAd(activity);
                        }
                    }
                }, 1000L);


            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                // 回到后台
                if (--activityCount == 0) {
                    AdManager.dismissAds();
                    // The home-visible flag is cleared only when the home screen is the last
                    // activity to stop.
                    if (activity instanceof HomeActivity) {
                        setHomeActivityVisible(false);
                    }
                    lastBackgroundTime = System.currentTimeMillis();
                    Log.d(logTag, " 前台回到了后台 ");
                    // Ads are preloaded while in the background so they are ready for the next
                    // resume.
                    AdManager.preloadAds();
                }
                Log.d(logTag, " onActivityStopped  mActivityCount = " + activityCount);
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

        });
        Log.e(logTag, "registerActivity init time  = " + (System.currentTimeMillis() - initTime));
    }

    private void showInterstitialAd(Activity activity) {
        if (AppConfigRequest.appConfig != null) {
            // A cooldown of 0 or less turns interstitials off entirely.
            if (AppConfigRequest.appConfig.getApp_cp_cd_time() > 0 && canShowInterstitial() ) {
                if (activity instanceof Stub_Standard_Portrait_Activity ||
                        activity instanceof PortraitADActivity ||
                        activity instanceof KsRewardVideoActivity ||
                        activity instanceof RewardvideoPortraitADActivity ||
                        activity instanceof FeedDownloadActivity || activity instanceof MobRewardVideoActivity ||
                        activity instanceof AnswerQYActivity || activity instanceof  HomeSplashActivity ||
                        activity instanceof AgreementActivity || activity instanceof WeChatSignInActivity ||
                        GuideMainUtils.getGuideShowing() || GuideHomeHelper.Companion.isGuideActive() ) {
                    return;
                }
                // On the very first check, the stored timestamp is set to now. As a result, the
                // first interstitial waits one full cooldown instead of showing at once.
                if (SpUtils.INSTANCE.getLong("KEY_CP_LAST_SHOW_TIME", 0L) == 0) {
                    SpUtils.INSTANCE.putLong("KEY_CP_LAST_SHOW_TIME", System.currentTimeMillis());
                }
                // The cooldown is stored in seconds. Example: a value of 30 requires strictly more
                // than 30000 ms since the last show.
                boolean is2 = System.currentTimeMillis() - SpUtils.INSTANCE.getLong("KEY_CP_LAST_SHOW_TIME", 0L) > AppConfigRequest.appConfig.getApp_cp_cd_time() * 1000L;
                if (is2) {
                    // The timestamp is updated before showing, so a failed show still starts a new
                    // cooldown.
                    SpUtils.INSTANCE.putLong("KEY_CP_LAST_SHOW_TIME", System.currentTimeMillis());
                    Log.e(logTag, "显示插屏广告 time==" + System.currentTimeMillis());
                    if (interstitialAd == null) {
                        interstitialAd = AdLoader.Companion.getInstance(activity);
                    }
                    // Any listener left by an earlier caller is cleared before this show.
                    interstitialAd.setListener(null);
                    interstitialAd.showAd(activity, 0);
                }
            }
        }
    }

    private void initBugReport() {
        Log.i(logTag, "initBugReport isDebug = " + isDebug);
        // Debug builds only. Crashes show an error screen with details and a restart button that
        // opens the splash. Crashes in the background are silent, and crashes less than 3000 ms
        // apart are handled as a repeat.
        if (isDebug) {
			CaocConfig.Builder.create()
					.backgroundMode(CaocConfig.BACKGROUND_MODE_SILENT)
					.enabled(true)
					.showErrorDetails(true)
					.showRestartButton(true)
					.logErrorOnRestart(true)
					.trackActivities(true)
					.minTimeBetweenCrashesMs(3000)
					.errorDrawable(R.drawable.customactivityoncrash_error_image)
					.restartActivity(HomeSplashActivity.class)
					.errorActivity(DefaultErrorActivity.class)
					.eventListener(null)
					.apply();
        }
    }

    /**
     * Returns true only if more than 10000 ms passed since the last background time. The result is
     * forced to false on the first launch, when that time is 0, and once after the skip flag is
     * set. Each call also resets the last background time to now and clears the flag, so calling
     * it twice in a row always makes the second call return false.
     */
    private boolean shouldShowSplash(long now) {
        long time = now - lastBackgroundTime;
        // 首次进入app，不显示广告
        time = lastBackgroundTime == 0L ? 0 : time;
        // 有跳过标记时本次不显示，并清除标记
        time = skipSplashOnce ? 0 : time;
        if (skipSplashOnce) {
            skipSplashOnce = false;
        }
        lastBackgroundTime = now;
        Log.d(logTag, "showSplash time = " + time);
        return time > 10 * 1000;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The app state must be set before the callbacks run, because onActivityResumed shows
        // resume ads only when it is TRUE.
        AppKTKt.getAppViewModel().getAppState().setValue(true);
        registerActivityCallbacks();
    }

    public void showVideoTips(final Activity activity) {
        if (activity == null) {
            return;
        }
        // Ads are preloaded whenever tips are enabled, even if the overlay itself is not shown.
        if (videoTipsEnabled) {
            AdManager.INSTANCE.preloadAds();
            final Window window = activity.getWindow();
            if (window == null) {
                return;
            }
            final View decorView = window.getDecorView();
            if (decorView == null) {
                return;
            }
            // Posting to the decor view defers the work until the window is laid out, so the
            // content frame exists. Any exception inside the posted block, including one from
            // reading the config, is printed and the tip is skipped.
            decorView.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (activity == null) {
                            return;
                        }
                        final FrameLayout contentView = activity.findViewById(android.R.id.content);
                        if (contentView == null) {
                            return;
                        }
                        // The tip appears only when the config switch equals 1.
                        if (AppConfigRequest.appConfig.getVideoTextTipsSwitch() == 1){
                            final View view = View.inflate(activity, R.layout.video_tips_view, null);
                            if (view == null || contentView == null || activity == null){
                                return;
                            }
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT);
                            params.gravity = Gravity.CENTER;
                            // The tip is centered and pushed 100 dp down from the center by the
                            // top margin.
                            params.topMargin = DensityUtils.dpToPxInt(100);
                            view.setLayoutParams(params);
                            contentView.addView(view);
                            try {
                                // The tip fades 1 to 0 in 3000 ms and repeats 4 times in reverse,
                                // making 5 passes over 15000 ms. It ends at alpha 0.
                                AlphaAnimation animation=new AlphaAnimation(1,0);
                                animation.setDuration(3000);//设置透明度动画播放时间
                                animation.setRepeatCount(4);//重复4次
                                animation.setRepeatMode(Animation.REVERSE);
                                animation.setAnimationListener(new Animation.AnimationListener() {
                                    @Override
                                    public void onAnimationStart(Animation animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animation animation) {
                                        try {
                                            if (view != null){
                                                // The tip is hidden before removal, so it does not
                                                // flash back to full opacity when the animation
                                                // ends.
                                                view.setVisibility(View.GONE);
                                            }
                                            if (contentView != null && view != null){
                                                contentView.removeView(view);
                                            }
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }


                                    }

                                    @Override
                                    public void onAnimationRepeat(Animation animation) {

                                    }
                                });
                                view.startAnimation(animation);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            });
        }
    }

    /**
     * 初始化Sdk 模块
     */
    @Override
    public void initSdk() {
        super.initSdk();
        // The ad module is started only if it has not already been initialized. The crash screen
        // setup below runs on every call.
        if (!AppConstants.INSTANCE.isSdkInitialized()) {
            DebugLog.error("App", "initMSdkModule App initSDK ");
            initMSdkModule();
        }
        initBugReport();

    }
    /**
     * 初始化AD 模块
     */
    @Override
    public void initMSdkModule() {
        DebugLog.error("App","App initMSdkModule");
        // Passes the debug flag so the ad SDK can follow the build type.
        MSdkInitializer.initialize(this, isDebug);
    }


}
