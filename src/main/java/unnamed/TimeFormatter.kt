package unnamed

/** A countdown's seconds as mm:ss. */
object TimeFormatter {

    @JvmStatic
    fun format(seconds: Long): String {
        // Negatives show as 00:00; 125 gives 02:05, and 6000 gives 100:00.
        val s = if (seconds < 0) 0 else seconds
        return String.format("%02d:%02d", s / 60, s % 60)
    }
}
