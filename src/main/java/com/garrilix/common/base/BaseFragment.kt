package com.garrilix.common.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

/**
 * The plain pages' base: each sets its status bar in [initStatusBar] when its view is made and
 * whenever it is shown again, and checks [isFragmentInvalid] before work that may come late.
 */
open class BaseFragment : Fragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initStatusBar()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) initStatusBar()
        // Hide and show only count while the fragment is resumed. Otherwise onResume and onPause
        // report the change, and onVisible would fire twice.
        if (isResumed) {
            if (hidden) onInvisible() else onVisible()
        }
    }

    override fun onResume() {
        super.onResume()
        // A hidden fragment is resumed along with its activity. This check keeps it from reporting
        // itself visible.
        if (!isHidden) onVisible()
    }

    override fun onPause() {
        super.onPause()
        if (!isHidden) onInvisible()
    }

    /** The page came on screen (resumed and not hidden). */
    open fun onVisible() {
    }

    /** The page left the screen. */
    open fun onInvisible() {
    }

    open fun initStatusBar() {
    }

    /** No longer on a live page: not added, detached, or its activity is gone or finishing. */
    fun isFragmentInvalid(): Boolean {
        // The activity is read once, so the null check and the later checks all test the same
        // object.
        val activity = activity
        return !isAdded || isDetached || activity == null || activity.isFinishing || activity.isDestroyed
    }
}
