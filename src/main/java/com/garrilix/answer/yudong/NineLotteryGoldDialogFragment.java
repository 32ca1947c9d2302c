/*
 * Shows the result of a nine-lottery gold award in a dialog. On setup it asks the view model for a
 * random coin amount and observes the answer, which bindWithdrawData uses to fill the texts and
 * progress bar. onGoldResult fills the same views from a GoldBean and adds the gain to the gold
 * total cached in shared preferences. Both paths reveal the hidden root and then call
 * setCancelableAndOutside(false). A click goes to VoiceAspect through a NineLotteryClickInvoker,
 * which calls back into handleClick; either button posts refresh events and dismisses, then tells
 * the listener.
 */
package com.garrilix.answer.yudong;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.garrilix.answer.R;
import com.garrilix.common.bean.GoldBean;
import com.garrilix.common.bean.tx.WithdrawCoinBean;
import com.garrilix.common.bean.walk.GoldUpdateEvent;
import com.garrilix.common.bean.walk.RefreshHomeEvent;
import com.garrilix.common.bean.walk.RefreshWithdrawCoinEvent;
import com.garrilix.common.event.DialogNoShowEvent;
import com.garrilix.common.event.RefreshHomeEvent2;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.common.widget.bar.StripeProgressBar;

import org.aspectj.lang.JoinPoint;
import org.greenrobot.eventbus.EventBus;

import unnamed.AspectFactory;
import unnamed.DebugLog;
import unnamed.DelayTask;
import unnamed.EventTracker;
import unnamed.MainHandler;
import unnamed.StringUtils;
import unnamed.VoiceAspect;
import unnamed.AdManager;
import unnamed.SpUtils;

public class NineLotteryGoldDialogFragment extends BaseYDDialogFragment implements
        View.OnClickListener {

    // Fields
    private TextView goldText;
    private TextView doubleButton;
    private ImageView doubleImage;
    private TextView userGoldText;
    private TextView userMoneyText;
    /**
     * With isContinue, this hides the double badge and tag and requests mode 2, and it makes the
     * double button close instead of asking for a doubled video. initView reads it, so it must be
     * set before the view is built; handleClick reads it again at click time.
     */
    public boolean isExtraVideoResult;
    private YunDongCoinViewModel viewModel;

    /**
     * Has the same effect as isExtraVideoResult, and either one being true is enough.
     */
    public boolean isContinue;
    private FrameLayout tagLayout;
    private TextView tagText;

    private String userGold;

    private String type;

    private Runnable loadingCallback;

    /**
     * The arguments Bundle stays empty, so the flags, the listener and the loading callback are
     * set afterwards through the public fields and setters.
     */
    public static NineLotteryGoldDialogFragment newInstance() {
        NineLotteryGoldDialogFragment ret = new NineLotteryGoldDialogFragment();
        Bundle args = new Bundle();
        ret.setArguments(args);
        return ret;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_nine_lottery_random_gold_result;
    }

    @Override
    protected void initView(View view) {
        AdManager.setScene(AdManager.getCurrentScene());
        pageName = "运动红包-领金币";

        // getDialog() or its window can be null, and the dim is only set when both exist; 0.85
        // darkens most of what lies behind the dialog.
        if (null != getDialog() && null != getDialog().getWindow()) {
            getDialog().getWindow().setDimAmount(0.85f);
        }

        // The root stays hidden until bindWithdrawData or onGoldResult has text to show, so
        // an empty dialog never flashes.
        rootView.setVisibility(View.GONE);

        // 日志打印TAG
        logTag = "JLGoldDialogFragment";

        // init views
        view.findViewById(R.id.dialogLay);
        goldText = view.findViewById(R.id.goldTv);

        doubleButton = view.findViewById(R.id.doubleBtnIv);
        doubleImage = view.findViewById(R.id.ivDouble);
        closeImageView = view.findViewById(R.id.closeIv);

        userMoneyText = view.findViewById(R.id.userMoneyTv);

        tagLayout = view.findViewById(R.id.tagLay);
        tagText = view.findViewById(R.id.tagTv);

        // This is a cached string total, read once here. onGoldResult adds to this snapshot,
        // so two successes in one dialog both add to the same base.
        userGold = SpUtils.getString("KEY_USER_GOLD", "0");
        type = "withdraw_coin";

        // The badge and tag show only on a first draw, not on a continued or extra-video result.
        if (isExtraVideoResult || isContinue) {
            doubleImage.setVisibility(View.GONE);
            tagLayout.setVisibility(View.GONE);
        } else {
            doubleImage.setVisibility(View.VISIBLE);
            tagLayout.setVisibility(View.VISIBLE);
        }
        {
            if (null != activity) {
                if (null == viewModel) {
                    viewModel = new YunDongCoinViewModel();
                }
                if ("jlvideo".equals(type)) {
                    type = "video";
                }
                // The callback runs just before the request goes out, and only when the activity
                // is present.
                if (null != loadingCallback) {
                    loadingCallback.run();
                }
                // Mode 2 is used for a continued or extra-video result, and mode 1 for a first
                // draw; both go out under "nine_lottery".
                if (isExtraVideoResult || isContinue) {
                    viewModel.requestRandomCoin(2, "nine_lottery");
                } else {
                    viewModel.requestRandomCoin(1, "nine_lottery");
                }
            }
            // Observing on the view lifecycle ends delivery when the view is destroyed. Each value
            // that arrives is passed to bindWithdrawData.
            viewModel.getCoinLiveData().observe(getViewLifecycleOwner(), new Observer<WithdrawCoinBean>() {
                @Override
                public void onChanged(WithdrawCoinBean bean) {
                    bindWithdrawData(bean);
                }
            });
        }

        // Both buttons share onClick, so handleClick tells them apart by view id.
        closeImageView.setOnClickListener(this);
        doubleButton.setOnClickListener(this);

        // The dialog can be cancelled while it waits for data; both fill paths turn this off once
        // the result is shown.
        setCancelableAndOutside(true);
    }

    @Override
    public void onGoldError(String errMsg) {
        setCancelableAndOutside(true);
        if (isActivityInvalid()) return;

        // Only the exact message "done" gives the all-tasks-finished toast; every other message
        // goes only to the log and the base class.
        if ("done".equals(errMsg)) {
            ToastUtils.postShort("今日任务已全部完成，请明天再来");
        }

        if (isShowing) {
            sendRefreshEvents();
        }

        Log.e(logTag, "onGoldError errMsg = " + errMsg + " mType = " + type
                + " isShowing = " + isShowing);
        super.onGoldError(errMsg);
    }

    /**
     * A null bean is ignored, and the root then stays hidden.
     */
    private void bindWithdrawData(WithdrawCoinBean data) {
        if (null == data) return;
        String videoText = data.getJiaobiao_text();
        String doubleCash = data.getBtn_text();
        tagText.setText(videoText);
        doubleButton.setText(doubleCash);
        int goldNum = data.getGold();// 获得金币数量
        // The gold-update event goes out 300 ms later on the main handler, not at once.
        MainHandler.postDelayed(new DelayTask() {
            @Override
            public void run() {
                EventBus.getDefault().post(new GoldUpdateEvent());
            }
        }, 300);

        // If the reward text is null or empty, the gold count is formatted into the dialog_gold
        // string; for 50 gold, "50" fills that template. Otherwise the server text is parsed as
        // HTML, and if parsing throws, the trace is printed and the old text stays.
        if (TextUtils.isEmpty(data.getReward_text())) {
            goldText.setText(Html.fromHtml(getString(
                    R.string.dialog_gold, "" + goldNum)));
        } else {
            try {
                goldText.setText(Html.fromHtml(data.getReward_text()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (null != userGoldText && null != userMoneyText) {
            userGoldText.setText(String.valueOf(data.getUserGold()));
            userMoneyText.setText(getString(R.string.dialog_user_money, data.getUserMoney().toString()));
        }

        ((TextView) rootView.findViewById(R.id.userMoneyTv)).setText(data.getUserMoney().toString() + "元");

        final int progressNum = data.getJindu_num();
        final StripeProgressBar progressBar = rootView.findViewById(R.id.progress);
        // Posting to the bar runs the setup after the current layout work, when the bar can report
        // its width. With max 100, a jindu_num of 40 fills 40 percent.
        progressBar.post(new Runnable() {
            @Override
            public void run() {
                progressBar.setMax(100);
                progressBar.setProgress(progressNum);
                progressBar.getProgressBarWidth();

                final View progressIndexView = rootView.findViewById(R.id.progressIndexView);
                final ViewGroup.LayoutParams layoutParams = progressIndexView.getLayoutParams();

                // The index view is stretched to the bar width that the listener reports, and only
                // when it has layout params.
                progressBar.getProgressBarWidth(new StripeProgressBar.StripeProgressBarListener() {
                    @Override
                    public void getProgressBarWidth(int progressBarWidth) {
                        if (null != layoutParams) {
                            layoutParams.width = progressBarWidth;
                            progressIndexView.setLayoutParams(layoutParams);
                        }
                    }
                });
            }
        });

        // The root is revealed only after every field is filled, and cancelling is turned off
        // after that.
        rootView.setVisibility(View.VISIBLE);
        setCancelableAndOutside(false);
    }

    @Override
    public void onGoldResult(GoldBean data, String msg) {
        if (isActivityInvalid()) return;

        // rootView isn't shown? check it!
        if (!isShowing || !isAdded() || null == rootView) return;

        if (null == data) return;

        int goldNum = data.getGold();// 获得金币数量
        DebugLog.debug(logTag, "onGoldResult gold = " + goldNum + " , msg = " + msg);
        // "local" and "double" turn the button into a plain accept ("开心收下") and hide the badge.
        // Any other message is kept as adScene.
        if ("local".equals(msg) || "double".equals(msg)) {
            if (null != doubleButton) {
                doubleButton.clearAnimation();
                doubleButton.setText("开心收下");
                doubleImage.clearAnimation();
                doubleImage.setVisibility(View.GONE);
            }
        } else {
            adScene = msg;
        }

        // The gain is added to the snapshot taken in initView. With a cached "120" and goldNum 30,
        // "150" is stored and shown.
        int totalGold = StringUtils.toInt(userGold) + goldNum;
        SpUtils.putString("KEY_USER_GOLD", String.valueOf(totalGold));

        MainHandler.postDelayed(new DelayTask() {
            @Override
            public void run() {
                EventBus.getDefault().post(new GoldUpdateEvent());
            }
        }, 300);

        if (TextUtils.isEmpty(data.getReward_text())) {
            goldText.setText(Html.fromHtml(getString(
                    R.string.dialog_gold, "" + goldNum)));

        } else {
            try {
                goldText.setText(Html.fromHtml(data.getReward_text()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (null != userGoldText && null != userMoneyText) {
            userGoldText.setText(String.valueOf(totalGold));
            userMoneyText.setText(getString(R.string.dialog_user_money, "" + data.getUser_money()));
        }

        ((TextView) rootView.findViewById(R.id.userMoneyTv)).setText(data.getUser_money() + "元");

        // This runs the same progress and index-width setup as bindWithdrawData, using the
        // GoldBean's jindu_num.
        final int progressNum = data.getJindu_num();
        final StripeProgressBar progressBar = rootView.findViewById(R.id.progress);
        progressBar.post(new Runnable() {
            @Override
            public void run() {
                progressBar.setMax(100);
                progressBar.setProgress(progressNum);
                progressBar.getProgressBarWidth();

                final View progressIndexView = rootView.findViewById(R.id.progressIndexView);
                final ViewGroup.LayoutParams layoutParams = progressIndexView.getLayoutParams();

                progressBar.getProgressBarWidth(new StripeProgressBar.StripeProgressBarListener() {
                    @Override
                    public void getProgressBarWidth(int progressBarWidth) {
                        if (null != layoutParams) {
                            layoutParams.width = progressBarWidth;
                            progressIndexView.setLayoutParams(layoutParams);
                        }
                    }
                });
            }
        });

        rootView.setVisibility(View.VISIBLE);
        setCancelableAndOutside(false);
    }

    /** Runs when the gold request goes out, while the dialog still waits for its data. */
    public void setLoadingCallback(Runnable loadingCallback) {
        this.loadingCallback = loadingCallback;
    }

    /**
     * The listener may stay null, because every call on it is checked first.
     */
    public void setListener(OnGoldActionListener videoListener) {
        this.listener2 = videoListener;
    }

    private OnGoldActionListener listener2;

    /**
     * This posts DialogNoShowEvent(true) and three refresh events, then dismisses. Both buttons
     * use it, and so does the error path when the dialog is showing.
     */
    private void sendRefreshEvents() {
        EventBus.getDefault().post(new DialogNoShowEvent(true));
        EventBus.getDefault().post(new RefreshHomeEvent(true, RefreshHomeEvent.POSITION_HOME_MAIN));
        EventBus.getDefault().post(new RefreshWithdrawCoinEvent());
        EventBus.getDefault().post(new RefreshHomeEvent2());
        super.dismissSafely(true);
    }

    /**
     * Each resume posts DialogNoShowEvent(false), the opposite of the true value that
     * sendRefreshEvents posts on the way out.
     */
    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().post(new DialogNoShowEvent(false));
    }

    /**
     * event interface
     */
    public interface OnGoldActionListener {
        void onDoubleVideo();

        void onClose();
    }

    /**
     * The join point is built once in the static initializer and reused for every click.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        AspectFactory factory = new AspectFactory("NineLotteryGoldDialogFragment.java", NineLotteryGoldDialogFragment.class);
        clickJoinPoint = factory.createJoinPoint("method-execution", factory.makeMethodSig("1", "onClick", "com.garrilix.answer.yudong.NineLotteryGoldDialogFragment", "android.view.View", "v", "", "void"), 247);
    }

    // The click is routed through the aspect, which then runs handleClick
    @Override
    public void onClick(View v) {
        // The array order must match the invoker's casts: fragment, view, then join point.
        VoiceAspect.getInstance().invoke(new NineLotteryClickInvoker(new Object[]{this, v, AspectFactory.makeJoinPoint(clickJoinPoint,this, this, v)}).withId(69648));
    }

    static final void handleClick(NineLotteryGoldDialogFragment nineLotteryGoldDialogFragment, View v, JoinPoint joinPoint) {
        int id = v.getId();
        // Close posts the refresh events and dismisses before calling onClose.
        if (id == R.id.closeIv) {
            nineLotteryGoldDialogFragment.sendRefreshEvents();
            if (null != nineLotteryGoldDialogFragment.listener2) {
                nineLotteryGoldDialogFragment.listener2.onClose();
            }
        } else if (id == R.id.doubleBtnIv) {
            nineLotteryGoldDialogFragment.sendRefreshEvents();
            Log.e("tester","isContinue:"+nineLotteryGoldDialogFragment.isContinue);
            Log.e("tester","isExtraVideoResult:"+nineLotteryGoldDialogFragment.isExtraVideoResult);
            if (nineLotteryGoldDialogFragment.isContinue || nineLotteryGoldDialogFragment.isExtraVideoResult) {
                if (null != nineLotteryGoldDialogFragment.listener2) {
                    nineLotteryGoldDialogFragment.listener2.onClose();
                }
            } else {
                if (null != nineLotteryGoldDialogFragment.listener2) {
                    nineLotteryGoldDialogFragment.listener2.onDoubleVideo();
                }
            }
            // 多倍任务领取标签点击量
            EventTracker.getInstance().trackEvent(nineLotteryGoldDialogFragment.activity,"count_click_jb_double");
        }
    }

}
