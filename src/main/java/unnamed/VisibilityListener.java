/*
 * Gets show and hide notifications, with no arguments passed to either.
 */
package unnamed;

public interface VisibilityListener {
    void show();

    void hide();
}
