package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.garrilix.answer.view.UserWalletView;
import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean;
import com.garrilix.common.event.EventCodes;
import com.garrilix.common.bean.tx.UserWalletBean;
import com.garrilix.common.bean.tx.UserWithdrawResultBean;
import com.garrilix.common.bean.tx.WechatBean;
import com.garrilix.walk.home.presenter.BindWxPresenter;

/**
 * The wallet's requests. With a DataCallback it only loads the wallet (the withdraw dialogs);
 * with a page it also makes the wallet's view (UserWalletView) and hands it each outcome: the
 * wallet, a withdraw, a WeChat binding, the captcha and the phone check.
 */
public class WalletPresenter {
    private final WalletRequests requests = new WalletRequests();
    private final DataCallback<UserWalletBean> callback;
    private final Activity activity;
    private UserWalletView walletView;
    private String withdrawId;
    private String withdrawType;

    /**
     * Loader-only form, with no activity and no view: init and getContentView do nothing, and
     * bindWx and bindWechat return at once.
     */
    public WalletPresenter(DataCallback<UserWalletBean> callback) {
        this.callback = callback;
        this.activity = null;
    }

    /**
     * Page form: the view is made here, before init. Answers go to the view, and callback stays
     * null.
     */
    public WalletPresenter(Activity activity, WalletCallbacks callbacks) {
        this.callback = null;
        this.activity = activity;
        walletView = new UserWalletView(activity, this, callbacks);
    }

    /** Loads the wallet for the DataCallback. */
    public void load() {
        // In the page form callback is null, and to() then drops the answer.
        requests.wallet(WalletRequests.to(callback));
    }

    public void init(Bundle savedInstanceState) {
        if (walletView != null) walletView.createView(savedInstanceState);
    }

    public View getContentView() {
        return walletView != null ? walletView.getRootView() : null;
    }

    /** Loads the wallet again: for the view, or for the DataCallback. */
    public void refresh() {
        // After destroy walletView is null, so refresh falls to load(). In the page form that
        // answer is dropped.
        if (walletView != null) loadWalletData();
        else load();
    }

    public void loadWalletData() {
        requests.wallet(WalletRequests.to(new DataCallback<UserWalletBean>() {
            @Override
            public void onSuccess(UserWalletBean data, int code) {
                // A null wallet is skipped, so the view keeps showing the last one it got.
                if (walletView != null && data != null) walletView.updateWallet(data);
            }

            @Override
            public void onFailure(String message, int code) {
                // A failed load is shown through the same error path as a failed withdraw.
                if (walletView != null) walletView.onWithdrawError(code, message);
            }
        }));
    }

    /** Withdraws the rule withdrawId; type 1 a first try, 2 a try after the video the server asked for. */
    public void withdraw(String withdrawId, String type) {
        this.withdrawId = withdrawId;
        this.withdrawType = type;
        // pay_type is always "1". prepay is "1" only for type "2"; otherwise it is an empty
        // string, which is still sent, since f() leaves out only null.
        requests.withdraw(withdrawId, type, "1", "2".equals(type) ? "1" : "",
                WalletRequests.to(new DataCallback<UserWithdrawResultBean>() {
                    @Override
                    public void onSuccess(UserWithdrawResultBean data, int code) {
                        if (walletView != null && data != null) walletView.onWithdrawResult(data);
                        // Reloads even when data is null, so the balance reflects the withdraw.
                        loadWalletData();
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        if (walletView != null) walletView.onWithdrawError(code, message);
                    }
                }));
    }

    /** The page asks again for the last withdraw (after a failure's "again"). */
    public void retry() {
        if (walletView != null) walletView.retryWithdraw();
    }

    /** A WeChat sign-in code for the wallet: binds that WeChat, then tells the view. */
    public void bindWx(String code) {
        // Binding needs the activity, so the loader-only form does nothing here.
        if (activity == null) return;
        new BindWxPresenter(activity, new AlipayLoginListener() {
            @Override
            public void onWechatLoginSuccess(WechatBean bean) {
                if (walletView != null) walletView.onWechatBound(bean);
            }

            @Override
            public void onWechatLoginFailed(String error) {
                if (walletView != null) walletView.onBindFailed();
            }
        }).getAccessToken(code);
    }

    /** Asks WeChat's sign-in for the wallet; its code comes back as a BindWXEvent of the wallet's position. */
    public void bindWechat() {
        if (activity == null) return;
        // No listener is given; the code comes back later as an event and reaches bindWx.
        new BindWxPresenter(activity, null).sendAuthRequest(EventCodes.POSITION_WALLET + "");
    }

    /** The phone check is done (code 211). */
    public void onUserVerified(Object data, int code) {
        // Any code other than 211 is ignored.
        if (code == 211 && walletView != null) walletView.onPhoneVerifyDone();
    }

    /** Sends the captcha's validate for the rule's captcha id. */
    public void submitCaptchaResult(String validate, String captchaId) {
        requests.captcha(UserManager.getInstance().getUserId(), validate, captchaId,
                WalletRequests.to(new DataCallback<Object>() {
                    @Override
                    public void onSuccess(Object data, int code) {
                        if (walletView != null) walletView.onServerVerifySuccess();
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        if (walletView != null) walletView.onVerifyFailed(message, code);
                    }
                }));
    }

    /**
     * Same as submitCaptchaResult.
     */
    public void submitCaptcha(String validate, String captchaId) {
        submitCaptchaResult(validate, captchaId);
    }

    /** Reports a failed captcha; the view hears whether the tries are used up. */
    public void resetCaptcha() {
        requests.captchaError(WalletRequests.to(new DataCallback<YiDunVerifyErrorBean.Result>() {
            @Override
            public void onSuccess(YiDunVerifyErrorBean.Result data, int code) {
                if (walletView != null) walletView.onYiDunVerifyError(data);
            }

            // A failed error report is ignored, and the view hears nothing.
            @Override
            public void onFailure(String message, int code) {
            }
        }));
    }

    public void destroy() {
        // Pending requests are cancelled. Nulling the view makes the checks above drop any answer
        // that still arrives.
        requests.cancel();
        walletView = null;
    }
}
