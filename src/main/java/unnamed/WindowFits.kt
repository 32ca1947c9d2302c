package unnamed

import android.app.Activity
import android.view.View

/** The activity's content keeps clear of the status and navigation bars. */
fun setFitsSystemWindows(activity: Activity?) {
    // A null activity, or one without a content view, is left alone.
    val content = activity?.findViewById<View>(android.R.id.content) ?: return
    content.fitsSystemWindows = true
    content.requestApplyInsets()
}
