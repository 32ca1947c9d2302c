/*
 * A reward dialog that stays hidden until coin data arrives. initView asks a view model for a
 * random coin amount and observes two LiveData streams: a result fills the texts and progress bar
 * through bindWithdrawCoin, and a failure closes the dialog. onGoldResult, from the captcha
 * callback, fills the same views and adds the earned gold to a cached total. Clicks go through an
 * aspect wrapper to handleClick, and both buttons close through closeAndRefresh.
 */
package com.garrilix.answer.yudong;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.garrilix.answer.R;
import com.garrilix.common.bean.GoldBean;
import com.garrilix.common.bean.tx.WithdrawCoinBean;
import com.garrilix.common.bean.walk.RefreshWithdrawCoinEvent;
import com.garrilix.common.event.RefreshHomeEvent2;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.common.widget.bar.StripeProgressBar;

import org.aspectj.lang.JoinPoint;
import org.greenrobot.eventbus.EventBus;

import unnamed.AdManager;
import unnamed.AspectFactory;
import unnamed.DebugLog;
import unnamed.EventTracker;
import unnamed.StringUtils;
import unnamed.SpUtils;
import unnamed.VoiceAspect;

public class ExtraVideoGoldDialogFragment extends BaseYDDialogFragment implements View.OnClickListener {
    private TextView goldTv;
    private TextView doubleBtn;
    private ImageView doubleIv;

    /**
     * Created the first time initView runs with an activity attached.
     */
    private YunDongCoinViewModel viewModel;
    /**
     * Used only in the error log.
     */
    private String type;
    private TextView userGoldTv;
    private TextView userMoneyTv;
    /**
     * The cached total read in initView; onGoldResult adds to this value.
     */
    private String userGold;


    /**
     * The arguments bundle is empty; the dialog takes no parameters.
     */
    public static ExtraVideoGoldDialogFragment newInstance() {
        ExtraVideoGoldDialogFragment fragment = new ExtraVideoGoldDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_extra_video_gold_result;
    }

    @Override
    protected void initView(View rootView) {
        // The base class calls initView before initExpressAd, so the bottom ad gets this page
        // name.
        pageName = "提现页-立即赚钱-领金币";
        AdManager.setScene(AdManager.getCurrentScene());
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Overrides the 0.82 dim set by the base class, because initView runs after the window
            // setup.
            getDialog().getWindow().setDimAmount(0.85f);
        }
        // Hidden until bindWithdrawCoin or onGoldResult makes it visible. The dialog stays
        // cancelable meanwhile, so a stalled request can still be dismissed.
        rootView.setVisibility(View.GONE);
        logTag = "JLGoldDialogFragment";
        rootView.findViewById(R.id.dialogLay);
        goldTv = rootView.findViewById(R.id.goldTv);
        doubleBtn = rootView.findViewById(R.id.doubleBtnIv);
        doubleIv = rootView.findViewById(R.id.ivDouble);
        closeImageView = rootView.findViewById(R.id.closeIv);
        userMoneyTv = rootView.findViewById(R.id.userMoneyTv);

        // Cached gold total as a string. onGoldResult adds to it and writes it back.
        userGold = SpUtils.getString("KEY_USER_GOLD", "0");

        type = "withdraw_coin";
        // The coin request is made only while an activity is attached.
        if (activity != null) {
            if (viewModel == null) {
                viewModel = new YunDongCoinViewModel();
            }
            if ("jlvideo".equals(type)) {
                type = "video";
            }
            viewModel.requestRandomCoin(2,"extra_video");
        }

        // Bound to the view lifecycle, so no updates reach views that have been destroyed.
        viewModel.getCoinLiveData().observe(getViewLifecycleOwner(), new Observer<WithdrawCoinBean>() {
            @Override
            public void onChanged(WithdrawCoinBean withdrawCoinBean) {
                bindWithdrawCoin(withdrawCoinBean);
            }
        });

        // Any failure value, true or false, closes the dialog and refreshes the other screens.
        viewModel.getFailedLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                closeAndRefresh();
            }
        });


        closeImageView.setOnClickListener(this);
        doubleBtn.setOnClickListener(this);
        setCancelableAndOutside(true);
    }

    /**
     * When the reward text is empty, the label uses the dialog_gold string filled with the amount,
     * for example gold 50 gives the string formatted with "50". Otherwise it renders the server
     * HTML, and a parse error keeps the previous label.
     */
    private void bindWithdrawCoin(WithdrawCoinBean bean) {
        int gold = bean.getGold();

        String btnText = bean.getBtn_text();
        doubleBtn.setText(btnText);
        if (TextUtils.isEmpty(bean.getReward_text())) {
            goldTv.setText(Html.fromHtml(getString(R.string.dialog_gold, gold + "")));
        } else {
            try {
                goldTv.setText(Html.fromHtml(bean.getReward_text()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (userGoldTv != null && userMoneyTv != null) {
            userGoldTv.setText(String.valueOf(bean.getUserGold()));
            userMoneyTv.setText(bean.getUserMoney().toString());
        }

        // The same money view is fetched again by id and given the currency suffix.
        TextView userMoney1 = rootView.findViewById(R.id.userMoneyTv);
        userMoney1.setText(bean.getUserMoney().toString() + "元");

        int progress = bean.getJindu_num();
        StripeProgressBar progressBar = rootView.findViewById(R.id.progress);
        // Posting waits until the bar is laid out. With the max at 100, jindu_num acts as a
        // percentage, so 40 fills 40 percent. The index view then takes the width the bar reports
        // through the listener.
        progressBar.post(new Runnable() {
            @Override
            public void run() {
                progressBar.setMax(100);
                progressBar.setProgress(progress);
                progressBar.getProgressBarWidth();
                View progressIndexView = rootView.findViewById(R.id.progressIndexView);
                ViewGroup.LayoutParams layoutParams = progressIndexView.getLayoutParams();
                progressBar.getProgressBarWidth(new StripeProgressBar.StripeProgressBarListener() {
                    @Override
                    public void getProgressBarWidth(int mWith) {
                        if (layoutParams != null) {
                            layoutParams.width = mWith;
                            progressIndexView.setLayoutParams(layoutParams);
                        }
                    }
                });

            }
        });

        rootView.setVisibility(View.VISIBLE);
        // Once there is content, tapping outside and cancel are turned off, so the buttons are the
        // way out.
        setCancelableAndOutside(false);
    }

    /**
     * The two refresh events go out before the dismissal; dismissSafely also runs the listener and
     * posts the AdEvent.
     */
    private void closeAndRefresh() {
        EventBus.getDefault().post(new RefreshWithdrawCoinEvent());
        EventBus.getDefault().post(new RefreshHomeEvent2());
        super.dismissSafely(true);
    }

    @Override
    public void onClick(View view) {
        // The view and join point are wrapped and passed to the aspect's around-click advice;
        // handleClick takes the same three values and holds the per-button logic.
        JoinPoint joinPoint = AspectFactory.makeJP(clickJoinPoint, this, this, view);
        VoiceAspect aspect = VoiceAspect.aspectOf();
        aspect.aroundClick(new ExtraVideoClickInvoker(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Both buttons close in the same way; the double button also logs a tracking event after
     * closing, through the fragment's activity field.
     */
    static final void handleClick(ExtraVideoGoldDialogFragment fragment, View view, JoinPoint joinPoint) {
        int id = view.getId();
        if (id == R.id.closeIv) {
            fragment.closeAndRefresh();
        } else if (id == R.id.doubleBtnIv) {
            fragment.closeAndRefresh();
            EventTracker.getInstance().onEvent(fragment.activity, "count_click_jb_double");
        }
    }

    /**
     * Built once in the static initializer, before any click can happen.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        createJoinPoints();
    }

    private static void createJoinPoints() {
        AspectFactory factory = new AspectFactory("ExtraVideoGoldDialogFragment.java", ExtraVideoGoldDialogFragment.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garrilix.answer.yudong.ExtraVideoGoldDialogFragment", "android.view.View", "v", "", "void"), 221);
    }

    @Override
    public void onGoldError(String errMsg) {
        // Made cancelable first, so the dialog can still be dismissed even when the activity check
        // below returns early.
        setCancelableAndOutside(true);

        if (isActivityInvalid()) {
            return;
        }

        if ("done".equals(errMsg)) {
            ToastUtils.showShort("今日任务已全部完成，请明天再来");
        }
        // Closes only while still showing; super.onGoldError may then close again for its own
        // message.
        if (isShowing) {
            closeAndRefresh();
        }
        Log.e(logTag, "onGoldError errMsg = " + errMsg + " mType = " + type + " isShowing = " + isShowing);
        super.onGoldError(errMsg);
    }

    @Override
    public void onGoldResult(GoldBean goldBean, String errorMsg) {
        // The second guard also drops results that arrive after dismissal or before the view
        // exists.
        if (isActivityInvalid()) {
            return;
        }

        if (!isShowing || !isAdded() || rootView == null
                || goldBean == null) {
            return;
        }

        int gold = goldBean.getGold();
        DebugLog.debug(logTag, "onGoldResult gold = " + gold + " , msg = " + errorMsg);

        // These two messages turn the button into a plain confirm and hide the double icon; any
        // other message is stored as the ad scene.
        if ("local".equals(errorMsg) || "double".equals(errorMsg)) {
            if (doubleBtn != null) {
                doubleBtn.clearAnimation();

                doubleBtn.setText("开心收下");

                doubleIv.clearAnimation();
                doubleIv.setVisibility(View.GONE);
            }

        } else {
            adScene = errorMsg;
        }

        // For example, a cached "120" plus gold 30 writes "150" back. userGold itself is not
        // updated here.
        int totalGold = StringUtils.toInt(userGold) + gold;
        SpUtils.putString("KEY_USER_GOLD", String.valueOf(totalGold));

        if (TextUtils.isEmpty(goldBean.getReward_text())) {
            goldTv.setText(Html.fromHtml(getString(R.string.dialog_gold, gold + "")));
        } else {
            try {
                goldTv.setText(Html.fromHtml(goldBean.getReward_text()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (userGoldTv != null && userMoneyTv != null) {
            userGoldTv.setText(String.valueOf(totalGold));
            userMoneyTv.setText(goldBean.getUser_money() + "");
        }

        TextView userMoney1 = rootView.findViewById(R.id.userMoneyTv);
        userMoney1.setText(goldBean.getUser_money() + "元");

        int progress = goldBean.getJindu_num();
        StripeProgressBar progressBar = rootView.findViewById(R.id.progress);
        progressBar.post(new Runnable() {
            @Override
            public void run() {


                progressBar.setMax(100);
                progressBar.setProgress(progress);
                progressBar.getProgressBarWidth();
                View progressIndexView = rootView.findViewById(R.id.progressIndexView);
                ViewGroup.LayoutParams layoutParams = progressIndexView.getLayoutParams();
                progressBar.getProgressBarWidth(new StripeProgressBar.StripeProgressBarListener() {
                    @Override
                    public void getProgressBarWidth(int mWith) {
                        if (layoutParams != null) {
                            layoutParams.width = mWith;
                            progressIndexView.setLayoutParams(layoutParams);
                        }
                    }
                });

            }
        });


        // As in bindWithdrawCoin, the dialog appears and is then locked until a button is pressed.
        rootView.setVisibility(View.VISIBLE);
        setCancelableAndOutside(false);

    }

}
