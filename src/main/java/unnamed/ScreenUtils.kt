package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import com.garrilix.common.app.AppConstants

/** Screen size in pixels, and the device's id. */
object ScreenUtils {
    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    /** The device's Android id, which the ad links carry. */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceId(): String =
        Settings.Secure.getString(AppConstants.appContext.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /**
     * Adding 0.5 before the cut to Int rounds to the nearest pixel: 10 dp at density 2.75 is 27.5
     * + 0.5 = 28 px.
     */
    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    /**
     * Includes the user's font size setting, and is not rounded.
     */
    @JvmStatic
    fun sp2px(context: Context, sp: Float): Float = sp * context.resources.displayMetrics.scaledDensity

    /** Whether the activity's window shows a navigation bar below its content. */
    @JvmStatic
    fun hasNavigationBar(activity: android.app.Activity?): Boolean {
        val decor = activity?.window?.decorView ?: return false
        // Root insets are null until the view is attached, which also gives false.
        val insets = androidx.core.view.ViewCompat.getRootWindowInsets(decor) ?: return false
        return insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.navigationBars()).bottom > 0
    }
}
