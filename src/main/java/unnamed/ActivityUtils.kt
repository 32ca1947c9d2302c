package unnamed

import android.app.Activity

object ActivityUtils {
    /** The activity exists and is neither finishing nor destroyed, so a view or dialog may go on it. */
    @JvmStatic
    fun isActivityAlive(activity: Activity?): Boolean =
        activity != null && !activity.isFinishing && !activity.isDestroyed
}
