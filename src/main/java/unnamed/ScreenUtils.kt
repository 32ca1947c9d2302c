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
}
