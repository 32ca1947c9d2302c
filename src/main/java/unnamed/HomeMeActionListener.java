package unnamed;

/** What the old me page's user row asks of its host: the settings icon was tapped. */
public interface HomeMeActionListener {
    /**
     * Only the tap is reported; the host decides what opens.
     */
    void onSettingsClick();
}
