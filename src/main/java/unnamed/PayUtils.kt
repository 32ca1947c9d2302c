package unnamed

import android.content.Context
import android.content.pm.PackageManager

/** Checks for the payment apps on the phone. */
object PayUtils {
    private const val ALIPAY_PACKAGE = "com.eg.android.AlipayGphone"

    @JvmStatic
    fun isAlipayInstalled(context: Context): Boolean = try {
        // This throws when the package is absent, which gives the false answer.
        context.packageManager.getPackageInfo(ALIPAY_PACKAGE, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
