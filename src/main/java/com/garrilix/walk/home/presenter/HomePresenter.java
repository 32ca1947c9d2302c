/*
 * Coordinates the home step screen, linking one HomeStepView with several network models. The
 * constructor builds the view and models: the page-data, task, flow and gold-query models report
 * back through this presenter as their DataCallback, while the ad and settings models get the
 * captcha callback. A page load runs loadPageData, then the data model, then onSuccess, which
 * shows any list and 300 ms later calls loadHomeTasks for the current user. The remaining public
 * methods forward screen lifecycle and user actions to the view or to one model, each skipping a
 * null target. The static userId is shared by every instance and is overwritten on each page load.
 */
package com.garrilix.walk.home.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.garrilix.common.bean.walk.FlowRewardBean;
import com.garrilix.common.bean.walk.MainHeaderTaskBean;
import com.garrilix.common.bean.walk.SignRewardBean;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.walk.home.model.GoldQueryModel;
import com.garrilix.walk.home.model.HomeAdModel;
import com.garrilix.walk.home.model.HomeDataModel;
import com.garrilix.walk.home.model.HomeNetFlowModel2;
import com.garrilix.walk.home.model.HomeSettingsModel;
import com.garrilix.walk.home.model.HomeTaskModel;
import com.garrilix.walk.home.model.TiXianModel;
import com.garrilix.walk.home.model.UserGuideModel;
import com.garrilix.walk.home.view.HomeStepView;

import java.util.List;

import unnamed.CaptchaCallback;
import unnamed.DataCallback;
import unnamed.DebugLog;
import unnamed.DelayTask;
import unnamed.MainHandler;
import unnamed.SpUtils;
import unnamed.TimerListener;
import unnamed.UserManager;
import unnamed.VideoRewardCallback;

/**
 * One callback object serves four models, so onSuccess and onFailure cannot tell which model
 * answered; only the runtime type of the data (a List or not) changes what happens.
 */
public class HomePresenter implements DataCallback<Object> {
    private Activity activity;
    private HomeDataModel dataModel;

    private HomeStepView homeView;
    private HomeTaskModel taskModel;
    /**
     * Static, so all presenters see the same value; it stays empty until loadPageData first runs.
     */
    public static String userId = "";
    private GoldQueryModel countdownModel;
    private HomeNetFlowModel2 goldModel;
    private HomeAdModel adModel;
    private HomeSettingsModel settingsModel;
    /**
     * Stays null until setTimer is called, and startCountdown does nothing until then.
     */
    private TimerListener timer;

    public HomePresenter(Activity mActivity, VideoRewardCallback videoRewardCallback, CaptchaCallback captchaCallback) {
        this.activity = mActivity;

        homeView = new HomeStepView(activity, this, videoRewardCallback);
        dataModel = new HomeDataModel(this);
        taskModel = new HomeTaskModel(this);
        goldModel = new HomeNetFlowModel2(this);
        countdownModel = new GoldQueryModel(this);
        new UserGuideModel();
        adModel = new HomeAdModel(captchaCallback);
        settingsModel = new HomeSettingsModel(captchaCallback);

    }

    /**
     * Returns true when there is no activity or it is finishing or destroyed, so callbacks that
     * arrive after the screen closes do not touch its views.
     */
    private boolean isFinished() {
        if (activity == null) {
            return true;
        } else if (activity instanceof Activity) {
            Activity activity = this.activity;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onSuccess(Object data, int code) {
        if (homeView != null) {
            if (isFinished()) {
                return;
            }
            if (data instanceof List) {
                List dataList = (List) data;
                homeView.showHomeData(dataList);
            }
            // The 300 ms delay runs loadHomeTasks through MainHandler, after showHomeData has
            // already run.
            MainHandler.runDelayed(new DelayTask() {
                @Override
                public void run() {
                    loadHomeTasks();
                }
            }, 300L);
        }
    }

    @Override
    public void onFailure(String message, int code) {
        if (homeView != null) {
            if (isFinished()) {
                return;
            }
            homeView.onLoadFailed(message);
        }
    }

    public void onProgress(int progress, int taskType) {
    }

    public View getHeaderView() {
        if (homeView != null) {
            return homeView.getRootView();
        }
        return null;
    }

    public void reportStep(int steps) {
        if (goldModel != null) {
            String userId = UserManager.getInstance().getUserId();
            // Steps become a string by concatenation, so 1234 is sent as "1234" with the current
            // user id.
            goldModel.requestFlow(userId, "" + steps);
        }
    }

    public void onShown() {
        if (homeView != null) {
            homeView.stopFloatingWidget();
        }
    }

    public void onFlowReward(FlowRewardBean flowRewardBean) {
        if (homeView != null) {
            homeView.onFlowReward(flowRewardBean);
        }
        // After the view shows the reward, the stored gold and count are reset to zero, so the
        // next accumulation starts empty.
        SpUtils.put("KEY_FLOW_REWARD_GOLD", 0.0);
        SpUtils.putLong("KEY_FLOW_COUNT", 0L);
    }


    /**
     * taskType is not used; every list goes to the same view method.
     */
    public void showHeaderTasks(List<MainHeaderTaskBean> taskDataList, String taskType) {
        if (homeView == null) {
            return;
        }
        homeView.onTaskListLoaded(taskDataList);
    }

    public void onRefresh() {
        if (homeView != null) {
            homeView.onResume();
        }
    }

    public void onResumeView() {
        if (homeView != null) {
            homeView.onPause();
        }
    }

    public void onPause() {
        if (homeView != null) {
            homeView.onPause();
        }
        if (dataModel != null) {
            dataModel.pause();
        }
        if (taskModel != null) {
            taskModel.pause();
        }
        if (countdownModel != null) {
            countdownModel.queryGold();
        }
    }

    public void startCountdown(int second, int taskId) {
        if (timer != null) {
            // Seconds are turned into milliseconds as a long, so 30 becomes 30000L, and large
            // values cannot overflow int.
            timer.onTimerUpdate(second * 1000L, taskId);
        }
    }

    public void reportClick(String title) {
        if (settingsModel != null) {
            // The second argument is always "1" for clicks reported here.
            settingsModel.receiveTypedGold(title, "1");
        }
    }

    public void showSignReward(SignRewardBean signRewardBean) {
        if (homeView != null) {
            homeView.showSignRewardDialog(signRewardBean);
        }
    }

    public void refreshHome() {
        if (homeView != null) {
            homeView.onAnimationEnd();
        }
    }

    /**
     * Returns the field as is, which may be null.
     */
    public HomeStepView getHomeView() {
        if (homeView != null) {
            return homeView;
        }
        return null;
    }

    public void recordTask(String title) {
        if (settingsModel != null) {
            settingsModel.receiveGold(title);
        }
    }

    public void onResume() {
        if (homeView != null) {
            homeView.onStop();
        }
        if (dataModel != null) {
            dataModel.resume();
        }
        if (taskModel != null) {
            taskModel.resume();
        }
        if (countdownModel != null) {
            countdownModel.release();
        }
    }

    public void onStop() {
        if (homeView != null) {
            homeView.onAdClosed();
        }
    }

    public void onDestroy() {
        if (homeView != null) {
            homeView.onDestroy();
        }
    }

    public void onStart() {
        if (homeView != null) {
            homeView.onRewardCancelled();
        }
    }

    /**
     * Has no null checks; it relies on the constructor having set the view and both models, which
     * nothing reassigns.
     */
    public void restoreState(Bundle savedInstanceState) {
        homeView.onCreateView(savedInstanceState);
        dataModel.restoreState(savedInstanceState);
        taskModel.restoreState(savedInstanceState);
    }

    public void loadHomeTasks() {
        if (activity != null) {
            if (taskModel != null) {
                String userId = UserManager.getInstance().getUserId();
                taskModel.loadTasks(userId);
            }
        }
    }

    public void submitInvite(String content) {
        String userId = UserManager.getInstance().getUserId();
        // TextUtils.isEmpty treats null and "" alike, so no request is sent without a logged-in
        // user id.
        if (adModel != null && !TextUtils.isEmpty(userId)) {
            adModel.completeTask(userId, content);
        }
    }

    public void setTimer(TimerListener t) {
        this.timer = t;
    }

    public void loadPageData(int requestType) {
        if (activity != null && dataModel != null) {
            DebugLog.debug("HomeNetSpeedPresenter", "---loadPageData----- requestType = " + requestType);
            String userId = UserManager.getInstance().getUserId();
            // The local userId hides the static field, so the write goes through this to reach the
            // shared value.
            this.userId = userId;
            dataModel.loadPage(userId, requestType);
        }
    }

    public void requestRandomTask() {
        // The model is created on the first call and reused after that; failures show a short
        // toast, and success dismisses the view's dialog.
        if (randomModel == null) {
            randomModel = new TiXianModel(new DataCallback<Object>() {
                @Override
                public void onFailure(String message, int code) {
                    ToastUtils.postShort(message);
                }

                @Override
                public void onSuccess(Object data, int code) {
                    if (homeView != null) {
                        homeView.onDialogDismissed();
                    }
                }
            });
        }
        randomModel.withdraw();
    }

    /**
     * Null until requestRandomTask first runs.
     */
    private TiXianModel randomModel;
}
