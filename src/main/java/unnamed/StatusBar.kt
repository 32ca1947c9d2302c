package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View

/** The status bar's height in px, 0 where the system names none. */
fun getStatusBarHeight(context: Context): Int {
    val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
}

/** Lays the activity's content under a transparent status bar. */
@Suppress("DEPRECATION")
fun setStatusBarTransparent(activity: Activity) {
    val window = activity.window
    window.decorView.systemUiVisibility =
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    window.statusBarColor = Color.TRANSPARENT
}

/** Dark status bar icons, for a light page behind them. */
@Suppress("DEPRECATION")
fun setStatusBarLightMode(activity: Activity) {
    val decor = activity.window.decorView
    decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
}
