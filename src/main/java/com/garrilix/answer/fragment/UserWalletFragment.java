/*
 * Hosts the wallet page: WalletPresenter builds its content view, and the fragment carries out the
 * presenter's WalletCallbacks by showing a full-screen ad, a rules dialog or a withdrawal-failure
 * dialog. Bind and verification results come in as EventBus events, and only those whose position
 * equals EventCodes.POSITION_WALLET as text are passed to the presenter. The fragment is
 * registered from onCreate to onDestroy, and the presenter refreshes on every resume.
 */
package com.garrilix.answer.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter;
import com.garrilix.answer.R;
import com.garrilix.answer.dialog.TxFailDialogFragment;
import com.garrilix.common.base.BaseFragment;
import com.garrilix.common.bean.ccy.RuleBean;
import com.garrilix.common.bean.walk.BindWXEvent;
import com.garrilix.common.bean.walk.UserVerityEvent;
import com.garrilix.common.dialog.RulesH5DialogFragment;
import com.garrilix.common.event.EventCodes;
import com.garrilix.common.utils.ClickUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdCallback2;
import unnamed.WalletCallbacks;
import unnamed.WalletPresenter;

/**
 * 钱包页面
 */
public class UserWalletFragment extends BaseFragment implements WalletCallbacks {
    private WalletPresenter walletPresenter;
    private FragmentActivity activity;
    private String logTag = "UserWalletFragment";

    private TxFailDialogFragment txFailDialog;


    /**
     * Events from other pages carry a different position and are skipped, as are events with an
     * empty code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindWxEvent(BindWXEvent event) {
        if (isFragmentInvalid()) {
            return;
        }

        if (event == null) {
            return;
        }

        if (!TextUtils.isEmpty(event.getCode()) && TextUtils.equals(event.getPosition(), EventCodes.POSITION_WALLET + "")) {
            walletPresenter.bindWx(event.getCode());
        }
    }

    /**
     * A verification event for the wallet position calls onUserVerified with null and 211.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserVerityEvent(UserVerityEvent event) {
        if (isFragmentInvalid()) {
            return;
        }

        if (event == null) {
            return;
        }
        if (TextUtils.equals(event.getPosition(), EventCodes.POSITION_WALLET + "")) {
            if (walletPresenter != null) {
                walletPresenter.onUserVerified(null, 211);
            }
        }
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = getActivity();
        // The answer page's layout is reused as a plain container, and the presenter's content
        // view is appended to it.
        ViewGroup rootLayout = (ViewGroup) inflater.inflate(R.layout.fragment_answer_layout, container, false);
        getArguments();
        walletPresenter = new WalletPresenter(activity, this);
        walletPresenter.init(savedInstanceState);


        View secondaryView = walletPresenter.getContentView();
        if (secondaryView != null) {
            rootLayout.addView(secondaryView);
        }
        return rootLayout;
    }




    @Override
    public void showFullAd() {
        if (isFragmentInvalid()) {
            return;
        }
        // Shows the full-screen ad for slot 1003 through the shared single-ad presenter.
        InterFullSinglePresenter.Companion.getInstance(activity).showAd(1003, null, activity);
    }

    /**
     * A new rules dialog is created on each allowed click instead of being reused.
     */
    @Override
    public void showRulesDialog(String link) {
        if (!ClickUtils.isClickAllowed()) {
            return;
        }
        RulesH5DialogFragment.newInstance().showWithHtml(getChildFragmentManager(), logTag, link);
    }

    @Override
    public void showTxFailDialog(RuleBean ruleBean) {
        if (!ClickUtils.isClickAllowed()) {
            return;
        }
        // One instance is reused; the retry callback is set on every allowed call, even when the
        // dialog was already showing.
        if (txFailDialog == null) {
            txFailDialog = TxFailDialogFragment.newInstance();
        }
        if (!txFailDialog.isShowing()) {
            txFailDialog.showWithRule(getChildFragmentManager(), logTag, ruleBean);
        }
        txFailDialog.setCallback(new AdCallback2() {
            @Override
            public void onCallback() {
                if (walletPresenter != null) {
                    walletPresenter.retry();
                }
            }
        });
    }

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor("#ffffff").navigationBarColor("#ffffff").statusBarDarkFont(true, 0.2f).init();
    }


    /**
     * Runs on every resume, including the first one after onCreateView, so the wallet data is
     * reloaded each time the page returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (walletPresenter != null) {
            walletPresenter.refresh();
        }
    }

    /**
     * The presenter is destroyed before the fragment leaves EventBus.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (walletPresenter != null) {
            walletPresenter.destroy();
        }
        EventBus.getDefault().unregister(this);
    }
}
