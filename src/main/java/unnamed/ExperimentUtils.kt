package unnamed

/** The user's experiment group; the home header's ad slot is chosen by it. */
object ExperimentUtils {
    /**
     * This is 0 until set; the header's slot choice reads whatever was last written.
     */
    var variant = 0
}
