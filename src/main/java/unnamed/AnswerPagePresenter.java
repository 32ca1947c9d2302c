package unnamed;

import com.garrilix.common.bean.ccy.AnswerPageBean;

/** Loads the answer page's counters. */
public class AnswerPagePresenter {
    private final DataCallback<AnswerPageBean> callback;
    private final AnswerRequests requests = new AnswerRequests();

    public AnswerPagePresenter(DataCallback<AnswerPageBean> callback) {
        this.callback = callback;
    }

    public void load(String userId) {
        // The outcome reaches callback through AnswerRequests.to; a null callback drops it.
        requests.answerPage(userId, AnswerRequests.to(callback));
    }
}
