package unnamed

import android.view.View

/** Pads the view's top by [inset] px, so that its content starts below the status bar. */
fun View.applyTopInset(inset: Int) {
    // Replaces the top padding instead of adding to it, so repeated calls keep a single inset.
    setPadding(paddingLeft, inset, paddingRight, paddingBottom)
}
