package unnamed

import android.view.View

/** The time of the last click that went through, per view. */
private val lastClickTimes = java.util.WeakHashMap<View, Long>()

/**
 * Sets a click listener that lets one click through per [time] ms; taps in between are dropped.
 */
@Suppress("UNCHECKED_CAST")
fun <T : View> T.clickWithTrigger(time: Long = 600L, block: (T) -> Unit) {
    setOnClickListener {
        val now = System.currentTimeMillis()
        // Views are held weakly, so a dropped view frees its entry; the first click always goes
        // through.
        val last = lastClickTimes[this] ?: 0L
        // With 600 ms, taps at 0, 300 and 700 ms run the first and the third.
        if (now - last >= time) {
            lastClickTimes[this] = now
            block(it as T)
        }
    }
}

/** Shows the view when [visible], otherwise removes it from the layout (the bindings' adapter). */
fun setVisibleGone(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}
