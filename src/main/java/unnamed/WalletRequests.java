package unnamed;

import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean;
import com.garrilix.common.bean.tx.UserWalletBean;
import com.garrilix.common.bean.tx.UserWithdrawResultBean;
import com.garrilix.common.network.NetCallbacks;

import java.util.LinkedHashMap;
import java.util.Map;

/** The wallet's and the withdraw dialogs' requests, in NetCallbacks' callback style. */
class WalletRequests extends NetCallbacks {

    /** Withdraw/wallet: the balance and the withdraw rules. */
    void wallet(ResultCallback<UserWalletBean> callback) {
        // With no arguments f() gives an empty form.
        post("Withdraw/wallet", f(), UserWalletBean.class, callback);
    }

    /** Withdraw/walletTx (withdraw_id, type, pay_type, prepay): withdraws a rule. */
    void withdraw(String withdrawId, String type, String payType, String prepay, ResultCallback<UserWithdrawResultBean> callback) {
        post("Withdraw/walletTx", f("withdraw_id", withdrawId, "type", type, "pay_type", payType, "prepay", prepay),
                UserWithdrawResultBean.class, callback);
    }

    /** Yidun/oneclick (token, accessToken): the one-click phone check. */
    void phoneCheck(String uid, String token, String accessToken, ResultCallback<Object> callback) {
        post("Yidun/oneclick", f("uid", uid, "token", token, "accessToken", accessToken), Object.class, callback);
    }

    /** Yidun/verify (uid, validate, captcha_id): the captcha's result. */
    void captcha(String uid, String validate, String captchaId, ResultCallback<Object> callback) {
        post("Yidun/verify", f("uid", uid, "validate", validate, "captcha_id", captchaId), Object.class, callback);
    }

    /** Yidun/errRecord: a failed captcha. */
    void captchaError(ResultCallback<YiDunVerifyErrorBean.Result> callback) {
        post("Yidun/errRecord", f(), YiDunVerifyErrorBean.Result.class, callback);
    }

    /** The form fields: names and values in turn; a null value is left out. */
    private static Map<String, String> f(String... namesAndValues) {
        // LinkedHashMap keeps the fields in the order given.
        Map<String, String> map = new LinkedHashMap<>();
        // i + 1 < length drops a trailing name that has no value: f("a", "1", "b") gives {a=1}.
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            // Only null is left out; an empty value is sent. A repeated name keeps its first place
            // but takes the later value.
            if (namesAndValues[i + 1] != null) map.put(namesAndValues[i], namesAndValues[i + 1]);
        }
        return map;
    }

    /** Hands a request's outcome to a DataCallback: the data with its status, or the message with its code. */
    static <T> ResultCallback<T> to(DataCallback<? super T> callback) {
        // With a null callback the outcome is dropped. msg and serverError are never passed on.
        return new ResultCallback<T>() {
            @Override
            public void onSuccess(T data, int status, String msg) {
                if (callback != null) callback.onSuccess(data, status);
            }

            @Override
            public void onError(boolean serverError, int errCode, String errMsg) {
                if (callback != null) callback.onFailure(errMsg, errCode);
            }
        };
    }
}
