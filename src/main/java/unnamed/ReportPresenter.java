package unnamed;

/** Reports the one-click phone check's token to the server; the outcome goes to the callback. */
public class ReportPresenter {
    private final DataCallback<Object> callback;
    private final WalletRequests requests = new WalletRequests();

    public ReportPresenter(DataCallback callback) {
        this.callback = callback;
    }

    public void report(String userId, String token, String accessToken) {
        // Both tokens go up in one request, and the server's answer reaches the callback.
        requests.phoneCheck(userId, token, accessToken, WalletRequests.to(callback));
    }
}
