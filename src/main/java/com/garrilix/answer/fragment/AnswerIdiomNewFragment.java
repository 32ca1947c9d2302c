/*
 * Hosts the answer page: the layout is built from views that AnswerPresenter supplies, and the
 * presenter calls back through AnswerCallbacks to open the rules, guide, red-packet, add-life and
 * task dialogs. Reward videos are started by loadRewardAd with an EventCodes value, and
 * onContinueEvent reacts to type 5000 events carrying those same codes to finish the step the
 * video was gating. Data that must survive from a dialog to that later event is kept in fields:
 * pendingText for search, and pendingType with pendingFlag for the answer red packet. The fragment
 * is on EventBus from onCreate to onDestroy, so these events are received for that whole span.
 */
package com.garrilix.answer.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter;
import com.garrilix.answer.R;
import com.garrilix.answer.dialog.AddLifeDialogFragment;
import com.garrilix.answer.dialog.IdiomGuideDialogFragment;
import com.garrilix.answer.dialog.TxTaskDialogFragment;
import com.garrilix.answer.mvvm.ui.dialog.AnswerRedPacketDialog;
import com.garrilix.common.base.BaseFragment;
import com.garrilix.common.bean.ccy.LiveBean;
import com.garrilix.common.bean.ccy.RedPackageBean;
import com.garrilix.common.dialog.RulesH5DialogFragment;
import com.garrilix.common.dialog.ShowRedPackDialogFragment;
import com.garrilix.common.event.ContinueEvent;
import com.garrilix.common.event.EventCodes;
import com.garrilix.common.utils.ClickDateUtils;
import com.garrilix.common.utils.ClickUtils;
import com.lxj.xpopup.core.BasePopupView;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdCallback2;
import unnamed.AdLoadListener;
import unnamed.AdLoader;
import unnamed.AdManager;
import unnamed.AnswerCallbacks;
import unnamed.AnswerPresenter;
import unnamed.CloseCallback;
import unnamed.DebugLog;
import unnamed.DelayTask;
import unnamed.MainHandler;
import unnamed.RewardVideoDispatcher;
import unnamed.SpUtils;

/**
 * 答题页面
 */
public class AnswerIdiomNewFragment extends BaseFragment implements AnswerCallbacks {
    /**
     * Answer view from the presenter; the add-life close callback reads its visibility to decide
     * whether to call stopTimer.
     */
    private View secondaryView;
    private View panelView;
    /**
     * Created in onCreateView; most callbacks check it for null because dialogs and delayed tasks
     * can fire outside the view's lifetime.
     */
    private AnswerPresenter answerPresenter;
    private FragmentActivity activity;
    //答题红包
    private BasePopupView popupView;

    private AddLifeDialogFragment addLifeDialog;
    private TxTaskDialogFragment txTaskDialog;
    private BestInterFullRewardAdPresenter rewardAdPresenter;
    /**
     * Search text held until the REWARD_SEARCH event arrives, then reset to "" so it is used once.
     */
    private String pendingText;

    private String logTag = "AnswerFragment";
    /**
     * Type of the answer red packet on screen; 0 means nothing pending, and closeRedPacket and
     * confirmRedPacket reset it to 0 after sending it.
     */
    private int pendingType;
    /**
     * When true, closing the answer red packet skips the reward video; kept so handleAnswerResult
     * can reopen the packet with the same setting.
     */
    private boolean pendingFlag;
    IdiomGuideDialogFragment guideDialog;
    private RulesH5DialogFragment rulesDialog;
    private ShowRedPackDialogFragment redPackDialog;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so events are still delivered
        // while the view is torn down and rebuilt.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = getActivity();
        RelativeLayout rootLayout = (RelativeLayout) inflater.inflate(R.layout.fragment_answer_layout, container, false);
        getArguments();
        answerPresenter = new AnswerPresenter(activity, this);
        // savedInstanceState is null on first creation and holds the saved state on re-creation.
        answerPresenter.saveState(savedInstanceState);

        secondaryView = answerPresenter.getAnswerView();
        panelView = answerPresenter.getRedView();
        // panelView is added before secondaryView, so in this RelativeLayout the answer view is
        // drawn above the red view where they overlap.
        if (panelView != null) {
            rootLayout.addView(panelView);
        }
        if (secondaryView != null) {
            rootLayout.addView(secondaryView);
        }


        // After an activity started through this launcher returns, the answer page is reloaded
        // unless the fragment is no longer usable.
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (answerPresenter == null || isFragmentInvalid()) {
                    return;
                }
                answerPresenter.loadAnswerPage();
            }
        });
        return rootLayout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (answerPresenter != null) {
            answerPresenter.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        AdManager.stopBgMusic();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (answerPresenter != null) {
            // Animation stops on pause; onResume restarts the timer, so the two stay paired across
            // lifecycle changes.
            answerPresenter.stopAnimation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (answerPresenter != null) {
            answerPresenter.startTimer();
        }

        //总的触发多少次
        int times = SpUtils.getInt("KEY_CP_AD_OPEN_ANSWER2", 0);
        SpUtils.putInt("KEY_CP_AD_OPEN_ANSWER2", times + 1);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        DebugLog.debug(logTag, "---onVisible---");
        //恢复
        AdManager.playBgMusic();
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        DebugLog.debug(logTag, "---onInvisible---");
    }

    //规则弹窗
    @Override
    public void showRulesDialog(String link) {
        // An empty link or a click that ClickUtils throttles is ignored.
        if (TextUtils.isEmpty(link)) {
            return;
        }
        if (!ClickUtils.isClickAllowed()) {
            return;
        }

        // One dialog instance is reused; the isShowing check keeps it from being shown twice on
        // top of itself.
        if (rulesDialog == null) {
            rulesDialog = RulesH5DialogFragment.newInstance();
        }
        if (!rulesDialog.isShowing()) {
            rulesDialog.showWithHtml(getChildFragmentManager(), "RulesH5Dialog", link);
        }
    }

    //使用帮助
    @Override
    public void showIdiomGuide() {
        if (!ClickUtils.canShowIdiomGuide()) {
            return;
        }

        if (guideDialog == null) {
            guideDialog = IdiomGuideDialogFragment.newInstance();
        }
        if (!guideDialog.isShowing()) {
            guideDialog.show(getChildFragmentManager(), logTag);
        }
    }


    //闯关红包
    @Override
    public void showRedPacket(RedPackageBean bean) {

        // AdManager is paused only when the dialog is actually shown, while the callback is
        // replaced on every allowed call, even if the dialog was already open.
        if (ClickUtils.canShowRedPacket()) {

            if (redPackDialog == null) {
                redPackDialog = ShowRedPackDialogFragment.newInstance();
            }
            if (!redPackDialog.isShowing()) {
                redPackDialog.showWithRedPack(getChildFragmentManager(), logTag, bean);
                AdManager.pause();
            }
            redPackDialog.setCallback(new AdCallback2() {
                @Override
                public void onCallback() {
                    // The callback marks the presenter busy, then after 300 ms calls onAnswerIdle
                    // and stores today's date under KEY_CP_AD_PASS_RED, but only when
                    // ClickDateUtils.isClickedToday(8) is false.
                    if (answerPresenter != null) {
                        answerPresenter.setBusy(true);
                    }
                    MainHandler.postDelayed(new DelayTask() {
                        @Override
                        public void run() {
                            // The task runs 300 ms later, when the fragment may already be
                            // detached.
                            if (isFragmentInvalid()) {
                                return;
                            }
                            if(!ClickDateUtils.isClickedToday(8)){
                                onAnswerIdle();
                                SpUtils.put("KEY_CP_AD_PASS_RED", ClickDateUtils.getToday());
                            }
                        }
                    }, 300);
                }
            });
        }

    }


    //增加生命
    @Override
    public void showAddLifeDialog(LiveBean liveBean) {
        if (!ClickUtils.canShowAddLife()) {
            return;
        }

        if (addLifeDialog == null) {
            addLifeDialog = AddLifeDialogFragment.newInstance();
        }
        // Close type 0 asks for a life: with free_power_num 2 and free_power_num_admin "1" it
        // calls loadLive directly, while with free_power_num 0 it plays a reward video whose
        // REWARD_ADD_LIFE event then calls loadLive. Type 1 calls stopTimer only while the answer
        // view is visible, and type 2 dismisses the dialog, catching any failure.
        addLifeDialog.setCloseCallback(new CloseCallback() {
            @Override
            public void onClose(int closeType) {
                if (closeType == 0) {
                    if (liveBean != null && liveBean.getFree_power_num() > 0 && "1".equals(liveBean.getFree_power_num_admin())) {
                        if (answerPresenter != null) {
                            answerPresenter.loadLive();
                        }
                    } else {
                        loadRewardAd(EventCodes.REWARD_ADD_LIFE);
                    }

                } else if (closeType == 1) {
                    if (secondaryView.getVisibility() == View.VISIBLE) {
                        stopTimer();
                    }
                } else if (closeType == 2) {
                    try {
                        addLifeDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        if (!addLifeDialog.isShowing()) {
            addLifeDialog.showDialog(getChildFragmentManager(), logTag, liveBean);
        }
    }

    /**
     * Despite the name, it only asks the presenter to load the banner.
     */
    private void stopTimer() {
        if (answerPresenter != null) {
            answerPresenter.loadBanner();
        }
    }


    /**
     * The ad presenter is fetched once and cached, and a new dispatcher is built for each call.
     * The position passed in is the code onContinueEvent later matches to choose the follow-up.
     */
    private void loadRewardAd(int position) {
        if (rewardAdPresenter == null) {
            rewardAdPresenter = BestInterFullRewardAdPresenter.Companion.getInstance(activity);
        }

        RewardVideoDispatcher dispatcher = new RewardVideoDispatcher(activity, 5000);
        dispatcher.setTaskInfo(position, "", "");
        dispatcher.setCallback(null);
        rewardAdPresenter.showAd(activity, dispatcher.getTitle(), new AdLoadListener(dispatcher));
    }


    /**
     * Only asks the presenter to preload its data.
     */
    private void stopPresenter() {
        if (answerPresenter != null) {
            answerPresenter.preloadData();
        }
    }

    @Override
    public void onSearchText(String text) {
        // The search is not opened here; it waits for the REWARD_SEARCH event after the video.
        pendingText = text;
        loadRewardAd(EventCodes.REWARD_SEARCH);
    }

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor("#ffffff").navigationBarColor("#ffffff").statusBarDarkFont(true, 0.2f).init();
    }

    //************************************** 广告图通知 ***********************************************************
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContinueEvent(ContinueEvent event) {
        if (isFragmentInvalid()) {
            return;
        }

        if (event == null) {
            return;
        }
        if (event.getType() == 5000) {
            if (event.getCode() == EventCodes.REWARD_ADD_LIFE) {
                if (answerPresenter != null) {
                    answerPresenter.loadLive();
                }
            } else if (event.getCode() == EventCodes.REWARD_PASS_RED) {
                closeRedPacket();
            } else if (event.getCode() == EventCodes.REWARD_SEARCH) {
                //激励视频看完后开启搜索
                if (answerPresenter != null && !TextUtils.isEmpty(pendingText)) {
                    answerPresenter.openAnswerRed(pendingText);
                    pendingText = "";
                }
            }else if(event.getCode() == EventCodes.CONTINUE_ANSWER){
                stopPresenter();
                stopTimer();
                answerPresenter.setBusy(false);
            }
        }
    }

    //************************************** 任务提醒弹窗 ***********************************************************
    @Override
    public void showTxTaskDialog() {
        // The first call creates and shows the dialog; later calls show it again only when it is
        // not shown. The result callback is reassigned on every call.
        if (isFragmentInvalid()) {
            return;
        }

        if (!ClickUtils.canShowTxTask()) {
            return;
        }

        if (txTaskDialog == null) {
            txTaskDialog = TxTaskDialogFragment.newInstance();
            txTaskDialog.showWithdraw(getChildFragmentManager(), "TxTaskDialog", true);
        } else if (!txTaskDialog.isShown()) {
            txTaskDialog.showWithdraw(getChildFragmentManager(), "TxTaskDialog", true);

        }
        txTaskDialog.setCallback(result -> handleTaskResult(result));
    }

    /**
     * 0 does nothing; 2 loads ad 10009, and both its dismiss and confirm callbacks continue to
     * handleAnswerResult; any other value, such as 1, goes there directly.
     */
    private void handleTaskResult(int type) {
        if (type == 0) {
            return;
        }
        if (type == 2) {
            AdLoader.load(activity, 10009,
                    result -> null,
                    result -> onDialogDismissed(result),
                    result -> onDialogConfirmed(result)
            );
        } else {
            handleAnswerResult();
        }
    }

    /**
     * Returns null as Unit so it can serve as a Kotlin function callback for AdLoader.
     */
    private Unit onDialogDismissed(Integer dismissType) {
        handleAnswerResult();
        return null;
    }

    private Unit onDialogConfirmed(Integer type) {
        handleAnswerResult();
        return null;
    }

    /**
     * If the presenter has loaded, the answer red packet is reopened with the saved pendingType
     * and pendingFlag and hasLoaded is cleared, so it reopens only once per load; otherwise the
     * presenter refreshes.
     */
    private void handleAnswerResult() {
        if (answerPresenter.hasLoaded) {
            showAnswerRedPacket(pendingType, pendingFlag);
            answerPresenter.hasLoaded = false;
        } else {
            if (answerPresenter != null) {
                answerPresenter.refresh();
            }
        }
    }

    //待机状态
    @Override
    public void onAnswerIdle() {
        if (isFragmentInvalid()) {
        }
    }


    //************************************** 答题后续闯关 ***********************************************************
    @Override
    public void showAnswerRedPacket(int type, boolean flag) {
        if (ClickUtils.canShowAnswerRedPacket() && !isFragmentInvalid()) {
            pendingFlag = flag;
            pendingType = type;

            AdManager.pause();
            popupView = AnswerRedPacketDialog.show(activity, action -> {
                if (action == 1) {
                    if (answerPresenter != null) {
                        answerPresenter.setBusy(true);
                    }
                }
                else if (action == 2) {
                    if(!flag){
                        loadRewardAd(EventCodes.REWARD_PASS_RED);
                    }else{
                        closeRedPacket();
                    }
                } else if (action == 3) {
                    confirmRedPacket();
                }
                return null;
            });
        }
    }

    /**
     * Dismisses the popup, then sends the pending type as text with false, so pendingType 3 is
     * sent as "3". Resetting it to 0 makes a repeated close only dismiss the popup.
     */
    private void closeRedPacket() {
        if (popupView != null) {
            popupView.dismiss();
        }
        if (answerPresenter != null && pendingType != 0) {
            answerPresenter.requestPassRed(pendingType + "", false);
            pendingType = 0;
        }
    }

    /**
     * Same as closeRedPacket but sends true, so the request happens at most once per pending type.
     */
    private void confirmRedPacket() {
        if (popupView != null) {
            popupView.dismiss();
        }
        if (answerPresenter != null && pendingType != 0) {
            answerPresenter.requestPassRed(pendingType + "", true);
            pendingType = 0;
        }
    }
}
