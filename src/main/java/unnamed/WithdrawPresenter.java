package unnamed;

import com.garrilix.common.bean.tx.UserWithdrawResultBean;

/** Withdraws a rule of the wallet; the result goes to the callback. */
public class WithdrawPresenter {
    private final DataCallback<UserWithdrawResultBean> callback;
    private final WalletRequests requests = new WalletRequests();

    public WithdrawPresenter(DataCallback<UserWithdrawResultBean> callback) {
        this.callback = callback;
    }

    /** withdrawId: the rule; type: the kind of withdraw; payType 1 WeChat, 2 Alipay; prepay "1" once a video asked for was watched. */
    public void request(String withdrawId, String type, String extra, String payType, String prepay) {
        // Success and failure both go to the same callback; a null callback drops them.
        requests.withdraw(withdrawId, type, payType, prepay, WalletRequests.to(callback));
    }
}
