/*
 * Shows a red-pack dialog that the user cannot cancel, pinned to the top of the screen, with an
 * open button, a close icon and a bottom ad. The close icon can stay hidden for a short countdown
 * first. onClick hands a RandomRedPackDialogClickInvoker to VoiceAspect's around, and that invoker
 * calls handleClick, which reports to the listener. show and showWithTitle display it, and
 * forceShow is the fallback. title and showVideo must be set before the view is created, because
 * initViews reads them then.
 */
package com.garrilix.answer.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter;
import com.garrilix.ad.msdk.presenter.BottomAdPresenter;
import com.garrilix.answer.R;
import com.garrilix.common.app.AppConstants;

import java.lang.reflect.Field;

import org.aspectj.lang.JoinPoint;

import unnamed.AspectFactory;
import unnamed.VoiceAspect;
import unnamed.DebugLog;

/**
 * 随机红包Dialog
 */
public class RandomRedPackDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Used as the log tag in cancelCountDown; the tag parameter of show and forceShow shadows it.
     */
    private String tag = "RandomRedPackDialogFragment";
    private Dialog dialog;
    private View closeView;
    private Activity activity;
    /**
     * Set true in initViews and false by dismissSafely and onDismiss; isShowing reports it.
     */
    private boolean showing;
    private String title;
    /**
     * Defaults to true, so the video icon and hint show unless showWithTitle passes false.
     */
    private boolean showVideo = true;
    private OnRedPackActionListener listener;
    private CountDownTimer countDownTimer;
    /**
     * Stops startCountDown from starting a second timer while one is pending; cancelCountDown
     * clears it.
     */
    private boolean timerRunning;

    /**
     * Called from onCreateView before loadAd; both clickable views route to onClick, and an empty
     * or null title leaves the layout's own text.
     */
    private void initViews(View view) {
        showing = true;
        closeView = view.findViewById(R.id.closeIv);
        View openView = view.findViewById(R.id.openLay);
        TextView titleTv = view.findViewById(R.id.titleTv);
        ImageView dialogVideoIv = view.findViewById(R.id.dialogVideoIv);
        TextView videoDesTv = view.findViewById(R.id.videoDesTv);
        closeView.setOnClickListener(this);
        openView.setOnClickListener(this);

        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }

        videoDesTv.setVisibility(showVideo ? View.VISIBLE : View.GONE);
        dialogVideoIv.setVisibility(showVideo ? View.VISIBLE : View.GONE);

        // With the countdown enabled the close icon appears only when the timer finishes;
        // otherwise it is visible at once.
        if (AppConstants.INSTANCE.isCloseCountDownEnabled()) {
            startCountDown();
        } else {
            closeView.setVisibility(View.VISIBLE);
        }
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.dialog_double_btn_anim);
        openView.setAnimation(animation);

        //广告的预加载
        BestInterFullRewardAdPresenter.Companion.getInstance(activity).preload();
    }

    /**
     * Does nothing when ads are disabled; otherwise places the bottom ad into the adContainerFly
     * frame of the inflated view.
     */
    private void loadAd(View rootView) {
        if (AppConstants.INSTANCE.isAdDisabled()){
            //广告禁用的情况不请求广告
            return;
        }
        FrameLayout adLay = rootView.findViewById(R.id.adContainerFly);
        BottomAdPresenter bottomAd = BottomAdPresenter.Companion.getInstance(activity);
        bottomAd.setAdParams(true,"答题闯关红包","");
        bottomAd.showAd(activity, adLay);
    }

    /**
     * Returns without effect before the views exist or while a timer is already running.
     */
    private void startCountDown() {
        if (closeView == null || timerRunning) {
            return;
        }
        cancelCountDown();
        timerRunning = true;
        closeView.setVisibility(View.INVISIBLE);
        // 1000 * 3 + 500 = 3500 ms with 1000 ms ticks; onTick is empty, so the close icon appears
        // about 3.5 s after the start.
        long contTime = 1000 * 3 + 500;
        countDownTimer = new CountDownTimer(contTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // Shows the close icon, then resets the timer state so that a later startCountDown
                // can run again.
                closeView.setVisibility(View.VISIBLE);
                cancelCountDown();
            }
        };
        countDownTimer.start();
    }

    /**
     * Works with no timer present; it always clears timerRunning.
     */
    private void cancelCountDown() {
        DebugLog.error(tag, "cancelTimerOut");
        timerRunning = false;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }


    /**
     * Cancels the countdown first so onFinish cannot touch closeView after dismissal, swallows
     * dismiss exceptions, and clears showing either way.
     */
    private void dismissSafely() {
        cancelCountDown();
        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        showing = false;
    }

    /**
     * The arguments bundle stays empty; title, showVideo and listener come only through setters,
     * not the bundle.
     */
    public static RandomRedPackDialogFragment newInstance() {
        RandomRedPackDialogFragment fragment = new RandomRedPackDialogFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        // clickStaticPart is built in the static initializer, so it exists before any click
        // arrives.
        JoinPoint joinPoint = AspectFactory.makeJoinPoint(clickStaticPart, this, this, view);
        VoiceAspect.getInstance().around(new RandomRedPackDialogClickInvoker(new Object[]{this, view, joinPoint}).linkJoinPoint(69648));
    }

    /**
     * A tap on open only calls onOpen and leaves the dialog up; a tap on close calls onClose and
     * then dismisses. Other ids are ignored.
     */
    static final void handleClick(RandomRedPackDialogFragment randomRedPackDialogFragment, View view, JoinPoint joinPoint) {
        int id = view.getId();
        if (id == R.id.openLay){
            if (randomRedPackDialogFragment.listener != null) {
                randomRedPackDialogFragment.listener.onOpen();
            }
        } else if (id == R.id.closeIv) {
            if (randomRedPackDialogFragment.listener != null) {
                randomRedPackDialogFragment.listener.onClose();
            }
            randomRedPackDialogFragment.dismissSafely();
        }
    }

    static {
        // Runs at class load, so clickStaticPart is set before the first onClick.
        initJoinPoints();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When the dialog or activity is null, the window setup is skipped and only inflation and
        // view setup run.
        dialog = getDialog();
        activity = getActivity();
        if (dialog != null && activity != null) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            Window window = dialog.getWindow();

            WindowManager.LayoutParams wlp = window.getAttributes();
            // Sets gravity to top, makes the backgrounds transparent, then sets the width to match
            // the parent; the second setAttributes applies that width change.
            wlp.gravity = Gravity.TOP;
            window.setAttributes(wlp);
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
            wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(wlp);
        }

        View view = inflater.inflate(R.layout.dialog_random_red_pack_answer, container, false);
        initViews(view);
        loadAd(view);
        // Consuming the back key, together with setCancelable(false), leaves the close icon as the
        // only way to dismiss.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Keeps isShowing accurate when the dialog closes by any path.
        super.onDismiss(dialog);
        showing = false;
    }

    /**
     * Removes this fragment in its own transaction before super.show; any exception falls back to
     * forceShow.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.remove(this).commit();
            super.show(manager, tag);
        } catch (Exception exception) {
            forceShow(manager, tag);
        }
    }

    /**
     * Stores title and showVideo before show, so initViews reads them when the view is created.
     */
    public void showWithTitle(FragmentManager manager, String tag, String title, boolean showVideo) {
        this.title = title;
        this.showVideo = showVideo;
        show(manager, tag);
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * Sets DialogFragment's private mDismissed to false and mShownByMe to true by reflection, then
     * adds the fragment with commitAllowingStateLoss; a missing field only prints a stack trace.
     */
    public void forceShow(FragmentManager fragmentManager, String tag) {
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

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }


    /**
     * May stay null; handleClick checks it before every call.
     */
    public void setListener(OnRedPackActionListener listener) {
        this.listener = listener;
    }

    /**
     * onOpen fires on a tap on the open button; onClose fires on a tap on the close icon, before
     * dismissal.
     */
    public interface OnRedPackActionListener {
        /**
         * 打开
         */
        void onOpen();

        /**
         * 取消
         */
        void onClose();
    }

    /**JoinPoint start**/
    private static JoinPoint.StaticPart clickStaticPart;

    /** Aspectj **/
    private static void initJoinPoints() {
        // Describes onClick(View) as a method-execution join point for makeJoinPoint to use.
        AspectFactory factory = new AspectFactory("RandomRedPackDialogFragment.java", RandomRedPackDialogFragment.class);
        clickStaticPart = factory.makeMethodExecution("method-execution",
                factory.makeMethodSignature("1", "onClick", "com.garrilix.answer.dialog.RandomRedPackDialogFragment", "android.view.View", "v", "", "void"),
                201);
    }
}
