/*
 * Drives the rewarded-task view: DpGoldModel loads the gold amount and task id for the current
 * user, the view shows a reward dialog, and completeTask then submits that task through
 * DpRewardModel. The reward result updates the view, the gold text callback and the day's
 * completion record. getInstance returns one process-wide presenter, and onDestroy tears it down.
 * onCreate must run first so the view and models restore their state. Each callback skips UI work
 * when the view is gone or the context is a finishing or destroyed activity.
 */
package com.garrilix.walk.home.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.garrilix.common.bean.qcjb.DailyTaskResultBean;
import com.garrilix.common.bean.walk.DpRewardData;
import com.garrilix.common.bean.walk.DpRewardGoldData;
import com.garrilix.common.utils.ClickDateUtils;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.walk.home.model.DpGoldModel;
import com.garrilix.walk.home.model.DpRewardCallbackModel;
import com.garrilix.walk.home.model.DpRewardModel;
import com.garrilix.walk.utils.GoldUtils;

import unnamed.AppConfigRequest;
import unnamed.DailyTaskPresenter;
import unnamed.DataCallback;
import unnamed.EventTracker;
import unnamed.GoldTextCallback;
import unnamed.LoadCallback;
import unnamed.RewardCallback;
import unnamed.RewardTaskListener;
import unnamed.SpUtils;
import unnamed.UserManager;

public class HomeRewardPresenter implements RewardCallback {
    /**
     * The field is volatile so that the double-checked locking in getInstance sees a fully built
     * instance.
     */
    private static volatile HomeRewardPresenter instance;

    private com.garrilix.walk.home.view.DpRewardView rewardView;

    private DpRewardModel rewardLoader;
    private DpGoldModel goldLoader;
    private boolean loading;
    private GoldTextCallback callback;
    /**
     * Holds the gold and task id from the latest gold load, and completeTask needs it. It is
     * cleared after a reward result and by onRewardReset, so after a successful reward a new gold
     * load is needed before another submission.
     */
    private DpRewardGoldData goldData;
    private Context context;

    private DailyTaskPresenter dailyTaskLoader;

    private DpRewardCallbackModel dpTaskModel;

    public HomeRewardPresenter(Context activity) {
        context = activity;
        rewardView = new com.garrilix.walk.home.view.DpRewardView(activity, this);
        rewardView.setRewardListener(this);
        rewardLoader = new DpRewardModel(new LoadCallback<DpRewardData>() {
            @Override
            public void onSuccess(DpRewardData rewardData, String inc) {
                loading = false;
                if (rewardView == null || isContextInvalid()) return;
                hideProgress();
                // Clearing gold data here means a further completeTask call does nothing until
                // loadRewardGold succeeds again.
                goldData = null;
                rewardView.onDataLoaded(rewardData, inc);
                if (callback != null && rewardData != null) {
                    // The raw gold string is parsed and then reformatted, so the callback gets
                    // display text in GoldUtils' format.
                    callback.onGoldText(GoldUtils.formatGold(GoldUtils.parseGold(rewardData.getGold())));
                }
                // An inc of "1" marks the day's task as done: today's date is saved under
                // KEY_DP_REWARD and a toast tells the user that today's reward task is complete.
                if ("1".equals(inc)) {
                    SpUtils.putString("KEY_DP_REWARD", ClickDateUtils.getToday());
                    ToastUtils.showShort("今天的奖励任务已完成！");
                }
            }

            @Override
            public void onFail(String errMsg) {
                loading = false;
                if (rewardView == null || isContextInvalid()) return;
                rewardView.onFetchFail(errMsg);
            }
        });
        //金币请求
        goldLoader = new DpGoldModel(new LoadCallback<DpRewardGoldData>() {
            @Override
            public void onSuccess(DpRewardGoldData data, String inc) {
                goldData = data;
                if (rewardView == null || isContextInvalid() || goldData == null) return;
                rewardView.showRewardDialog(goldData.getGold());
            }

            @Override
            public void onFail(String errMsg) {
                // On failure the dialog still shows, using the gold from an earlier successful
                // load if goldData has not been cleared since; with no earlier data nothing
                // appears.
                if (rewardView == null || isContextInvalid() || goldData == null) return;
                rewardView.showRewardDialog(goldData.getGold());
            }
        });
        dailyTaskLoader = new DailyTaskPresenter(new DataCallback<DailyTaskResultBean.Result>() {
            @Override
            public void onSuccess(DailyTaskResultBean.Result data, int pageIndex) {
                if (rewardView == null || isContextInvalid() || data == null) return;
                rewardView.showWithdrawTip(data);
            }

            @Override
            public void onFailure(String err, int pageIndex) {

            }
        });

        dpTaskModel = new DpRewardCallbackModel();


    }

    /**
     * A non-Activity context counts as valid whenever it is non-null; an Activity is invalid once
     * it is finishing or destroyed.
     */
    private boolean isContextInvalid() {
        if (context == null) return true;
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()) return true;
        }
        return false;
    }


    /**
     * After the first call the argument is ignored, so the presenter keeps its first context until
     * onDestroy clears the instance.
     */
    public static HomeRewardPresenter getInstance(Context activity) {
        if (instance == null) {
            synchronized (HomeRewardPresenter.class) {
                if (instance == null) {
                    instance = new HomeRewardPresenter(activity);
                }
            }
        }
        return instance;
    }

    public void onViewShown() {
        if (rewardView != null) {
            // Both show paths act only when the remote red switch is not 1. With the switch at 1,
            // the view is neither shown nor hidden and no event is tracked.
            if (AppConfigRequest.appConfig.getRedSwitch() != 1) {
                EventTracker.getInstance().trackEvent(context, "shipinpage_view");
                rewardView.hideView();
            }
        }
    }

    public void onActivityShown(FragmentActivity activity) {
        if (rewardView != null) {
            if (AppConfigRequest.appConfig.getRedSwitch() != 1) {
                EventTracker.getInstance().trackEvent(activity, "shipinpage_view");
                rewardView.showView(activity);
            }
        }
    }


    @Override
    public void onRewardReset() {
        goldData = null;
    }

    @Override
    public void onRewardRefresh() {
        loadRewardGold();
    }

    /**
     * Loads gold only for a logged-in user with a non-empty id; a successful result opens the
     * reward dialog through goldLoader's callback.
     */
    public void loadRewardGold() {
        String userId = UserManager.getInstance().getUserId();
        if (rewardLoader != null && !TextUtils.isEmpty(userId)) {
            goldLoader.loadGold(userId);
        }
    }

    public void hideProgress() {
        if (rewardView == null) return;
        rewardView.resetReward();
    }


    public void onDestroy() {
        if (rewardView != null) {
            rewardView.onDestroy();
        }
        if (rewardLoader != null) {
            rewardLoader.cancel();
        }
        if (dpTaskModel != null) {
            dpTaskModel.cancel();
        }
        if (goldLoader != null) {
            goldLoader.cancel();
        }
        // Clearing the singleton lets the next getInstance call build a fresh presenter with a new
        // context and view.
        instance = null;
    }

    public void setCallback(GoldTextCallback callback) {
        this.callback = callback;
    }

    public void completeTask(boolean isSkip) {
        String userId = UserManager.getInstance().getUserId();
        if (rewardLoader != null && goldData != null
                && !TextUtils.isEmpty(userId)
                && !TextUtils.isEmpty(goldData.getTaskId())) {
            String taskId = goldData.getTaskId();
            // The third argument is "2" when the user skipped and "1" otherwise.
            rewardLoader.requestReward(userId, taskId, isSkip ? "2" : "1");
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        rewardView.setupViews(savedInstanceState);
        rewardLoader.restoreState(savedInstanceState);
        dpTaskModel.restoreState(savedInstanceState);
        goldLoader.restoreState(savedInstanceState);
    }

    public void submitDpTask(String taskId, String appId) {
        String userId = UserManager.getInstance().getUserId();
        if (dpTaskModel != null && !TextUtils.isEmpty(userId)) {
            dpTaskModel.requestReward(userId, taskId, appId);
        }
    }

    /**
     * Daily task results show a withdraw tip in the view; failures are dropped silently.
     */
    public void loadDailyTask() {
        if (dailyTaskLoader != null) {
            dailyTaskLoader.load();
        }
    }

    public void setTaskListener(RewardTaskListener listener) {
        if (dpTaskModel != null) {
            dpTaskModel.setCallback(listener);
        }
    }
}
