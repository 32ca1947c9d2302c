/*
 * Dialog that requests a random gold reward and shows the result. initView hides the content,
 * wires the views, creates the view model, requests the coin and observes its LiveData.
 * updateViews then fills in the reward text, the balance and the progress bar, shows the content
 * and ends the loading state. onFetchGoldSuccess redraws the same views from a GoldBean, adding
 * the reward to the balance saved under KEY_USER_GOLD when the dialog opened. onFetchGoldFail can
 * close the dialog. Both buttons close the dialog through closeAndNotify, which posts refresh
 * events before dismissing. The double button also notifies DoubleCallback.
 */
package com.garrilix.jxjb.ui.dialog;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.garrilix.common.bean.GoldBean;
import com.garrilix.common.bean.tx.WithdrawCoinBean;
import com.garrilix.common.bean.walk.GoldUpdateEvent;
import com.garrilix.common.bean.walk.RefreshWithdrawCoinEvent;
import com.garrilix.common.event.RefreshGoldEvent;
import com.garrilix.common.event.RefreshHomeEvent2;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.common.widget.bar.StripeProgressBar;
import com.garrilix.jxjb.withdraw.viewmodel.WithdrawCoinViewModel;
import com.garrilix.walk.R;
import com.garrilix.walk.dialog.BaseDialogFragment;
import com.garrilix.walk.home.view.NewHomeStepView;
import com.garrilix.walk.utils.GoldUtils;

import org.greenrobot.eventbus.EventBus;

import unnamed.AdManager;
import unnamed.DebugLog;
import unnamed.DelayTask;
import unnamed.EventTracker;
import unnamed.MainHandler;
import unnamed.SpUtils;

public class WithdrawGoldDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    private WithdrawCoinViewModel viewModel;
    private TextView doubleBtn;
    private ImageView doubleIcon;
    private TextView goldText;
    private String savedGold,mType;
    private String tag;
    private DoubleCallback callback;
    private TextView userGoldText,userMoneyText;

    /**
     * The arguments bundle is empty; it is set so the fragment has arguments after recreation.
     */
    public static WithdrawGoldDialogFragment newInstance() {
        WithdrawGoldDialogFragment dialogFragment = new WithdrawGoldDialogFragment();
        Bundle args = new Bundle();
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    private void updateViews(WithdrawCoinBean withdrawCoinBean) {
        int gold = withdrawCoinBean.getGold();
        String double_text=withdrawCoinBean.getBtn_text();
        doubleBtn.setText(double_text);

        // GoldUpdateEvent is posted 300 ms later on the main handler rather than immediately.
        MainHandler.postDelayed(new DelayTask() {
            @Override
            public void run() {
                EventBus.getDefault().post(new GoldUpdateEvent());
            }
        }, 300);

        // With no reward_text, the gold count is formatted into R.string.dialog_gold. Otherwise
        // the server text is rendered as HTML; if that throws, the stack trace is printed and
        // goldText keeps its old text.
        if ((TextUtils.isEmpty(withdrawCoinBean.getReward_text()))) {
            String dialogTx = getString(R.string.dialog_gold, gold +"");
            goldText.setText(Html.fromHtml(dialogTx));
        } else {
            try {
                String dialogTx = withdrawCoinBean.getReward_text();
                goldText.setText(Html.fromHtml(dialogTx));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Both balance views must be present for this block to run.
        if (userGoldText != null && userMoneyText != null) {
            userGoldText.setText(String.valueOf(withdrawCoinBean.getUserGold()));
            String dialogUsergold = getString(R.string.dialog_user_money, GoldUtils.formatGold(withdrawCoinBean.getUserGold()));
            userMoneyText.setText(dialogUsergold);
        }

        // userMoneyTv is the same view as userMoneyText, so this "元" amount replaces any text set
        // just above.
        String userMoney = GoldUtils.formatGold(withdrawCoinBean.getUserGold());
        ((TextView) rootView.findViewById(R.id.userMoneyTv)).setText(userMoney + "元");

        int jinduNum = withdrawCoinBean.getJindu_num();
        StripeProgressBar stripeProgressBar = (StripeProgressBar) rootView.findViewById(R.id.progress);
        // The bar is updated inside post so it runs after layout. Max is 100, so jindu_num acts as
        // a percentage. The index view's width is then set to the width the bar reports through
        // its listener.
        stripeProgressBar.post(new Runnable() {
            @Override
            public void run() {
                // stripeProgressBar控件  max
                stripeProgressBar.setMax(100);
                stripeProgressBar.setProgress(jinduNum);

                stripeProgressBar.getProgressBarWidth();

                View index = rootView.findViewById(R.id.progressIndexView);
                ViewGroup.LayoutParams indexParams = index.getLayoutParams();

                stripeProgressBar.getProgressBarWidth(new StripeProgressBar.StripeProgressBarListener() {
                    @Override
                    public void getProgressBarWidth(int progressBarWidth) {
                        if (indexParams != null) {
                            indexParams.width = progressBarWidth;
                            index.setLayoutParams(indexParams);
                        }
                    }
                });

            }
        });

        // The content stays hidden from initView until data arrives, and only here is it shown and
        // the loading state cleared.
        rootView.setVisibility(View.VISIBLE);
        setLoading(false);
    }

    /**
     * Posts the three refresh events and sets the home step view's refresh flag, all before the
     * dialog is dismissed.
     */
    private void closeAndNotify() {
        EventBus.getDefault().post(new RefreshWithdrawCoinEvent());
        EventBus.getDefault().post(new RefreshHomeEvent2());
        NewHomeStepView.Companion.setNeedRefresh(true);
        EventBus.getDefault().post(new RefreshGoldEvent(true));
        super.dismissDialog(true);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.closeIv) {
            closeAndNotify();
        } else if (id == R.id.doubleBtnIv) {
            // 加速领红包按钮点击
            closeAndNotify();
            if (this.callback != null) {
                this.callback.onDoubleClick();
            }
            EventTracker.getInstance().trackEvent(pageName, "count_click_jb_double");
        }
    }

    @Override
    protected void initView(View rootView) {
        pageName = "提现页-立即赚钱-领金币";
        AdManager.setScene(AdManager.getCurrentScene());
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setDimAmount(0.85f);
        }
        // The root stays hidden and loading stays on, set at the end of this method, until
        // updateViews runs.
        this.rootView.setVisibility(View.GONE);
        tag = "JLGoldDialogFragment";
        rootView.findViewById(R.id.dialogLay);
        goldText = rootView.findViewById(R.id.goldTv);
        doubleBtn = rootView.findViewById(R.id.doubleBtnIv);

        doubleIcon = rootView.findViewById(R.id.ivDouble);
        closeIcon = rootView.findViewById(R.id.closeIv);
        userMoneyText = rootView.findViewById(R.id.userMoneyTv);

        savedGold = SpUtils.getString("KEY_USER_GOLD", "0");
        mType = "withdraw_coin";
        this.doubleBtn.setText("加速领红包");
        this.doubleIcon.setVisibility(View.VISIBLE);

        // pageName is assigned a few lines above, so this branch always runs and creates the view
        // model before the observer below uses it.
        if (pageName!=null){
                if (viewModel == null) {
                    viewModel = new WithdrawCoinViewModel();
                }
                if ("jlvideo".equals(mType)) {
                    mType = "video";
                }

                viewModel.requestRandomCoin("", "earn_coin");

        }



        // Observing with the view lifecycle owner stops updates once the dialog's view is
        // destroyed.
        viewModel.getCoinLiveData().observe(getViewLifecycleOwner(), new Observer<WithdrawCoinBean>() {
            @Override
            public void onChanged(WithdrawCoinBean withdrawCoinBean) {
                updateViews(withdrawCoinBean);
            }
        });

        closeIcon.setOnClickListener(this);
        doubleBtn.setOnClickListener(this);

        setLoading(true);
    }

    public void setCallback(DoubleCallback callback) {
        this.callback = callback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_random_gold_result;
    }

    @Override
    public void onFetchGoldFail(String errMsg) {
        // Loading is switched on before the detached check, so it applies even when the method
        // returns early.
        setLoading(true);
        if (isDetachedOrDestroyed()) {
            return;
        }
        // An error message of "done" shows the toast saying today's tasks are all complete.
        if ("done".equals(errMsg)) {
            ToastUtils.postShort("今日任务已全部完成，请明天再来");
        }

        // The dialog closes, with refresh events posted, only while it is showing.
        if (isShowing) {
            closeAndNotify();
        }

        Log.e(tag, "onFetchGoldFail errMsg = " + errMsg + " mType = " + mType + " isShowing = " + isShowing);

        super.onFetchGoldFail(errMsg);
    }

    @Override
    public void onFetchGoldSuccess(GoldBean goldBean, String msg) {
        if (isDetachedOrDestroyed()) {
            return;
        }
        // Updates only while the dialog is showing, added and has a root view. A null bean returns
        // with nothing changed.
        if (isShowing && isAdded() && rootView != null) {
            //刷新我界面的金币数量
            if (goldBean == null) return;
            int gold = goldBean.getGold();
            DebugLog.debug(tag, "onFetchGoldSuccess gold = " + gold + " , msg = " + msg);

            // For "local" or "double" the button switches to its final "开心收下" text and the double
            // icon is hidden. Any other message is stored in msg.
            if ("local".equals(msg) || "double".equals(msg)) {
                if (doubleBtn != null) {
                    doubleBtn.clearAnimation();
                    doubleBtn.setText("开心收下");
                    doubleIcon.clearAnimation();
                    doubleIcon.setVisibility(View.GONE);
                }
            } else {
                this.msg = msg;
            }
            // The new balance is the balance saved when the dialog opened plus this reward. For
            // example, "120" plus 30 gives 150, stored back as "150".
            int parseGold = GoldUtils.parseGold(savedGold) + gold;

            SpUtils.putString("KEY_USER_GOLD", String.valueOf(parseGold));
            MainHandler.postDelayed(new DelayTask() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new GoldUpdateEvent());
                }
            }, 300);

            if ((TextUtils.isEmpty(goldBean.getReward_text()))) {
                String dialogText = getString(R.string.dialog_gold, gold + "");
                goldText.setText(Html.fromHtml(dialogText));
            } else {
                try {
                    String dialogText = goldBean.getReward_text();
                    goldText.setText(Html.fromHtml(dialogText));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (userGoldText != null && userMoneyText != null) {
                userGoldText.setText(String.valueOf(parseGold));
                String dialogUsergold = getString(R.string.dialog_user_money, GoldUtils.formatGold(parseGold));
                userMoneyText.setText(dialogUsergold);
            }

            // This writes to the same view as userMoneyText, so the "元" amount replaces the text
            // set just above.
            String userMoney = GoldUtils.formatGold(parseGold);
            ((TextView) rootView.findViewById(R.id.userMoneyTv)).setText(userMoney + "元");

            int jinduNum = goldBean.getJindu_num();
            StripeProgressBar stripeProgressBar = (StripeProgressBar) rootView.findViewById(R.id.progress);
            stripeProgressBar.post(new Runnable() {
                @Override
                public void run() {
                    // stripeProgressBar控件  max
                    stripeProgressBar.setMax(100);
                    stripeProgressBar.setProgress(jinduNum);

                    stripeProgressBar.getProgressBarWidth();

                    View index = rootView.findViewById(R.id.progressIndexView);
                    ViewGroup.LayoutParams indexParams = index.getLayoutParams();

                    stripeProgressBar.getProgressBarWidth(new StripeProgressBar.StripeProgressBarListener() {
                        @Override
                        public void getProgressBarWidth(int progressBarWidth) {
                            if (indexParams != null) {
                                indexParams.width = progressBarWidth;
                                index.setLayoutParams(indexParams);
                            }
                        }
                    });

                }
            });

            rootView.setVisibility(View.VISIBLE);
            setLoading(false);
        }
    }

    /**
     * Invoked by the double button after closeAndNotify has run.
     */
    public interface DoubleCallback {

        void onDoubleClick();

    }
}
