/*
 * Builds and drives the home screen's scrolling list. It inflates a layout, registers a view
 * binder for each item class on a MultiTypeAdapter, and asks HomePresenter for page data, which
 * returns through showHomeData or onLoadFailed. The first list item is expected to be a
 * NewHomeMainUserInfo header: gold, step counts and header tasks are written into that object and
 * redrawn at position 0. Four java.util.Timer loops tick every 1100 or 3000 ms, hand their work to
 * MainHandler.post and count down values held inside the list items. onCreateView must run first,
 * since it registers with EventBus, builds the views and binds the step service; onDestroy undoes
 * each of these.
 */
package com.garrilix.walk.home.view;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garrilix.common.app.AppConstants;
import com.garrilix.common.bean.GoldBean;
import com.garrilix.common.bean.walk.ATMTaskInfo;
import com.garrilix.common.bean.walk.FlowRewardBean;
import com.garrilix.common.bean.walk.GoldUpdateEvent;
import com.garrilix.common.bean.walk.HomeImageTask;
import com.garrilix.common.bean.walk.HomeLotteryTask;
import com.garrilix.common.bean.walk.HomeMeDivider;
import com.garrilix.common.bean.walk.HomeSignTask;
import com.garrilix.common.bean.walk.HomeSingleImageTask;
import com.garrilix.common.bean.walk.HomeTask;
import com.garrilix.common.bean.walk.HomeTaskCategoryTitle;
import com.garrilix.common.bean.walk.HomeToolImageTask;
import com.garrilix.common.bean.walk.HomeUpdateFloatViewEvent;
import com.garrilix.common.bean.walk.MainHeaderTaskBean;
import com.garrilix.common.bean.walk.NewHomeMainUserInfo;
import com.garrilix.common.bean.walk.SignRewardBean;
import com.garrilix.common.bean.walk.TabConfigEvent;
import com.garrilix.common.bean.walk.VideoTaskInfo;
import com.garrilix.common.event.EventCodes;
import com.garrilix.common.event.SignInEvent;
import com.garrilix.common.utils.ClickUtils;
import com.garrilix.walk.widget.PullRefreshLayout;
import com.garrilix.common.widget.XLinearLayoutManager;
import com.garrilix.walk.R;
import com.garrilix.walk.home.activity.HomeActivity;
import com.garrilix.walk.home.presenter.HomePresenter;
import com.garrilix.walk.home.view.binder.AtmTaskBinder;
import com.garrilix.walk.home.view.binder.HomeLotteryBinder;
import com.garrilix.walk.home.view.binder.HomeMeDividerBinder;
import com.garrilix.walk.home.view.binder.HomeSingleImageBinder;
import com.garrilix.walk.home.view.binder.HomeTaskCategoryBinder;
import com.garrilix.walk.home.view.binder.HomeTaskItemViewBinder;
import com.garrilix.walk.home.view.binder.HomeToolImageBinder;
import com.garrilix.walk.home.view.binder.HorizontalImageBinder;
import com.garrilix.walk.home.view.binder.NewMainStepItemViewBinder;
import com.garrilix.walk.home.view.binder.VideoTaskBinder;
import com.garrilix.walk.plays.activity.CashRedEnvelopeActivity;
import com.garrilix.walk.widget.FloatingWidget;
import com.today.step.lib.ISportStepInterface;
import com.today.step.lib.TodayStepManager;
import com.today.step.lib.TodayStepService;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.CaptchaCallback;
import unnamed.DebugLog;
import unnamed.DelayTask;
import unnamed.HomeStepCallback;
import unnamed.MainHandler;
import unnamed.SpUtils;
import unnamed.StringUtils;
import unnamed.VideoRewardCallback;
import unnamed.WeakHandler;

/**
 * Serves as the WeakHandler message target and the pull-to-refresh listener, and passes itself to
 * NewMainStepItemViewBinder and HomeTaskItemViewBinder so their callbacks come back here.
 */
public class HomeStepView implements WeakHandler.MessageHandler, PullRefreshLayout.OnRefreshListener, CaptchaCallback, HomeStepCallback {

    private String TAG = "HomeStepView";
    private final Activity activity;
    private final WeakHandler handler;
    private RelativeLayout rootView;
    /**
     * Set by onLoadFailed and cleared by showHomeData, so onResume retries a load only after a
     * failure.
     */
    private boolean needReload;

    private MultiTypeAdapter adapter;
    /**
     * The same list instance is handed to adapter.setItems. The timers and event handlers change
     * items inside it and then notify the adapter by index.
     */
    private List<Object> dataList = new ArrayList<>();
    private RecyclerView recyclerView;
    private TextView emptyView;
    private ProgressBar loadingBar;
    private PullRefreshLayout refreshLayout;
    private FloatingWidget floatingWidget;
    private HomePresenter presenter;
    private VideoRewardCallback listener;
    private XLinearLayoutManager layoutManager;
    private LinearLayout animationLayout;
    /**
     * Header from the last showHomeData call whose first item was a NewHomeMainUserInfo.
     * onTaskListLoaded writes its task list into this object.
     */
    private NewHomeMainUserInfo userInfo;

//***记步模块***begin

    private ISportStepInterface stepService;
    /**
     * Non-null only between startStepService and onDestroy, which unbinds it and clears it.
     */
    private ServiceConnection stepConnection;

    /**
     * Keeps startStepTimer from scheduling a second Timer when the service connects again.
     */
    private boolean stepTimerRunning;

    /**
     * Last step total read from the service plus AppConstants.STEP_OFFSET. The poll compares
     * against it so unchanged counts cause no redraw.
     */
    private int stepSum;
    private Timer stepTimer;
    private Timer videoTimer;
    private boolean videoTimerRunning;

//***记步模块***end


    private Timer taskTimer;//任务倒计时
    /**
     * Like the other running flags, this only guards against scheduling a second Timer of the same
     * kind.
     */
    private boolean taskTimerRunning;//任务是否在倒计时

    private Timer yundongTimer;//运动计时
    private boolean yundongTimerRunning;

    public HomeStepView(Activity activity, HomePresenter presenter, VideoRewardCallback listener) {
        // WeakHandler is given this object as its message handler. No views exist until
        // onCreateView runs.
        this.handler = new WeakHandler(this);
        this.activity = activity;
        this.presenter = presenter;
        this.listener = listener;
    }

    @Override
    public void handleMsg(Message msg) {

        if (activity != null && handler == null) {

        }
    }


    /**
     * 接收金币更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoldUpdateEvent(GoldUpdateEvent event) {
        if (event == null) {
            return;
        }
        // Acts only when position 0 holds the header. With an empty list or any other first item,
        // the event is ignored.
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        Object object = dataList.get(0);
        if (!(object instanceof NewHomeMainUserInfo)) {
            return;
        }

        NewHomeMainUserInfo userInfo = (NewHomeMainUserInfo) object;
        NewHomeMainUserInfo.NewHomeMainUserInfoDataBean mainUserDataBean = userInfo.getData();
        if (mainUserDataBean == null) {
            return;
        }
        // The new gold value comes from the string stored under KEY_USER_GOLD, parsed with
        // StringUtils.toInt, not from the event. The event only triggers the refresh.
        mainUserDataBean.setGold(StringUtils.toInt(SpUtils.getString("KEY_USER_GOLD", "0")));

        if (adapter != null) {
            adapter.notifyItemChanged(0);
        }
    }


    @Override
    public void onRefresh() {
        if (presenter == null) {
            return;
        }
        // Pull-to-refresh posts TabConfigEvent and passes 1 to loadPageData. The first load, the
        // resume retry and the empty-view retry all pass 2.
        EventBus.getDefault().post(new TabConfigEvent());
        presenter.loadPageData(1);
    }

//***登录领金币成功***begin

    /**
     * 每日登陆领金币事件回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignIn(SignInEvent event) {
        if (event == null) {
            return;
        }
        if (event.isSuccess()) {
            //成功领取金币

            rootView.postDelayed(this::reloadIfIdle, 200);
        }
    }

//***登录领金币成功***end


    public void showHomeData(List<Object> data_Bean) {

        // Runs for every presenter result. The loading bar, the refresh spinner and needReload are
        // reset before the data is examined.
        hideLoading();
        needReload = false;

        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }

        if (adapter != null) {

            // Null or empty results keep the current rows on screen. The empty view appears only
            // when the adapter has nothing yet.
            if (data_Bean == null || data_Bean.isEmpty()) {

                if (adapter.getItems().isEmpty()) {

                    showEmptyView();
                }

            } else {

                // Only a list that starts with a NewHomeMainUserInfo replaces the rows. Any other
                // first element shows the empty view and leaves dataList unchanged.
                if (data_Bean.get(0) != null && data_Bean.get(0) instanceof NewHomeMainUserInfo) {

                    // userInfo is assigned before the data check below, so it changes even when
                    // the method then returns at the empty view.
                    userInfo = (NewHomeMainUserInfo) data_Bean.get(0);

                    NewHomeMainUserInfo.NewHomeMainUserInfoDataBean mainUserDataBean = userInfo.getData();
                    if (mainUserDataBean == null) {
                        showEmptyView();
                        return;
                    }

                    //数据不为空的时候设置浮动利是
                    if (floatingWidget != null && !isActivityDestroyed()) {
                        String floatUrl = mainUserDataBean.getPfhb_icon();
                        DebugLog.error(TAG, "floatUrl = " + floatUrl);
                        if (TextUtils.isEmpty(floatUrl)) {
                            floatingWidget.stop();
                            DebugLog.error(TAG, "floatingWidget stop ");
                        } else {
                            floatingWidget.init();
                            Glide.with(AppConstants.appContext)
                                    .load(floatUrl)
                                    .error(R.mipmap.home_icon_piao)
                                    .into(floatingWidget);

                            floatingWidget.bindActivity(activity);
                            floatingWidget.setState(8);
                            floatingWidget.start();
                            DebugLog.error(TAG, "floatingWidget start ");
                        }
                    }

                    //列表数据中是否需要视频任务倒计时
                    for (int j = 1; j < data_Bean.size(); j++) {
                        Object object = data_Bean.get(j);
                        if (object instanceof VideoTaskInfo) {
                            VideoTaskInfo temp = (VideoTaskInfo) object;
                            if (temp.getData() != null && temp.getData().getRemain_time() > 1) {
                                startVideoTimer();
                            }
                            break;
                        }
                    }

                    //列表数据是否需要任务倒计时
                    for (int i = 1; i < data_Bean.size(); i++) {
                        Object o = data_Bean.get(i);
                        if (o instanceof HomeTask.DataBean.ListBean) {
                            HomeTask.DataBean.ListBean bean = (HomeTask.DataBean.ListBean) o;
                            if (bean.getCountdown() > 1) {
                                startTaskTimer();//启动任务倒计时
                                break;
                            }
                        }
                    }

                    if (animationLayout != null) {
                        // The baiyuan_guide flag from the header data alone decides whether
                        // animationLayout, which opens CashRedEnvelopeActivity, is shown.
                        if (!mainUserDataBean.isBaiyuan_guide()) {
                            animationLayout.setVisibility(View.GONE);
                        } else {
                            animationLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    hideEmptyView();
                    // The list is cleared and refilled in place, not replaced, so the adapter and
                    // the running timers keep working on the same instance.
                    dataList.clear();
                    dataList.addAll(data_Bean);
                    adapter.setItems(dataList);
                    adapter.notifyDataSetChanged();

                    if (userInfo != null && userInfo.getData() != null) {

                        // The yundong timer also counts down header task times. Here it is started
                        // only for yundong_red_time; onTaskListLoaded starts it for task times.
                        int yundongRedTime = userInfo.getData().getYundong_red_time();
                        if (yundongRedTime > 1) {
                            startYundongTimer();//不为空的时候，启动运动红包倒计时
                        }

                    }

                } else {

                    showEmptyView();

                }

                // Posted after every non-empty result, including one whose first item is not a
                // header. It is skipped only when the header's data is null, because that path
                // returned earlier.
                EventBus.getDefault().post(new HomeUpdateFloatViewEvent());
            }
        }
    }

    public void stopFloatingWidget() {
        if (floatingWidget != null) {
            floatingWidget.stop();
        }

    }

    /**
     * 不为空的时候，启动运动红包倒计时
     */
    public void startYundongTimer() {

        // Each tick runs on the Timer thread only long enough to hand a DelayTask to
        // MainHandler.post. The list and the adapter are touched inside that task.
        if (yundongTimerRunning) {
            return;
        }
        DebugLog.debug(TAG, "countdown== startStepTime");

        yundongTimerRunning = true;
        yundongTimer = new Timer();
        yundongTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                MainHandler.post(new DelayTask() {
                    @Override
                    public void run() {
                        if (adapter == null || dataList == null || dataList.isEmpty()) {
                            return;
                        }
                        // haveTimeOut is declared outside the loop and never reset, so once one
                        // header row changes, every later NewHomeMainUserInfo row is also redrawn.
                        boolean haveTimeOut = false;//当前数据里有倒计时更新

                        for (int i = 0; i < dataList.size(); i++) {

                            Object object = dataList.get(i);
                            if (object == null || !(object instanceof NewHomeMainUserInfo)) {
                                continue;
                            }
                            NewHomeMainUserInfo userInfo = (NewHomeMainUserInfo) object;

                            List<MainHeaderTaskBean> taskBeanList = userInfo.getTaskBeanList();

                            //运动任务倒计时
                            if (taskBeanList != null) {
                                for (int n = 0; n < taskBeanList.size(); n++) {
                                    MainHeaderTaskBean bean = taskBeanList.get(n);
                                    if (bean == null) {
                                        continue;
                                    }
                                    // Header task times stop at 1, not 0. A value of 4 becomes 3,
                                    // 2, 1 on successive ticks and then stays at 1, because 1
                                    // fails the > 1 test.
                                    int goTime = bean.getTimes();
                                    if (goTime > 1) {
                                        bean.setTimes(--goTime);
                                        haveTimeOut = true;
                                    }
                                }
                            }

                            //运动红包倒计时
                            if (userInfo.getData() != null) {
                                // yundong_red_time follows the same rule: it counts down to 1 and
                                // stops there.
                                int yundongRedTime = userInfo.getData().getYundong_red_time();
                                if (yundongRedTime > 1) {
                                    userInfo.getData().setYundong_red_time(--yundongRedTime);
                                    haveTimeOut = true;
                                }
                            }

                            if (haveTimeOut) {
                                adapter.notifyItemChanged(i);
                            }

                        }

                    }
                });
            }
        }, 0, 1100);

    }

    /**
     * 任务倒计时
     */
    public void startTaskTimer() {

        // Like the header timer, this one ticks every 1100 ms from the moment it is scheduled.
        if (taskTimerRunning) {
            return;
        }
        DebugLog.debug(TAG, "startTaskTime == startTime");

        taskTimerRunning = true;
        taskTimer = new Timer();
        taskTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                MainHandler.post(new DelayTask() {
                    @Override
                    public void run() {
                        if (adapter == null || dataList == null || dataList.isEmpty()) {
                            return;
                        }
                        for (int i = 0; i < dataList.size(); i++) {

                            Object object = dataList.get(i);
                            if (object == null || !(object instanceof HomeTask.DataBean.ListBean)) {
                                continue;
                            }
                            HomeTask.DataBean.ListBean event = (HomeTask.DataBean.ListBean) object;
                            int countDown = event.getCountdown();
                            // Task countdowns run down to 0. A value of 2 becomes 1 and then 0,
                            // and each change redraws only that row.
                            if (countDown > 0) {
                                --countDown;
                                event.setCountdown(countDown);
                                adapter.notifyItemChanged(i);
                            }
                        }
                    }
                });
            }
        }, 0, 1100);

    }

    public void cancelTaskTimer() {

        // cancel stops future ticks, but a DelayTask already handed to MainHandler can still run
        // once afterward.
        if (taskTimer != null) {
            taskTimer.cancel();
            taskTimer.purge();
            taskTimer = null;
        }

    }

    public void cancelYundongTimer() {
        if (yundongTimer != null) {
            yundongTimer.cancel();
            yundongTimer.purge();
            yundongTimer = null;
        }
    }

    //***领签到奖励***begin

    public void showSignRewardDialog(SignRewardBean dataBean) {
        // dataBean is dereferenced when a listener is set, so it must not be null then. This call
        // passes true to onGoldReward; onFlowReward passes false.
        DebugLog.debug("NewUserToAds ", "---签到获得奖励，金币弹窗---");

        if (listener != null) {
            listener.onGoldReward(dataBean.getGold(), true);
        }

    }

    /**
     * 弹窗关闭回调
     */
    public void onDialogDismissed() {

        // Forwards the dismissal to the listener through onRewardCancelled.
        if (listener != null) {
            listener.onRewardCancelled();
        }
    }

//***领签到奖励***end

    /**
     * 开启记步定时刷新
     */
    public void startStepTimer() {

        // Polls the bound step service every 3000 ms. It starts from onServiceConnected, so it
        // only runs once stepService is set.
        if (stepTimerRunning) {
            return;
        }

        DebugLog.debug(TAG, "countdown== startStepTime");

        stepTimerRunning = true;
        stepTimer = new Timer();
        stepTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                MainHandler.post(new DelayTask() {
                    @Override
                    public void run() {
                        if (stepService != null) {
                            // If the remote call throws, step stays 0. When stepSum was not 0, the
                            // header is then redrawn with 0.
                            int step = 0;
                            try {
                                step = stepService.getCurrentTimeSportStep() + AppConstants.STEP_OFFSET;
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                            DebugLog.debug(TAG, "----initSetp----onServiceConnected step = " + step);
                            // Only a changed total triggers updateStepSum, which redraws row 0 and
                            // stores the value.
                            if (stepSum != step) {
                                stepSum = step;
                                updateStepSum();
                            }
                        }
                    }
                });
            }
        }, 0, 3000);
    }

    public void cancelStepTimer() {
        // Releases the polling Timer. stepService stays bound until onDestroy unbinds it.
        if (stepTimer != null) {
            stepTimer.cancel();
            stepTimer.purge();
            stepTimer = null;
        }
    }

    public void onCreateView(Bundle savedInstanceState) {
        if (activity == null) {
            return;
        }
        // Order matters: EventBus registration comes before inflation, initViews needs rootView,
        // and loading the data comes before binding the step service. The layout is inflated with
        // no parent; getRootView hands it out to be attached.
        EventBus.getDefault().register(this);
        rootView = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.home_step_view, null);
        initViews();

        // Writes 1 under KEY_TO_MAIN_ACTIVITY and resets ClickUtils before the first load.
        SpUtils.putInt("KEY_TO_MAIN_ACTIVITY", 1);
        ClickUtils.reset();


        loadHomeData();
        startStepService();

    }

    public void onResume() {
        // Retries the load only if the previous one failed. A successful load leaves resume with
        // nothing to do.
        if (needReload) {
            needReload = false;
            loadHomeData();
        }
    }

    public void onPause() {
    }

    public void onStop() {
    }


    @Override
    public void onGoldError(String errMsg) {
        // Gold errors are only logged; the screen does not change.
        DebugLog.error(TAG, "errMsg = " + errMsg);
    }

    /**
     * 首页数据加载失败
     */
    public void onLoadFailed(String errMsg) {
        DebugLog.debug(TAG, errMsg);
        // needReload makes the next onResume retry the load. refreshState 0 is the value
        // reloadIfIdle needs before it acts.
        needReload = true;
        hideLoading();
        HomeActivity.refreshState = 0;

        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }

        if (adapter != null) {
            // Rows already shown stay visible after a failed refresh; the empty view appears only
            // when there are none.
            if (adapter.getItems() != null && !adapter.getItems().isEmpty()) {
                hideEmptyView();
            } else {
                showEmptyView();
            }
        }
    }


    public void onTaskListLoaded(List<MainHeaderTaskBean> dataBeanList) {

        if (dataBeanList == null || userInfo == null) {
            return;
        }
        userInfo.setTaskBeanList(dataBeanList);
        // Index 0 is assumed to be the user header, matching showHomeData, which only accepts
        // lists whose first item is a NewHomeMainUserInfo. adapter must already exist, so this must
        // not be called before onCreateView.
        adapter.notifyItemChanged(0);

        // The first task with times above 1 starts the yundong timer, which also counts down
        // yundong_red_time. The return skips the rest because one timer covers every task.
        for (int i = 0; i < dataBeanList.size(); i++) {
            MainHeaderTaskBean taskBean = dataBeanList.get(i);
            if (taskBean == null) {
                continue;
            }
            int goTime = taskBean.getTimes();
            if (goTime > 1) {
                startYundongTimer();
                return;
            }
        }

    }

    @Override
    public void onSignTask(HomeSignTask dataBean) {

    }


    /**
     * Releases the video countdown Timer; called from onDestroy alongside the other three cancels.
     */
    public void cancelVideoTimer() {
        if (videoTimer != null) {
            videoTimer.cancel();
            videoTimer.purge();
            videoTimer = null;
        }
    }

    /**
     * 视频任务倒计时
     */
    public void startVideoTimer() {

        // Same 1100 ms scheme as the task timer, applied to VideoTaskInfo rows.
        if (videoTimerRunning) {
            return;
        }
        DebugLog.debug(TAG, "countdown== startTime");

        videoTimerRunning = true;
        videoTimer = new Timer();
        videoTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                MainHandler.post(new DelayTask() {
                    @Override
                    public void run() {
                        if (adapter == null || dataList == null || dataList.isEmpty()) {
                            return;
                        }
                        for (int i = 0; i < dataList.size(); i++) {

                            Object object = dataList.get(i);
                            if (object == null || !(object instanceof VideoTaskInfo)) {
                                continue;
                            }
                            VideoTaskInfo event = (VideoTaskInfo) object;
                            // A VideoTaskInfo without data is skipped; showHomeData checks for
                            // null only on the first one it finds, before starting this timer.
                            if (event.getData() == null) {
                                continue;
                            }
                            int remainTime = event.getData().getRemain_time();
                            // remain_time counts down to 0. A value of 3 becomes 2, 1, 0, and the
                            // row is redrawn at each step.
                            if (remainTime > 0) {
                                --remainTime;
                                event.getData().setRemain_time(remainTime);
                                adapter.notifyItemChanged(i);
                            }
                        }
                    }
                });
            }
        }, 0, 1100);


    }

    private void startStepService() {
        // The step library is initialised with the application context before the service is
        // started.
        TodayStepManager.init(AppConstants.appContext);
        Intent intent = new Intent(activity, TodayStepService.class);
        // The notification setting is read from KEY_SHOW_NOTIFICATION_BAR, defaulting to true, and
        // passed to the service as the enableNotification extra.
        boolean enableNotification = SpUtils.getBoolean("KEY_SHOW_NOTIFICATION_BAR", true);
        intent.putExtra("enableNotification", enableNotification);

        try {
            // Any exception from startService is swallowed, so a failure here does not stop the
            // bind below.
            activity.startService(intent);
        } catch (Exception e) {
        }

        // Binds even if startService threw, so the step count still arrives through
        // BIND_AUTO_CREATE. The connection is kept so that onDestroy can unbind it.
        activity.bindService(intent, stepConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // The binder is wrapped as an ISportStepInterface proxy. The first count is read
                // right away, and polling starts only after that.
                stepService = ISportStepInterface.Stub.asInterface(service);
                try {
                    stepSum = stepService.getCurrentTimeSportStep() + AppConstants.STEP_OFFSET;
                    updateStepSum();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                DebugLog.debug(TAG, "----initSetp----onServiceConnected 服务已启动");
                // On a second connection, the running flag stops startStepTimer from scheduling
                // another Timer.
                startStepTimer();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        }, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onGoldResult(GoldBean dataBean, String number) {
        // The second argument is not used. Only the gold value is forwarded, converted to a
        // string.
        if (listener != null && dataBean != null) {
            listener.updateGold("" + dataBean.getGold());
        }
    }

    public void onDialogClosed() {

        // Passes the close on to the listener's own onDialogClosed.
        if (listener != null) {
            listener.onDialogClosed();
        }

    }

    private void updateStepSum() {
        DebugLog.debug(TAG, "----initSetp----onServiceConnected mStepSum = +" + stepSum);
        // When no header is loaded yet, the count stays only in stepSum. The timer calls again
        // only after the count changes.
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        Object object = dataList.get(0);
        if (!(object instanceof NewHomeMainUserInfo)) {
            return;
        }
        NewHomeMainUserInfo userInfo = (NewHomeMainUserInfo) object;
        if (userInfo != null) {
            userInfo.setStepSum(stepSum);
            if (adapter != null) {
                adapter.notifyItemChanged(0);
            }

            //保存步数
            SpUtils.putInt("KEY_XXL_STEP", stepSum);
        }
    }

    private void reloadIfIdle() {
        // Does nothing while HomeActivity.refreshState is not 0.
        if (HomeActivity.refreshState != 0) {
            return;
        }
        onSignTask(null);
    }

    private boolean isActivityDestroyed() {

        // A missing, finishing or destroyed activity counts as destroyed. showHomeData checks this
        // before it touches floatingWidget.
        if (activity == null) {
            return true;
        }
        if (activity instanceof Activity) {
            if (activity.isFinishing() || activity.isDestroyed()) {
                return true;
            }
        }
        return false;
    }

    public void onAdClosed() {
    }

    public void onAnimationEnd() {
    }

    @Override
    public void onHeaderTask(MainHeaderTaskBean dataBeanList) {

    }

    @Override
    public void onTaskAction() {
        if (listener != null) {
            listener.onTaskAction();
        }
    }


    public void onRewardCancelled() {
    }

    public void onFlowReward(FlowRewardBean dataBean) {
        // dataBean is dereferenced only when a listener is set. false is passed where
        // showSignRewardDialog passes true.
        if (listener != null) {

            listener.onGoldReward(dataBean.getGold(), false);
        }

    }

    private void initViews() {

        //总体适配器
        adapter = new MultiTypeAdapter();
        adapter.register(NewHomeMainUserInfo.class, new NewMainStepItemViewBinder(activity, this));
        adapter.register(HomeLotteryTask.class, new HomeLotteryBinder());
        adapter.register(HomeSingleImageTask.class, new HomeSingleImageBinder());
        adapter.register(HomeImageTask.class, new HorizontalImageBinder());
        // HomeToolImageBinder takes a Kotlin function, so the lambda returns kotlin.Unit.INSTANCE
        // after calling onToolImageClick.
        adapter.register(HomeToolImageTask.class, new HomeToolImageBinder(() -> {
            onToolImageClick();
            return kotlin.Unit.INSTANCE;
        }));
        adapter.register(HomeMeDivider.class, new HomeMeDividerBinder());
        adapter.register(HomeTaskCategoryTitle.class, new HomeTaskCategoryBinder());
        adapter.register(VideoTaskInfo.class, new VideoTaskBinder());
        adapter.register(ATMTaskInfo.class, new AtmTaskBinder());
        adapter.register(HomeTask.DataBean.ListBean.class, new HomeTaskItemViewBinder(EventCodes.HOME_TASK, 0, this));

        recyclerView = rootView.findViewById(R.id.recycler_view);
        emptyView = rootView.findViewById(R.id.empty_view);
        loadingBar = rootView.findViewById(R.id.loading_bar);
        refreshLayout = rootView.findViewById(R.id.pull_refresh_layout);
        animationLayout = rootView.findViewById(R.id.animationLay);

        layoutManager = new XLinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);
        // With no item animator, the timers' per-tick notifyItemChanged calls redraw rows without
        // the default change animation.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tapping the empty view retries the load only when ClickUtils.isValidClick allows
                // it.
                if (ClickUtils.isValidClick()) {
                    reloadData();
                }

            }
        });
        // Pull-to-refresh calls onRefresh on this object.
        refreshLayout.setOnRefreshListener(this);
        floatingWidget = rootView.findViewById(R.id.floatingWidget);
        floatingWidget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {

                    listener.onFloatingClick();
                }
            }
        });

        // Tapping this layout opens CashRedEnvelopeActivity. Its visibility is set from
        // baiyuan_guide in showHomeData.
        animationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity == null) {
                    return;
                }
                Intent intent = new Intent(activity, CashRedEnvelopeActivity.class);
                activity.startActivity(intent);
            }
        });

    }

    /**
     * Hides the loading bar; null-checked because the view may not exist yet.
     */
    private void hideLoading() {

        if (loadingBar != null) {
            loadingBar.setVisibility(View.GONE);
        }
    }

    private void showEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void hideEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Same request as reloadData, without resetting the loading bar and the empty view.
     */
    private void loadHomeData() {

        if (presenter == null) {
            return;
        }
        presenter.loadPageData(2);
    }

    public void onToolImageClick() {

        if (listener != null) {
            listener.onOpenTask();
        }

    }

    public void reloadData() {

        // Both views are hidden before the request, so nothing is shown until showHomeData or
        // onLoadFailed runs.
        hideLoading();
        hideEmptyView();

        if (presenter == null) {
            return;
        }
        presenter.loadPageData(2);

    }

    /**
     * Null until onCreateView has inflated the layout.
     */
    public View getRootView() {
        return rootView;
    }

    public void onDestroy() {
        // Clears pending handler messages and stops event delivery before the timers are cancelled
        // and the step service is unbound.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().unregister(this);
        cancelVideoTimer();
        cancelYundongTimer();
        cancelStepTimer();
        cancelTaskTimer();
        // stepConnection is set only in startStepService, which runs after the activity check in
        // onCreateView, so activity is non-null here.
        if (stepConnection != null) {
            activity.unbindService(stepConnection);
            stepConnection = null;
        }
    }

    /**
     * Returns the header from the last accepted list. Its data can be null when showHomeData took
     * the empty-view path.
     */
    public NewHomeMainUserInfo getUserInfo() {
        return userInfo;
    }

}
