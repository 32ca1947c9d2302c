package unnamed;

import com.garrilix.common.bean.ccy.RedListBean;

/** Loads the open-red grid. */
public class RedListPresenter {
    private final DataCallback<RedListBean> callback;
    private final AnswerRequests requests = new AnswerRequests();

    public RedListPresenter(DataCallback<RedListBean> callback) {
        this.callback = callback;
    }

    public void load(String userId) {
        // The grid comes back through the callback via AnswerRequests.to.
        requests.redList(userId, AnswerRequests.to(callback));
    }
}
