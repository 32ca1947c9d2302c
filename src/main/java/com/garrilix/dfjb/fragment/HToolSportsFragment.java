/*
 * Shows a bundled HTML sports page in a JLWebView and keeps it supplied with the day's step count
 * from a bound step-counting service. onCreateView builds the web view, fixes the stored sports
 * record, and three seconds later starts and binds TodayStepService. After the bind, and on each
 * resume, a three-second timer polls the service on the main handler and pushes changed totals
 * into the stored record and into page script through updateStepNum. Page actions and bridge
 * messages open linked pages, the account-deletion screen or a dialog, and EventBus events reload
 * the page or handle back navigation. onDestroy tears down the web view, the EventBus
 * registration, the binding and the timer.
 */
package com.garrilix.dfjb.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.common.setting.ui.fragment.ToolLogOutFragment;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.common.app.AppKT;
import com.garrilix.common.app.AppConstants;
import com.garrilix.common.base.BaseFragment;
import com.garrilix.common.bean.HToolSportsBean;
import com.garrilix.common.destroy.RecallAuthDialog;
import com.garrilix.common.event.ReloadEvent;
import com.garrilix.common.event.BackPressedEvent;
import com.garrilix.common.AppGlobals;
import com.garrilix.common.utils.TimeUtils;
import com.garrilix.common.webview.JLWebView;
import com.garrilix.common.webview.WebViewActivity;
import com.garrilix.common.webview.JsBridge;
import com.garrilix.dfjb.R;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;
import com.today.step.lib.TodayStepService;
import com.today.step.lib.ISportStepInterface;
import com.today.step.lib.TodayStepManager;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.DataSink;
import unnamed.MainHandler;
import unnamed.WebLoadingListener;
import unnamed.PageActionListener;
import unnamed.WalkInfoDao;
import unnamed.DebugLog;
import unnamed.DelayTask;
import unnamed.SpUtils;

/**
 * <pre>
 *   Desc : 健康计步-计步模块
 * </pre>
 */
public class HToolSportsFragment extends BaseFragment implements View.OnClickListener, PageActionListener, WebLoadingListener {

    /**
     * Created once by loadWebView and reused on later loads, then set to null in onDestroy so the
     * posted tasks and timer callbacks that null-check it skip work afterwards.
     */
    private JLWebView webView;
    private FrameLayout webContainer;
    private FragmentActivity activity;
    /**
     * Local asset page that initViews loads; its script must define updateStepNum and
     * refreshSportsPage for the calls made below.
     */
    private String startUrl = "file:///android_asset/h5/index.html";
    /**
     * Stays null until initData runs, and pushStepToWeb does nothing while it is null.
     */
    private WalkInfoDao walkInfoDao;
    private String TAG = "HToolSportsFragment";

    /**
     * Fixes the stored sports record before the first push. A record with a zero target and empty
     * sports text gets a default target of 6000 and is saved. A record whose date differs from
     * today's date has its sign-in flag and daily sign-in count reset to 0. The record returned by
     * loadSportsInfo is used without a null check.
     */
    private void initData() {
        walkInfoDao = new WalkInfoDao(activity);
        HToolSportsBean sportsBean = walkInfoDao.loadSportsInfo();
        if (sportsBean.getTargetStep() == 0 && TextUtils.isEmpty(sportsBean.getSportsText())) {
            sportsBean.setTargetStep(6000);
            walkInfoDao.saveSportsInfo(sportsBean);
        }
        if (!TimeUtils.INSTANCE.getCurrentDate().equals(sportsBean.getDate())) {
            sportsBean.setIsSignDay(0);
            sportsBean.setTodaySignInCount(0);
            walkInfoDao.saveSportsInfo(sportsBean);
        }
        DebugLog.debug("JsInteraction", "sportsData==" + new Gson().toJson(walkInfoDao.loadSportsInfo()));
        DebugLog.debug("JsInteraction", "sportsData==" + new Gson().toJson(walkInfoDao.loadSignInInfo()));
    }

    /**
     * Each of the five openXPage methods works the same way: it returns early once the host
     * activity is gone, then starts WebViewActivity with the extras Url, Title, Task set to
     * "Login" and isShowClose set to false. Only the URL and the title differ between them.
     */
    private void openSdkPage() {
        if (isActivityGone()) return;
        String url = TextUtils.isEmpty("") ? "https://legal-docs.example/xieyi/sdk/index.html?id=480" : ""; // 第三方SDK
        Intent intent = new Intent(activity, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("Url", url);
        bundle.putString("Title", "第三方SDK");
        bundle.putString("Task", "Login");
        bundle.putBoolean("isShowClose", false);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void openPermissionsPage() {
        if (isActivityGone()) return;
        String url = TextUtils.isEmpty("") ? "https://app-info.example/quanxian/index.html" : ""; // 应用权限说明
        Intent intent = new Intent(activity, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("Url", url);
        bundle.putString("Title", "应用权限说明");
        bundle.putString("Task", "Login");
        bundle.putBoolean("isShowClose", false);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void openFeedbackPage() {
        if (isActivityGone()) return;
        String url = TextUtils.isEmpty("") ? AppGlobals.FEEDBACK_URL : ""; // 意见反馈
        Intent intent = new Intent(activity, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("Url", url);
        bundle.putString("Title", "意见反馈");
        bundle.putString("Task", "Login");
        bundle.putBoolean("isShowClose", false);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void openProtocolPage() {
        if (isActivityGone()) return;
        String url = TextUtils.isEmpty("") ? "https://legal-docs.example/xieyi/sdyonghu/index.html?id=480" : ""; // 用户协议
        Intent intent = new Intent(activity, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("Url", url);
        bundle.putString("Title", "用户协议");
        bundle.putString("Task", "Login");
        bundle.putBoolean("isShowClose", false);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void openPrivacyPage() {
        if (isActivityGone()) return;
        String url = TextUtils.isEmpty("") ? "https://legal-docs.example/xieyi/yinsi/index.html?id=480" : ""; // 隐私政策
        Intent intent = new Intent(activity, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("Url", url);
        bundle.putString("Title", "隐私政策");
        bundle.putString("Task", "Login");
        bundle.putBoolean("isShowClose", false);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Order matters here: the web view is created and attached before initData and the service
     * start. The service is started three seconds later on the main handler, and that start is
     * skipped if isFragmentInvalid reports true by then.
     */
    private void initViews(View view) {
        webContainer = view.findViewById(R.id.webLay);
        loadWebView(startUrl);
        initData();
        MainHandler.postDelayed(new DelayTask() {
            @Override
            public void run() {
                if (isFragmentInvalid())
                    return;
                startStepService();
            }
        }, 3000L);
    }

    /**
     * True when there is no activity, the activity is finishing or destroyed, or the fragment is
     * not added. The posted tasks and page openers check this so they do not touch a dead
     * activity.
     */
    private boolean isActivityGone() {
        return activity == null || activity.isFinishing() || activity.isDestroyed() || !isAdded();
    }

    /**
     * Writes the current daySteps into the stored sports record and then sends it to the page, so
     * the record and the page show the same number.
     */
    private void pushStepToWeb() {
        if (isFragmentInvalid()) {
            return;
        }
        if (walkInfoDao != null) {
            HToolSportsBean sportsBean = walkInfoDao.loadSportsInfo();
            sportsBean.setDayStep(daySteps);
            walkInfoDao.saveSportsInfo(sportsBean);
            updateWebStepNum("" + daySteps);
        }
    }

    /**
     * The count goes to the page as a quoted string. For example, 4321 becomes
     * javascript:updateStepNum('4321'). The call runs on the main handler, and the result callback
     * only logs what the script returned.
     */
    private void updateWebStepNum(String stepNum) {
        MainHandler.post(new DelayTask() {
            @Override
            public void run() {
                if (isActivityGone()) return;
                if (webView != null) {
                    webView.evaluateJavascript("javascript:updateStepNum('" + stepNum + "')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            DebugLog.debug("JsInteraction", "updateStepNum value =" + value);
                        }
                    });
                }
            }
        });
    }

    /**
     * Asks the page script to redraw itself from its own data source. ReloadEvent and
     * onActivityResult both lead here.
     */
    private void reloadWebData() {
        MainHandler.post(new DelayTask() {
            @Override
            public void run() {
                if (isActivityGone()) return;
                if (webView != null) {
                    webView.evaluateJavascript("javascript:refreshSportsPage()", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            DebugLog.debug("JsInteraction", "reLoadWebData value =" + value);
                        }
                    });
                }
            }
        });
    }

    /**
     * Remote step interface, null until the first connection. The timer polls only while it is
     * set.
     */
    private ISportStepInterface stepService;
    private ServiceConnection stepConn;
    /**
     * Last total sent to the page. It is the service's count plus AppConstants.EXTRA_STEP, so a
     * service reading of 5000 is stored as 5000 plus that constant.
     */
    private int daySteps; //手机端当天最新数据

    /**
     * Starts the service with the notification flag read from preferences, which defaults to true
     * when the key is unset. Any exception from startService is swallowed, and the bind below
     * still runs.
     */
    private void startStepService() {
        TodayStepManager.init(AppKT.Companion.getInstance());
        Intent i = new Intent(activity, TodayStepService.class);
        SpUtils sp = SpUtils.INSTANCE;
        boolean enableNotification = SpUtils.getBoolean("KEY_SHOW_NOTIFICATION_BAR", true);
        i.putExtra("enableNotification", enableNotification);

        try {
            activity.startService(i);
        } catch (Exception e) {
        }
        ServiceConnection conn = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // On the first connection the total and the week step list string are read, stored
                // in preferences and pushed to the page. A RemoteException leaves daySteps
                // unchanged, and only a stack trace is printed.
                stepService = ISportStepInterface.Stub.asInterface(service);
                try {
                    daySteps = stepService.getCurrentTimeSportStep() + AppConstants.EXTRA_STEP;
                    String weekStepList = stepService.getTodaySportStepArray();
                    SpUtils.putInt("KEY_DAY_STEP", daySteps);
                    SpUtils.putString("KEY_DAY_INFO_STEP_LIST", weekStepList);
                    Log.e("devlog", "mStepSum:" + daySteps);
                    Log.e("devlog", "weekStepList:" + SpUtils.getString("KEY_DAY_INFO_STEP_LIST", ""));
                    pushStepToWeb();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                DebugLog.debug(TAG, "----initSetp----onServiceConnected 服务已启动");
                // The timer starts here (unless a resume has started it), so step polling runs once
                // the bind succeeds, even when the first remote read threw.
                startStepTimer();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        // The connection is kept in stepConn and bound with the activity context; an earlier
        // binding is released first, and onDestroy releases the current one.
        if (stepConn != null) {
            // Releases the earlier binding before the new connection replaces it in stepConn.
            activity.unbindService(stepConn);
        }
        stepConn = conn;
        // BIND_AUTO_CREATE creates the service if it is not running, so the bind does not depend
        // on startService succeeding.
        activity.bindService(i, conn, Context.BIND_AUTO_CREATE);
    }

    /**
     * Returns true only when the web view had history and went back one page. Callers finish the
     * activity when it returns false.
     */
    private boolean handleBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    private void loadWebView(String url) {
        if (webView == null) {
            webView = new JLWebView(activity, activity);
        }
        final ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(params);
        // The bridge is exposed to page script under the name "android". Page actions reach
        // onPageAction, and free-form messages and close requests reach the DataSink below.
        JsBridge jsInteraction = new JsBridge(activity);
        jsInteraction.setPageListener(this);
        jsInteraction.setDataSink(new DataSink() {
            @Override
            public void onMessage(String message) {
                // Only two messages are acted on: one opens ToolLogOutFragment inside
                // BaseReplaceFragmentActivity, and the other shows RecallAuthDialog. Any other
                // message is ignored.
                if (TextUtils.equals(message, "jumpToDestroyAccount")) {
                    BaseReplaceFragmentActivity.launch(new ToolLogOutFragment(), activity);
                } else if (TextUtils.equals(message, "recallAuth")) {
                    RecallAuthDialog.Companion.show(activity);
                }
            }

            @Override
            public void close() {
                // The close request is handled on the main handler. It goes back in web history
                // when it can, and otherwise finishes the host activity.
                MainHandler.post(new DelayTask() {
                    @Override
                    public void run() {
                        boolean isBack = handleBackPressed();
                        if (!isBack) {
                            activity.finish();
                        }
                    }
                });
            }
        });
        webView.addJavascriptInterface(jsInteraction, "android");
        webView.resumeTimers();
        webView.loadUrl(url);
        webView.setWebLoadingListener(this);
        DebugLog.error(TAG, "loadUrl = " + url);
        // Android rejects adding a view that still has a parent, so a reused web view is detached
        // from its old parent before it joins webContainer.
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webContainer.removeAllViews();
        webContainer.addView(webView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * Runs on the main thread for each ReloadEvent and refreshes the page in place rather than
     * reloading the URL.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReLoad(ReloadEvent settingEvent) {
        if (isActivityGone()) return;
        if (settingEvent != null) {
            reloadWebData();
        }
    }

    /**
     * Back presses sent over EventBus follow the same rule as the bridge close: go back in web
     * history, otherwise finish the activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void initEvent(BackPressedEvent settingEvent) {
        if (!handleBackPressed()) {
            activity.finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is registered here, and onCreateView registers it again only when it is not
        // already registered. EventBus throws if the same subscriber registers twice, and a
        // recreated view must not hit that.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        activity = getActivity();
        View root = inflater.inflate(R.layout.fragment_tool_sports, container, false);
        initViews(root);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return root;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for request codes 555 and 666 both trigger a page refresh. Other codes are
        // ignored.
        if (requestCode == 555) {
            reloadWebData();
        } else if (requestCode == 666) {
            reloadWebData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            // Forwards the lifecycle to the WebView, and onResume does the same below.
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
        // Resuming restarts the per-3-second refresh, so the page gets its steps again after it
        // returns to the foreground.
        stopStepTimer();
        startStepTimer();
    }

    @Override
    public void onDestroy() {
        // The web view is destroyed and detached before EventBus is unregistered and the service
        // is unbound. Queued tasks then see a null webView and skip their script calls.
        if (webView != null) {
            webView.destroy();
            if (webContainer != null) {
                webContainer.removeView(webView);
            }
            webView = null;
        }
        EventBus.getDefault().unregister(this);
        // The unbind goes through the activity because the bind was made through it.
        if (stepConn != null && activity != null) {
            activity.unbindService(stepConn);
            stepConn = null;
        }
        stopStepTimer();
        super.onDestroy();
    }

    @Override
    public void initStatusBar() {
        // reset clears styles left by an earlier screen. The status and navigation bars are then
        // set to white with dark status icons, and the content fits inside the system windows.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.reset();
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor("#ffffff");
        immersionBar.navigationBarColor("#ffffff");
        immersionBar.init();
    }

    @Override
    public void onPageAction(String action) {
        if (TextUtils.equals("healthInfo-1", action)) {
            MainHandler.post(new DelayTask() {
                @Override
                public void run() {

                }
            });
        } else if (TextUtils.equals("target", action)) {
            MainHandler.post(new DelayTask() {
                @Override
                public void run() {

                }
            });
        }
        // Each page action is posted to the main handler before the page opener runs, so the
        // activity is started there whatever thread the bridge calls from. Unknown actions do
        // nothing.
        if (TextUtils.equals("pagekefu", action)) { //意见反馈
            MainHandler.post(new DelayTask() {
                @Override
                public void run() {
                    openFeedbackPage();
                }
            });
        } else if (TextUtils.equals("pageProtocol", action)) { //用户协议
            MainHandler.post(new DelayTask() {
                @Override
                public void run() {
                    openProtocolPage();
                }
            });
        } else if (TextUtils.equals("pagePrivacy", action)) { //隐私政策
            MainHandler.post(new DelayTask() {
                @Override
                public void run() {
                    openPrivacyPage();
                }
            });
        } else if (TextUtils.equals("pagePermissions", action)) { //应用权限说明
            MainHandler.post(new DelayTask() {
                @Override
                public void run() {
                    openPermissionsPage();
                }
            });
        } else if (TextUtils.equals("pageSDKIntroduce", action)) { //第三方SDK
            MainHandler.post(new DelayTask() {
                @Override
                public void run() {
                    openSdkPage();
                }
            });
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request,
                                    WebResourceResponse response) {
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest,
                                WebResourceError webResourceError) {
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
    }

    @Override
    public void onProgressChanged(WebView webView, int progress) {

    }

    @Override
    public void onPageFinished(WebView webView, String url, String title) {
    }

    /**
     * Reacts only once walkInfoDao exists and the URL is non-empty.
     */
    @Override
    public void onPageLoading(WebView view, String url) {
        if (walkInfoDao != null) {
            if (!TextUtils.isEmpty(url)) {
                url.contains("-");
            }
        }
    }

    /**
     * Polling timer and its running flag. They are set together in startStepTimer and cleared
     * together in stopStepTimer.
     */
    private Timer timer;
    private boolean stepTimerStarted;

    /**
     * Cancelling and purging drops pending runs, and the timer field is then cleared, with
     * stepTimerStarted, so a later startStepTimer starts a new timer.
     */
    public void stopStepTimer() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        stepTimerStarted = false;
    }

    /**
     * Returns at once while a timer is running. Otherwise it schedules a task that runs
     * immediately and then every 3000 ms.
     */
    public void startStepTimer() {
        if (stepTimerStarted) {
            return;
        }
        DebugLog.debug(TAG, "countdown== startStepTime");
        // The flag is set here and cleared by stopStepTimer, so a running timer is never doubled.
        stepTimerStarted = true;
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The Timer thread only posts; the remote read, the preference writes and the page
                // push all happen on the main handler.
                MainHandler.post(new DelayTask() {
                    @Override
                    public void run() {
                        // Nothing happens until the service has connected. The week step list is
                        // saved on each poll, but the day total is saved and pushed only when it
                        // differs from daySteps. For example, with daySteps at 4000, a poll of
                        // 4012 is stored and pushed, and a following poll of 4012 changes nothing.
                        if (stepService != null) {
                            int step = 0;
                            try {
                                step = stepService.getCurrentTimeSportStep() + AppConstants.EXTRA_STEP;
                                SpUtils.putString("KEY_DAY_INFO_STEP_LIST", stepService.getTodaySportStepArray());
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                            DebugLog.debug(TAG, "----initSetp----onServiceConnected step = " + step);
                            if (daySteps != step) {
                                SpUtils.putInt("KEY_DAY_STEP", step);
                                daySteps = step;
                                pushStepToWeb();
                            }
                        }
                    }
                });
            }
        }, 0, 3000); // 每3秒执行一次
    }

}
