package com.garrilix.mvvm.ext

import android.content.Context
import android.graphics.Color
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/** Shows [fragments] as the pages of this pager, as children of [parent]. */
fun ViewPager2.bindChildFragments(parent: Fragment, fragments: List<Fragment>) {
    // The pages go into the parent's child fragment manager and follow the parent's lifecycle, not
    // the activity's.
    adapter = object : FragmentStateAdapter(parent) {
        override fun getItemCount(): Int = fragments.size

        override fun createFragment(position: Int): Fragment = fragments[position]
    }
}

/**
 * A title per page of [viewPager] ([titles]); a tap on a title turns to its page and the pager's
 * page marks its title. [adjustMode] shares the width among the titles; the pager keeps
 * [offscreenPageLimit] pages on each side.
 */
fun MagicIndicator.bindMagicIndicator(
    viewPager: ViewPager2,
    titles: List<String>,
    adjustMode: Boolean,
    offscreenPageLimit: Int
) {
    // ViewPager2 accepts 1 or more, or OFFSCREEN_PAGE_LIMIT_DEFAULT. Any other value throws
    // IllegalArgumentException.
    viewPager.offscreenPageLimit = offscreenPageLimit
    navigator = CommonNavigator(context).apply {
        isAdjustMode = adjustMode
        adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView =
                SimplePagerTitleView(context).apply {
                    text = titles[index]
                    // Alpha 0x99 is 153 of 255, so titles that are not selected show as about 60%
                    // white.
                    normalColor = Color.parseColor("#99FFFFFF")
                    selectedColor = Color.WHITE
                    // A tap only moves the pager. The callback below then marks the title, so taps
                    // and swipes take the same path.
                    setOnClickListener { viewPager.currentItem = index }
                }
        }
    }
    // All three events are passed on, so the indicator follows the finger mid-swipe and not only
    // the final page. Each call adds one more callback and none is removed.
    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            this@bindMagicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            this@bindMagicIndicator.onPageSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            this@bindMagicIndicator.onPageScrollStateChanged(state)
        }
    })
}
