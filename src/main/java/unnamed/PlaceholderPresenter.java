package unnamed;

/** Reloads the player's quiz info when answering continues; the answer page ignores the result. */
public class PlaceholderPresenter {
    private final DataCallback<Object> callback;
    private final AnswerRequests requests = new AnswerRequests();

    public PlaceholderPresenter(DataCallback<Object> callback) {
        this.callback = callback;
    }

    public void load(String userId) {
        requests.userInfo(AnswerRequests.to(callback));
    }
}
