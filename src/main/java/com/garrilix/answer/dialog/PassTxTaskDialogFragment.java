/*
 * Shows the withdrawal-task dialog: it loads the user's wallet, lists the withdrawal rules with a
 * button per rule status, and drives a withdrawal from tap to result. A tap on a ready rule picks
 * a payout channel (payType 1 or 2), binding WeChat or Alipay first if needed. The tap then runs
 * checkWithdrawConditions, which covers balance, captcha, phone verification and account status.
 * The request is sent in two steps: option "1" first, and option "2" after the server answers
 * prepay "1". The steps share currentRule, userWallet, firstSubmit and payType, and bind, captcha,
 * phone and ad callbacks all re-enter through withdraw. EventBus is registered in onCreate and
 * unregistered in dismissDialog.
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
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.binioter.guideview.GuideBuilder;
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter;
import com.garrilix.ad.msdk.presenter.BottomAdPresenter;
import com.garrilix.answer.R;
import com.garrilix.common.app.AppConstants;
import com.garrilix.common.auth.yidun.YiDunAuthUtilV2;
import com.garrilix.common.bean.AppConfigBean;
import com.garrilix.common.bean.YiDunVerifyBean;
import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean;
import com.garrilix.common.bean.ccy.RuleBean;
import com.garrilix.common.bean.qcjb.BottomADParam;
import com.garrilix.common.bean.tx.Qianyuan_data;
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
import com.garrilix.common.utils.ClickUtils;
import unnamed.ScreenUtils;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.common.widget.StrokeTextView;
import com.garrilix.answer.widget.TextProgressBar;
import com.garrilix.common.widget.XLinearLayoutManager;
import com.garrilix.common.widget.adapter.BaseAdapterHelper;
import com.garrilix.common.widget.adapter.CommonRecyclerAdapter;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.nis.captcha.CaptchaListener;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;

import kotlin.Unit;

import org.aspectj.lang.JoinPoint;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdCallback2;
import unnamed.AdLoadCallback;
import unnamed.AdLoadListener;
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
import unnamed.SpUtils;
import unnamed.RewardVideoDispatcher;
import unnamed.UserManager;
import unnamed.VoiceAspect;
import unnamed.WalletPresenter;
import unnamed.WithdrawPresenter;
import unnamed.YiDunVerifyModel;
import unnamed.ZfbAuthPresenter;

public class PassTxTaskDialogFragment extends DialogFragment
        implements View.OnClickListener, DataCallback<Object> {

    /**
     * Created by the static initializer; onClick uses it to build the join point for each click on
     * the close icon.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;
    private String logTag = "TxTaskDialogFragment";
    private FragmentActivity activity;
    private Dialog dialog;
    private ConstraintLayout rootLayout;
    private StrokeTextView thousandsYuanTv;
    private CommonRecyclerAdapter<UserWalletRuleListBean> mAdapter;
    private RecyclerView taskRecyclerView;
    private TextView targetTextTv;
    private TextProgressBar targetProgressBar;

    private List<UserWalletRuleListBean> ruleList;
    /**
     * The rule the user is acting on. It is set by a row tap and read by every later step,
     * including captcha submit, bind callbacks, phone verification and the withdraw response.
     */
    private UserWalletRuleListBean currentRule;
    private UserWalletBean userWallet;
    private WalletPresenter walletLoader;
    private WithdrawPresenter withdrawRequester;
    private YiDunVerifyModel withdrawPresenter;
    private CaptchaListener captchaListener;
    private CloseCallback dismissListener;
    /**
     * Set true in initViews and false on dismiss, then read by isDialogShowing.
     */
    private boolean dialogVisible;
    private BindWxPresenter wechatBinder;
    private ZfbAuthPresenter alipayBinder;
    private TxFailDialogFragment txFailDialog;
    private String userId;
    private Group oneGroup;
    private boolean autoGuide;
    /**
     * guidePosition is the list index of the rule chosen for the guide, or -1 when no rule has
     * status 2. pendingRule is that rule, and its withdraw id is saved once the guide closes.
     */
    private int guidePosition;
    private UserWalletRuleListBean pendingRule;
    private boolean guideShowing;
    private BestInterFullRewardAdPresenter adPresenter;
    /**
     * Payout channel sent with each withdraw request. It is set by onWithdrawClick (1 for WeChat,
     * 2 for Alipay) and also picks the success icon.
     */
    private int payType;
    /**
     * While true, a captcha-protected rule sends option "1" without a captcha. The response
     * handler clears it before the follow-up request with option "2".
     */
    private boolean firstSubmit = true;

    public static PassTxTaskDialogFragment newInstance() {
        PassTxTaskDialogFragment dialogFragment = new PassTxTaskDialogFragment();
        Bundle args = new Bundle();
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The window is styled only when both the dialog and the activity exist. The layout is
        // still inflated and wired either way.
        dialog = getDialog();
        activity = getActivity();
        if (dialog != null && activity != null) {
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
            //设置window背景
            window.setDimAmount(0.82f);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        rootLayout = (ConstraintLayout) inflater.inflate(R.layout.dialog_new_tx_task, container, false);
        initViews(rootLayout);
        //设置按键
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // 监听返回键
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // The back key is consumed and routed through dismissDialog, so the close
                    // listener fires and EventBus is unregistered, the same as for the close icon.
                    dismissDialog(1);
                    return true;
                }
                return false;
            }
        });
        return rootLayout;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // A cancel, from a touch outside or a back press that reaches the dialog, also goes
        // through dismissDialog(1) so cleanup matches an explicit close.
        dismissDialog(1);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Only clears the visibility flag. The cleanup work lives in dismissDialog.
        dialogVisible = false;
    }

    private void openMessageAuth() {
        try {
            // The activity class is looked up by name. If the lookup or the start throws, the
            // stack trace is printed and nothing opens. The "position" extra is the same string
            // that onUserVerityEvent matches later.
            Intent intent = new Intent(activity, Class.forName("com.garrilix.walk.auth.activity.MessageAuthActivity"));
            intent.putExtra("position", "TxTaskDialogFragment");
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void showCaptcha() {
        // Turns the shared captcha switch on. dismissDialog turns it off again.
        AppConstants.INSTANCE.getCaptchaSettings().setEnabled(true);
        // The listener is created once and reused by later captcha runs, because it reads
        // currentRule when it fires rather than capturing a rule.
        if (captchaListener == null) {
            captchaListener = new CaptchaListener() {
                @Override
                public void onReady() {
                    DebugLog.debug(logTag, "YiDunVerify onReady");
                }

                @Override
                public void onValidate(String result, String validate, String msg) {

                    DebugLog.debug(logTag, "YiDunVerify result = " + result + " validate = " + validate + " msg = " + msg);
                    // A non-empty validate token is sent to the server together with the current
                    // rule's captcha id, and the server verdict arrives in onSuccess as a
                    // YiDunVerifyBean. An empty token runs a verify-status check instead.
                    if (!TextUtils.isEmpty(validate)) {
                        //验证成功后再提交到后台
                        DebugLog.debug(logTag, "YiDunVerify " + "验证成功 ");
                        //将数据提交到业务服务器
                        if (currentRule != null) {
                            submitCaptchaResult(validate, currentRule.getCaptcha_id());
                        }
                    } else {
                        DebugLog.debug(logTag, "YiDunVerify " + "验证失败 ");
                        startYiDunVerify();
                    }
                }


                @Override
                public void onClose(Captcha.CloseType closeType) {
                    if (closeType == Captcha.CloseType.USER_CLOSE) {
                        //用户取消了验证
                        DebugLog.debug(logTag, "YiDunVerify onClose 用户关闭验证码 ");
                    } else if (closeType == Captcha.CloseType.VERIFY_SUCCESS_CLOSE) {
                        //验证成功了的情况下，流程结束，自动关闭了
                        DebugLog.debug(logTag, "YiDunVerify onClose 校验通过，流程自动关闭 ");
                    } else if (closeType == Captcha.CloseType.TIP_CLOSE) {
                        //提示loading关闭
                        DebugLog.debug(logTag, "YiDunVerify onClose loading关闭");
                    }

                }

                @Override
                public void onError(int errorCode, String message) {
                    DebugLog.debug(logTag, "YiDunVerify code = " + errorCode + " msg = " + message);
                }

            };
        }
        // Without a captcha id on the current rule nothing is shown, and the withdrawal stays
        // stopped, because checkWithdrawConditions has already returned false.
        if (currentRule != null && !TextUtils.isEmpty(currentRule.getCaptcha_id())) {
            String captchaId = currentRule.getCaptcha_id();

            // The rule's verify_mode is compared with the MODE_CAPTCHA enum name. Any other value,
            // null included, selects MODE_INTELLIGENT_NO_SENSE. The build call gets a 10000 ms
            // timeout.
            boolean isModeCaptcha =
                    CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString().equals(currentRule.getVerify_mode());
            DebugLog.debug(logTag, "YiDunVerify captchaId = " + captchaId + " isModeCaptcha = " + isModeCaptcha);
            CaptchaConfiguration captchaConfiguration = new CaptchaConfiguration.Builder()
                    .captchaId(captchaId)
                    .mode(!isModeCaptcha ? CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE : CaptchaConfiguration.ModeType.MODE_CAPTCHA)
                    .listener(captchaListener)
                    .timeout(10000L)
                    .build(activity);
            Captcha.getInstance().init(captchaConfiguration).validate();
        }
    }

    private void onWalletLoaded() {
        // Needs both the wallet and its level_withdraw block. Without them the list and the target
        // progress keep their empty state.
        if (isActivityGone() || userWallet == null || userWallet.getLevel_withdraw() == null) return;
        ruleList = userWallet.getLevel_withdraw().getRule_list();
        setupRuleList();
        updateTargetProgress();
    }

    private void showRewardAd(int errorType) {
        // The ad presenter is fetched once and reused. errorType is the task type given to the
        // dispatcher, and showRequest passes EventCodes.CONTINUE here. onContinueEvent listens for
        // type 5000 with code CONTINUE, matching the 5000 given to the dispatcher.
        if (adPresenter == null) {
            adPresenter = BestInterFullRewardAdPresenter.Companion.getInstance(activity);
        }
        RewardVideoDispatcher taskProgressDialog = new RewardVideoDispatcher(activity, 5000);
        taskProgressDialog.setTaskInfo(errorType, "", "");
        taskProgressDialog.setCallback(null);
        adPresenter.showAd(activity, taskProgressDialog.getTitle(), new AdLoadListener(taskProgressDialog));
    }

    private void onSubmitTaskClick(CommonDialog dialog, View view) {
        dialog.dismiss();
        dismissDialog(1);
    }

    private void initViews(View rootView) {
        dialogVisible = true;
        // The full-screen reward ad is preloaded as soon as the dialog opens, before any
        // withdrawal needs it.
        BestInterFullRewardAdPresenter.Companion.getInstance(activity).preload();
        ImageView closeIv = rootView.findViewById(R.id.closeIv);
        taskRecyclerView = rootView.findViewById(R.id.taskRecyclerView);
        targetTextTv = rootView.findViewById(R.id.txTargetTextTv);
        targetProgressBar = rootView.findViewById(R.id.txTargetPb);
        rootView.findViewById(R.id.bottomLay);
        LottieAnimationView lavAllWithdraw = rootView.findViewById(R.id.lav_all_withdraw);
        oneGroup = rootView.findViewById(R.id.gp_one);
        thousandsYuanTv = rootView.findViewById(R.id.st_thousands_yuan);

        closeIv.setOnClickListener(this);

        taskRecyclerView.setLayoutManager(new XLinearLayoutManager(activity));

        // Change animations are turned off so that notifyItemChanged during the guide and
        // notifyDataSetChanged after a withdrawal rebind rows without a crossfade.
        if (taskRecyclerView.getItemAnimator() != null && taskRecyclerView.getItemAnimator() instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) taskRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        userId = UserManager.getInstance().getUserId();
        // The wallet request starts here. Its success path builds the list and the target
        // progress, and its failure path closes the dialog.
        loadWallet();
        //初始化易盾
        YiDunAuthUtilV2.Companion.getInstance().init(activity);
        initBinders();
    }

    private void loadWallet() {
        if (walletLoader == null) {
            // The presenter and its callback are created once and reused by every reload, for
            // example after binding succeeds with no wallet cached.
            walletLoader = new WalletPresenter(new DataCallback<UserWalletBean>() {
                @Override
                public void onSuccess(UserWalletBean data, int statusCode) {
                    userWallet = data;
                    onWalletLoaded();
                }

                @Override
                public void onFailure(String error, int code) {
                    if (!isActivityGone()) {
                        ToastUtils.showShort(error);
                    }
                    // Any load failure closes the whole dialog with close type 1, because nothing
                    // can be shown without wallet data.
                    dismissDialog(1);
                }
            });
        }
        walletLoader.load();
    }

    private void updateTargetProgress() {
        // When the wallet has qianyuan_data, the target group is shown, the bar's maximum is set
        // to the level, and its progress to the user's level. For example, level 1000 with user
        // level 250 fills a quarter. Without that data the group is hidden.
        Qianyuan_data progressData = userWallet.getQianyuan_data();
        if (progressData != null) {
            oneGroup.setVisibility(View.VISIBLE);
            targetTextTv.setText(progressData.getDescribe());
            int thousandsYuan = progressData.getLevel();
            thousandsYuanTv.setText(thousandsYuan + "元");
            targetProgressBar.setMax(TextUtils.isEmpty("" + thousandsYuan) ? 1000 : thousandsYuan);
            targetProgressBar.setProgress(progressData.getUser_level());
        } else {
            oneGroup.setVisibility(View.GONE);
        }
    }

    private void showWithdrawFail(String msg) {
        // Reuses the rule dialog with a fixed title and the server's error message as its content.
        RuleBean rule = new RuleBean();
        rule.setTitle("转账失败");
        rule.setContent(msg);
        showRuleDialog(rule);
    }

    private void showVerifyDialog() {
        // Used for big captcha rules. The wallet's zysm text is rendered as HTML when present. The
        // verify button closes this dialog and starts the captcha through showCaptcha.
        CommonDialog dialog = new CommonDialog(activity, true);
        dialog.setCanceledOnTouchOutside(true);
        View view = View.inflate(activity, R.layout.dialog_withdraw_verify, null);
        TextView tvMsg = view.findViewById(R.id.tv_msg);
        Button verifyButton = view.findViewById(R.id.verify_btn);
        ImageView closeIv = view.findViewById(R.id.closeIv);
        if (userWallet != null && !TextUtils.isEmpty(userWallet.getZysm())) {
            tvMsg.setText(Html.fromHtml(userWallet.getZysm()));
        }
        verifyButton.setOnClickListener(new PassTxTaskDialogFragment$10(this, dialog));

        closeIv.setOnClickListener(v -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        });
        dialog.setView(view);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /* ********************************************* Guide ************************************/

    private void checkGuide() {
        // Runs only when the dialog was opened through showWithGuide with autoGuide true.
        if (!autoGuide) return;
        final int length = ruleList.size();
        guidePosition = -1;
        // Each status-2 rule overwrites the choice, so the guide targets the last ready rule in
        // the list.
        for (int i = 0; i < length; i++) {
            UserWalletRuleListBean rule = ruleList.get(i);
            if (rule.getWithdraw_status() == 2) {
                guidePosition = i;
                pendingRule = rule;
            }
        }
        // The guide appears only for a ready rule whose progress has reached its level. For
        // example, user level 8 with level 10 returns early.
        if (pendingRule == null || pendingRule.getUser_level() < pendingRule.getLevel())
            return;
        String guided = SpUtils.getString("KEY_ANSWER_GUIDE_5", "");
        String managerType = AppConfigRequest.appConfig.getIs_guide();
        if (!TextUtils.isEmpty(managerType) && managerType.contains("3")) {
            // The stored string is a "_"-separated list of withdraw ids that have already been
            // guided. For example, with "12_" stored, rule 15 is not found and the guide is
            // scrolled to.
            boolean show = !guided.contains(pendingRule.getWithdraw_id() + "");
            if (show) {
                scrollToGuideItem();
            }
        }
    }

    /* ********************************************* Adapter ************************************/

    private void onCloseSuccessClick(CommonDialog dialog, View view) {
        dialog.dismiss();
        dismissDialog(1);
    }

    private void setupRuleList() {
        // A null or empty list leaves the adapter unset, so the recycler view shows nothing.
        if (ruleList == null || ruleList.isEmpty()) return;

        //获取可领取的提现规则
        List<UserWalletRuleListBean> canWithDrawRuleList = ruleList.stream().filter(bean -> {
            return bean.getWithdraw_status() == 2;
        }).collect(Collectors.toList());


        // The adapter is rebuilt on every wallet load. onUpdate maps the withdraw status to the
        // button: 1 means go play, 2 ready, 3 withdrawn, 4 failed with a reason to view, 5
        // transferring.
        mAdapter = new CommonRecyclerAdapter<UserWalletRuleListBean>(activity, R.layout.
                item_pass_tx_task, ruleList) {
            @Override
            @SuppressLint("SetTextI18n")
            public void onUpdate(BaseAdapterHelper helper, UserWalletRuleListBean item, int position) {
                View itemView = helper.getView(R.id.itemView);
                TextView taskTargetTextTv = helper.getView(R.id.taskTargetTextTv);
                TextProgressBar taskTargetPb = helper.getView(R.id.taskTargetPb);
                TextView taskTargetTipsTv = helper.getView(R.id.taskTargetTipsTv);
                StrokeTextView txTargetTv = helper.getView(R.id.txTargetTv);
                ConstraintLayout cl_btn = helper.getView(R.id.cl_btn);
                ImageView iv_video = helper.getView(R.id.iv_video);
                ImageView ivFingerGuide = helper.getView(R.id.lav_finger_guide);

                ImageView iv_bg = helper.getView(R.id.iv_bg);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) iv_bg.getLayoutParams();
                // Every row except the last gets a 10 dp bottom gap. For example, with three rows,
                // rows 0 and 1 get 10 dp and row 2 gets 0.
                layoutParams.bottomMargin = position != mAdapter.getItemCount() - 1 ? ScreenUtils.dp2px(context, 10.0f) : 0;
                iv_bg.setLayoutParams(layoutParams);

                taskTargetPb.setMax(item.getLevel());
                // Progress is clamped to the level, so a user level of 12 on a level-10 rule shows
                // a full bar instead of overflowing.
                int targetC = Math.min(item.getUser_level(), item.getLevel());
                taskTargetPb.setProgress(targetC);
                taskTargetTextTv.setText(item.getDescribe());
                // The button is disabled for status 3 and status 5, so taps on rows that are
                // withdrawn or in transfer never reach onRuleItemClick.
                txTargetTv.setEnabled(!(item.getWithdraw_status() == 3 || item.getWithdraw_status() == 5));
                if (item.getWithdraw_status() == 4) {
                    taskTargetTipsTv.setText("提现失败");
                }
                iv_video.setVisibility(View.GONE);
                if (item.getWithdraw_status() == 1) {
                    taskTargetTipsTv.setVisibility(View.VISIBLE);
                    taskTargetTipsTv.setText("最高" + item.getMax_tx_money() + "元");
                    txTargetTv.setStrokeColor(Color.parseColor("#782F17"));
                    txTargetTv.setText("去闯关");
                    cl_btn.setBackgroundResource(R.mipmap.bg_pass_withdraw_orange);
                    ivFingerGuide.setVisibility(View.GONE);
                } else if (item.getWithdraw_status() == 2) {
                    taskTargetTipsTv.setVisibility(View.VISIBLE);
                    taskTargetTipsTv.setText("最高" + item.getMax_tx_money() + "元");
                    txTargetTv.setStrokeColor(Color.parseColor("#326F0F"));
                    txTargetTv.setText("待提现");
                    cl_btn.setBackgroundResource(R.mipmap.bg_pass_withdraw_green);
                    // Only the first ready rule in list order shows the finger hint.
                    // canWithDrawRuleList holds the same objects, so an identity comparison is
                    // enough.
                    if (!canWithDrawRuleList.isEmpty()) {
                        boolean is = item == canWithDrawRuleList.get(0);
                        if (is) {
                            ivFingerGuide.setVisibility(View.VISIBLE);
                        }
                    }
                    iv_video.setVisibility(item.getJlsp_num() == 1 ? View.VISIBLE : View.GONE);
                } else if (item.getWithdraw_status() == 3) {
                    taskTargetTipsTv.setVisibility(View.GONE);
                    txTargetTv.setStrokeColor(Color.parseColor("#808080"));
                    txTargetTv.setText("已提现");
                    cl_btn.setBackgroundResource(R.mipmap.bg_pass_withdraw_gray);
                    ivFingerGuide.setVisibility(View.GONE);
                } else if (item.getWithdraw_status() == 4) {
                    taskTargetTipsTv.setVisibility(View.GONE);
                    txTargetTv.setStrokeColor(Color.parseColor("#C01B21"));
                    txTargetTv.setText("查看原因");
                    cl_btn.setBackgroundResource(R.mipmap.icon_wallet_btn_red);
                    ivFingerGuide.setVisibility(View.GONE);
                } else if (item.getWithdraw_status() == 5) {
                    taskTargetTipsTv.setVisibility(View.GONE);
                    txTargetTv.setStrokeColor(Color.parseColor("#808080"));
                    txTargetTv.setText("正在转账");
                    cl_btn.setBackgroundResource(R.mipmap.bg_pass_withdraw_gray);
                    ivFingerGuide.setVisibility(View.GONE);
                } else {
                    ivFingerGuide.setVisibility(View.GONE);
                }
                // The row's rule travels on the view tag. onRuleItemClick reads it back into
                // currentRule.
                txTargetTv.setTag(R.id.tagId, item);
                txTargetTv.setOnClickListener(v -> onRuleItemClick(v));

                // Runs after the current bind finishes. The showGuide flag is cleared before the
                // guide is shown, so later rebinds of the row do not show it again.
                itemView.post(() -> {
                    if (!item.isShowGuide()) return;
                    item.setShowGuide(false);
                    showGuideView(itemView);
                });
            }
        };
        taskRecyclerView.setAdapter(mAdapter);
        checkGuide();
    }

    private void onRuleItemClick(View view) {
        // Status 2 starts the withdrawal flow, status 4 shows the stored failure reason, and
        // status 1 closes the dialog. Any other status only updates currentRule.
        currentRule = (UserWalletRuleListBean) view.getTag(R.id.tagId);
        boolean isWithDraw = currentRule.getWithdraw_status() == 2;
        if (isWithDraw) {
            onWithdrawClick();
        } else if (currentRule.getWithdraw_status() == 4) {
            showWithdrawFail(currentRule.getWithdraw_error_msg());
        } else if (currentRule.getWithdraw_status() == 1) {
            //去闯关
            dismissDialog(1);
        }
    }

    /* ********************************************* Guide ************************************/

    /**
     * 展示引导View
     */
    @SuppressLint("ResourceType")
    private void showGuideView(View targetView) {
        // Skips when the view is missing, the host is gone, or a guide is already on screen, so
        // two posted rows cannot stack guides.
        DebugLog.debug(logTag, "showGuideView");
        if (targetView == null || isActivityGone()) return;
        if (guideShowing) return;
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(targetView);
        builder.ᓮ(20);
        builder.ᚍ(10);
        builder.Ή(R.anim.anim_fade_out);
        builder.ᳮ(0);
        builder.ຍ(true);
        builder.እ(new GuideBuilder.u19c3() {
            @Override
            public void onDismiss() {
                // On close, the guided rule's id plus "_" is appended to the stored list, which
                // checkGuide reads so the same rule is never guided again.
                guideShowing = false;
                String guided = SpUtils.getString("KEY_ANSWER_GUIDE_5", "");
                SpUtils.putString("KEY_ANSWER_GUIDE_5", guided + pendingRule.getWithdraw_id() + "_");
            }

            @Override
            public void onShown() {
                guideShowing = true;
            }

            @Override
            public void ኍ() {

            }

            @Override
            public void ᳮ() {

            }
        });
        builder.addComponent(new GuideCallback());
        builder.ᧃ().ຍ(activity, rootLayout);
    }

    private void startYiDunVerify() {
        // Shares the YiDunVerifyModel instance with submitCaptchaResult. This fragment is its
        // DataCallback, so every result lands in onSuccess or onFailure.
        if (withdrawPresenter == null) {
            withdrawPresenter = new YiDunVerifyModel(this);
        }
        withdrawPresenter.checkVerifyStatus();
    }

    private void initBinders() {
        // Both binders are created once per view. A successful bind continues the pending
        // withdrawal through onWechatBound or onAlipayBound.
        wechatBinder = new BindWxPresenter(activity, new AlipayLoginListener() {
            @Override
            public void onWechatLoginSuccess(WechatBean wechatBean) {
                onWechatBound(wechatBean);
            }

            @Override
            public void onWechatLoginFailed(String errorCode) {
                ToastUtils.postShort("绑定微信失败！");
            }
        });

        alipayBinder = new ZfbAuthPresenter(activity, new AdLoadCallback() {

            @Override
            public void onAlipayLoginSuccess() {
                onAlipayBound();
            }

            @Override
            public void onAlipayLoginFailed(String code) {
                ToastUtils.postShort("绑定支付宝失败！");
            }

        });
    }

    private void submitCaptchaResult(String validate, String endCaptchaId) {
        // The model is created lazily here as well, because a captcha result can arrive before any
        // verify-status check has run.
        if (withdrawPresenter == null) {
            withdrawPresenter = new YiDunVerifyModel(this);
        }
        withdrawPresenter.submitVerify(validate, endCaptchaId);
    }

    private void withdraw(int verifyOut) {
        // Stops quietly when a check fails; the check has already shown the reason or started a
        // verification step.
        if (!checkWithdrawConditions()) return;
        if (currentRule == null) return;
        // The reset runs after the checks, so a request that passes starts over with the prepay
        // step. Option 2 calls, from the response handler or the continue event, leave the flag
        // alone.
        if (verifyOut == 1) {
            firstSubmit = true;
        }
        requestWithdraw(currentRule.getWithdraw_id() + "", verifyOut + "");
    }

    private boolean checkWithdrawConditions() {
        // The checks run in order: wallet and rule present, then balance, then captcha, then
        // phone, then account status. The first failing check shows its own tip or flow and makes
        // the method return false.
        if (userWallet == null || currentRule == null) {
            showTip(2);
            return false;
        }
        boolean canWithdraw;
        if (currentRule.getMoney() > userWallet.getMoney()) {
            canWithdraw = false;
            showTip(1);
        } else {
            if (currentRule.isIs_verify_captcha()) {
                // Example of a captcha rule. The first tap sends option "1" directly, and a prepay
                // answer clears firstSubmit and calls withdraw(2). That call now reaches the
                // captcha, and after server approval onCaptchaVerified clears the rule's captcha
                // flag, so withdraw(1) passes.
                if (firstSubmit) {
                    requestWithdraw(currentRule.getWithdraw_id() + "", "1");
                } else if (!userWallet.isCaptcha_verify_out()) {
                    if (currentRule.isIs_big()) {
                        showVerifyDialog();
                    } else {
                        showCaptcha();
                    }
                } else {
                    ToastUtils.showLong(userWallet.getCaptcha_verify_out_text());
                }
                // The captcha branch always returns false, so withdraw never sends a request from
                // it. The request comes from the direct call above or from later callbacks.
                canWithdraw = false;
            } else if (currentRule.getIs_verify_phone() != 0) {
                verifyPhone();
                canWithdraw = false;
            } else if (userWallet.getStatus() == 2) {
                // Wallet status 2 blocks the withdrawal with tip type 5.
                canWithdraw = false;
                showTip(5);
            } else {
                canWithdraw = true;
            }
        }
        return canWithdraw;
    }

    private void verifyPhone() {
        // Does nothing once the host is gone. The Kotlin callback is replaced on each call, so
        // only the latest verification result is handled.
        if (isActivityGone()) return;
        if (!ClickUtils.isFastClick()) return;
        YiDunAuthUtilV2.Companion.getInstance().setCallback(new kotlin.jvm.functions.Function2<String, String, Unit>() {
            @Override
            public Unit invoke(String s, String s2) {
                // If either token is empty, the flow falls back to the message-auth screen.
                // Otherwise both tokens are reported to the server through verifyYiDun.
                if (TextUtils.isEmpty(s) || TextUtils.isEmpty(s2)) {
                    onVerifyFailed("", "");
                } else verifyAndWithdraw(s, s2);
                return null;
            }
        });
        YiDunAuthUtilV2.Companion.getInstance().login();
    }

    private void scrollToGuideItem() {
        // A guidePosition of -1 or past the list end skips both the scroll and the flag update.
        if (guidePosition >= 0 && ruleList.size() > guidePosition) {
            if (taskRecyclerView != null) {
                taskRecyclerView.scrollToPosition(guidePosition);
            }
            int length = ruleList.size();
            for (int i = 0; i < length; i++) {
                UserWalletRuleListBean rule = ruleList.get(i);
                boolean showGuide = guidePosition == i;
                // Exactly one rule, the one at the guide position, gets showGuide true. All the
                // others are cleared, so only that row posts a guide when rebound.
                rule.setShowGuide(showGuide);
            }
            if (mAdapter != null) {
                mAdapter.notifyItemChanged(guidePosition);
            }
        }
    }

    private void showSuccessDialog(UserWithdrawResultBean data) {
        //点击到账次数 1次 2次 3次及以上
        int loginCount = SpUtils.getInt("KEY_CLICK_WIN_ANSWER_AD_FREE_PASS_COUNT", 0);
        // A persistent counter of success dialogs selects the analytics label: 1 becomes the
        // first-time label, 2 the second-time label, and 3 or more fall through to the default.
        loginCount++;
        SpUtils.putInt("KEY_CLICK_WIN_ANSWER_AD_FREE_PASS_COUNT", loginCount);
        String pager = "到账弹窗-3次及以上";
        switch (loginCount) {
            case 1:
                pager = "到账弹窗-1次";
                break;
            case 2:
                pager = "到账弹窗-2次";
                break;
            default:
                break;
        }
        EventTracker.getInstance().onEventValue(AppConstants.INSTANCE.getAppContext(), "cashout-popup-show", pager);

        CommonDialog dialog = new CommonDialog(activity, true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setDimAmount(0.82f);
        View view = View.inflate(activity, R.layout.dialog_pass_withdraw_cash_task, null);
        TextView titleTv = view.findViewById(R.id.titleTv);
        TextView moneyTv = view.findViewById(R.id.moneyTv);
        ImageView closeBtn = (ImageView) view.findViewById(R.id.close_btn);
        TextView submitBtn = view.findViewById(R.id.submitBtnTv);
        TextView tipsTv = view.findViewById(R.id.tipsTv);
        TextView desTv = view.findViewById(R.id.desTv);
        ImageView iv_top = view.findViewById(R.id.topIv);
        FrameLayout ad_container = view.findViewById(R.id.tt_ad_container);
        loadBottomAd(ad_container, new BottomADParam(true, "提现成功弹窗", ""));
        titleTv.setText("提现成功");
        // payType 1 shows the WeChat success art. Any other value shows the Alipay art.
        iv_top.setImageResource(payType == 1 ? R.mipmap.ic_wechat_withdraw_success : R.mipmap.ic_alipay_withdraw_success);
        SpannableString spannableString = new SpannableString(data.getMoney() + "元");
        int length = spannableString.length();
        // Only the last character, the yuan sign, is resized to 21 dp. For example, "0.3元" has
        // length 4, so the span covers index 3 to 4.
        spannableString.setSpan(new AbsoluteSizeSpan(21, true), length - 1, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        moneyTv.setText(spannableString);

        String tips = data.getWithdraw_tips();
        if (!TextUtils.isEmpty(tips)) {
            tipsTv.setText(Html.fromHtml(tips, Html.FROM_HTML_MODE_LEGACY));
        } else {
            tipsTv.setText(Html.fromHtml("已全部完成", Html.FROM_HTML_MODE_LEGACY));
        }
        closeBtn.setOnClickListener(v -> onCloseSuccessClick(dialog, v));
        submitBtn.setOnClickListener(v -> onSubmitTaskClick(dialog, v));
        // If the fragment is detached by now, the views are built but the dialog is never shown.
        if (isDetached()) return;
        dialog.setView(view);
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // The click body lives in onClickHandler. This method only builds the join point and hands
        // an invoker to VoiceAspect.
        JoinPoint jp = AspectFactory.makeJoinPoint(onClickJoinPoint, this, this, v);
        VoiceAspect aspect = VoiceAspect.getInstance();
        Object[] args = {this, v, jp};
        aspect.dispatch(new PassTxTaskDialogClickInvoker(args).invoke(69648));
    }

    static final void onClickHandler(PassTxTaskDialogFragment passTxTaskDialogFragment, View v, JoinPoint jp) {
        // Only the close icon is registered with this listener in initViews. Each branch works
        // from the clicked view's id.
        int id = v.getId();
        if (id == R.id.txTargetTv) {
            AppConfigBean.UserDataBean userData = AppConfigRequest.appConfig.getUserData();
            // Each analytics event fires once per install per user kind, because a stored flag is
            // set right after reporting.
            if (userData != null && !userData.isOld() && !SpUtils.getBoolean("KEY_IS_REPORT_NEW_USER_PASS_WITHDRAW", false)) {
                EventTracker.getInstance().onEventValue(AppConstants.INSTANCE.getAppContext(), "cashout-button-click", "新用户");
                SpUtils.putBoolean("KEY_IS_REPORT_NEW_USER_PASS_WITHDRAW", true);
            } else if (userData != null && userData.isOld() && !SpUtils.getBoolean("KEY_IS_REPORT_OLD_USER_PASS_WITHDRAW", false)) {
                EventTracker.getInstance().onEventValue(AppConstants.INSTANCE.getAppContext(), "cashout-button-click", "老用户");
                SpUtils.putBoolean("KEY_IS_REPORT_OLD_USER_PASS_WITHDRAW", true);
            }

            passTxTaskDialogFragment.currentRule = (UserWalletRuleListBean) v.getTag(R.id.tagId);
            if (passTxTaskDialogFragment.currentRule != null) {
                passTxTaskDialogFragment.withdraw(1);
            }
        } else if (id == R.id.closeIv) {
            // The close icon closes the dialog with close type 1.
            passTxTaskDialogFragment.dismissDialog(1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindWxEvent(BindWXEvent event) {
        // Only events tagged with the WX_AUTH position that bindWechat sends, and only those with
        // a non-empty code, are exchanged for an access token.
        if (isActivityGone()) return;
        if (wechatBinder != null && event != null && !TextUtils.isEmpty(event.getCode())
                && TextUtils.equals(event.getPosition(), EventCodes.WX_AUTH + "")) {
            wechatBinder.getAccessToken(event.getCode());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContinueEvent(ContinueEvent event) {
        if (isActivityGone()) return;
        // Resumes the withdrawal at option 2 after the reward ad, matching the 5000 type and
        // CONTINUE code given in showRewardAd.
        if (event != null && event.getType() == 5000 && event.getCode() == EventCodes.CONTINUE) {
            withdraw(2);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is guarded, so a fragment that is created again does not register twice.
        // dismissDialog undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserVerityEvent(UserVerityEvent event) {
        if (isActivityGone()) return;
        // Only results tagged with the position that openMessageAuth sent are accepted.
        if (event == null || !TextUtils.equals("TxTaskDialogFragment", event.getPosition()))
            return;
        onPhoneVerified();
    }


    @Override
    public void show(FragmentManager manager, String tag) {
        // The guide flag is reset on each show. The fragment is removed from the manager before
        // super.show.
        guideShowing = false;
        try {
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            // Any failure from the normal show falls back to a commit that allows state loss.
            showAllowingStateLoss(manager, tag);
        }
    }

    public void requestWithdraw(String wdid, String optionType) {
        if (withdrawRequester == null) {
            withdrawRequester = new WithdrawPresenter(new DataCallback<UserWithdrawResultBean>() {
                @Override
                public void onSuccess(UserWithdrawResultBean data, int code) {
                    // The prepay answer "1" means the first step passed. If the rule still owes a
                    // reward video, its count is zeroed and the ad is shown, and the continue
                    // event resumes afterwards. Otherwise the first pass sends option 2 at once.
                    if (isActivityGone()) return;
                    if ("1".equals(data.getPrepay())) {
                        if (currentRule.getJlsp_num() > 0) {
                            //提现需要观看激励视频
                            currentRule.setJlsp_num(0);
                            showRewardAd(EventCodes.CONTINUE);
                        } else {
                            if (firstSubmit) {
                                firstSubmit = false;
                                withdraw(2);
                            }
                        }
                    } else if (data.getRisk() == 2) {
                        // Risk level 2 blocks with the non-cancelable tip type 4, using the
                        // server's risk text.
                        showTipDialog(4, data.getRisk_tips());
                    } else {
                        onWithdrawSuccess(data);
                    }
                }

                @Override
                public void onFailure(String error, int code) {
                    // Error code 11007 also opens the blocking tip, with the server message as its
                    // text. Other errors become a toast while the host is alive.
                    if (code == 11007) {
                        showTipDialog(4, error);
                    } else {
                        if (isActivityGone()) return;
                        ToastUtils.showShort(error);
                    }
                }
            });
        }
        // The request carries the rule id, the option string, the chosen payType, and two fixed
        // trailing arguments.
        withdrawRequester.request(wdid, optionType, "", payType + "", "1");
    }

    @Override
    public void onFailure(String error, int code) {
        if (isActivityGone()) return;
        ToastUtils.showShort(error);
    }

    @Override
    public void onSuccess(Object data, int code) {
        // This fragment is the callback for YiDunVerifyModel, and the result type selects the
        // branch: a verify verdict or an error-report reply. A false verdict is turned into a
        // toast through onFailure.
        if (data instanceof YiDunVerifyBean) {
            DebugLog.error("YiDunVerify Model", " success ");
            if (((YiDunVerifyBean) data).isResult()) {
                onCaptchaVerified();
            } else {
                onFailure("验证失败，请重新验证!", 101);
            }
        }
        if (data instanceof YiDunVerifyErrorBean.Result) {
            DebugLog.error("YiDunVerify Model", "reportYiDunVerifyErrorSuccess ");
            onVerifyErrorReported((YiDunVerifyErrorBean.Result) data);
        }
    }

    public void onCaptchaVerified() {
        DebugLog.debug(logTag, "YiDunVerify Success 服务端校验通过 ");
        if (isActivityGone()) return;
        if (currentRule != null) {
            // Clearing the flag on the rule lets the next checkWithdrawConditions skip the captcha
            // branch.
            currentRule.setIs_verify_captcha(false);
        }
        withdraw(1);
    }

    public void onVerifyErrorReported(YiDunVerifyErrorBean.Result data) {
        DebugLog.debug(logTag, "YiDunVerify reportYiDunVerifyErrorSuccess");
        if (isActivityGone()) return;
        if (data == null || userWallet == null) return;
        // A null verify_out counts as false. The value is stored on the wallet, so later captcha
        // rules show the out-of-attempts toast instead of a captcha.
        boolean verifyOut = Boolean.TRUE.equals(data.getCaptcha_verify_out());
        userWallet.setCaptcha_verify_out(verifyOut);
        if (verifyOut) {
            try {
                Captcha.getInstance().destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        if (!TextUtils.isEmpty(data.getCaptcha_verify_out_text())) {
            String tips = data.getCaptcha_verify_out_text();
            userWallet.setCaptcha_verify_out_text(tips);
            ToastUtils.showLong(tips);
        }
        DebugLog.debug(logTag, "YiDunVerify isCaptchaVerifyOut = " + verifyOut
                + " tips = " + data.getCaptcha_verify_out_text());
    }

    public void dismissDialog(int closeType) {
        // Every close path goes through here. The order is: captcha switch off, flag cleared,
        // listener told the close type (0 after a success dialog, 1 otherwise), EventBus
        // unregistered, then the dismiss that tolerates state loss.
        AppConstants.INSTANCE.getCaptchaSettings().setEnabled(false);
        dialogVisible = false;
        if (dismissListener != null) {
            dismissListener.onClose(closeType);
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadBottomAd(FrameLayout bannerAdContainer, BottomADParam param) {
        // The container is hidden when ads are disabled globally or the dialog-bottom-ad switch in
        // the app config is off.
        if (AppConstants.INSTANCE.isAdDisabled() || !AppConfigRequest.appConfig.isDialog_bottom_ad_switch()) {
            bannerAdContainer.setVisibility(View.GONE);
            return;
        }
        BottomAdPresenter adPresenter = BottomAdPresenter.Companion.getInstance(activity);
        adPresenter.setAdParams(param.isDialog(), param.getModule_type(), param.getDid());
        adPresenter.showAd(activity, bannerAdContainer);
    }

    /* ********************************************* outside method ************************************/

    public void showWithGuide(FragmentManager manager, String tag, boolean autoGuide) {
        // Must be called instead of show when the guide is wanted, because checkGuide reads
        // autoGuide after the wallet loads.
        this.autoGuide = autoGuide;
        show(manager, tag);
    }

    public void showTip(int type) {
        showTipDialog(type, "");
    }


    public void verifyAndWithdraw(String payload, String code) {
        if (isActivityGone()) return;
        verifyYiDun(payload, code);
    }

    public void showTipDialog(int type, String msg) {
        CommonDialog dialog = new CommonDialog(activity, true);
        // Type 4 cannot be cancelled, so only its buttons close it. Every other type closes on
        // back or outside touch.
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
        ImageView closeBtn = (ImageView) view.findViewById(R.id.close_btn);
        TextView submitBtn = view.findViewById(R.id.submitBtnTv);
        // The type selects the text. Unknown types, for example 7, fall to the generic try-later
        // message, the same as type 2.
        if (type == 0) {
            EventTracker.getInstance().onEventValue(AppConstants.INSTANCE.getAppContext(), "cashout-popup-show", "打款失败弹窗");

            submitBtn.setText("立即绑定");
            contentTv.setText("红包直接提现至微信账户\n请先绑定微信");
        } else if (type == 1) {
            submitBtn.setText("做任务");
            contentTv.setText("账户余额不足");
        } else if (type == 3) {
            submitBtn.setText("做任务");
            contentTv.setText("请先完成任务");
        } else if (type == 2) {
            submitBtn.setText("知道了");
            contentTv.setText("提交失败，请稍后再试\n如有疑问，可联系客服");
        } else if (type == 4) {
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText("温馨提示");
            submitBtn.setText("退出App");
            contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            if (TextUtils.isEmpty(msg)) {
                contentTv.setText("系统检测账号状态异常");
            } else {
                contentTv.setText(msg);
            }
        } else if (type == 5) {
            submitBtn.setText("知道了");
            contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            contentTv.setText("系统检测账号状态异常，提现失败！\n如有疑问请联系软件下方客服QQ反馈。");
        } else if (type == 6) {
            submitBtn.setText("好的");
            contentTv.setText("今日提现次数超过限制！请明日再来");
        } else if (type == 8) {
            submitBtn.setText("知道了");
            contentTv.setText("提款申请提交成功\n请稍后查看你的微信余额");
        } else {
            submitBtn.setText("知道了");
            contentTv.setText("提交失败，请稍后再试\n如有疑问，可联系客服");
        }
        // Both buttons get listeners that dismiss this tip. The action button also acts on the
        // type.
        submitBtn.setOnClickListener(new PassTxTaskDialogFragment$6(this, type, dialog));
        closeBtn.setOnClickListener(new PassTxTaskDialogFragment$4(this, dialog));
        dialog.setView(view);
        dialog.show();
    }

    public boolean isDialogShowing() {
        return dialogVisible;
    }

    public void onAlipayBound() {
        // With a wallet cached, the bind is recorded and the withdrawal continues with the payType
        // chosen earlier. Without one, the wallet is reloaded and the user must tap again.
        if (userWallet != null) {
            userWallet.setBind_zfb(true);
            withdraw(1);
        } else {
            loadWallet();
            ToastUtils.postLong("绑定支付宝成功！");
        }
    }

    public void onWechatBound(WechatBean wechatUser) {
        if (isActivityGone()) return;
        // Same continuation as the Alipay path, but for WeChat, and skipped when the host is gone.
        if (userWallet != null) {
            userWallet.setBind_wx(true);
            withdraw(1);
        } else {
            loadWallet();
            ToastUtils.postLong("绑定微信成功！");
        }
    }

    public void verifyYiDun(String payload, String code) {
        // Result code 211 counts as a passed phone verification. Other success codes do nothing. A
        // failure re-initialises the verification utility before showing the error.
        new ReportPresenter(new DataCallback() {
            @Override
            public void onFailure(String error, int code) {
                if (isActivityGone()) return;
                YiDunAuthUtilV2.Companion.getInstance().init(activity);//重新初始化
                ToastUtils.showShort(error);
            }

            @Override
            public void onSuccess(Object data, int code) {
                if (isActivityGone()) return;
                if (code == 211) {
                    onPhoneVerified();
                }
            }
        }).report(userId, payload, code);
    }

    public void showAllowingStateLoss(FragmentManager manage, String tag) {
        try {
            // Sets through reflection the same two DialogFragment flags that show sets, then adds
            // the fragment with a commit that allows state loss. A reflection failure is only
            // printed, and the add still happens.
            Field dismissedField = DialogFragment.class.getDeclaredField("mDismissed");
            dismissedField.setAccessible(true);
            dismissedField.set(this, false);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }

        try {
            Field shownByMeField = DialogFragment.class.getDeclaredField("mShownByMe");
            shownByMeField.setAccessible(true);
            shownByMeField.set(this, true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        FragmentTransaction ft = manage.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    public void onWithdrawSuccess(UserWithdrawResultBean data) {
        // The rule is marked 5 (transferring) at once, so its button turns gray and disabled
        // without waiting for a wallet reload.
        if (currentRule != null && mAdapter != null) {
            currentRule.setWithdraw_status(5);
            mAdapter.notifyDataSetChanged();
        }
        // contact_tips 1 shows the success dialog and closes this dialog with close type 0.
        // Otherwise tip type 2 is shown and this dialog stays open.
        if (data.getContact_tips() == 1) {
            showSuccessDialog(data);
            dismissDialog(0);
        } else {
            showTip(2);
        }
        // The success event is posted in both branches.
        EventBus.getDefault().post(new withDrawSuccessEvent());
    }

    public void onVerifyFailed(String payload, String code) {
        if (isActivityGone()) return;
        // Falls back to the message-auth screen. Its result returns through onUserVerityEvent.
        openMessageAuth();
    }

    public void onPhoneVerified() {
        if (isActivityGone()) return;
        // Clears the rule's phone requirement, so the next check passes that step and the
        // withdrawal resumes. Without a rule, the wallet is reloaded instead.
        if (currentRule != null) {
            currentRule.setIs_verify_phone(0);
            withdraw(1);
        } else {
            loadWallet();
            ToastUtils.showLong("恭喜认证成功，请继续提现！");
        }
    }

    public void setDismissListener(CloseCallback listener) {
        this.dismissListener = listener;
    }

    public void showRuleDialog(RuleBean config) {
        // The failure dialog is reused across calls. Its callback is replaced every time, so its
        // retry runs withdraw(1) for the rule that is current then.
        if (!ClickUtils.isSafeClick()) return;
        if (txFailDialog == null) {
            txFailDialog = TxFailDialogFragment.newInstance();
        }
        if (!txFailDialog.isShowing()) {
            txFailDialog.showWithRule(getChildFragmentManager(), "TxTaskDialogFragment", config);
        }
        txFailDialog.setCallback(new AdCallback2() {
            @Override
            public void onCallback() {
                withdraw(1);
            }
        });
    }

    protected boolean isActivityGone() {
        // True when the activity is missing, destroyed or finishing, or when this fragment is not
        // added or is detached. Callbacks check it before touching views.
        return this.activity == null || activity.isDestroyed() || this.activity.isFinishing() ||
                !isAdded() || isDetached();
    }

    public void onWithdrawClick() {
        if (userWallet == null || currentRule == null || isActivityGone()) return;
        // Amounts below 0.3 go to Alipay, and 0.3 or more go to WeChat, falling back to Alipay
        // when WeChat is not installed. For example, 0.5 with WeChat not bound and not installed,
        // but Alipay bound, ends with payType 2 and a withdraw.
        if (currentRule.getMoney() < 0.3 && userWallet.isBind_zfb()) {
            payType = 2;
        } else if (currentRule.getMoney() >= 0.3 && userWallet.isBind_wx()) {
            payType = 1;
        } else if (currentRule.getMoney() < 0.3 && !userWallet.isBind_zfb()) {
            payType = 2;
            bindAlipay();
            return;
        } else if (wechatBinder != null && wechatBinder.isWxInstalled() && !userWallet.isBind_wx()) {
            payType = 1;
            bindWechat();
            return;
        } else if (wechatBinder != null && wechatBinder.isWxInstalled() && userWallet.isBind_wx()) {
            payType = 1;
        } else if (!userWallet.isBind_zfb()) {
            payType = 2;
            bindAlipay();
            return;
        } else {
            payType = 2;
        }
        // Reached only when the chosen channel is already bound.
        withdraw(1);
    }

    public void bindWechat() {
        if (wechatBinder != null) {
            // The WX_AUTH string sent here is the position that onBindWxEvent requires before it
            // exchanges the code.
            wechatBinder.sendAuthRequest(EventCodes.WX_AUTH + "");
        }
    }

    public void bindAlipay() {
        if (alipayBinder != null) {
            // Skipped when the binder was not created, which happens before initViews has run.
            alipayBinder.requestAuth();
        }
    }

    private static void PassTxTaskDialogFragment_initJoinPoint0() {
        // Runs once from the static initializer and fills the static part used by onClick.
        AspectFactory factory = new AspectFactory("PassTxTaskDialogFragment.java", PassTxTaskDialogFragment.class);
        onClickJoinPoint = factory.makeStaticPart("method-execution", factory.makeMethodSignature("1", "onClick", "com.garrilix.answer.dialog.PassTxTaskDialogFragment", "android.view.View", "v", "", "void"), 522);
    }

    static {
        PassTxTaskDialogFragment_initJoinPoint0();
    }
}
