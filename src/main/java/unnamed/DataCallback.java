package unnamed;

/** The answer to a request: the data with a code, or a failure message with a code. */
public interface DataCallback<T> {
    /**
     * data can be null here; GoldRequest passes the server's status as code.
     */
    void onSuccess(T data, int code);

    void onFailure(String message, int code);
}
