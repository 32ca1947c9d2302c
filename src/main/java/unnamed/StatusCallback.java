/*
 * Receives the outcome of a request as a status code and a response body, through either onSuccess
 * or onFail.
 */
package unnamed;

public interface StatusCallback {
    void onSuccess(int statusCode, String body);

    void onFail(int statusCode, String body);
}
