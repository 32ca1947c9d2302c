package unnamed

import android.content.Context
import android.content.pm.PackageManager

/** Facts about other apps on the phone. */
object AppUtils {
    /** Whether the app of packageName is installed. */
    @JvmStatic
    fun isAppInstalled(context: Context, packageName: String): Boolean = try {
        // getPackageInfo throws NameNotFoundException for an absent package; any other exception
        // reaches the caller.
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
