/*
 * Declares a single no-argument, no-result callback method for implementers to run.
 */
package unnamed;

public interface AdCallback2 {
    void onCallback();
}
