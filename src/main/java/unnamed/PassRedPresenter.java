package unnamed;

import com.garrilix.common.bean.ccy.RedPackageBean;

/** Takes the lucky packet of a level, with or without the user id. */
public class PassRedPresenter {
    private final DataCallback<RedPackageBean> callback;
    private final AnswerRequests requests = new AnswerRequests();

    public PassRedPresenter(DataCallback<RedPackageBean> callback) {
        this.callback = callback;
    }

    public void requestPassRed(String passLevel) {
        // This sends a null user id; use requestPassRedWithUser when the id is known.
        requests.passRed(null, passLevel, AnswerRequests.to(callback));
    }

    public void requestPassRedWithUser(String userId, String passLevel) {
        requests.passRed(userId, passLevel, AnswerRequests.to(callback));
    }
}
