// Stand-in for the JetpackMvvm library (me.hgj.jetpackmvvm), written from the app's calls only.
package me.hgj.jetpackmvvm.ext.view

import android.view.View

/** Hides the view and frees its space (View.GONE). */
fun View.gone() {
    visibility = View.GONE
}

/** Shows the view (View.VISIBLE). */
fun View.visible() {
    visibility = View.VISIBLE
}

/** Hides the view but keeps its space (View.INVISIBLE). */
fun View.invisible() {
    visibility = View.INVISIBLE
}
