package unnamed;

import com.garrilix.common.bean.ccy.LiveBean;

/** Adds lives (after a video or a free refill). */
public class LivePresenter {
    private final DataCallback<LiveBean> callback;
    private final AnswerRequests requests = new AnswerRequests();

    public LivePresenter(DataCallback<LiveBean> callback) {
        this.callback = callback;
    }

    public void load(String userId) {
        requests.addLife(AnswerRequests.to(callback));
    }
}
