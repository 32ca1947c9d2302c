/*
 * Drives the wallet screen. It inflates the layout, asks WalletPresenter for data, and fills the
 * normal-amount grid and the level-withdrawal list once updateWallet delivers a UserWalletBean.
 * Withdrawal runs as a loop. submitWithdraw calls checkWithdrawable, which may open a status
 * dialog, a captcha, a large-amount verify dialog or phone login instead of sending. Public
 * callbacks such as onServerVerifySuccess, onPhoneVerifyDone and onWechatBound then clear the
 * blocking flag and call submitWithdraw again. selectedRule, walletBean and firstWithdraw are the
 * state these steps share, and the helper listener classes read and write the package-private
 * fields directly.
 */
package com.garrilix.answer.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.answer.R;
import com.garrilix.common.app.AppConstants;
import com.garrilix.common.auth.yidun.YiDunAuthUtil;
import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean;
import com.garrilix.common.bean.ccy.RuleBean;
import com.garrilix.common.bean.tx.UserWalletBean;
import com.garrilix.common.bean.tx.UserWalletItemBean;
import com.garrilix.common.bean.tx.UserWalletRuleListBean;
import com.garrilix.common.bean.tx.UserWithdrawResultBean;
import com.garrilix.common.bean.tx.WechatBean;
import com.garrilix.common.bean.walk.withDrawSuccessEvent;
import com.garrilix.common.dialog.CommonDialog;
import com.garrilix.common.event.EventCodes;
import com.garrilix.common.utils.ClickDateUtils;
import com.garrilix.common.utils.ClickUtils;
import com.garrilix.common.utils.MoneyFormatter;
import com.garrilix.common.utils.RouteNavigator;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.walk.widget.PullRefreshLayout;
import com.garrilix.common.widget.StrokeTextView;
import com.garrilix.common.widget.XGridLayoutManager;
import com.garrilix.common.widget.XLinearLayoutManager;
import com.garrilix.common.widget.adapter.CommonRecyclerAdapter;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.nis.captcha.CaptchaListener;

import java.util.List;

import kotlin.Unit;

import org.aspectj.lang.JoinPoint;
import org.greenrobot.eventbus.EventBus;

import unnamed.AspectFactory;
import unnamed.WalletCallbacks;
import unnamed.WalletPresenter;
import unnamed.VoiceAspect;
import unnamed.DebugLog;
import unnamed.SpUtils;

/**
 * @Function 用户我的钱包界面View
 */
public class UserWalletView implements View.OnClickListener {

    private String TAG = "UserWalletView";

    /**
     * Package-visible so dialog listeners can call onBackPressed on it. When it is null,
     * createView does nothing and the callbacks return early through isActivityInvalid.
     */
    Activity activity;

    WalletPresenter walletPresenter;
    private FrameLayout rootLayout;
    private TextView titleTv;
    private TextView subtitleTv;
    private TextView goldTv;
    private TextView normalTxTv;
    private RecyclerView gridView;
    private RecyclerView speedRecyclerView;
    private TextView des2Tv;
    private TextView des3Tv;
    private TextView des4Tv;
    private UserWalletBean walletBean;
    private View speedTxLay;
    private StrokeTextView withdrawBtn;
    private PullRefreshLayout pullRefreshLayout;
    /**
     * While true, a captcha-guarded rule first sends a type-1 withdraw request instead of
     * verifying. onWithdrawResult sets it false on a prepay reply and resubmits as type 2.
     */
    private boolean firstWithdraw = true;
    /**
     * Package-visible because GoldRuleClickListener rewrites the select flags of its entries.
     */
    List<UserWalletRuleListBean> normalRuleList;
    private List<UserWalletRuleListBean> levelRuleList;
    private WalletCallbacks walletCallback;
    CommonRecyclerAdapter<UserWalletRuleListBean> goldAdapter;
    /**
     * The rule the next withdrawal uses. GoldRuleAdapter sets it when a selected cell binds, and
     * WithdrawButtonClickListener sets it on a level-row tap, so the later of the two wins.
     */
    UserWalletRuleListBean selectedRule;
    private CommonRecyclerAdapter<UserWalletRuleListBean> speedAdapter;

    public UserWalletView(Activity activity, WalletPresenter walletPresenter, WalletCallbacks walletCallback) {
        this.activity = activity;
        this.walletPresenter = walletPresenter;
        this.walletCallback = walletCallback;
    }

    public View getRootView() {
        return rootLayout;
    }


    /**
     * 初始化UI
     */
    public void createView(Bundle savedInstanceState) {
        // With no activity nothing is inflated, and getRootView keeps returning null.
        if (activity == null) {
            return;
        }
        // No parent is given, so the view is not attached anywhere here.
        rootLayout = (FrameLayout) LayoutInflater.from(activity).inflate(R.layout.view_user_wallet, null);
        bindViews(rootLayout);
        // Data comes back later through updateWallet, not as a return value.
        loadWallet();
    }

    /**
     * 初始化页面
     */
    private void bindViews(FrameLayout rootView) {
        ImageView backIv = rootView.findViewById(R.id.backIv);
        titleTv = rootView.findViewById(R.id.titleTv);
        subtitleTv = rootView.findViewById(R.id.subtitleTv);
        goldTv = rootView.findViewById(R.id.goldTv);
        normalTxTv = rootView.findViewById(R.id.normalTxTv);
        gridView = rootView.findViewById(R.id.gridView);
        speedRecyclerView = rootView.findViewById(R.id.recyclerView);
        des2Tv = rootView.findViewById(R.id.des2Tv);
        des3Tv = rootView.findViewById(R.id.des3Tv);
        des4Tv = rootView.findViewById(R.id.des4Tv);
        speedTxLay = rootView.findViewById(R.id.speedTxLay);
        withdrawBtn = rootView.findViewById(R.id.tv_btn_withdraw);
        pullRefreshLayout = rootView.findViewById(R.id.pull_refresh_layout);
        // Three columns for the normal amounts, a vertical list for the level rules.
        gridView.setLayoutManager(new XGridLayoutManager(activity, 3));
        speedRecyclerView.setLayoutManager(new XLinearLayoutManager(activity));

        titleTv.setText("我的钱包");
        subtitleTv.setText("提现规则");

        // A pull-to-refresh reloads from the presenter.
        pullRefreshLayout.setOnRefreshListener(this::refreshWalletData);
        backIv.setOnClickListener(this);
        subtitleTv.setOnClickListener(this);
        normalTxTv.setOnClickListener(this);
        withdrawBtn.setOnClickListener(this);
        // Registers onAuthRequired with YiDunAuthUtil; that callback opens the message auth
        // screen.
        YiDunAuthUtil.Companion.getInstance().init(activity, this::onAuthRequired);
    }

    /**
     * 刷新钱包信息.
     */
    private void refreshWalletData() {
        loadWallet();
        // The spinner stops after a fixed 4000 ms, whether or not data has arrived.
        pullRefreshLayout.postDelayed(() -> stopRefresh(), 4000);
    }

    private void stopRefresh() {
        pullRefreshLayout.setRefreshing(false);
    }

    /**
     * A null presenter skips the load silently.
     */
    private void loadWallet() {
        if (walletPresenter != null) {
            walletPresenter.loadWalletData();
        }
    }

    /**
     * 绑定数据.
     */
    private void bindWalletData() {
        // Expects walletBean and both withdraw sections to be non-null.
        goldTv.setText(MoneyFormatter.format(walletBean.getMoney()));
        UserWalletItemBean normalWithdraw = walletBean.getNormal_withdraw();
        UserWalletItemBean levelWithdraw = walletBean.getLevel_withdraw();
        //普通提现
        des2Tv.setText(normalWithdraw.getTitle());
        //高级提现
        des3Tv.setText(levelWithdraw.getTitle());
        des4Tv.setText(levelWithdraw.getDesc());
        //普通的现金
        normalRuleList = normalWithdraw.getRule_list();
        // refreshNormalRules selects index 0, so each data load resets the chosen amount to the
        // first rule.
        refreshNormalRules();
        //刷新高级提现
        levelRuleList = levelWithdraw.getRule_list();
        // A null or empty level list hides the section and leaves speedAdapter untouched.
        if (levelRuleList == null || levelRuleList.isEmpty()) {
            speedTxLay.setVisibility(View.GONE);
        } else {
            refreshLevelRules();
        }
    }

    /**
     * 刷新普通提现.
     */
    private void refreshNormalRules() {
        // Selects index 0 before binding, so onUpdate fills selectedRule during layout. A null or
        // empty list selects nothing.
        if (normalRuleList != null && !normalRuleList.isEmpty()) {
            normalRuleList.get(0).setSelect(true);
        }
        // The adapter is built on the first load; later loads swap its contents with replaceAll.
        if (goldAdapter == null) {
            goldAdapter = new GoldRuleAdapter(this, activity, R.layout.item_wallet_normal, normalRuleList);
            gridView.setAdapter(goldAdapter);
        } else {
            goldAdapter.replaceAll(normalRuleList);
        }
    }

    /**
     * 刷新高级提现.
     */
    private void refreshLevelRules() {
        // Same create-once, then replaceAll pattern as the normal grid.
        if (speedAdapter == null) {
            speedAdapter = new SpeedRuleAdapter(this, activity, R.layout.item_wallet_speed, levelRuleList);
            speedRecyclerView.setAdapter(speedAdapter);
        } else {
            speedAdapter.replaceAll(levelRuleList);
        }
    }

    public void updateWallet(UserWalletBean walletBean) {
        // Data for a finishing or destroyed activity is dropped before any view is touched.
        if (isActivityInvalid()) {
            return;
        }
        this.walletBean = walletBean;
        bindWalletData();
    }

    /**
     * Built once per class by the static initializer below and reused by every click.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        initPointcuts();
    }

    private static void initPointcuts() {
        AspectFactory factory = new AspectFactory("UserWalletView.java", UserWalletView.class);
        clickJoinPoint = factory.makeStaticPart("method-execution",
                factory.makeMethodSig("1", "onClick", "com.garrilix.answer.view.UserWalletView",
                        "android.view.View", "v", "", "void"), 195);

    }

    /**
     * Static, so it takes the view explicitly, and it branches on the clicked view's id. The rules
     * dialog needs both a callback and loaded data, because its URL comes from walletBean. The
     * normal withdrawal button submits as type 1.
     */
    static final void handleClick(UserWalletView view, View v, JoinPoint joinPoint) {
        int id = v.getId();
        if (id == R.id.backIv) {
            if (view.activity != null) {
                view.activity.onBackPressed();
            }
        } else if (id == R.id.subtitleTv) {
            if (view.walletCallback != null && view.walletBean != null) {
                view.walletCallback.showRulesDialog(view.walletBean.getWithdraw_rule_url());
            }
        } else if (id == R.id.normalTxTv) {
            view.submitWithdraw(1);
        } else if (id == R.id.tv_btn_withdraw) {
            RouteNavigator.navigate("/b_walk_feed/AtmWithDrawActivity", null);
        }
    }

    @Override
    public void onClick(View v) {
        // Each of the four buttons registered in bindViews lands here. The join point records this
        // view and the clicked View, and the invoker goes to VoiceAspect.
        JoinPoint joinPoint = AspectFactory.makeJoinPoint(clickJoinPoint, this, this, v);
        VoiceAspect aspect = VoiceAspect.getInstance();
        aspect.invoke(new ViewClickInvokerD(new Object[]{this, v, joinPoint})
                .dispatch(69648));
    }

    /**
     * 提交提现.
     */
    final void submitWithdraw(int walletType) {
        // Each false result from checkWithdrawable has already shown a dialog, toast, captcha or
        // login, or has sent the first-round request.
        if (checkWithdrawable() && walletPresenter != null) {
            if (walletType == 1) {
                // A type-1 submit sets the first-round flag again. A type-2 submit from
                // onWithdrawResult leaves it false.
                firstWithdraw = true;
            }
            // Id and type are sent as strings; rule id 12 with type 2 sends "12" and "2".
            walletPresenter.withdraw(selectedRule.getWithdraw_id() + "", walletType + "");
        }
    }

    /**
     * 检查是否可提现.
     */
    private boolean checkWithdrawable() {
        boolean ret = true;
        // Missing data shows the generic failure dialog, type 2.
        if (walletBean == null || selectedRule == null || walletBean.getNormal_withdraw() == null) {
            showStatusDialog(2);
            return false;
        }
        // Checks the normal rule list even when selectedRule came from a level row.
        List<UserWalletRuleListBean> list = walletBean.getNormal_withdraw().getRule_list();
        double curMoney = selectedRule.getMoney();
        if (list == null || list.isEmpty()) {
            showStatusDialog(2);
            return false;
        } else if (curMoney > walletBean.getMoney()) {
            showStatusDialog(1);
            return false;
        } else if (!walletBean.isBind_wx()) {
            showStatusDialog(0);
            return false;
        } else if (selectedRule.isIs_verify_captcha()) {
            if (firstWithdraw) {
                if (walletPresenter != null) {
                    walletPresenter.withdraw(selectedRule.getWithdraw_id() + "", 1 + "");
                }
                return false;
            } else {
                if (walletBean.isCaptcha_verify_out()) {
                    ToastUtils.showLong(walletBean.getCaptcha_verify_out_text());
                    ret = false;
                } else if (selectedRule.isIs_big()) {
                    ret = false;
                    showBigWithdrawVerifyDialog();
                } else {
                    startCaptchaVerify();
                    ret = false;
                }
            }
        } else if (selectedRule.getIs_verify_phone() != 0) {
            ret = false;
            verifyPhone();
        } else if (walletBean.getStatus() == 2) {
            showStatusDialog(5);
            ret = false;
        }
        // True only when no check fired, so submitWithdraw sends the request itself.
        return ret;
    }

    /**
     * Builds a new dialog on each call. Type 4 cannot be cancelled by back or by touching outside,
     * so only its buttons close it.
     */
    public void showWithdrawStatusDialog(int type, String errorMsg) {
        CommonDialog dialog = new CommonDialog(activity, true);
        if (type == 4) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        } else {
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        }
        View view = View.inflate(activity, R.layout.dialog_withdraw_status, null);
        TextView title = view.findViewById(R.id.titleTv);
        TextView contentTv = view.findViewById(R.id.contentTv);
        ImageView closeBtn = view.findViewById(R.id.close_btn);
        TextView submitBtn = view.findViewById(R.id.submitBtnTv);
        // 0-未绑定微信；1-余额不足；2-提交失败；3-任务未完成；4-账号状态异常；5-异常检测；6-提现次数超限；8-提交成功
        if (type == 0) {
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
            title.setVisibility(View.VISIBLE);
            title.setText("温馨提示");
            submitBtn.setText("退出App");
            contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // A non-empty errorMsg replaces the default account-abnormal text.
            if (TextUtils.isEmpty(errorMsg)) {
                contentTv.setText("系统检测账号状态异常");
            } else {
                contentTv.setText(errorMsg);
            }
        } else if (type == 5) {
            submitBtn.setText("知道了");
            contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            contentTv.setText("系统检测账号状态异常，提现失败！\n如有疑问请联系软件下方客服QQ反馈。");
        } else if (type == 6) {
            submitBtn.setText("好的");
            // A non-empty errorMsg replaces the default daily-limit text.
            contentTv.setText(TextUtils.isEmpty(errorMsg) ? "今日提现次数超过限制！请明日再来" : errorMsg);
        } else if (type == 8) {
            submitBtn.setText("知道了");
            contentTv.setText("提款申请提交成功\n请稍后查看你的微信余额");
        } else {
            submitBtn.setText("知道了");
            contentTv.setText("提交失败，请稍后再试\n如有疑问，可联系客服");
        }
        // Type-specific actions live in StatusDialogClickListener, and the close icon only
        // dismisses.
        submitBtn.setOnClickListener(new StatusDialogClickListener(this, type, dialog));
        closeBtn.setOnClickListener(new DismissDialogListener(this, dialog));
        dialog.setView(view);
        // The dialog is fully built first but shown only while the activity is alive.
        if (isActivityInvalid()) {
            return;
        }
        dialog.show();
    }

    public void showStatusDialog(int type) {
        showWithdrawStatusDialog(type, "");
    }

    /**
     * Wraps the failure text in a titled RuleBean for the callback. Nothing happens without a
     * callback.
     */
    final void showWithdrawError(String errorMsg) {
        if (walletCallback != null) {
            RuleBean ruleBean = new RuleBean();
            ruleBean.setTitle("转账失败");
            ruleBean.setContent(errorMsg);
            walletCallback.showTxFailDialog(ruleBean);
        }
    }


    /**
     * Shown for large captcha-guarded rules. Its verify button closes the dialog and starts the
     * captcha through VerifyDialogClickListener.
     */
    private void showBigWithdrawVerifyDialog() {
        CommonDialog dialog = new CommonDialog(activity, true);
        dialog.setCanceledOnTouchOutside(true);
        View view = View.inflate(activity, R.layout.dialog_withdraw_verify, null);
        TextView tvMsg = view.findViewById(R.id.tv_msg);
        Button verifyBtn = view.findViewById(R.id.verify_btn);
        ImageView closeIv = view.findViewById(R.id.closeIv);
        // The message comes from the wallet as HTML; when it is empty, the layout's own text
        // stays.
        if (walletBean != null && !TextUtils.isEmpty(walletBean.getZysm())) {
            tvMsg.setText(Html.fromHtml(walletBean.getZysm()));
        }
        verifyBtn.setOnClickListener(new VerifyDialogClickListener(this, dialog));
        closeIv.setOnClickListener(v -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        });
        dialog.setView(view);
        // Checked before showing, but the dialog is new on each call.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * 验证手机号.
     */
    private void verifyPhone() {
        if (isActivityInvalid()) {
            return;
        }
        // ClickUtils debounce: a quick repeat skips the login.
        if (!ClickUtils.isValidClick()) {
            return;
        }
        // The login result goes on to onPhoneVerified.
        YiDunAuthUtil.Companion.getInstance().login((token, accessToken) -> onPhoneVerified(token, accessToken));
    }

    private boolean isActivityInvalid() {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * 处理手机认证结果.
     */
    private Unit onPhoneVerified(String token, String accessToken) {
        // If either token is empty, the user is sent to the message auth screen. Otherwise both
        // tokens go to the presenter through submitCaptchaResult.
        if (token.isEmpty() || accessToken.isEmpty()) {
            onLoginRequired("", "");
        } else {
            submitCaptchaResult(token, accessToken);
        }
        // Returns null as the Kotlin Unit-typed result.
        return null;
    }

    private Unit onAuthSuccess() {
        onLoginRequired("", "");
        return null;
    }

    /**
     * 跳转到认证界面
     */
    private Unit onAuthRequired() {
        onLoginRequired("", "");
        return null;
    }

    /**
     * Opens the message auth screen only while the activity is alive.
     */
    public void onLoginRequired(String securityToken, String accessToken) {
        if (isActivityInvalid()) {
            return;
        }
        jumpToMessageAuth();
    }

    private void jumpToMessageAuth() {
        try {
            // The activity class is resolved by name at runtime. A lookup or start failure is
            // caught and only prints a stack trace.
            Intent intent = new Intent(activity, Class.forName("com.garrilix.walk.auth.activity.MessageAuthActivity"));
            intent.putExtra("position", EventCodes.MESSAGE_AUTH);
            activity.startActivity(intent);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public void submitCaptchaResult(String securityToken, String captchaId) {
        if (isActivityInvalid()) {
            return;
        }
        if (walletPresenter != null) {
            // Forwards both tokens to the presenter as securityToken and captchaId.
            walletPresenter.submitCaptchaResult(securityToken, captchaId);
        }
    }

    public void retryWithdraw() {
        submitWithdraw(1);
    }

    public void onServerVerifySuccess() {
        DebugLog.debug(TAG, "YiDunVerify Success 服务端校验通过 ");
        if (isActivityInvalid()) {
            return;
        }
        // Clearing the captcha flag locally lets the next checkWithdrawable skip that branch and
        // continue to the remaining checks.
        if (selectedRule != null) {
            selectedRule.setIs_verify_captcha(false);
        }
        submitWithdraw(1);
    }

    public void onVerifyFailed(String error, int errorCode) {
        if (isActivityInvalid()) {
            return;
        }
        // Registers the auth callback again; it leads to the message auth screen through
        // onAuthSuccess.
        YiDunAuthUtil.Companion.getInstance().init(activity, () -> {
            onAuthSuccess();
            return null;
        });
        ToastUtils.showShort(error);
    }

    public void onWithdrawResult(UserWithdrawResultBean withdrawResultBean) {
        if (isActivityInvalid()) {
            return;
        }
        // A prepay reply of "1" answers the first round. With firstWithdraw true, the flag flips
        // and the withdrawal is resubmitted as type 2, which now reaches the captcha branch. A
        // repeat with the flag already false does nothing.
        if ("1".equals(withdrawResultBean.getPrepay())) {
            if (firstWithdraw) {
                firstWithdraw = false;
                submitWithdraw(2);
            }
        } else {
            // Risk 2 shows the non-cancellable type-4 dialog with the server's tip. It also skips
            // the status update and the success event.
            if (withdrawResultBean.getRisk() == 2) {
                showWithdrawStatusDialog(4, withdrawResultBean.getRisk_tips());
                return;
            }
            // Marks the chosen rule as in transfer (5), which disables its level button on redraw.
            if (selectedRule != null && speedAdapter != null) {
                selectedRule.setWithdraw_status(5);
                speedAdapter.notifyDataSetChanged();
            }

            // contact_tips 1 shows the submitted dialog, type 8; anything else shows the failure
            // dialog, type 2. The success event is posted in both cases.
            if (withdrawResultBean.getContact_tips() == 1) {
                showStatusDialog(8);
            } else {
                showStatusDialog(2);
            }
            EventBus.getDefault().post(new withDrawSuccessEvent());
        }
    }

    public void onBindFailed() {
        if (isActivityInvalid()) {
            return;
        }
        ToastUtils.showShort("绑定失败！");
    }

    public void onWechatBound(WechatBean wechatBean) {
        if (isActivityInvalid()) {
            return;
        }
        // With wallet data loaded, set bind_wx locally and resume the withdrawal. Without it,
        // reload the wallet and only confirm the binding.
        if (walletBean != null) {
            walletBean.setBind_wx(true);
            submitWithdraw(1);
        } else {
            loadWallet();
            ToastUtils.postLong("绑定成功！");
        }
    }

    public void onPhoneVerifyDone() {
        if (isActivityInvalid()) {
            return;
        }
        // With a chosen rule, clear its phone-verify flag and resume. Otherwise reload and tell
        // the user to continue.
        if (selectedRule != null) {
            selectedRule.setIs_verify_phone(0);
            submitWithdraw(1);
        } else {
            loadWallet();
            ToastUtils.showLong("恭喜认证成功，请继续提现！");
        }
    }

    public void onWithdrawError(int errorCode, String errorMsg) {
        if (isActivityInvalid()) {
            return;
        }
        // 11007 shows the account-abnormal dialog and 11004 the count-limit dialog, both with
        // errorMsg. Any other code shows a short toast.
        if (errorCode == 11007) {
            showWithdrawStatusDialog(4, errorMsg);
        } else if (errorCode == 11004) {
            showWithdrawStatusDialog(6, errorMsg);
        } else {
            ToastUtils.showShort(errorMsg);
        }
    }

    public void hideLoading() {
        // Only switches the shared captcha setting off; startCaptchaVerify switches it on.
        AppConstants.INSTANCE.getCaptchaSettings().setEnabled(false);
    }

    public void onAdShown() {
        checkAdShowCount();
    }


    /**
     * 校验广告次数.
     */
    private void checkAdShowCount() {
        // The counter starts at 1. The first call raises it to 2 with no ad. A call that sees 2
        // while isClickedToday(6) holds shows the full ad and moves it to 3. Every later call only
        // increments.
        if (!ClickDateUtils.isClickedToday(6)) {
            SpUtils.INSTANCE.putInt("KEY_AD_USERWALLETVIEW_NUM", SpUtils.INSTANCE.getInt("KEY_AD_USERWALLETVIEW_NUM", 1));
            SpUtils.INSTANCE.putString("KEY_AD_USERWALLETVIEW", ClickDateUtils.getToday());
        }
        if (ClickDateUtils.isClickedToday(6) && SpUtils.INSTANCE.getInt("KEY_AD_USERWALLETVIEW_NUM", 1) == 2) {
            walletCallback.showFullAd();
            SpUtils.INSTANCE.putInt("KEY_AD_USERWALLETVIEW_NUM", SpUtils.INSTANCE.getInt("KEY_AD_USERWALLETVIEW_NUM", 1) + 1);
            return;
        }
        SpUtils.INSTANCE.putInt("KEY_AD_USERWALLETVIEW_NUM", SpUtils.INSTANCE.getInt("KEY_AD_USERWALLETVIEW_NUM", 1) + 1);
    }

    public void onYiDunVerifyError(YiDunVerifyErrorBean.Result yiDunVerifyErrorBean) {
        DebugLog.debug(TAG, "YiDunVerify reportYiDunVerifyErrorSuccess");
        if (isActivityInvalid()) {
            return;
        }
        if (yiDunVerifyErrorBean != null && walletBean != null) {
            // Only an explicit TRUE counts; null leaves the flag false.
            boolean isCaptchaVerifyOut = Boolean.TRUE.equals(yiDunVerifyErrorBean.getCaptcha_verify_out());
            walletBean.setCaptcha_verify_out(isCaptchaVerifyOut);
            // When attempts are used up, the captcha instance is destroyed. checkWithdrawable then
            // toasts instead of verifying.
            if (isCaptchaVerifyOut) {
                try {
                    Captcha.getInstance().destroy();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Stores the tip for checkWithdrawable's later toast and also shows it now.
            if (!TextUtils.isEmpty(yiDunVerifyErrorBean.getCaptcha_verify_out_text())) {
                String tips = yiDunVerifyErrorBean.getCaptcha_verify_out_text();
                walletBean.setCaptcha_verify_out_text(tips);
                ToastUtils.showLong(tips);
            }
            DebugLog.debug(TAG, "YiDunVerify isCaptchaVerifyOut = " + isCaptchaVerifyOut + " tips = " + yiDunVerifyErrorBean.getCaptcha_verify_out_text());
        }
    }

    /**
     * 前置判断完成，可以开始校验验证码了.
     */
    final void startCaptchaVerify() {
        // Switches the shared captcha setting on; hideLoading switches it off.
        AppConstants.INSTANCE.getCaptchaSettings().setEnabled(true);
        // Built on the first call and reused by every later captcha.
        if (mListener == null) {
            mListener = new CaptchaListener() {
                @Override
                public void onClose(Captcha.CloseType type) {
                    if (type == Captcha.CloseType.USER_CLOSE) {
                        DebugLog.debug(TAG, "YiDunVerify onClose 用户关闭验证码 ");
                    } else if (type == Captcha.CloseType.VERIFY_SUCCESS_CLOSE) {
                        DebugLog.debug(TAG, "YiDunVerify onClose 校验通过，流程自动关闭 ");
                    } else if (type == Captcha.CloseType.TIP_CLOSE) {
                        DebugLog.debug(TAG, "YiDunVerify onClose loading关闭");
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    DebugLog.debug(TAG, "YiDunVerify code = " + code + " msg = " + msg);
                }

                @Override
                public void onReady() {
                    DebugLog.debug(TAG, "YiDunVerify onReady");
                }

                @Override
                public void onValidate(String result, String validate, String msg) {
                    DebugLog.debug(TAG, "YiDunVerify result = " + result + " validate = " + validate + " msg = " + msg);
                    // A non-empty validate string is sent with the rule's captcha id for server
                    // checking. An empty one resets the captcha through the presenter.
                    if (!TextUtils.isEmpty(validate)) {
                        DebugLog.debug(TAG, "YiDunVerify 验证成功 ");
                        if (walletPresenter != null && selectedRule != null) {
                            walletPresenter.submitCaptcha(validate, selectedRule.getCaptcha_id());
                        }
                    } else {
                        DebugLog.debug(TAG, "YiDunVerify 验证失败 ");
                        if (walletPresenter != null) {
                            walletPresenter.resetCaptcha();
                        }
                    }
                }
            };
        }

        // Without a captcha id nothing starts and no listener callback fires.
        if (selectedRule != null && !TextUtils.isEmpty(selectedRule.getCaptcha_id())) {
            String mCaptchaId = selectedRule.getCaptcha_id();
            // A verify_mode equal to MODE_CAPTCHA's name picks that mode. Any other value, null
            // included, picks MODE_INTELLIGENT_NO_SENSE.
            boolean isModeCaptcha = CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString().equals(selectedRule.getVerify_mode());
            DebugLog.debug(TAG, "YiDunVerify captchaId = " + mCaptchaId + " isModeCaptcha = " +isModeCaptcha);
            CaptchaConfiguration configuration = new CaptchaConfiguration.Builder()
                    .captchaId(mCaptchaId)
                    .mode(isModeCaptcha ? CaptchaConfiguration.ModeType.MODE_CAPTCHA : CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE)
                    .listener(mListener)
                    .timeout(10000)
                    .build(activity);
            // Initialises with the 10000 ms timeout set above and starts validation right away.
            Captcha.getInstance().init(configuration).validate();
        }
    }

    private CaptchaListener mListener;
}
