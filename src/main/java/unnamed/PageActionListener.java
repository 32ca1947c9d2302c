package unnamed;

/**
 * Receives the actions an H5 page names through its bridge (a page to open, for example).
 */
public interface PageActionListener {
    /**
     * action is passed on exactly as the page gave it.
     */
    void onPageAction(String action);
}
