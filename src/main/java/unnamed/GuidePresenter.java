package unnamed;

import com.garrilix.common.bean.GuideBean;

/** Asks whether the answer guide was seen ("get") or reports it seen ("update"). */
public class GuidePresenter {
    private final DataCallback<GuideBean> callback;
    private final AnswerRequests requests = new AnswerRequests();

    public GuidePresenter(DataCallback<GuideBean> callback) {
        this.callback = callback;
    }

    public void load(String userId, String action, String type) {
        // action picks "get" or "update", and the answer reaches the callback through
        // AnswerRequests.to.
        requests.guide(userId, action, type, AnswerRequests.to(callback));
    }
}
