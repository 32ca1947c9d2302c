package unnamed;

/** Hears the gold of a reward as the text to show. */
public interface GoldTextCallback {
    void onGoldText(String goldText);
}
