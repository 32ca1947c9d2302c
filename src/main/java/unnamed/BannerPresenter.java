package unnamed;

/** Loads the player's current idiom puzzle and hands it to the answer presenter to show. */
public class BannerPresenter {
    private final AnswerPresenter presenter;
    private final AnswerRequests requests = new AnswerRequests();

    public BannerPresenter(AnswerPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * userId and type are not sent; question always asks with type 1.
     */
    public void load(String userId, String type) {
        requests.question(AnswerRequests.to(new DataCallback<com.garrilix.common.bean.ccy.QuestionIdiomBean>() {
            @Override
            public void onSuccess(com.garrilix.common.bean.ccy.QuestionIdiomBean data, int code) {
                // The status code is dropped; only the puzzle goes on.
                presenter.showIdiom(data);
            }

            @Override
            public void onFailure(String message, int code) {
                presenter.onFailure(message, code);
            }
        }));
    }
}
