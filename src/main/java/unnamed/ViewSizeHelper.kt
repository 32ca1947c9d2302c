package unnamed

import android.view.View

/** Sizes a view to a design size (in dp) scaled to the screen width, less a margin on each side. */
object ViewSizeHelper {
    @JvmStatic
    fun setViewSize(view: View, designWidth: Int, designHeight: Int, marginDp: Int) {
        val metrics = view.resources.displayMetrics
        // The margin is cut to whole px per side: width 1080 px, density 3 and 16 dp give 1080 −
        // 96 = 984.
        val width = metrics.widthPixels - 2 * (marginDp * metrics.density).toInt()
        val params = view.layoutParams ?: return
        params.width = width
        // Integer division keeps the design's ratio; designWidth 0 throws ArithmeticException.
        params.height = width * designHeight / designWidth
        view.layoutParams = params
    }
}
