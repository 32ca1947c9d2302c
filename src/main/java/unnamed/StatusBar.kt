package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View

/** The status bar's height in px, 0 where the system names none. */
fun getStatusBarHeight(context: Context): Int {
    // Looked up by name in the framework's resources; id 0 means there is no such name.
    val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
}

/** Lays the activity's content under a transparent status bar. */
@Suppress("DEPRECATION")
fun setStatusBarTransparent(activity: Activity) {
    val window = activity.window
    // Lays content behind the status bar, and keeps the layout stable while the bars show or hide.
    window.decorView.systemUiVisibility =
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    window.statusBarColor = Color.TRANSPARENT
}

/** A light page: a white status bar with dark icons. */
@Suppress("DEPRECATION")
fun setupStatusBar(activity: Activity?) {
    val window = activity?.window ?: return
    window.statusBarColor = Color.WHITE
    // ORs the flag into the current ones, so the other flags stay set.
    window.decorView.systemUiVisibility =
        window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
}

/** A dark status bar (its colour set by the page): light icons. */
@Suppress("DEPRECATION")
fun setStatusBarDark(activity: Activity) {
    val decor = activity.window.decorView
    // Clears only the light-icons flag and keeps the rest.
    decor.systemUiVisibility = decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
}

/** The content under a transparent status bar, kept below it by a top padding of its height. */
fun setStatusBarPadding(activity: Activity) {
    // Transparent first, so the padding takes the place the bar no longer takes.
    setStatusBarTransparent(activity)
    val content = activity.findViewById<View>(android.R.id.content) ?: return
    // Replaces the top padding rather than adding to it, so a second call does not double it.
    content.setPadding(content.paddingLeft, getStatusBarHeight(activity), content.paddingRight, content.paddingBottom)
}

/** Dark status bar icons, for a light page behind them. */
@Suppress("DEPRECATION")
fun setStatusBarLightMode(activity: Activity) {
    val decor = activity.window.decorView
    decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
}
