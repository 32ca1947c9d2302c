package unnamed

import android.content.res.Resources

/**
 * This many dp in pixels on this screen, rounded.
 */
fun Float.dp2px(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/** dp to pixels on this screen. */
object DensityUtils {
    // Adding 0.5 before truncating rounds the result: 10dp at density 2.625 gives 26.75, which
    // becomes 26.
    @JvmStatic
    fun dp(dp: Float): Int = dp.dp2px()

    @JvmStatic
    fun dpToPxInt(dp: Int): Int = dp.toFloat().dp2px()
}

/** This many dp in pixels on this screen. */
fun Int.dpToPxInt(): Int = toFloat().dp2px()
