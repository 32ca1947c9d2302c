package unnamed;

/** A loaded result with the server's message, or why the load failed. */
public interface LoadCallback<T> {
    void onSuccess(T data, String msg);

    /**
     * A failure carries only the message, with no code.
     */
    void onFail(String errMsg);
}
