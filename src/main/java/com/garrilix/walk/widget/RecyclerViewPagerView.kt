/*
 * Pages whole RecyclerViews horizontally, one per fragment, inside a ViewPager2 that fills this
 * layout. setupRecyclerViews makes one fragment per index and binds them as child fragments of the
 * given parent; each fragment hands its new list and its index back to the caller's setup
 * function.
 */
package com.garrilix.walk.widget

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.garrilix.mvvm.ext.bindChildFragments

class RecyclerViewPagerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Each page creates a full-size RecyclerView and runs its stored setup action against it.
     */
    class EmptyFragment : Fragment() {
        private var initAction: (RecyclerView) -> Unit = { }
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            // Without a context no view is created and the setup action never runs.
            if (context == null) return null
            val recyclerView = RecyclerView(requireContext())
            recyclerView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Posting defers the setup until after onCreateView returns and the list has been
            // handed to the pager.
            recyclerView.post { initAction.invoke(recyclerView) }
            return recyclerView
        }

        fun setInitAction(action: (RecyclerView) -> Unit) {
            initAction = action
        }
    }

    /**
     * The pager is built and added as a child when this view is constructed, so it exists before
     * any setup call.
     */
    val viewPager2: ViewPager2 = ViewPager2(context).apply {
        layoutParams = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
            this.gravity = Gravity.CENTER
        }
        this@RecyclerViewPagerView.addView(this)
    }
    private val fragments: ArrayList<Fragment> = ArrayList(0)

    fun setupRecyclerViews(parent: Fragment, count: Int, initRecyclerView: (RecyclerView, Int) -> Unit) {
        fragments.clear()
        (0 until count).forEach { index ->
            val fragment = EmptyFragment()
            // Each page keeps its own index, so the caller can set up page 2 differently from page
            // 0.
            fragment.setInitAction { initRecyclerView.invoke(it, index) }
            fragments.add(fragment)
        }
        viewPager2.bindChildFragments(parent, fragments)
    }
}
