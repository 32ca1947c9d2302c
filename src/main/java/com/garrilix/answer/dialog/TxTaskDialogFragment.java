/*
 * Shows the level-based withdrawal dialog. It loads the user's wallet, lists each withdrawal rule
 * with its progress and button state, and turns a button press into a withdrawal request.
 * checkWithdrawable gates each request by balance, captcha, phone verification and account status.
 * When a check is pending, it sends the user to a captcha, phone auth or account binding instead.
 * The success callbacks and EventBus events from those steps lead back into doWithdraw, with
 * wallet, selectedRule, withdrawType and firstAttempt carrying state between calls.
 * dismissWithResult is the common exit: it reports a result code to the CloseCallback and
 * unregisters from EventBus.
 */
package com.garrilix.answer.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.binioter.guideview.GuideBuilder;
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter;
import com.garrilix.ad.msdk.presenter.BottomAdPresenter;
import com.garrilix.answer.R;
import com.garrilix.answer.widget.TextProgressBar;
import com.garrilix.common.app.AppConstants;
import com.garrilix.common.auth.yidun.YiDunAuthUtilV2;
import com.garrilix.common.bean.YiDunVerifyBean;
import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean;
import com.garrilix.common.bean.ccy.RuleBean;
import com.garrilix.common.bean.qcjb.BottomADParam;
import com.garrilix.common.bean.tx.UserWalletBean;
import com.garrilix.common.bean.tx.UserWalletRuleListBean;
import com.garrilix.common.bean.tx.UserWithdrawResultBean;
import com.garrilix.common.bean.tx.WechatBean;
import com.garrilix.common.bean.walk.BindWXEvent;
import com.garrilix.common.bean.walk.UserVerityEvent;
import com.garrilix.common.bean.walk.withDrawSuccessEvent;
import com.garrilix.common.dialog.CommonDialog;
import com.garrilix.common.event.ContinueEvent;
import com.garrilix.common.event.EventCodes;
import com.garrilix.common.network.NetCallbacks;
import com.garrilix.common.utils.ClickUtils;
import com.garrilix.common.utils.MoneyFormatter;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.common.webview.WebViewActivity;
import com.garrilix.common.widget.StrokeTextView;
import com.garrilix.common.widget.XLinearLayoutManager;
import com.garrilix.common.widget.adapter.BaseAdapterHelper;
import com.garrilix.common.widget.adapter.CommonRecyclerAdapter;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.nis.captcha.CaptchaListener;

import java.lang.reflect.Field;
import java.util.List;

import kotlin.Unit;

import org.aspectj.lang.JoinPoint;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdCallback2;
import unnamed.AdLoadCallback;
import unnamed.AdLoadListener;
import unnamed.AdParam;
import unnamed.AdLoader;
import unnamed.AlipayLoginListener;
import unnamed.AppConfigRequest;
import unnamed.AspectFactory;
import com.garrilix.walk.home.presenter.BindWxPresenter;
import unnamed.CloseCallback;
import unnamed.DataCallback;
import unnamed.DebugLog;
import unnamed.EventTracker;
import unnamed.GuideCallback;
import unnamed.ReportPresenter;
import unnamed.RewardVideoDispatcher;
import unnamed.SpUtils;
import unnamed.UserManager;
import unnamed.VoiceAspect;
import unnamed.WalletPresenter;
import unnamed.WithdrawPresenter;
import unnamed.YiDunVerifyModel;
import unnamed.ZfbAuthPresenter;

/**
 * The fragment is its own click listener for the close icon. It is also the DataCallback for the
 * captcha model, so captcha results come back through onSuccess and onFailure. Alipay binding
 * results arrive through the AdLoadCallback methods.
 */
public class TxTaskDialogFragment extends DialogFragment implements View.OnClickListener, DataCallback<Object>, AdLoadCallback {

    private FragmentActivity activity;
    private Dialog dialog;
    private RecyclerView recyclerView;
    private FrameLayout rootLayout;
    private BestInterFullRewardAdPresenter adPresenter;
    /**
     * Created once in showRuleDialog and reused for every failure reason shown afterwards.
     */
    private TxFailDialogFragment failDialog;
    private String userId;
    private YiDunVerifyModel captchaPresenter;

    private ZfbAuthPresenter authPresenter;
    private WithdrawPresenter withdrawPresenter;
    private WalletPresenter walletPresenter;
    private TextView goldTv;
    private CommonRecyclerAdapter<UserWalletRuleListBean> taskAdapter;
    /**
     * Replaced on each wallet load. Several flows update it locally: binding flags,
     * captcha_verify_out and its text. These local changes let a retry pass checkWithdrawable
     * without waiting for a reload.
     */
    private UserWalletBean wallet;

    private String tag = "TxTaskDialogFragment";
    private CloseCallback callback;
    /**
     * Index of the rule to guide. It is set to -1 by updateGuide when no rule has status 2, and
     * scrollToGuide ignores any value outside the list.
     */
    private int guidePosition;
    private boolean guideShowing;
    private boolean autoGuide;
    /**
     * Set true in initViews and cleared by show, onDismiss and dismissWithResult. isShown reports
     * this value.
     */
    private boolean shown;
    private CaptchaListener captchaListener;
    private View bottomLayout;
    private TextView targetTextTv;
    private ProgressBar targetProgressBar;
    private UserWalletRuleListBean guideRule;
    private NetCallbacks network = null;
    /**
     * 1 selects the WeChat route and 2 the Alipay route. It is set in onWithdrawClick, sent with
     * every request, and picks the icon in the success dialog.
     */
    private int withdrawType;
    private List<UserWalletRuleListBean> ruleList;
    private UserWalletRuleListBean selectedRule;
    /**
     * Tracks whether the captcha path has already asked the server once. doWithdraw(1) sets it
     * back to true after the checks pass. The prepay branch of requestWithdraw clears it before
     * retrying with step 2.
     */
    private boolean firstAttempt = true;
    private BindWxPresenter wxAuthPresenter;


    /**
     * Step 1 starts a fresh attempt. Step 2 follows a prepay response or a CONTINUE_WITHDRAW
     * event. checkWithdrawable may itself send a request or open a dialog, so when it returns
     * false nothing more is done here.
     */
    private void doWithdraw(int step) {
        if (!checkWithdrawable()) {
            return;
        }
        if (selectedRule == null) {
            return;
        }
        if (step == 1) {
            firstAttempt = true;
        }
        // The server receives the rule id and step as strings. requestWithdraw adds withdrawType.
        requestWithdraw("" + selectedRule.getWithdraw_id(), "" + step);
    }

    /**
     * The presenter is created once and every call reloads. On success the new wallet replaces the
     * old one and refreshWallet rebuilds the list. On failure the dialog closes with result 1,
     * with a toast only while the activity is still usable.
     */
    private void loadWallet() {
        if (walletPresenter == null) {
            walletPresenter = new WalletPresenter(new DataCallback<UserWalletBean>() {
                @Override
                public void onSuccess(UserWalletBean data, int funType) {
                    wallet = data;
                    refreshWallet();

                }

                @Override
                public void onFailure(String message, int funType) {
                    if (!isActivityInvalid()) {
                        ToastUtils.showShort(message);
                    }
                    dismissWithResult(1);
                }
            });
        }
        walletPresenter.load();
    }

    /**
     * Flags only the guide row with showGuide and clears it on every other row. The onUpdate call
     * for that row then posts showGuideView. notifyItemChanged makes the row rebind even when it
     * is already on screen.
     */
    private void scrollToGuide() {
        if (guidePosition < 0 || guidePosition >= ruleList.size()) {
            return;
        }
        if (recyclerView != null) {
            recyclerView.scrollToPosition(guidePosition);
        }
        int size = ruleList.size();
        for (int i = 0; i < size; i++) {
            ruleList.get(i).setShowGuide(guidePosition == i);
        }
        if (taskAdapter != null) {
            taskAdapter.notifyItemChanged(guidePosition);
        }
    }

    private void bindNetworkCallback() {
        if (network == null) {
            network = new NetCallbacks();
        }
        network.setResultCallback(new NetCallbacks.ResultCallback<Object>() {
            @Override
            public void onSuccess(Object result, int funType, String msg) {

            }

            @Override
            public void onError(boolean isError, int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * Dispatch for the fragment's own onClick, run through the aspect. A withdraw button reads its
     * rule from the tagId tag and starts a fresh withdrawal. The close icon ends the dialog with
     * result 1.
     */
    static final void handleClick(TxTaskDialogFragment txTaskDialogFragment, View v, JoinPoint clickInvoker) {
        final int viewId = v.getId();
        if (viewId == R.id.txTargetTv) {
            txTaskDialogFragment.selectedRule = (UserWalletRuleListBean) v.getTag(R.id.tagId);
            if (txTaskDialogFragment.selectedRule != null) {
                txTaskDialogFragment.doWithdraw(1);
            }
        } else if (viewId == R.id.closeIv) {
            txTaskDialogFragment.dismissWithResult(1);

        }
    }

    /**
     * Binds the views, preloads the reward ad and starts the wallet load. The rule list is built
     * later, in refreshWallet, once the wallet arrives. initPresenters must run after activity is
     * set here, because both presenters receive it.
     */
    private void initViews(View rootView) {
        shown = true;
        BestInterFullRewardAdPresenter.Companion.getInstance(activity).preload();
        ImageView closeIv = rootView.findViewById(R.id.closeIv);
        goldTv = rootView.findViewById(R.id.userGoldTv);
        recyclerView = rootView.findViewById(R.id.taskRecyclerView);
        targetTextTv = rootView.findViewById(R.id.txTargetTextTv);
        targetProgressBar = rootView.findViewById(R.id.txTargetPb);
        bottomLayout = rootView.findViewById(R.id.bottomLay);
        closeIv.setOnClickListener(this);
        recyclerView.setLayoutManager(new XLinearLayoutManager(activity));
        // Change animations are turned off so that notifyItemChanged from scrollToGuide and
        // notifyDataSetChanged after a withdrawal redraw rows in place without a cross-fade.
        if (recyclerView.getItemAnimator() != null && recyclerView.getItemAnimator() instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        userId = UserManager.getInstance().getUserId();
        new ZfbAuthPresenter(activity, this);

        loadWallet();
        YiDunAuthUtilV2.Companion.getInstance().init(activity);
        initPresenters();
    }

    /**
     * Closes the success dialog and this fragment with result 2 before opening the waiter URL in
     * WebViewActivity. The opened page gets the fixed Task and Title extras.
     */
    private void openCustomerService(CommonDialog dialog, UserWithdrawResultBean data, View v) {
        dialog.dismiss();
        dismissWithResult(2);
        bindNetworkCallback();
        Intent intent = new Intent(activity, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("Url", data.getWaiter_url());
        bundle.putString("Task", "Login");
        bundle.putString("Title", "客服反馈");
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * The model is built lazily with this fragment as its callback. The server's verdict therefore
     * arrives in onSuccess as a YiDunVerifyBean.
     */
    private void submitCaptcha(String validate, String captchaId) {
        if (captchaPresenter == null) {
            captchaPresenter = new YiDunVerifyModel(this);
        }
        captchaPresenter.submitVerify(validate, captchaId);
    }

    /**
     * Called when a prepay response still has reward videos to watch. The dispatcher is tagged
     * with CONTINUE_WITHDRAW, and the 5000 passed here is the same type that onContinueEvent
     * checks before resuming with doWithdraw(2).
     */
    private void requestReward(int clickId) {

        if (adPresenter == null) {
            adPresenter = BestInterFullRewardAdPresenter.Companion.getInstance(activity);
        }
        RewardVideoDispatcher callback = new RewardVideoDispatcher(activity, 5000);
        callback.setTaskInfo(clickId, "", "");
        callback.setCallback(null);
        adPresenter.showAd(activity, callback.getTitle(), new AdLoadListener(callback));

    }

    /**
     * Returns true only when the request can go straight to the server. Every false path has
     * already shown a dialog, started a check or sent a step 1 request. Checks run in a fixed
     * order: missing data, balance, captcha, phone, then wallet status. For example, a rule of 1.0
     * against a wallet of 0.3 stops at the balance check and shows tip type 1.
     */
    private boolean checkWithdrawable() {
        if (wallet == null || selectedRule == null) {
            showErrorDialog(2);
            return false;
        }
        if (selectedRule.getMoney() > wallet.getMoney()) {
            showErrorDialog(1);
            return false;
        }
        // Example of the captcha path. With firstAttempt true, step 1 goes to the server. A prepay
        // reply clears firstAttempt and calls doWithdraw(2), which lands here again and starts the
        // captcha. If the server has flagged captcha_verify_out, its text is shown instead.
        // onCaptchaPassed then clears the rule flag, and doWithdraw(1) passes through this check.
        if (selectedRule.isIs_verify_captcha()) {
            if (firstAttempt) {
                requestWithdraw("" + selectedRule.getWithdraw_id(), "1");
            } else if (!wallet.isCaptcha_verify_out()) {
                if (selectedRule.isIs_big()) {
                    showVerifyDialog(2);
                } else {
                    startCaptcha();
                }
            } else {
                ToastUtils.showLong(wallet.getCaptcha_verify_out_text());
            }
            return false;
        }
        // A nonzero value means phone verification is pending. onPhoneVerified sets it to 0 and
        // retries. Big rules first show the explanation dialog, whose button starts the auth.
        if (selectedRule.getIs_verify_phone() != 0) {
            if (selectedRule.isIs_big()) {
                showVerifyDialog(1);
            } else {
                startYiDunAuth();
            }
            return false;
        }
        // A wallet status of 2 blocks the withdrawal with tip type 5, even after all verification
        // has passed.
        if (wallet.getStatus() == 2) {
            showErrorDialog(5);
            return false;
        }
        return true;
    }

    /**
     * Builds a new adapter over ruleList on every wallet refresh. When the list is null or empty,
     * the old adapter, if any, stays in place and no guide is checked.
     */
    private void initRuleList() {
        if (ruleList == null || ruleList.isEmpty()) {
            return;
        }
        taskAdapter = new CommonRecyclerAdapter<UserWalletRuleListBean>(activity, R.layout.item_tx_task, ruleList) {


            private void onTxClick(View v) {
                onTaskItemClick(v);
            }

            private void showGuideIfNeeded(UserWalletRuleListBean info, View itemView) {
                if (!info.isShowGuide()) {
                    return;
                }
                info.setShowGuide(false);
                showGuideView(itemView);
            }

            @Override
            @SuppressLint("SetTextI18n")
            public void onUpdate(BaseAdapterHelper helper, UserWalletRuleListBean info, int position) {
                View itemView = helper.getView(R.id.itemView);
                TextView taskTargetTextTv = (TextView) helper.getView(R.id.taskTargetTextTv);
                TextProgressBar taskTargetPb = (TextProgressBar) helper.getView(R.id.taskTargetPb);
                TextView taskTargetTipsTv = (TextView) helper.getView(R.id.taskTargetTipsTv);
                StrokeTextView txTargetTv = (StrokeTextView) helper.getView(R.id.txTargetTv);
                taskTargetPb.setMax(info.getLevel());
                taskTargetPb.setProgress(Math.min(info.getUser_level(), info.getLevel()));
                taskTargetTextTv.setText(info.getDescribe());
                // Statuses 3 and 5 disable the button, so onTaskItemClick never sees them.
                // Statuses 1 and 2 show the maximum amount tip. Status 4 shows the red button
                // whose click opens the failure reason.
                txTargetTv.setEnabled(info.getWithdraw_status() != 3 && info.getWithdraw_status() != 5);
                if (info.getWithdraw_status() == 4) {
                    taskTargetTipsTv.setText("提现失败");
                }
                if (info.getWithdraw_status() == 1) {
                    taskTargetTipsTv.setVisibility(View.VISIBLE);
                    taskTargetTipsTv.setText("最高" + info.getMax_tx_money() + "元");
                    txTargetTv.setStrokeColor(Color.parseColor("#36A231"));
                    txTargetTv.setText("待提现");
                    txTargetTv.setBackgroundResource(R.mipmap.icon_wallet_btn_green);
                } else if (info.getWithdraw_status() == 2) {
                    taskTargetTipsTv.setVisibility(View.VISIBLE);
                    taskTargetTipsTv.setText("最高" + info.getMax_tx_money() + "元");
                    txTargetTv.setStrokeColor(Color.parseColor("#CD660A"));
                    txTargetTv.setText("立即提现");
                    txTargetTv.setBackgroundResource(R.mipmap.icon_wallet_btn_yellow);
                } else if (info.getWithdraw_status() == 3) {
                    taskTargetTipsTv.setVisibility(View.GONE);
                    txTargetTv.setStrokeColor(Color.parseColor("#A2A2A2"));
                    txTargetTv.setText("已提现");
                    txTargetTv.setBackgroundResource(R.mipmap.icon_wallet_btn_gray);
                } else if (info.getWithdraw_status() == 4) {
                    taskTargetTipsTv.setVisibility(View.GONE);
                    txTargetTv.setStrokeColor(Color.parseColor("#C01B21"));
                    txTargetTv.setText("查看原因");
                    txTargetTv.setBackgroundResource(R.mipmap.icon_wallet_btn_red);
                } else if (info.getWithdraw_status() == 5) {
                    taskTargetTipsTv.setVisibility(View.GONE);
                    txTargetTv.setStrokeColor(Color.parseColor("#A2A2A2"));
                    txTargetTv.setText("正在转账");
                    txTargetTv.setBackgroundResource(R.mipmap.icon_wallet_btn_gray);
                }
                // onTaskItemClick reads the rule back from this tag. This is why it must be set on
                // every bind: recycled rows would otherwise keep an older rule.
                txTargetTv.setTag(R.id.tagId, info);
                txTargetTv.setOnClickListener(v -> onTxClick(v));

                // Posted so the guide measures the row after layout. showGuideIfNeeded clears the
                // flag first, so later rebinds of the same row do not show the guide again.
                itemView.post(() -> showGuideIfNeeded(info, itemView));
            }
        };
        recyclerView.setAdapter(taskAdapter);
        updateGuide();
    }

    /**
     * Turns on the captcha settings flag, which makes loadBottomAd hide its ads until
     * dismissWithResult turns it off. The listener is created once and reused. Nothing is
     * validated when the rule has no captcha_id.
     */
    private void startCaptcha() {
        AppConstants.INSTANCE.getCaptchaSettings().setEnabled(true);
        if (captchaListener == null) {
            captchaListener = new CaptchaListener() {

                @Override
                public void onClose(Captcha.CloseType closeType) {
                    if (closeType == Captcha.CloseType.USER_CLOSE) {
                        DebugLog.debug(tag, "YiDunVerify onClose 用户关闭验证码 ");
                    } else if (closeType == Captcha.CloseType.VERIFY_SUCCESS_CLOSE) {
                        DebugLog.debug(tag, "YiDunVerify onClose 校验通过，流程自动关闭 ");
                    } else if (closeType == Captcha.CloseType.TIP_CLOSE) {
                        DebugLog.debug(tag, "YiDunVerify onClose loading关闭");

                    }
                }

                @Override
                public void onError(int errorCode, String msg) {
                    DebugLog.debug(tag, "YiDunVerify code = " + errorCode + " msg = " + msg);
                }

                @Override
                public void onReady() {
                    DebugLog.debug(tag, "YiDunVerify onReady");

                }

                @Override
                public void onValidate(String result, String validate, String msg) {
                    DebugLog.debug(tag, "YiDunVerify result = " + result + " validate = " + validate + " msg = " + msg);
                    // A non-empty validate token is sent with the rule's captcha id for server
                    // checking. An empty one asks the model for the verify status, and that reply
                    // reaches reportCaptchaError.
                    if (!TextUtils.isEmpty(validate)) {
                        DebugLog.debug(tag, "YiDunVerify 验证成功 ");
                        if (selectedRule != null) {
                            submitCaptcha(validate, selectedRule.getCaptcha_id());
                        }
                    }else {
                        DebugLog.debug(tag, "YiDunVerify 验证失败 ");
                        onCaptchaFailed();
                    }
                }
            };


        }

        if (selectedRule == null || TextUtils.isEmpty(selectedRule.getCaptcha_id())) {
            return;
        }
        String captchaId = selectedRule.getCaptcha_id();
        // The rule's verify_mode is compared with the MODE_CAPTCHA name. Any other value, null
        // included, selects the intelligent no-sense mode. The captcha times out after 10 seconds.
        boolean isModeCaptcha = CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString().equals(selectedRule.getVerify_mode());
        DebugLog.debug(tag, "YiDunVerify captchaId = " + captchaId+" isModeCaptcha = "+isModeCaptcha);
        //配置captchaId、captcha自定义回调
        CaptchaConfiguration configuration = new CaptchaConfiguration.Builder()
                .captchaId(captchaId)
                .mode(isModeCaptcha? CaptchaConfiguration.ModeType.MODE_CAPTCHA : CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE)
                .listener(captchaListener)
                .timeout(10000L)
                .build(activity);
        Captcha.getInstance().init(configuration).validate();
    }

    /**
     * Runs only when showWithdraw asked for autoGuide. The loop does not break, so the last rule
     * with status 2 wins: statuses [3, 2, 1, 2] give position 3. No guide is shown when the user's
     * level is below the rule's level, when the app config is_guide lacks "3", or when the rule's
     * id is already recorded.
     */
    private void updateGuide() {
        if (!autoGuide) {
            return;
        }

        int size = ruleList.size();
        guidePosition = -1;
        for (int i = 0; i < size; i++) {
            UserWalletRuleListBean step = ruleList.get(i);
            if (step.getWithdraw_status() == 2) {
                guidePosition = i;
                guideRule = step;
            }
        }
        if (guideRule == null) {
            return;
        }
        if (guideRule.getUser_level() < guideRule.getLevel()) {
            return;
        }
        String guide = SpUtils.getString("KEY_ANSWER_GUIDE_5", "");
        String appGuide = AppConfigRequest.appConfig.getIs_guide();

        // 仅在配置开启且该条目未引导过时展示
        if (TextUtils.isEmpty(appGuide) || !appGuide.contains("3") || guide.contains(guideRule.getWithdraw_id() + "")) {
            return;
        }

        scrollToGuide();


    }

    /**
     * Wraps the rule's withdraw_error_msg in a RuleBean so it opens in the shared
     * TxFailDialogFragment.
     */
    private void showFailDialog(String rule) {
        RuleBean info = new RuleBean();
        info.setTitle("转账失败");
        info.setContent(rule);
        showRuleDialog(info);
    }

    /**
     * An empty arguments bundle is attached; the fragment reads nothing from it.
     */
    public static TxTaskDialogFragment newInstance() {
        TxTaskDialogFragment dialog = new TxTaskDialogFragment();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @SuppressLint("ResourceType")
    private void showGuideView(View view) {
        DebugLog.debug(tag, "showGuideView");
        // guideShowing is set by the listener's onShown, so a second post from a rebind cannot
        // stack another guide while one is visible.
        if (view == null || isActivityInvalid() || guideShowing) {
            return;
        }
        GuideBuilder builder = new GuideBuilder();
        // 将高亮的view传入
        builder.ᛁ(view);
        builder.ᓮ(20);
        builder.ᚍ(10);
        builder.Ή(R.anim.anim_fade_out);
        builder.ᳮ(0);
        builder.ຍ(true);
        // 引导关闭后记录该条目已引导
        builder.እ(new GuideBuilder.u19c3() {
            @Override
            public void onShown() {
                guideShowing = true;
            }

            @Override
            public void onDismiss() {
                guideShowing = false;
                String guide = SpUtils.getString("KEY_ANSWER_GUIDE_5", "");
                SpUtils.putString("KEY_ANSWER_GUIDE_5", guide + guideRule.getWithdraw_id() + "_");
            }

            @Override
            public void ኍ() {

            }

            @Override
            public void ᳮ() {

            }
        });
        builder.ኍ(new GuideCallback());
        builder.ᧃ().ຍ(activity, rootLayout);
    }

    /**
     * Big withdrawals hide the close icon and the no-manual-review group, and show a confirm
     * button that opens customer service. Other withdrawals show the HTML tips text, or a default
     * when the tips are empty. The dialog is not shown if the fragment has been detached by then.
     */
    private void showWithdrawSuccess(UserWithdrawResultBean data) {
        CommonDialog dialog = new CommonDialog(activity, true);
        dialog.setCanceledOnTouchOutside(true);
        View view = View.inflate(activity, R.layout.dialog_pass_withdraw_cash_task, null);
        TextView titleTv = view.findViewById(R.id.titleTv);
        TextView moneyTv = view.findViewById(R.id.moneyTv);
        ImageView closeBtn = view.findViewById(R.id.close_btn);
        TextView cancel = view.findViewById(R.id.submitBtnTv);
        TextView tipsTV = view.findViewById(R.id.tipsTv);
        TextView desTV = view.findViewById(R.id.desTv);
        ImageView ivTop = view.findViewById(R.id.topIv);
        FrameLayout flAdContainer = view.findViewById(R.id.tt_ad_container);
        Group gpManualReview = view.findViewById(R.id.gp_no_manual_review);
        TextView stvManualReview = view.findViewById(R.id.stv_manual_review);

        //底部广告
        loadBottomAd(flAdContainer, new BottomADParam(true, "提现成功弹窗", ""));
        titleTv.setText("提现成功");
        ivTop.setImageResource(withdrawType == 1 ? R.mipmap.ic_wechat_withdraw_success : R.mipmap.ic_alipay_withdraw_success);

        // Only the last character, the currency unit, gets the 21dp size. For "1.5元" the length is
        // 4, so the span covers index 3 to 4.
        SpannableString currencySp = new SpannableString(data.getMoney() + "元");
        int length = currencySp.length();
        currencySp.setSpan(new AbsoluteSizeSpan(21, true), length - 1, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        moneyTv.setText(currencySp);
        desTV.setText(data.getWithdraw_tips2());

        if (data.isIs_big()) {
            closeBtn.setVisibility(View.GONE);
            gpManualReview.setVisibility(View.GONE);
            String tips = data.getDetx_btn_text();
            stvManualReview.setText(TextUtils.isEmpty(tips) ? "我已阅读并确认" : tips);
            stvManualReview.setVisibility(View.VISIBLE);
        } else {
            String moneyTips = "提现任务<br>已全部完成";
            if (!TextUtils.isEmpty(data.getWithdraw_tips())) {
                moneyTips = data.getWithdraw_tips();
            }
            tipsTV.setText(Html.fromHtml(moneyTips, Html.FROM_HTML_MODE_COMPACT));
        }
        closeBtn.setOnClickListener(view1 -> {
            onPassCloseClick(dialog, view1);
        });
        cancel.setOnClickListener(view1 -> {
            onPassSubmitClick(dialog, view1);
        });

        stvManualReview.setOnClickListener(view1 -> {
            openCustomerService(dialog, data, view1);
        });
        if (isDetached()) {
            return;
        }
        dialog.setView(view);
        dialog.show();
        EventTracker.getInstance().onEvent(null, "cgtxdztc_view");
    }

    /**
     * Binding results route back into the withdrawal flow. WeChat success goes to onWxBound and
     * Alipay success to onAlipayLoginSuccess, and each of these retries doWithdraw(1). Both
     * failures only post a toast.
     */
    private void initPresenters() {
        wxAuthPresenter = new BindWxPresenter(activity, new AlipayLoginListener() {

            @Override
            public void onWechatLoginFailed(String message) {
                ToastUtils.postShort("绑定失败！");
            }

            @Override
            public void onWechatLoginSuccess(WechatBean data) {
                onWxBound(data);
            }
        });
        authPresenter = new ZfbAuthPresenter(activity, new AdLoadCallback() {
            @Override
            public void onAlipayLoginSuccess() {
                TxTaskDialogFragment.this.onAlipayLoginSuccess();
            }

            @Override
            public void onAlipayLoginFailed(String msg) {
                ToastUtils.postShort("绑定失败！");
            }
        });
    }


    /**
     * Requires a non-null wallet, which refreshWallet checks first. Progress is the gap already
     * covered: cashMoney 10 with distanceGk 3 gives 7 of 10. The int casts truncate, so 10.8
     * becomes 10.
     */
    private void updateBottomRule() {
        UserWalletBean.BottomRuleBean bottomRule = wallet.getWithdraw_rule();
        if (bottomRule != null) {
            bottomLayout.setVisibility(View.VISIBLE);
            targetTextTv.setText(bottomRule.getMsg());
            targetProgressBar.setMax((int) bottomRule.getCashMoney());
            targetProgressBar.setProgress((int) (bottomRule.getCashMoney() - bottomRule.getDistanceGk()));
        } else {
            bottomLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Status 2 goes into the account and withdrawal flow. Status 4 shows the failure reason and
     * status 1 shows tip type 3. The rule is stored in selectedRule for every status, because
     * later callbacks retry with it.
     */
    private void onTaskItemClick(View v) {
        UserWalletRuleListBean rule = (UserWalletRuleListBean) v.getTag(R.id.tagId);
        selectedRule = rule;
        if (rule.getWithdraw_status() == 2) {
            onWithdrawClick();
        } else if (rule.getWithdraw_status() == 4) {
            showFailDialog(rule.getWithdraw_error_msg());
        } else if (rule.getWithdraw_status() == 1) {
            showErrorDialog(3);
        }
    }


    /**
     * ClickUtils throttles repeated taps. The callback treats an empty accid or token as failure
     * and opens the message auth activity. Otherwise reportCaptcha sends both to the server, and a
     * 211 reply counts as verified.
     */
    private void startYiDunAuth() {
        if (isActivityInvalid()) {
            return;
        }
        if (!ClickUtils.canClick()) return;
        YiDunAuthUtilV2.Companion.getInstance().setCallback(new kotlin.jvm.functions.Function2<String, String, Unit>() {
            @Override
            public Unit invoke(String accid, String token) {
                if (TextUtils.isEmpty(accid) || TextUtils.isEmpty(token)) {
                    openAuthOnFail("", "");
                } else {
                    onYiDunAuthSuccess(accid, token);

                }
                return null;
            }
        });
        YiDunAuthUtilV2.Companion.getInstance().login();
    }

    private void onPassCloseClick(CommonDialog dialog, View v) {
        EventTracker.getInstance().onEvent(null, "cgtxdztc_view");

        dialog.dismiss();
        dismissWithResult(2);
    }

    /**
     * Step 2 leads to the captcha and step 1 to phone auth, through onVerifyClick. The wallet's
     * yzsm text is rendered as HTML, with null shown as empty text. The bottom banner follows the
     * app config switch.
     */
    private void showVerifyDialog(int step) {
        if (activity.isDestroyed() || activity == null) {
            return;
        }
        CommonDialog dialog = new CommonDialog(activity, true);
        dialog.setCanceledOnTouchOutside(true);
        View view = View.inflate(activity, R.layout.dialog_new_withdraw_verify, null);
        TextView tvMsg = view.findViewById(R.id.tv_msg);

        Button verifyBtn = view.findViewById(R.id.verify_btn);
        ImageView ivClose = view.findViewById(R.id.closeIv);
        FrameLayout flAdContainer = view.findViewById(R.id.fl_ad_container);

        if (AppConfigRequest.appConfig.isDialog_bottom_ad_switch()) {
            final AdParam adParam = new AdParam(true, "安全验证弹窗底部", "");
            AdLoader.loadBanner(activity, flAdContainer, adParam);
        } else {
            flAdContainer.setVisibility(View.GONE);
        }
        tvMsg.setMovementMethod(ScrollingMovementMethod.getInstance());
        // 支持html片段
        tvMsg.setText(Html.fromHtml(wallet.getYzsm() != null ? wallet.getYzsm() : "", Html.FROM_HTML_MODE_COMPACT));

        verifyBtn.setOnClickListener(view1 -> onVerifyClick(dialog, step, view1));
        ivClose.setOnClickListener(view1 -> dialog.dismiss());
        dialog.setView(view);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Reached when the captcha returns no validate token. The status reply comes back through
     * onSuccess as YiDunVerifyErrorBean.Result.
     */
    private void onCaptchaFailed() {
        if (captchaPresenter == null) {

            captchaPresenter = new YiDunVerifyModel(this);
        }
        captchaPresenter.checkVerifyStatus();
    }

    /**
     * Builds the static signature that onClick passes into every join point. The static
     * initializer runs this once when the class loads.
     */
    private static void initAspect() {
        AspectFactory factory = new AspectFactory("TxTaskDialogFragment.java", TxTaskDialogFragment.class);
        clickJoinPointSig = factory.createExecutionPoint("method-execution", factory.createMethodSignature("1", "onClick", "com.garrilix.answer.dialog.TxTaskDialogFragment", "android.view.View", "v", "", "void"), 494);
    }

    private void onPassSubmitClick(CommonDialog dialog, View v) {
        EventTracker.getInstance().onEvent(null, "cgtxdztc_view");
        dialog.dismiss();
        dismissWithResult(2);
    }

    /**
     * The activity class is looked up by name at run time. When the lookup or start fails, only
     * the stack trace is printed. The position extra is the same string that onUserVerityEvent
     * matches before calling onPhoneVerified.
     */
    private void openAuthActivity() {
        try {
            Class<?> alipayAuthActivityCls = Class.forName("com.garrilix.walk.auth.activity.MessageAuthActivity");
            Intent intentWebview = new Intent(activity, alipayAuthActivityCls);
            intentWebview.putExtra("position", "TxTaskDialogFragment");
            activity.startActivity(intentWebview);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The balance line and the rule list are rebuilt together from the same wallet. Without
     * level_withdraw data the screen keeps its old content.
     */
    private void refreshWallet() {
        if (isActivityInvalid()) {
            return;
        }
        if (wallet == null || wallet.getLevel_withdraw() == null) {
            return;
        }
        goldTv.setText(getString(R.string.money, MoneyFormatter.format(wallet.getMoney())));
        ruleList = wallet.getLevel_withdraw().getRule_list();
        initRuleList();
        updateBottomRule();
    }

    private void onVerifyClick(CommonDialog dialog, int step, View v) {
        dialog.dismiss();
        if (step == 2) {
            startCaptcha();
        } else {
            startYiDunAuth();
        }
    }


    /**
     * Only a non-empty code whose position matches WX_BIND_POSITION is exchanged for a token. This
     * is the same position that requestWxLogin sends, so events from other screens are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindWxEvent(BindWXEvent event) {
        if (isActivityInvalid()) {
            return;
        }
        if (wxAuthPresenter == null) {
            return;
        }
        if (event == null) {
            return;
        }
        if (!TextUtils.isEmpty(event.getCode()) && TextUtils.equals(event.getPosition(), EventCodes.WX_BIND_POSITION + "")) {
            wxAuthPresenter.getAccessToken(event.getCode());
        }

    }

    /**
     * The click is not handled directly. The aspect receives the join point and later runs
     * handleClick with this fragment and the view.
     */
    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = AspectFactory.makeJoinPoint(clickJoinPointSig, this, this, v);
        VoiceAspect aspect = VoiceAspect.getInstance();
        Object[] args = {this, v, joinPoint};
        aspect.invoke(new TxTaskDialogClickInvoker(args).linkClosureAndJoinPoint(69648));
    }

    private static JoinPoint.StaticPart clickJoinPointSig;

    static {
        initAspect();
    }

    /**
     * Resumes with step 2 after the reward video started by requestReward. Only type 5000 with the
     * CONTINUE_WITHDRAW code is accepted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContinueEvent(ContinueEvent event) {
        if (isActivityInvalid()) {
            return;
        }
        if (event == null) {
            return;
        }
        if (event.getType() == 5000) {
            if (event.getCode() == EventCodes.CONTINUE_WITHDRAW) {
                doWithdraw(2);
            }
        }
    }

    /**
     * The isRegistered check avoids a second registration error if onCreate runs again. onDismiss
     * and dismissWithResult both unregister.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * The window is centered with a 0.7 dim on a transparent background. Views are built before
     * the key listener is set.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dialog = getDialog();
        activity = getActivity();
        if (dialog != null && activity != null) {
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);

            window.setDimAmount(0.7f);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        }

        rootLayout = (FrameLayout) inflater.inflate(R.layout.dialog_tx_task, container, false);

        initViews(rootLayout);

        // Back is consumed and closes through dismissWithResult(1), so the CloseCallback hears
        // about it. Other keys keep their default handling.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismissWithResult(1);
                    return true;
                } else {
                    return false;
                }
            }
        });
        return rootLayout;

    }

    /**
     * A cancel by touch outside reports result 1, just as the close icon and back key do.
     */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        dismissWithResult(1);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        shown = false;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserVerityEvent(UserVerityEvent event) {
        if (isActivityInvalid()) {
            return;
        }
        if (event == null) {
            return;
        }
        if (TextUtils.equals("TxTaskDialogFragment", event.getPosition())) {
            onPhoneVerified();
        }
    }

    /**
     * Any earlier add of this same instance is removed first, so it can be shown again. If the
     * normal show throws, the dialog falls back to showAllowingStateLoss.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        shown = false;
        try {
            manager.beginTransaction().remove(this).commit();

            super.show(manager, tag);
        } catch (Exception e) {
            showAllowingStateLoss(manager, tag);
        }

    }


    /**
     * The selected rule is marked status 5 locally until the next load. contact_tips 1 shows the
     * success dialog and closes with result 0. Any other value shows tip type 2.
     * withDrawSuccessEvent is posted in both cases.
     */
    public void onWithdrawSuccess(UserWithdrawResultBean data) {
        if (selectedRule != null && taskAdapter != null) {
            selectedRule.setWithdraw_status(5);
            taskAdapter.notifyDataSetChanged();
        }

        int showTip = data.getContact_tips();
        if (showTip == 1) {
            showWithdrawSuccess(data);
            dismissWithResult(0);
        } else {
            showErrorDialog(2);
        }
        EventBus.getDefault().post(new withDrawSuccessEvent());
    }


    /**
     * 设置关闭回调
     */
    public void setCallback(CloseCallback callback) {
        this.callback = callback;
    }

    public boolean isShown() {
        return shown;
    }

    /**
     * The route is chosen by amount and binding, with 0.5 as the split. For example, 0.3 with
     * Alipay bound goes to Alipay, and 1.0 with WeChat bound goes to WeChat. A 0.3 withdrawal
     * without Alipay starts Alipay auth and stops. From 0.5 up without WeChat bound, WeChat login
     * starts only if WeChat is installed; otherwise the route falls back to Alipay, authorising it
     * first when unbound.
     */
    public void onWithdrawClick() {
        if (wallet == null || selectedRule == null || isActivityInvalid()) {
            return;
        }
        if (selectedRule.getMoney() < 0.5 && wallet.isBind_zfb()) {
            withdrawType = 2;
        } else if (selectedRule.getMoney() >= 0.5 && wallet.isBind_wx()) {
            withdrawType = 1;
        } else if (selectedRule.getMoney() < 0.5 && !wallet.isBind_zfb()) {
            withdrawType = 2;
            startAuthFlow();
            return;
        } else if (wxAuthPresenter != null && wxAuthPresenter.isWxInstalled() && !wallet.isBind_wx()) {
            withdrawType = 1;
            requestWxLogin();
            return;
        } else if (wxAuthPresenter != null && wxAuthPresenter.isWxInstalled() && wallet.isBind_wx()) {
            withdrawType = 1;
        } else if (!wallet.isBind_zfb()) {
            withdrawType = 2;
            startAuthFlow();
            return;
        } else {
            withdrawType = 2;
        }


        doWithdraw(1);

    }


    public void openAuthOnFail(String msg, String code) {
        if (isActivityInvalid()) {
            return;
        }
        openAuthActivity();
    }

    /**
     * The ad is hidden while the captcha flag is on or the config switch is off. Otherwise the
     * shared presenter gets this dialog's parameters before showing.
     */
    public void loadBottomAd(FrameLayout container, BottomADParam adParam) {
        if (AppConstants.INSTANCE.getCaptchaSettings().isEnabled() || !AppConfigRequest.appConfig.isDialog_bottom_ad_switch()) {
            container.setVisibility(View.GONE);
            return;
        }
        BottomAdPresenter presenter = BottomAdPresenter.Companion.getInstance(activity);
        presenter.setAdParams(
                adParam.isDialog(),
                adParam.getModule_type(),
                adParam.getDid()
        );
        presenter.showAd(activity, container);
    }


    /**
     * The captcha flag is cleared only on the local rule, so the retry skips the captcha. A wallet
     * reload would bring back the server's value.
     */
    public void onCaptchaPassed() {
        DebugLog.debug(tag, "YiDunVerify Success 服务端校验通过 ");
        if (isActivityInvalid()) {
            return;
        }
        if (selectedRule != null) {
            selectedRule.setIs_verify_captcha(false);
        }
        doWithdraw(1);
    }


    /**
     * With a wallet in memory, the bind flag is set and the withdrawal resumes at once. Without
     * one, the wallet is reloaded and the user has to press again.
     */
    @Override
    public void onAlipayLoginSuccess() {
        if (wallet != null) {
            wallet.setBind_zfb(true);
            doWithdraw(1);
        } else {
            loadWallet();
            ToastUtils.postLong("绑定成功！");
        }
    }

    @Override
    public void onAlipayLoginFailed(String msg) {

    }

    public void requestWxLogin() {
        if (wxAuthPresenter != null) {
            wxAuthPresenter.sendAuthRequest(EventCodes.WX_BIND_POSITION + "");
        }
    }


    /**
     * Clearing the phone flag lets doWithdraw(1) pass that check. With no rule selected, only a
     * wallet reload and a toast happen.
     */
    public void onPhoneVerified() {
        if (isActivityInvalid()) {
            return;
        }
        if (selectedRule != null) {
            selectedRule.setIs_verify_phone(0);
            doWithdraw(1);
        } else {

            loadWallet();
            ToastUtils.showLong("恭喜认证成功，请继续提现！");
        }

    }

    /**
     * Type 4 is the risk notice. It cannot be cancelled, and its button finishes every activity.
     * Types 0 through 8 pick the button text and message. Any unknown type falls back to the same
     * text as type 2. The tips argument is used only by type 4, with a default when it is empty.
     */
    public void showWithdrawTip(int type, String tips) {

        CommonDialog dialog = new CommonDialog(activity, true);
        if (type == 4) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        } else {
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        }
        View view = View.inflate(activity, R.layout.dialog_withdraw_task, null);
        TextView titleTv = view.findViewById(R.id.titleTv);
        TextView contentTv = view.findViewById(R.id.contentTv);
        ImageView closeBtn = view.findViewById(R.id.close_btn);
        TextView cancel = view.findViewById(R.id.submitBtnTv);

        if (type == 0) {
            cancel.setText("立即绑定");
            contentTv.setText("红包直接提现至微信账户\n请先绑定微信");
        } else if (type == 1) {
            cancel.setText("做任务");
            contentTv.setText("账户余额不足");
        } else if (type == 3) {
            cancel.setText("做任务");
            contentTv.setText("请先完成任务");
        } else if (type == 2) {
            cancel.setText("知道了");
            contentTv.setText("提交失败，请稍后再试\n如有疑问，可联系客服");
        } else if (type == 4) {
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText("温馨提示");
            cancel.setText("退出App");
            contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            if (TextUtils.isEmpty(tips)) {
                contentTv.setText("系统检测账号状态异常");
            } else {
                contentTv.setText(tips);
            }
        } else if (type == 5) {
            cancel.setText("知道了");
            contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            contentTv.setText("系统检测账号状态异常，提现失败！\n如有疑问请联系软件下方客服QQ反馈。");
        } else if (type == 6) {
            cancel.setText("好的");
            contentTv.setText("今日提现次数超过限制！请明日再来");
        } else if (type == 8) {
            cancel.setText("知道了");
            contentTv.setText("提款申请提交成功\n请稍后查看你的微信余额");
        } else {
            cancel.setText("知道了");
            contentTv.setText("提交失败，请稍后再试\n如有疑问，可联系客服");
        }

        // The tip type is passed as the listener's position, which decides the action its click
        // takes.
        cancel.setOnClickListener(new TxTaskDialogFragment$6(this, type, dialog));

        closeBtn.setOnClickListener(new TxTaskDialogFragment$4(this, dialog));
        dialog.setView(view);
        dialog.show();
    }

    /**
     * autoGuide must be set before show, because updateGuide reads it when the wallet arrives.
     */
    public void showWithdraw(FragmentManager manager, String tag, boolean autoGuide) {
        this.autoGuide = autoGuide;
        EventTracker.getInstance().onEvent(null, "cgtxtc_view");
        show(manager, tag);
    }


    /**
     * Receives failures from the captcha model. onSuccess also calls it, with code 101, when the
     * server rejects the captcha.
     */
    @Override
    public void onFailure(String message, int funType) {
        if (isActivityInvalid()) {
            return;
        }
        ToastUtils.showShort(message);
    }

    /**
     * Result 0 follows the success dialog, result 1 a close, back, cancel or load failure, and
     * result 2 the success dialog's buttons. Clearing the captcha flag lets bottom ads show again.
     * Exceptions from dismissAllowingStateLoss are only printed.
     */
    public void dismissWithResult(int result) {
        AppConstants.INSTANCE.getCaptchaSettings().setEnabled(false);
        shown = false;
        if (callback != null) {
            callback.onClose(result);
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        EventTracker.getInstance().onEvent(null, "cgtxtc_view");
        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors onAlipayLoginSuccess for the WeChat route.
     */
    public void onWxBound(WechatBean data) {
        if (isActivityInvalid()) {
            return;
        }

        if (wallet != null) {
            wallet.setBind_wx(true);
            doWithdraw(1);
        } else {
            loadWallet();
            ToastUtils.postLong("绑定成功！");
        }
    }

    /**
     * When captcha_verify_out is true, the captcha instance is destroyed and later checks show the
     * stored text instead of starting a captcha. A non-empty text is also saved and shown at once.
     */
    public void reportCaptchaError(YiDunVerifyErrorBean.Result data) {
        DebugLog.debug(tag, "YiDunVerify reportYiDunVerifyErrorSuccess");
        if (isActivityInvalid()) {
            return;
        }
        if (data != null && wallet != null) {

            boolean captchaStatus = Boolean.TRUE.equals(data.getCaptcha_verify_out());
            wallet.setCaptcha_verify_out(captchaStatus);
            if (captchaStatus) {
                try {
                    Captcha.getInstance().destroy();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (!TextUtils.isEmpty(data.getCaptcha_verify_out_text())) {
                String tips = data.getCaptcha_verify_out_text();
                wallet.setCaptcha_verify_out_text(tips);
                ToastUtils.showLong(tips);
            }
            DebugLog.debug(tag, "YiDunVerify isCaptchaVerifyOut = " + captchaStatus + " tips = " + data.getCaptcha_verify_out_text());

        }
    }


    public void onYiDunAuthSuccess(String accid, String token) {
        if (isActivityInvalid()) {
            return;
        }
        reportCaptcha(accid, token);

    }

    /**
     * ClickUtils throttles repeated opens, and one fail dialog instance is reused. The callback is
     * reset on every call, and retries the withdrawal with doWithdraw(1).
     */
    public void showRuleDialog(RuleBean rule) {
        if (!ClickUtils.canClickRule()) return;
        if (failDialog == null) {
            failDialog = TxFailDialogFragment.newInstance();
        }
        if (!failDialog.isShowing()) {
            failDialog.showWithRule(getChildFragmentManager(), "TxTaskDialogFragment", rule);
        }
        failDialog.setCallback(new AdCallback2() {
            @Override
            public void onCallback() {
                doWithdraw(1);
            }


        });
    }

    /**
     * The two instanceof checks are independent. A captcha verdict passes or fails the captcha; a
     * status reply goes to reportCaptchaError.
     */
    @Override
    public void onSuccess(Object data, int funType) {

        if (data instanceof YiDunVerifyBean) {
            DebugLog.error("YiDunVerify Model", " success ");
            if (((YiDunVerifyBean) data).isResult()) {
                onCaptchaPassed();
            } else {
                onFailure("验证失败，请重新验证!", 101);
            }
        }

        if (data instanceof YiDunVerifyErrorBean.Result) {
            DebugLog.error("YiDunVerify Model", "reportYiDunVerifyErrorSuccess ");
            reportCaptchaError((YiDunVerifyErrorBean.Result) data);
        }
    }

    /**
     * Only reply type 211 counts as phone verification success. On failure the auth util is
     * initialised again before the message is shown, so the next try starts over.
     */
    public void reportCaptcha(String accid, String token) {
        ReportPresenter presenter = new ReportPresenter(new DataCallback() {
            @Override
            public void onSuccess(Object model, int type) {
                if (isActivityInvalid()) {
                    return;
                }
                if (type == 211) {
                    onPhoneVerified();
                }
            }

            @Override
            public void onFailure(String message, int type) {
                if (isActivityInvalid()) {
                    return;
                }
                YiDunAuthUtilV2.Companion.getInstance().init(activity);
                ToastUtils.showShort(message);
            }
        });
        presenter.report(userId,accid, token);
    }

    public void showErrorDialog(int type) {

        showWithdrawTip(type, "");
    }

    /**
     * Any of these conditions makes UI callbacks return early: no activity, an activity destroyed
     * or finishing, or a fragment not added or detached.
     */
    protected boolean isActivityInvalid() {
        return activity == null
                || activity.isDestroyed()
                || activity.isFinishing()
                || !isAdded()
                || isDetached();
    }

    /**
     * Sets the private mDismissed and mShownByMe flags as show would, then adds the fragment with
     * commitAllowingStateLoss. If a field cannot be found, the stack trace is printed and the
     * fragment is still added.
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
            Field shownByMe = DialogFragment.class.getDeclaredField("mShownByMe");
            shownByMe.setAccessible(true);
            shownByMe.set(this, true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    public void startAuthFlow() {
        if (authPresenter != null) {
            authPresenter.requestAuth();

        }
    }


    /**
     * The presenter is built once. A prepay reply with reward videos left zeroes the count and
     * plays a reward ad. Without videos, it retries with step 2 only while firstAttempt is set, so
     * a second prepay reply ends there. A risk value of 2 shows tip type 4. Any other reply counts
     * as success.
     */
    public void requestWithdraw(String withdrawId, String type) {
        if (withdrawPresenter == null) {
            withdrawPresenter = new WithdrawPresenter(new DataCallback<UserWithdrawResultBean>() {
                @Override
                public void onSuccess(UserWithdrawResultBean data, int type) {
                    if (isActivityInvalid()) {
                        return;
                    }
                    if ("1".equals(data.getPrepay())) {
                        if (selectedRule.getJlsp_num() > 0) {
                            selectedRule.setJlsp_num(0);
                            requestReward(EventCodes.CONTINUE_WITHDRAW);
                        } else {
                            if (firstAttempt) {
                                firstAttempt = false;
                                doWithdraw(2);
                            }
                        }
                    } else if (data.getRisk() == 2) {
                        showWithdrawTip(4, data.getRisk_tips());
                    } else {
                        onWithdrawSuccess(data);
                    }
                }

                @Override
                public void onFailure(String message, int funType) {
                    // Failure code 11007 shows the non-cancellable risk notice carrying the server
                    // message. Other failures show a short toast.
                    if (funType == 11007) {
                        showWithdrawTip(4, message);
                    } else {
                        if (isActivityInvalid()) {
                            return;
                        }
                        ToastUtils.showShort(message);
                    }
                }
            });
        }
        withdrawPresenter.request(withdrawId, type, "", withdrawType + "", "1");
    }
}
