package unnamed

/**
 * Both trim first, so " 42 " parses; "4.5" given to toInt gives 0.
 */
object StringUtils {
    /** The number in the text; 0 when it is empty or not a number. */
    @JvmStatic
    fun toDouble(text: String?): Double = text?.trim()?.toDoubleOrNull() ?: 0.0

    /** The whole number in the text; 0 when it is empty or not a whole number. */
    @JvmStatic
    fun toInt(text: String?): Int = text?.trim()?.toIntOrNull() ?: 0
}
