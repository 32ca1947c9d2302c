package unnamed;

import com.garrilix.common.bean.ccy.AnswerResultBean;

/** Submits a solved puzzle; the result goes to the callback (the answer presenter). */
public class SubmitPresenter {
    private final DataCallback<AnswerResultBean> callback;
    private final AnswerRequests requests = new AnswerRequests();

    public SubmitPresenter(DataCallback<AnswerResultBean> callback) {
        this.callback = callback;
    }

    public void submit(String userId, String result, String questionId, String money) {
        // Arguments pass through unchanged; the answer goes to the callback given at construction.
        requests.submitAnswer(userId, result, questionId, money, AnswerRequests.to(callback));
    }
}
