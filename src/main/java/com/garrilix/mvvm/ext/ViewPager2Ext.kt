package com.garrilix.mvvm.ext

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

/** Pages this pager through [fragments], held by the activity's fragment manager. */
fun ViewPager2.bindFragments(activity: FragmentActivity, fragments: List<Fragment>) {
    // Pages live in the activity's fragment manager and follow its lifecycle. Position n yields
    // fragments[n], so list order is page order.
    adapter = object : FragmentStateAdapter(activity) {
        override fun getItemCount(): Int = fragments.size
        override fun createFragment(position: Int): Fragment = fragments[position]
    }
}
