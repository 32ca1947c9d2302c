/*
 * Receives string messages one at a time; close does nothing unless overridden.
 */
package unnamed;

public interface DataSink {
    void onMessage(String message);

    default void close() {
    }
}
