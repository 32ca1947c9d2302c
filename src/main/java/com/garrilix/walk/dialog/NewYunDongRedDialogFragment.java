/*
 * Shows a reward dialog for an exercise red packet, with an open button and a close button. The
 * caller passes a task id, a position and a confirm listener through showWithTask, and onClick
 * uses those values later. The position picks which GoldCloseEvent label is posted. The listener's
 * answer decides whether the open button only reports success or instead requests a rewarded video
 * built from the task id and position. A tracking span named "ydhbtc_view" starts in initView and
 * ends in onDismiss.
 */
package com.garrilix.walk.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import com.garrilix.common.app.AppConstants;
import com.garrilix.common.bean.RewardVideoParam;
import com.garrilix.common.bean.walk.GoldCloseEvent;
import com.garrilix.common.bean.walk.YunDongEvent;
import com.garrilix.walk.R;

import org.greenrobot.eventbus.EventBus;

import com.garrilix.common.utils.AppVersionUtils;
import unnamed.AppConfigRequest;
import unnamed.DebugLog;
import unnamed.DelayTask;
import unnamed.EventTracker;
import unnamed.MainHandler;

/**
 * 运动红包dialog
 */
public class NewYunDongRedDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Cleared in dismissDialog, so a dismissed dialog no longer holds the caller's listener.
     */
    private ConfirmListener listener;
    private String taskId;
    /**
     * Compared with YunDongEvent.POSITION_RED and POSITION_STEP in onClick; any other value posts
     * no GoldCloseEvent at all.
     */
    private int position;

    /**
     * 请求视频激励
     */
    private void requestRewardVideo() {
        RewardVideoParam mRewardVideoParam = new RewardVideoParam();
        mRewardVideoParam.setType(21000);
        mRewardVideoParam.setTaskId(taskId);
        mRewardVideoParam.setPosition(position);
        // Hands the filled parameter to the BaseDialogFragment overload that takes a
        // RewardVideoParam.
        requestRewardVideo(mRewardVideoParam);
    }

    public static NewYunDongRedDialogFragment newInstance() {
        NewYunDongRedDialogFragment fragment = new NewYunDongRedDialogFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    private void dismissDialog() {
        listener = null;
        super.dismissDialog(true);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.closeIv) {
            // Closing is delayed 1500 ms only when the remote switch is 1 and versionCode()
            // returns 111; every other combination dismisses at once. The close event below is
            // posted right away in all cases, before a delayed dismissal runs.
            if (AppConfigRequest.appConfig.getXxlWrongClickSwitch() == 1) {
                int state = AppVersionUtils.versionCode();
                if (state == 111) {
                    MainHandler.postDelayed(new DelayTask() {
                        @Override
                        public void run() {
                            dismissDialog();
                        }
                    }, 1500);
                }else{
                    dismissDialog();
                }
            }else{
                dismissDialog();
            }
            if (YunDongEvent.POSITION_RED==position){
                EventBus.getDefault().post(new GoldCloseEvent("\u624b\u6c14\u7ea2\u5305\u91d1\u5e01\u7ed3\u679c", false));
            }else if (YunDongEvent.POSITION_STEP == position){
                EventBus.getDefault().post(new GoldCloseEvent("\u6b65\u6570\u5956\u52b1", false));
            }
        } else if (viewId == R.id.btnIv) {
            // Boolean.TRUE.equals treats a null answer like false, so a missing listener, a null
            // result or false all fall through to the rewarded-video branch.
            if (listener != null && Boolean.TRUE.equals(listener.onConfirm())) {
                if (YunDongEvent.POSITION_RED==position){
                    EventBus.getDefault().post(new GoldCloseEvent("\u624b\u6c14\u7ea2\u5305\u91d1\u5e01\u7ed3\u679c", true));
                }else if (YunDongEvent.POSITION_STEP == position){
                    EventBus.getDefault().post(new GoldCloseEvent("\u6b65\u6570\u5956\u52b1", true));
                }
                EventTracker.getInstance().onEvent(null, "homepg_athletehbopen_click");
                dismissDialog();
            } else {
                // The video request is issued while taskId and position are still set, before
                // dismissDialog clears the listener and closes the dialog.
                requestRewardVideo();
                EventTracker.getInstance().onEvent(null, "homepg_athletehbopen_click");
                dismissDialog();
            }
        }
    }

    /* 确认按钮监听 */
    public interface ConfirmListener {
        Boolean onConfirm();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Ends the span opened by onPageStart in initView, whichever path led to the dismissal.
        EventTracker.getInstance().onPageStop(null, "ydhbtc_view");
    }

    @Override
    protected void initView(View view) {
        if (null != getDialog()) {
            // The dialog has no title (BaseDialogFragment); the dim value below applies only when
            // a dialog and window exist.
            Window window = getDialog().getWindow();
            if (null != window) {
                window.setDimAmount(0.8f);
            }
        }
        sourceName = "YunDongRedDialogFragment";
        ImageView btnView = (ImageView) view.findViewById(R.id.btnIv);
        closeView = (ImageView) view.findViewById(R.id.closeIv);
        closeView.setOnClickListener(this);

        btnView.setOnClickListener(this);
        btnView.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.dialog_double_btn_anim);
        btnView.setAnimation(animation);

        //埋点-运动红包弹框
        EventTracker.getInstance().onPageStart(null, "ydhbtc_view");
    }

    /**
     * 展示红包并设置任务id
     *
     * @param manager
     * @param tag
     * @param taskId
     */
    public void showWithTask(FragmentManager manager, String tag, String taskId, int position, ConfirmListener listener) {
        // Stored before show so onClick has them once the views exist; the listener is the one
        // consulted by the open button.
        this.taskId = taskId;
        this.position = position;
        this.listener = listener;
        DebugLog.error(sourceName, "taskId = " + taskId);
        super.show(manager, tag);
        resultTag = "\u8fd0\u52a8\u7ea2\u5305\u5f39\u7a97";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_new_yun_dong_red;
    }
}
