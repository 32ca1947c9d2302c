package unnamed;

/** The TuiA ad's experiment (slot) id the answer page loads; the tree holds none, so it stays 0. */
public class Config {
    /**
     * This is static and mutable, so every reader sees the last value written anywhere.
     */
    public static int experimentId;
}
