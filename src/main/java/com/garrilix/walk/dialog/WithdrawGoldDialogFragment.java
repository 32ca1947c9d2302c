/*
 * Runs a coin-reward dialog. It hides its content, asks WithdrawCoinViewModel for coins with
 * "earn_coin", and reveals the content once the LiveData result arrives. updateCoinView and
 * onFetchGoldSuccess fill the same views: the reward text, a money line, and a 0-100 progress bar
 * with an index view sized to match. Both also post a GoldUpdateEvent 300 ms later.
 * onFetchGoldSuccess additionally adds the new gold to the cached total stored under
 * "KEY_USER_GOLD". Either button posts a CloseEvent and dismisses through the base class; the
 * double button then also runs the DoubleCallback and records a stats event.
 */
package com.garrilix.walk.dialog;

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

import com.garrilix.common.bean.GoldBean;
import com.garrilix.common.bean.WithdrawCoinBean;
import com.garrilix.common.bean.walk.GoldUpdateEvent;
import com.garrilix.common.event.CloseEvent;
import com.garrilix.common.widget.bar.StripeProgressBar;
import com.garrilix.walk.R;
import com.garrilix.walk.home.viewmodel.WithdrawCoinViewModel;
import com.garrilix.walk.utils.MoneyUtils;

import org.greenrobot.eventbus.EventBus;

import unnamed.ConfigStore;
import unnamed.LogUtils;
import unnamed.MainThreadHelper;
import unnamed.StatsManager;
import unnamed.TaskRunnable;
import unnamed.ToastUtils;

public class WithdrawGoldDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    private TextView userGoldTv;
    private TextView userMoneyTv;


    /**
     * Set by setCallback and run only from the double button, after the dismiss has been started.
     */
    private DoubleCallback callback;
    private FrameLayout tagLay;
    private TextView tagTv;
    /**
     * Total read from ConfigStore once in initView, defaulting to "0"; onFetchGoldSuccess parses
     * it and adds each new gold amount.
     */
    private String cachedUserGold;
    private TextView goldTv;
    private TextView doubleBtnIv;
    private ImageView ivDouble;
    /**
     * Set in initView and written into the failure log.
     */
    private String rewardType;
    private WithdrawCoinViewModel viewModel;


    public static WithdrawGoldDialogFragment newInstance() {
        WithdrawGoldDialogFragment fragment = new WithdrawGoldDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.closeIv) {
            dismissAndRefresh();
        } else if (i == R.id.doubleBtnIv) {
            // Dismisses first, so the callback runs with the dialog already closing.
            dismissAndRefresh();
            if (callback != null) {
                callback.onComplete();
            }
            StatsManager.getInstance().onEvent(pageId, "count_click_jb_double");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_random_gold_result;
    }

    @Override
    public void onFetchGoldFail(String msg) {
        // Loading is turned on before the dismissing check, so it is set even when the method
        // returns early.
        setLoading(true);
        if (isDismissing()) {
            return;
        }

        // Only the "done" message shows a toast; any other failure message is just logged.
        if ("done".equals(msg)) {
            ToastUtils.showToast("\u4eca\u65e5\u4efb\u52a1\u5df2\u5168\u90e8\u5b8c\u6210\uff0c\u8bf7\u660e\u5929\u518d\u6765");
        }

        if (isShowing) {
            dismissAndRefresh();
        }

        Log.e(logTag, "onFetchGoldFail errMsg = " + msg + " mType = " + rewardType + " isShowing = " + isShowing);


        // The base handler runs last, after this dialog may have started dismissing.
        super.onFetchGoldFail(msg);
    }

    @Override
    protected void initView(View view) {
        pageName = "\u63d0\u73b0\u9875-\u7acb\u5373\u8d5a\u94b1-\u9886\u91d1\u5e01";
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Sets the dim behind the dialog to 0.85.
            getDialog().getWindow().setDimAmount(0.85f);
        }
        // The content stays hidden until updateCoinView or onFetchGoldSuccess has filled it.
        rootView.setVisibility(View.GONE);
        logTag = "JLGoldDialogFragment";
        view.findViewById(R.id.dialogLay);
        goldTv = (TextView) view.findViewById(R.id.goldTv);
        doubleBtnIv = (TextView) view.findViewById(R.id.doubleBtnIv);
        ivDouble = (ImageView) view.findViewById(R.id.ivDouble);
        closeIv = (ImageView) view.findViewById(R.id.closeIv);
        userMoneyTv = (TextView) view.findViewById(R.id.userMoneyTv);

        tagLay = view.findViewById(R.id.tagLay);
        tagTv = view.findViewById(R.id.tagTv);


        // Read once here; a value stored later is not seen by this instance.
        cachedUserGold = ConfigStore.get("KEY_USER_GOLD", "0");
        rewardType = "withdraw_coin";


        ivDouble.setVisibility(View.VISIBLE);


        // The coin request is sent only when pageName is set, as it is just above.
        if (pageName != null) {

            // Reuses an existing view model, so a later initView does not create a second one.
            if (viewModel == null) {
                viewModel = new WithdrawCoinViewModel();
            }

            if ("jlvideo".equals(rewardType)) {
                rewardType = "video";
            }
            // The result comes back through getWithdrawCoin(), which is observed below.
            viewModel.requestWithdrawCoin("earn_coin");

        }


        // Tied to the view's lifecycle, so updates stop once the view is destroyed.
        viewModel.getWithdrawCoin().observe(getViewLifecycleOwner(), new Observer<WithdrawCoinBean>() {
            @Override
            public void onChanged(WithdrawCoinBean withdrawCoinBean) {
                updateCoinView(withdrawCoinBean);
            }
        });


        closeIv.setOnClickListener(this);
        doubleBtnIv.setOnClickListener(this);
        setLoading(true);

    }

    private void updateCoinView(WithdrawCoinBean withdrawCoinBean) {
        // The gold count is used only as fallback text when reward_text is empty.
        int mGold = withdrawCoinBean.getGold();

        doubleBtnIv.setText(withdrawCoinBean.getBtn_text());

        // A null or empty tag text hides the whole tag container.
        if (TextUtils.isEmpty(withdrawCoinBean.getJiaobiao_text())) {
            tagLay.setVisibility(View.GONE);
        } else {
            tagLay.setVisibility(View.VISIBLE);
            tagTv.setText(withdrawCoinBean.getJiaobiao_text());
        }

        // Listeners get the GoldUpdateEvent 300 ms later rather than at once.
        MainThreadHelper.postDelayed(new TaskRunnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new GoldUpdateEvent());
            }
        }, 300);
        if (TextUtils.isEmpty(withdrawCoinBean.getReward_text())) {
            // The fallback puts the gold count into the dialog_gold string resource and parses the
            // result as HTML.
            goldTv.setText(Html.fromHtml(getString(R.string.dialog_gold, "" + mGold)));
        } else {
            // A failure while parsing the HTML is printed and leaves goldTv as it was.
            try {
                goldTv.setText(Html.fromHtml(withdrawCoinBean.getReward_text()));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        if (userGoldTv != null && userMoneyTv != null) {
            userGoldTv.setText(String.valueOf(withdrawCoinBean.getUserGold()));
            userMoneyTv.setText(getString(R.string.dialog_user_money, MoneyUtils.formatMoney(withdrawCoinBean.getUserGold().intValue())));
        }

        // The money line is looked up again from rootView and always set, with a fixed suffix
        // appended.
        String money = MoneyUtils.formatMoney(withdrawCoinBean.getUserGold());
        TextView userMoneyTvs = rootView.findViewById(R.id.userMoneyTv);
        userMoneyTvs.setText(money + "\u5143");

        // Read on a 0-100 scale because max is set to 100 below; for example, 40 fills 40% of the
        // bar.
        int jindu = withdrawCoinBean.getJindu_num();

        StripeProgressBar progressBar = (StripeProgressBar) rootView.findViewById(R.id.progress);
        // post defers the work to the bar's message queue, so the width is read after the bar has
        // been laid out.
        progressBar.post(new Runnable() {
            @Override
            public void run() {
                progressBar.setMax(100);
                progressBar.setProgress(jindu);
                int width = progressBar.getProgressBarWidth();

                View progressIndexView = rootView.findViewById(R.id.progressIndexView);
                ViewGroup.LayoutParams layoutParams = progressIndexView.getLayoutParams();
                if (layoutParams != null) {
                    // The index view is resized to the width the bar reports after setProgress.
                    layoutParams.width = width;
                    progressIndexView.setLayoutParams(layoutParams);
                }
            }
        });

        // The content is shown only after every view is filled, and loading is turned off last.
        rootView.setVisibility(View.VISIBLE);
        setLoading(false);
    }

    private void dismissAndRefresh() {
        // The CloseEvent goes out before the base class dismisses the dialog.
        EventBus.getDefault().post(new CloseEvent());
        super.dismissDialog(true);
    }


    public void setCallback(DoubleCallback callback) {
        this.callback = callback;
    }


    /**
     * Implemented by the caller and run once per double-button tap.
     */
    public interface DoubleCallback {
        void onComplete();
    }

    @Override
    public void onFetchGoldSuccess(GoldBean bean, String msg) {
        // Returns early while dismissing, when not showing or not attached, or when the root view
        // or bean is null, so no view is touched after it may be gone.
        if (isDismissing()) {
            return;
        }

        if (!isShowing || !isAdded() || rootView == null || bean == null) {
            return;
        }

        int gold = bean.getGold();
        LogUtils.logInfo(logTag, "onFetchGoldSuccess gold = " + gold + " , msg = " + msg);

        // For these two messages the button's animation stops, its text changes to a fixed label
        // and the double icon is hidden; any other message is kept in lastMsg.
        if ("local".equals(msg) || "double".equals(msg)) {
            if (doubleBtnIv != null) {
                doubleBtnIv.clearAnimation();
                doubleBtnIv.setText("\u5f00\u5fc3\u6536\u4e0b");

                ivDouble.clearAnimation();
                ivDouble.setVisibility(View.GONE);

            }
        } else {
            lastMsg = msg;
        }


        // For example, if parseGold gives 120 for the cached string and gold is 30, then "150" is
        // stored.
        int userGold = MoneyUtils.parseGold(cachedUserGold) + gold;
        ConfigStore.put("KEY_USER_GOLD", String.valueOf(userGold));
        MainThreadHelper.postDelayed(new TaskRunnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new GoldUpdateEvent());
            }
        }, 300);

        // The steps below match updateCoinView's display steps, but they are fed from the computed
        // userGold and from the bean.
        if (TextUtils.isEmpty(bean.getReward_text())) {
            goldTv.setText(Html.fromHtml(getString(R.string.dialog_gold, "" + gold)));
        } else {
            try {
                goldTv.setText(Html.fromHtml(bean.getReward_text()));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        if (userGoldTv != null && userMoneyTv != null) {
            userGoldTv.setText(String.valueOf(userGold));
            userMoneyTv.setText(getString(R.string.dialog_user_money, MoneyUtils.formatMoney(userGold)));
        }

        String money = MoneyUtils.formatMoney(userGold);
        TextView userMoneyTvs = rootView.findViewById(R.id.userMoneyTv);
        userMoneyTvs.setText(money + "\u5143");

        // Read on the same 0-100 scale as in updateCoinView, since the bar's max is set to 100.
        int jindu = bean.getJindu_num();

        StripeProgressBar progressBar = (StripeProgressBar) rootView.findViewById(R.id.progress);
        progressBar.post(new Runnable() {
            @Override
            public void run() {
                progressBar.setMax(100);
                progressBar.setProgress(jindu);
                int width = progressBar.getProgressBarWidth();

                View progressIndexView = rootView.findViewById(R.id.progressIndexView);
                ViewGroup.LayoutParams layoutParams = progressIndexView.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.width = width;
                    progressIndexView.setLayoutParams(layoutParams);
                }
            }
        });

        rootView.setVisibility(View.VISIBLE);
        setLoading(false);
    }
}
