/*
 * Shows a floating reward widget as its own window above an activity: a red packet image with a
 * circular progress bar and two Lottie animations. setupViews inflates the widget, initView adds
 * it to a WindowManager, the touch handler drags it and a background thread slides it to the
 * nearer screen edge. When the progress bar calls onTaskDone the widget animates and becomes
 * clickable. onDataLoaded and onFetchFail record whether today's task is finished, and the dialog
 * callbacks choose which ad presenter to show. setupViews has to run first, because initView
 * measures and adds rootView.
 */
package com.garrilix.walk.home.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter;
import com.garrilix.ad.msdk.presenter.FullScreenPresenter;
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter;
import com.garrilix.ad.msdk.presenter.RewardVideoPresenter;
import com.garrilix.common.app.AppConstants;
import com.garrilix.common.bean.qcjb.DailyTaskResultBean;
import com.garrilix.common.bean.walk.DpRewardData;
import com.garrilix.common.event.EventCodes;
import com.garrilix.common.helper.ToastHelper;
import com.garrilix.common.utils.ClickDateUtils;
import com.garrilix.common.utils.ClickUtils;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.walk.R;
import com.garrilix.walk.dialog.DpRewardDialogFragment;
import com.garrilix.walk.home.presenter.HomeRewardPresenter;
import com.garrilix.walk.widget.CustomCircleProgressBar;

import unnamed.AdLoadListener;
import unnamed.AppConfigRequest;
import com.garrilix.walk.home.view.DailyTaskListener;
import unnamed.DebugLog;
import unnamed.DialogActionListener;
import unnamed.EventTracker;
import unnamed.RewardCallback;
import unnamed.RewardVideoDispatcher;
import unnamed.ScreenUtils;
import unnamed.SpUtils;

/**
 * Registered in setupViews as the progress bar's DailyTaskListener and in initView as the click
 * listener of the floating root view.
 */
public class DpRewardView implements DailyTaskListener, View.OnClickListener {
    /**
     * Starts as the constructor's context and is replaced by the activity in showView; the ad
     * methods cast it to Activity, and initView picks the window type from it.
     */
    private Context context;
    //活动Activity
    private FragmentActivity preActivity;

    /**
     * Used only to reload the daily task when reward data arrives.
     */
    private HomeRewardPresenter homePresenter;
    private View rootView;

    private ImageView redPacketImage;
    private LottieAnimationView animationView;
    private LottieAnimationView guideAnimationView;
    private RelativeLayout rootLayout;
    private CustomCircleProgressBar progressBar;

    private String gold;
    private String redAmount;
    /**
     * Shared by initView, the touch handler and the slide thread; x and y are pixels from the
     * screen's top-left corner because gravity is LEFT|TOP.
     */
    private LayoutParams layoutParams;
    private WindowManager windowManager;
    /**
     * lastX and lastY keep the position reached by a slide, so a later initView reopens the window
     * at that spot.
     */
    private int lastX;
    private int lastY;
    private int padding;
    private float lastRawX;
    private float lastRawY;
    /**
     * Finger position at ACTION_DOWN; movement of more than 20px from it separates a drag from a
     * tap.
     */
    private float downRawX;
    private float downRawY;
    /**
     * Volatile because hideView and removeView clear it on the UI thread while the slide thread's
     * loop reads it.
     */
    private volatile boolean sliding;
    /**
     * Pixels moved per 10ms step: -80 toward the left edge or +80 toward the right.
     */
    private int slideStep;
    /**
     * Created once and reused; each slideToEdge call starts a new Thread on it.
     */
    private Runnable slideRunnable;
    private int screenWidth;

    private OrientationEventListener orientationListener;
    /**
     * Last applied rotation in degrees (0, 90, 180 or 270); it starts at 0, so an upright reading
     * starts no animation.
     */
    private int currentRotation;
    // 旋转动画
    private ObjectAnimator rotateAnimator;
    private DpRewardDialogFragment dialogFragment;

    //每日任务是否完成
    private boolean taskDone;
    //今日看视频红包互动任务是否已完成
    private boolean todayDone;
    private RewardCallback rewardListener;
    /**
     * Counts dialog closes: every second close shows the full-screen ad and the others show the
     * single ad; both reward buttons set it back to 0.
     */
    private int clickCount = 0;

    public DpRewardView(Context ctx, HomeRewardPresenter presenter) {
        this.context = ctx;
        this.homePresenter = presenter;
    }

    /**
     * Builds a RewardVideoDispatcher with the REWARD_VIDEO task code and no callback, then hands
     * it, wrapped in an AdLoadListener, to the shared BestInterFullRewardAdPresenter. Does nothing
     * when the activity is gone or the context is not an Activity.
     */
    private void showRewardVideoAd() {
        if (isActivityGone()) {
            return;
        }
        if (context instanceof Activity) {
            BestInterFullRewardAdPresenter presenter = BestInterFullRewardAdPresenter.Companion.getInstance((Activity) context);
            final RewardVideoDispatcher rwDpt = new RewardVideoDispatcher((Activity) context, 16000);
            rwDpt.setTaskInfo(EventCodes.REWARD_VIDEO, "", "");
            rwDpt.setCallback(null);
            presenter.showAd((Activity) context, rwDpt.getTitle(), new AdLoadListener(rwDpt));
        }
    }

    /**
     * Adds 4dp padding on the left, top and right so the guide animation has room around the
     * packet; resetReward removes it. The animation loops until resetReward cancels it, and every
     * call adds another empty listener.
     */
    private void showGuideAnimation() {
        if (guideAnimationView == null) {
            return;
        }
        rootLayout.setPadding(padding, padding, padding, 0);
        guideAnimationView.setVisibility(View.VISIBLE);
        guideAnimationView.loop(true);
        guideAnimationView.setImageAssetsFolder("rewardguide");
        guideAnimationView.setAnimation("reward_guide.json");
        guideAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        guideAnimationView.playAnimation();
    }

    /**
     * Shows the reward video through RewardVideoPresenter with id 1050; it is reached from the
     * dialog's normal-reward button.
     */
    private void showRewardAd() {
        if (isActivityGone()) {
            return;
        }
        if (context instanceof Activity) {
            RewardVideoPresenter.Companion.getInstance((Activity) context).showRewardVideo((Activity) context, 1050);
        }
    }

    /**
     * The side is picked from the finger's release x, and the slide starts from layoutParams.x.
     * Example: screen 1080px wide, release at 700, so the step is +80; starting at 600, x goes
     * 680, 760 … 1160, is clamped to 1080, and the loop stops. A release at 300 steps by -80 down
     * to 0.
     */
    private void slideToEdge(int endX) {
        if (endX < screenWidth / 2) {
            slideStep = -80;
        } else {
            slideStep = 80;
        }
        // Set before the thread starts; hideView or removeView clearing it ends the loop at its
        // next check.
        sliding = true;

        if (slideRunnable == null) {
            slideRunnable = new Runnable() {
                @Override
                public void run() {
                    // Read once at the start, because layoutParams.x only changes later inside the
                    // posted runnables.
                    int x = layoutParams.x;
                    while (sliding) {
                        x = x + slideStep;
                        if (x <= 0) {
                            x = 0;
                            sliding = false;
                        } else if (x >= screenWidth) {
                            x = screenWidth;
                            sliding = false;
                        }

                        final WindowManager wm = windowManager;
                        final View view = rootView;
                        if (null != view && null != wm) {
                            if (!isViewAttached()) {
                                // If the view is not in the window yet, it is added with the
                                // current layoutParams before the position update is posted.
                                wm.addView(view, layoutParams);
                            }
                            // The loop runs off the main thread, so the layout update is posted to
                            // the view's thread; the position is written to layoutParams there,
                            // and skipped once hideView or removeView has run.
                            final int posX = x;
                            view.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (wm != windowManager || view != rootView) {
                                        return;
                                    }
                                    layoutParams.x = posX;
                                    wm.updateViewLayout(view, layoutParams);
                                }
                            });
                        } else {
                            // The window or view was dropped by hideView or removeView, so the
                            // thread ends without clamping.
                            break;
                        }
                        lastX = x;
                        lastY = layoutParams.y;

                        try {
                            // At 10ms a step, crossing a 1080px screen takes 14 steps of 80px, the
                            // last one clamped.
                            Thread.sleep(10);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            };
        }
        new Thread(slideRunnable).start();
    }

    /**
     * 悬浮窗布局初始化工作
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        // A non-null windowManager means the window is already set up; hideView and removeView
        // clear it, so a later call builds the parameters and adds the view again.
        if (windowManager != null) {
            return;
        }
        screenWidth = ScreenUtils.getScreenWidth(context);
        layoutParams = new LayoutParams();
        // With an Activity context the window is an application window over that activity;
        // otherwise an overlay type is chosen by API level, with TYPE_APPLICATION_OVERLAY from API
        // 26, where it is the overlay type apps may use and needs the draw-over-apps permission.
        if (context instanceof Activity) {
            windowManager = ((Activity) context).getWindowManager();
            layoutParams.type = LayoutParams.TYPE_APPLICATION;
        } else {
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (Build.VERSION.SDK_INT >= 26) {
                layoutParams.type = LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else if (Build.VERSION.SDK_INT >= 24) {
                layoutParams.type = LayoutParams.TYPE_PHONE;
            } else if (Build.VERSION.SDK_INT >= 19) {
                layoutParams.type = LayoutParams.TYPE_TOAST;
            } else {
                layoutParams.type = LayoutParams.TYPE_PHONE;
            }
        }
        layoutParams.format = PixelFormat.RGBA_8888;
        // NOT_FOCUSABLE leaves key input with the window below; LAYOUT_IN_SCREEN places the window
        // relative to the whole screen.
        layoutParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE | LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        // On first show x is 0 and y is two thirds of the screen height (2340 gives 1560); later
        // shows reuse the slid-to position, and a stored y of 0 also falls back.
        layoutParams.x = Math.max(lastX, 0);
        layoutParams.y = lastY > 0 ? lastY : (ScreenUtils.getScreenHeight(context) * 2) / 3;
        layoutParams.width = LayoutParams.WRAP_CONTENT;
        layoutParams.height = LayoutParams.WRAP_CONTENT;
        // Measuring with UNSPECIFIED gives measured sizes before the first layout pass; the touch
        // handler needs them to centre the view under the finger.
        rootView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // A failed addView is only logged; the listeners below are still attached.
        try {
            Log.e("DpRewardView", "initView addView mRootLay mContext = " + context);
            windowManager.addView(rootView, layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("DpRewardView", "initView addView Exception  e = " + e.getMessage());
        }
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                final float rx = event.getRawX();
                final float ry = event.getRawY();
                // Computed on every event: the view is centred under the finger and raised 25px.
                // Example: finger at (500, 1200) with a 160×160 view gives x=420, y=1095. The
                // window only moves to it on a MOVE past the threshold or through the slide on UP.
                layoutParams.x = (int) event.getRawX() - rootView.getMeasuredWidth() / 2;
                layoutParams.y = (int) event.getRawY() - rootView.getMeasuredHeight() / 2 - 25;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastRawX = rx;
                        lastRawY = ry;
                        downRawX = rx;
                        downRawY = ry;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        lastRawX = rx;
                        lastRawY = ry;
                        // Jitter within 20px of the down point leaves the window where it is.
                        if (Math.abs(lastRawX - downRawX) > 20 || Math.abs(lastRawY - downRawY) > 20) {
                            if (!isViewAttached()) {
                                windowManager.addView(rootView, layoutParams);
                            }
                            windowManager.updateViewLayout(rootView, layoutParams);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // A tap (under 20px on both axes) changes nothing here; any other release
                        // slides the window to the nearer edge.
                        if (Math.abs(lastRawX - downRawX) < 20 && Math.abs(lastRawY - downRawY) < 20) {
                        } else {
                            slideToEdge((int) rx);
                        }
                        break;
                }
                // Returning false lets the view's own touch handling run, and that handling
                // delivers onClick.
                return false;
            }
        });
        rootView.setOnClickListener(this);

        // If the progress was already full before the window was rebuilt, the celebration and
        // guide animations start again.
        if (taskDone) {
            playAnimation();
            showGuideAnimation();
        }
    }

    /**
     * Shows the single interstitial ad with id 1069; the dialog's close handler calls it on every
     * close except the second.
     */
    private void showFullSingleAd() {
        if (isActivityGone()) {
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            InterFullSinglePresenter.Companion.getInstance(activity).showAd(1069, null, activity);
        }
    }

    /**
     * 旋转View并使用动画
     *
     * @param rotation 旋转角度
     */
    private void rotateView(int rotation) {
        if (rootView == null) {
            return;
        }

        // Runs only when the rotation changes, and turns the view against the device: 90 animates
        // to -90°, 270 to 90°, 180 to 180°, anything else to 0°, each over 300ms. The newest
        // animator is kept so onDestroy can cancel it.
        if (currentRotation != rotation) {
            currentRotation = rotation;

            // 根据旋转角度设置动画
            if (rotation == 90) {
                rotateAnimator = ObjectAnimator.ofFloat(rootView, "rotation", -90f);
                rotateAnimator.setDuration(300);
                rotateAnimator.start();
            } else if (rotation == 180) {
                rotateAnimator = ObjectAnimator.ofFloat(rootView, "rotation", 180f);
                rotateAnimator.setDuration(300);
                rotateAnimator.start();
            } else if (rotation == 270) {
                rotateAnimator = ObjectAnimator.ofFloat(rootView, "rotation", 90f);
                rotateAnimator.setDuration(300);
                rotateAnimator.start();
            } else {
                rotateAnimator = ObjectAnimator.ofFloat(rootView, "rotation", 0f);
                rotateAnimator.setDuration(300);
                rotateAnimator.start();
            }
        }
    }

    private void showFullScreenAd() {
        if (isActivityGone()) {
            return;
        }
        // Shows the full-screen ad with id 1016; the dialog's close handler calls it on every
        // second close.
        FullScreenPresenter.Companion.getInstance((Activity) context).showAd(1016, null, (Activity) context);
    }

    private boolean isActivityGone() {
        // A null, finishing or destroyed activity counts as gone, and that blocks ads, dialogs and
        // handling of fetched data.
        return null == preActivity || preActivity.isFinishing() || preActivity.isDestroyed();
    }

    /**
     * 判断View是否已经添加到界面
     *
     * @return true表示已添加
     */
    @TargetApi(19)
    private boolean isViewAttached() {
        if (rootView == null) {
            return false;
        }
        return rootView.isAttachedToWindow();
    }

    /**
     * The red packet image is hidden while the Lottie animation plays. When the animation ends,
     * the image returns, the animation view is hidden and the progress is cleared; every call adds
     * another listener.
     */
    private void playAnimation() {
        if (animationView == null) {
            return;
        }
        animationView.setVisibility(View.VISIBLE);
        animationView.loop(true);
        animationView.setImageAssetsFolder("dpreward");
        animationView.setAnimation("dp_reward.json");
        animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (redPacketImage != null) {
                    redPacketImage.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (redPacketImage != null) {
                    redPacketImage.setVisibility(View.VISIBLE);
                }
                if (animationView != null) {
                    animationView.setVisibility(View.GONE);
                }
                if (progressBar != null) {
                    progressBar.setProgress(0);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animationView.playAnimation();
    }

    private void updateMaxProgress() {
        if (progressBar == null) {
            return;
        }
        // Maximum progress is red_need_news_num × 6, so 5 gives 30; a zero or negative config
        // falls back to 6. It also clears taskDone, because a new round starts.
        int maxProgress = AppConfigRequest.appConfig.getRed_need_news_num() * 6;
        DebugLog.error("DpRewardView", "maxProgress = " + maxProgress);
        if (maxProgress <= 0) {
            maxProgress = 6;
        }
        taskDone = false;
        progressBar.setMaxProgress(maxProgress);
    }

    @Override
    public void onClick(View view) {
        DebugLog.error("DpRewardView", "isTaskDone = " + taskDone + " isTodayDone = " + todayDone);
        if (todayDone) {
            ToastUtils.showShort("今天的奖励任务已完成！");
            return;
        }
        if (!taskDone) {
            return;
        }

        if (rewardListener != null) {
            rewardListener.onRewardRefresh();
        }

        extracted();
    }

    // 上报悬浮红包点击事件
    private void extracted() {
        EventTracker.getInstance().trackEvent(AppConstants.PAGE_HOME, "vediopg_circle_click");
    }

    /**
     * Detaches the window but keeps rootView, so showView can add the same view again; clearing
     * windowManager makes initView rebuild the window, and clearing sliding stops any slide.
     */
    public void hideView() {
        try {
            Log.e("DpRewardView", "hideView  mWindowManager = " + windowManager + " mRootView = " + rootView);
            sliding = false;
            if (null != windowManager && null != rootView) {
                windowManager.removeViewImmediate(rootView);
                windowManager = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("DpRewardView", "hideView Exception = " + e.getMessage());
        }
    }

    /**
     * Ignored when the activity is gone or the data is null. It stores the gold and amount, sets a
     * preference flag and writes the required count into the shared config. A finished day sets
     * both flags and removes the widget, and showView then returns early.
     */
    public void onDataLoaded(DpRewardData rewardData, String errorMessage) {
        if (isActivityGone()) {
            return;
        }
        if (rewardData == null) {
            return;
        }
        homePresenter.loadDailyTask();
        gold = rewardData.getGold();
        redAmount = rewardData.getRedAmount();
        taskDone = false;
        SpUtils.putBoolean("KEY_VIDEO_RED_JIANG_LI_FINISH", true);
        int needNewNum = rewardData.getRedNeedNewsNum();
        // This has to come before updateMaxProgress, which reads the value back from the config.
        AppConfigRequest.appConfig.setRed_need_news_num(needNewNum);
        updateMaxProgress();
        if (rewardData.isFinish()) {
            taskDone = true;
            todayDone = true;
            ToastUtils.showShort("今天的奖励任务已完成！");
            removeView();
        } else {
            todayDone = false;
        }
        Log.e("DpRewardView", "onFetchSuccess money = " + redAmount + " msg = " + gold + " isTodayDone = " + todayDone + " data.getRedNeedNewsNum() = " + needNewNum);
    }

    /**
     * Returns the widget to its empty state: the image shows, progress is 0, both animations stop
     * and the guide padding is removed. todayDone is left as it is.
     */
    public void resetReward() {
        taskDone = false;
        if (redPacketImage != null) {
            redPacketImage.setVisibility(View.VISIBLE);
        }
        if (progressBar != null) {
            progressBar.setProgress(0);
        }
        if (animationView != null) {
            animationView.setVisibility(View.GONE);
            animationView.loop(false);
            animationView.cancelAnimation();
        }
        if (guideAnimationView != null) {
            rootLayout.setPadding(0, 0, 0, 0);
            guideAnimationView.setVisibility(View.GONE);
            guideAnimationView.loop(false);
            guideAnimationView.cancelAnimation();
        }
    }

    /**
     * Unlike hideView this also drops rootView, so setupViews must inflate the view again before
     * it can be shown. It is not wrapped in try; onDestroy catches its exceptions.
     */
    public void removeView() {
        sliding = false;
        if (null != windowManager && null != rootView) {
            windowManager.removeViewImmediate(rootView);
            rootView = null;
            windowManager = null;
        }
    }

    /**
     * Only the message "done" is acted on: the view is hidden but stays in the window, taskDone is
     * set and today's date is stored under KEY_DP_REWARD. Other messages are only logged.
     */
    public void onFetchFail(String errorMessage) {
        if (isActivityGone()) {
            return;
        }
        if (("done").equals(errorMessage)) {
            if (rootView != null) {
                rootView.setVisibility(View.GONE);
            }
            taskDone = true;
            SpUtils.putString("KEY_DP_REWARD", ClickDateUtils.getToday());
            ToastUtils.showShort("今天的奖励任务已完成！");
        }
        Log.e("DpRewardView", "onFetchFail " + errorMessage);
    }

    @Override
    public void onTaskDone() {
        DebugLog.error("DpRewardView", " isTaskDone = " + taskDone);
        taskDone = true;
        showGuideAnimation();
        playAnimation();
    }

    /**
     * Proceeds only when ClickUtils.isFastClick returns true. One dialog instance is reused and
     * shown only if it is not already showing, while the listener is replaced on every accepted
     * call.
     */
    public void showRewardDialog(String double_ad_flag) {
        if (isActivityGone()) {
            return;
        }
        if (ClickUtils.isFastClick()) {
            if (dialogFragment == null) {
                dialogFragment = DpRewardDialogFragment.newInstance();
                dialogFragment.show(preActivity.getSupportFragmentManager(), "RewardDialog", double_ad_flag);
            } else if (!dialogFragment.isShowing()) {
                dialogFragment.show(preActivity.getSupportFragmentManager(), "RewardDialog", double_ad_flag);
            }
            dialogFragment.setDialogActionListener(new DialogActionListener() {
                @Override
                public void onClose() {
                    // Example: clickCount 0, a close makes it 1 and shows the single ad; the next
                    // close makes it 2, shows the full-screen ad and resets it to 0. After that
                    // the progress round restarts and the callback is told.
                    resetReward();
                    clickCount++;
                    if (clickCount == 2) {
                        showFullScreenAd();
                        clickCount = 0;
                    } else {
                        showFullSingleAd();
                    }
                    updateMaxProgress();

                    if (rewardListener != null) {
                        rewardListener.onRewardReset();
                    }
                }

                @Override
                public void onNormalClick() {
                    // Either reward button resets the close counter, so the ad alternation starts
                    // over.
                    clickCount = 0;
                    showRewardAd();
                    EventTracker.getInstance().trackEvent(AppConstants.PAGE_HOME, "spzqjl_normal_click");
                }

                @Override
                public void onDoubleClick() {
                    clickCount = 0;
                    showRewardVideoAd();
                    EventTracker.getInstance().trackEvent(AppConstants.PAGE_HOME, "spzqjl_double_click");
                }
            });
        }
    }

    public void showWithdrawTip(DailyTaskResultBean.Result result) {
        if (result == null) {
            return;
        }
        // The toast appears only when finish_num is positive, equals need_num and is_tx is false;
        // 3 of 3 shows it, 2 of 3 does not.
        DailyTaskResultBean.Result.Task task = result.getZqrwtx();
        if (task == null) {
            return;
        }
        int finishCount = task.getFinish_num();
        if (finishCount <= 0 || finishCount != task.getNeed_num()) {
            return;
        }

        boolean isTx = task.is_tx();
        if (!isTx) {
            ToastHelper.showToast("恭喜完成提现任务！\n返回首页可领取提现奖励");
        }
    }

    /**
     * Stops the orientation sensor, cancels any rotation and removes the window; exceptions from
     * removeView are swallowed.
     */
    public void onDestroy() {
        if (orientationListener != null) {
            orientationListener.disable();
            orientationListener = null;
        }
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
            rotateAnimator = null;
        }
        try {
            removeView();
            DebugLog.error("DpRewardView", "onDestroy removeView mRootLay ");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setupViews(Bundle savedInstanceState) {
        if (context == null) {
            return;
        }

        // Inflated without a parent, because the view goes straight into its own window.
        rootView = LayoutInflater.from(context).inflate(R.layout.game_add_gold_view, null);
        redPacketImage = (ImageView) rootView.findViewById(R.id.red_packet_img);
        animationView = (LottieAnimationView) rootView.findViewById(R.id.animation_view);
        guideAnimationView = (LottieAnimationView) rootView.findViewById(R.id.animation_guide);
        rootLayout = (RelativeLayout) rootView.findViewById(R.id.games_add_gold_view);
        progressBar = (CustomCircleProgressBar) rootView.findViewById(R.id.progressbar);
        padding = ScreenUtils.dp2px(context, 4.0F);

        // The maximum is set before the progress bar gets this object as its listener and before
        // the window is added.
        updateMaxProgress();

        progressBar.setRewardListener(this);
        taskDone = false;

        initView();

        orientationListener = new OrientationEventListener(context, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int orientation) {
                // An unknown orientation is treated as upright.
                if (orientation == ORIENTATION_UNKNOWN) {
                    orientation = 0;
                }
                // 屏幕方向的计算，默认竖屏
                int rotation = 0;
                // Readings between 45 and 315 map to 90, 180 or 270; 100 gives 90. The boundary
                // values 45, 135, 225 and 315, and readings below 45 or above 315, give 0.
                if (orientation <= 315 && orientation >= 45) {
                    if (orientation > 45 && orientation < 135) {
                        rotation = 90; // 横屏
                    } else if (orientation > 135 && orientation < 225) {
                        rotation = 180; // 反向竖屏
                    } else if (orientation > 225 && orientation < 315) {
                        rotation = 270; // 反向横屏
                    }
                }
                // 调用旋转方法
                rotateView(rotation);
            }
        };

        // The listener is enabled only when the device can report orientation; otherwise the
        // widget is never rotated.
        if (orientationListener.canDetectOrientation()) {
            DebugLog.debug("DpRewardView", "canDetectOrientation");
            orientationListener.enable();
        } else {
            DebugLog.debug("DpRewardView", "Cannot detect orientation");
            orientationListener.disable();
        }
    }

    public void setRewardListener(RewardCallback callback) {
        this.rewardListener = callback;
    }

    public void showView(FragmentActivity activity) {
        Log.d("DpRewardView", "showView isTodayDone = " + todayDone + " activity = " + activity + " mPreActivity = " + preActivity);
        // Once today's task is finished the widget is not shown again.
        if (todayDone) {
            return;
        }
        try {
            // A different activity hides the window of the old one and rebinds context, so
            // initView creates a new window there; for the same activity initView only re-adds a
            // hidden window. Exceptions, including a null activity, are swallowed.
            if (!activity.equals(preActivity)) {
                hideView();
                preActivity = activity;
                context = activity;
            }
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
