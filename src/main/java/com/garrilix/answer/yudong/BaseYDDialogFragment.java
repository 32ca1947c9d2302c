/*
 * Base for centred, full-width dialogs whose subclasses supply a layout id and an initView step.
 * onCreateView sets up the window, inflates the layout, calls initView, shows a bottom ad,
 * installs a back-key rule and calls onViewReady. It may then start a three-second countdown that
 * hides the close button until the countdown ends. dismissSafely is the shared exit: it runs the
 * listener, posts an AdEvent keyed by the show tag, stops the animation and the countdown, then
 * dismisses. show falls back to a state-loss-tolerant add when the normal show throws.
 */
package com.garrilix.answer.yudong;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter;
import com.garrilix.ad.msdk.presenter.BottomAdPresenter;
import com.garrilix.answer.R;
import com.garrilix.common.app.AppConstants;
import com.garrilix.common.bean.GoldBean;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;

import unnamed.AdCallback2;
import unnamed.AdEvent;
import unnamed.CaptchaCallback;
import unnamed.DebugLog;

public abstract class BaseYDDialogFragment extends DialogFragment implements CaptchaCallback {

    protected boolean isShowing;//正在显示
    protected String logTag = "BaseDialogFragment";
    /**
     * The back key dismisses only while this is true; it starts false, so back is swallowed until
     * a subclass sets it.
     */
    protected boolean canDismiss;//是否能被移除
    protected View rootView;
    protected Activity activity;
    protected LottieAnimationView lottieView;
    protected ImageView closeImageView;
    /**
     * Passed to the bottom ad presenter when the view is created.
     */
    protected String adScene;//广告类型
    protected String pageName;//页面名称
    /**
     * The number shown in the countdown text; onTick decrements it.
     */
    private int countdownSeconds;
    private CountDownTimer countDownTimer;//倒计时
    private AdCallback2 listener;
    private boolean isCountingDown;//是否正在倒计时
    /**
     * Set by show and used as the key of the AdEvent posted on dismissSafely.
     */
    private String tag;
    private Object eventData;

    /**
     * Runs after initView, so values a subclass sets there, such as pageName, reach the ad
     * presenter. Layouts without the container get no ad. When ads are disabled the container is
     * INVISIBLE, not GONE, so it still takes its space.
     */
    private void initExpressAd(View rootView) {
        FrameLayout mTTAdContainer = rootView.findViewById(R.id.tt_express_container);
        if (mTTAdContainer == null) {
            return;
        }
        if (AppConstants.INSTANCE.isAdDisabled()) {
            mTTAdContainer.setVisibility(View.INVISIBLE);
            return;
        }
        BottomAdPresenter adPresenter = BottomAdPresenter.Companion.getInstance(activity);
        adPresenter.setAdParams(true, pageName, adScene);
        adPresenter.showAd(activity, mTTAdContainer);
    }

    //开始倒计时
    private void startCloseCountDown() {

        // This can be null for layouts without a countdown text; every use below checks for that.
        TextView countDownTv = rootView.findViewById(R.id.closeCountDownTv);

        //关闭按钮为空或已在倒计时则不处理
        if (closeImageView == null || isCountingDown) {
            return;
        }
        //如果未关闭 关闭后再开始新计时
        cancelCountDown();

        isCountingDown = true;

        closeImageView.setVisibility(View.INVISIBLE);
        countdownSeconds = 3;
        if (countDownTv != null) {
            countDownTv.setVisibility(View.VISIBLE);
            countDownTv.setText(countdownSeconds + "");
        }

        // CountDownTimer fires one tick right at start, so the first tick writes 3 again and then
        // decrements; later ticks show 2, 1 and so on until onFinish reveals the close button.
        countDownTimer = new CountDownTimer(3500, 1000) {
            @Override
            public void onTick(long l) {
                if (countDownTv != null) {
                    countDownTv.setText(countdownSeconds + "");
                    countdownSeconds--;
                }
            }

            @Override
            public void onFinish() {
                if (closeImageView != null) {
                    closeImageView.setVisibility(View.VISIBLE);
                }
                if (countDownTv != null) {
                    countDownTv.setVisibility(View.GONE);
                }
                // Clearing isCountingDown here lets a later startCloseCountDown run again.
                cancelCountDown();
            }
        };
        countDownTimer.start();
    }

    //取消倒计时
    private void cancelCountDown() {
        DebugLog.error(logTag, "cancelTimerOut");
        // Reset before the timer is cancelled so the guard in startCloseCountDown no longer blocks
        // a new run.
        isCountingDown = false;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The global flag is set here and cleared only in onDismiss. Every show must
        // therefore be paired with a dismiss, or other dialogs stay blocked.
        AppConstants.INSTANCE.setDialogShowing(true);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        activity = getActivity();
        Window window = dialog.getWindow();

        // Window setup is skipped when there is no activity or window; the layout is still
        // inflated.
        if (activity != null && window != null) {
            dialog.setCanceledOnTouchOutside(false);
            // Not cancelable by default; subclasses open it again through setCancelableAndOutside.
            dialog.setCancelable(false);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0.82f);
            window.getDecorView().setBackgroundColor(0);
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
        }

        rootView = inflater.inflate(getLayoutId(), container, false);
        initView(rootView);
        // Set before the ad, onViewReady and the countdown, so code reached from them already sees
        // the dialog as showing.
        isShowing = true;
        initExpressAd(rootView);

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {//设置监听返回键
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back is always consumed, even when canDismiss is false, so the dialog's own
                // cancel never runs on back.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (canDismiss) {
                        dismissAllowingStateLoss();
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });

        onViewReady();
        BestInterFullRewardAdPresenter bestInterFullRewardAdPresenter = BestInterFullRewardAdPresenter.Companion.getInstance(activity);
        // The countdown runs only when this global switch is on; otherwise the close button shows
        // at once.
        if (AppConstants.INSTANCE.isCloseCountDownEnabled()) {
            startCloseCountDown();
        }
        return rootView;
    }

    /**
     * A no-op hook, called after initView and the ad setup and before the countdown starts.
     */
    protected void onViewReady() {

    }

    protected abstract void initView(View rootView);

    protected abstract int getLayoutId();

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        isShowing = false;
        // The timer stops here as well, so a dismiss by any path leaves no callbacks that touch
        // the removed views.
        cancelCountDown();
        AppConstants.INSTANCE.setDialogShowing(false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onGoldResult(GoldBean goldBean, String errMsg) {

    }


    @Override
    public void onGoldError(String errMsg) {
        // Only this exact message closes the dialog, and it closes with the listener callback;
        // other errors do nothing here.
        if ("RewardVideoErrorFull".equals(errMsg)) {
            dismissSafely(true);
        }
    }

    /**
     * The fragment is removed first so that a fragment that is already added is not added twice.
     * If the normal show throws, for example after the state is saved, the reflective path below
     * is used.
     */
    public void show(FragmentManager manager, String tag) {
        DebugLog.debug(tag, "===上报模块===");
        this.tag = tag;
        try {
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            showAllowingStateLoss(manager, tag);
        }

    }

    /**
     * When means is true the listener fires before the event and the dismissal. Any exception is
     * caught and logged, and it skips the steps that follow it, including the dismiss.
     */
    protected void dismissSafely(boolean means) {
        try {
            if (listener != null && means) {
                listener.onCallback();
            }
            EventBus.getDefault().post(new AdEvent(tag, eventData));
            if (lottieView != null) {
                lottieView.cancelAnimation();
                lottieView = null;
            }
            cancelCountDown();
            isShowing = false;
            dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sets the private dismissed and shown flags of DialogFragment by reflection, as show would.
     * The add then commits with state loss allowed. A failed field lookup is only logged, and the
     * add still goes ahead.
     */
    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        try {
            Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(this, false);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        try {
            Field shown = DialogFragment.class.getDeclaredField("mShownByMe");
            shown.setAccessible(true);
            shown.set(this, true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }

        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    /**
     * Does nothing until the dialog exists.
     */
    protected void setCancelableAndOutside(boolean able) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(able);
            dialog.setCancelable(able);
        }
    }

    /**
     * Callbacks use this to bail out once the host is finishing or destroyed, or the fragment is
     * not attached.
     */
    protected boolean isActivityInvalid() {
        return activity == null || activity.isDestroyed()
                || activity.isFinishing() || !isAdded() || isDetached();
    }

    /**
     * Called from dismissSafely only when means is true.
     */
    public void setListener(AdCallback2 listener) {
        this.listener = listener;
    }

}
