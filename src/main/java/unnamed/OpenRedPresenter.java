package unnamed;

import com.garrilix.common.bean.ccy.RedPackageBean;

/** Opens a packet of the open-red grid. */
public class OpenRedPresenter {
    private final DataCallback<RedPackageBean> callback;
    private final AnswerRequests requests = new AnswerRequests();

    public OpenRedPresenter(DataCallback<RedPackageBean> callback) {
        this.callback = callback;
    }

    public void open(String userId, String index) {
        // index names the packet in the grid and is sent as text.
        requests.openRed(userId, index, AnswerRequests.to(callback));
    }
}
