/*
 * Shows a horizontally paging strip of fragment pages that advances by itself and loops.
 * setupPager inflates the pager once, builds one fragment per page and binds them; each page
 * selection restarts a 3000 ms timer on pageHandler whose run animates a 1000 ms fake drag to the
 * next page. checkLoopBoundary, driven by scrollHandler, turns the last page into page 1 and page
 * 0 into the second-to-last page, waiting while canAutoScroll is false. Touches clear
 * canAutoScroll and it is set again 300 ms after release. A listener set before the pages start
 * gets every page lifecycle event together with that page's content container.
 */
package com.garrilix.walk.widget

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import com.garrilix.mvvm.ext.bindFragments
import com.garrilix.walk.R
import com.garrilix.walk.home.fragment.EmptyFragment
import unnamed.MessageHandler

class ImageMarqueeView(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    interface ViewLifecycleListener {
        fun onFragmentLifecycleChanged(position: Int, container: FrameLayout, owner: LifecycleOwner, event: Lifecycle.Event)
    }
    /**
     * Wait in milliseconds between a page being selected and the next automatic scroll.
     */
    private val pageDelay: Long = 3000
    /**
     * Length in milliseconds of each animated page change.
     */
    private val animationDuration: Long = 1000
    /**
     * Gate for boundary jumps; true only with more than one page and no finger down, re-enabled
     * 300 ms after the last touch ends.
     */
    private var canAutoScroll = false
    /**
     * Separate handlers let the page timer and the boundary re-checks be cleared independently,
     * since each clear removes everything queued on that handler.
     */
    private val pageHandler: MessageHandler = MessageHandler(Looper.getMainLooper()) { runPageHandlerCallback(it) }
    private val scrollHandler: MessageHandler = MessageHandler(Looper.getMainLooper()) { runScrollHandlerCallback(it) }
    private val fragments: ArrayList<Fragment> = ArrayList(0)
    private var viewLifecycleObserver: ViewLifecycleListener? = null
    private var pager: ViewPager2? = null

    fun setViewLifecycleObserver(observer: ViewLifecycleListener) {
        viewLifecycleObserver = observer
    }

    // Scrolls the pager to the given item with a fake drag driven by an animator.
    @SuppressLint("ClickableViewAccessibility")
    fun ViewPager2.animatePageScroll(
        item: Int, duration: Long, interpolator: TimeInterpolator = AccelerateDecelerateInterpolator(), pageWidth: Int = width
    ) {
        var previousValue = 0
        // Pixel distance to travel; with a width of 1080, going from item 2 to item 3 animates 0
        // to 1080, and from 3 back to 0 animates 0 to -3240.
        val animator = ValueAnimator.ofInt(0, pageWidth * (item - currentItem))
        animator.addUpdateListener { valueAnimator ->
            val currentValue = valueAnimator.animatedValue as Int
            // Only the change since the last frame is dragged, negated because dragging left moves
            // toward higher items.
            fakeDragBy(-(currentValue - previousValue).toFloat())
            previousValue = currentValue
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) = Unit
            // Ending the fake drag lets the pager settle on the page the drag reached; Animator
            // also calls onAnimationEnd after a cancel.
            override fun onAnimationEnd(animation: Animator) { endFakeDrag() }
            override fun onAnimationCancel(animation: Animator) = Unit
            override fun onAnimationStart(animation: Animator) { beginFakeDrag() }
        })
        animator.interpolator = interpolator
        animator.duration = duration
        // A finger going down stops the running animation; returning false leaves the touch to the
        // pager itself.
        setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) animator.cancel()
            false
        }
        animator.start()
    }

    fun setupPager(activity: FragmentActivity, count: Int) {
        // The layout is inflated only on the first call, so later calls reuse the same pager.
        if (this.pager == null) {
            val view = LayoutInflater.from(activity).inflate(R.layout.marquee_view, this, true)
            this.pager = view.findViewById(R.id.marquee_pager)
        }
        loadFragments(count)
        canAutoScroll = fragments.size > 1
        this.pager?.let { it.bindFragments(activity, fragments) }
        this.pager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                checkLoopBoundary()
                pageHandler.removeCallbacksAndMessages(null)
                // No timer is set on the last page because checkLoopBoundary jumps away from it,
                // and that jump selects a page again and restarts the timer.
                if (fragments.size > 0 && position != fragments.size - 1) pageHandler.postDelayed({ scrollToNext() }, pageDelay)
            }
        })
        // Keeps every other page built off screen, so with 5 pages the limit is 4; a single page
        // uses 1.
        this.pager?.offscreenPageLimit = if (fragments.size > 1) fragments.size - 1 else 1
    }

    private fun scrollToNext() {
        val adapterCount = pager?.adapter?.itemCount ?: 0
        // The modulo wraps to item 0 when called on the last item, e.g. item 4 of 5 gives (4 + 1)
        // % 5 = 0.
        if (adapterCount > 0) pager?.let { it.animatePageScroll((it.currentItem + 1) % adapterCount, animationDuration) }
    }

    fun cancelScrollCallbacks() = pageHandler.removeCallbacksAndMessages(null)

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean = when (event?.action) {
        MotionEvent.ACTION_DOWN -> {
            canAutoScroll = false
            super.dispatchTouchEvent(event)
        }
        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
            // Auto scrolling resumes 300 ms after the finger lifts, and only when there is more
            // than one page.
            handler.postDelayed({
                if (fragments.size > 1) canAutoScroll = true
            }, 300)
            super.dispatchTouchEvent(event)
        }
        else -> {
            super.dispatchTouchEvent(event)
        }
    }

    /**
     * Rebuilds the page list from nothing on each call; a zero or negative count leaves it empty.
     */
    private fun loadFragments(count: Int) {
        fragments.clear()
        if (count <= 0) return
        (0 until count).forEach {
            val fragment = EmptyFragment()
            // Lifecycle events are forwarded only once the page has a view containing the content
            // layout; earlier events are dropped.
            fragment.lifecycle.addObserver(LifecycleEventObserver { owner, event ->
                fragment.view?.findViewById<FrameLayout>(R.id.fragment_empty_content_layout)?.let { view ->
                    viewLifecycleObserver?.onFragmentLifecycleChanged(it % count, view, owner, event)
                }
            })
            fragments.add(fragment)
        }
    }

    // When the last or the first page is reached, jumps back into the looped range once
    // the user is no longer touching; otherwise checks again later.
    private fun checkLoopBoundary() {
        scrollHandler.removeCallbacksAndMessages(null)
        if (fragments.size > 0 && pager?.currentItem == fragments.size - 1) {
            if (canAutoScroll) {
                // Any unfinished fake drag is ended first so the jump to page 1 does not happen in
                // the middle of a drag.
                pager?.let { if (it.isFakeDragging) it.endFakeDrag() }
                pager?.setCurrentItem(1, false)
                return
            }
            scrollHandler.postDelayed({ checkLoopBoundary() }, 300)
            return
        }
        if (pager?.currentItem == 0) {
            if (canAutoScroll) {
                pager?.let {
                    if (it.isFakeDragging) it.endFakeDrag()
                }
                // Page 0 maps to the second-to-last page, so with 5 pages it jumps to page 3.
                pager?.setCurrentItem(fragments.size - 2, false)
            } else scrollHandler.postDelayed({ checkLoopBoundary() }, 300)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Reattaching runs the boundary check again in case the pager was left on the first or
        // last page.
        checkLoopBoundary()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the page timer and boundary checks once detached so no scroll runs on a view that is gone.
        cancelScrollCallbacks()
        scrollHandler.removeCallbacksAndMessages(null)
    }

    companion object {
        /**
         * Both handlers only run the Runnable carried by a message; a message without one does
         * nothing.
         */
        private fun runScrollHandlerCallback(message: Message) = message.callback?.run()
        private fun runPageHandlerCallback(message: Message) = message.callback?.run()
    }
}
