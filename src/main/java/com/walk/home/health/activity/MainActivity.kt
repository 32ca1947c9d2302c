package com.walk.home.health.activity

import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.common.setting.ui.fragment.ToolMineFragment
import com.garrilix.common.bean.ltjb.ToolHomeTabBean
import com.garrilix.common.event.BackPressedEvent
import com.garrilix.dfjb.fragment.HToolSportsFragment
import com.garrilix.walk.music.fragment.ToolMusicListFragment
import com.garrilix.walk.sleep.ui.fragment.SleepRecordFragment
import com.walk.home.R
import org.greenrobot.eventbus.EventBus

/**
 * The tool mode's main page (KEY_TO_MAIN_ACTIVITY 1): its pages with a bar to switch between them.
 * The back key on the sports page goes to the page (BackPressedEvent), which goes back in its H5
 * page first.
 */
class MainActivity : AppCompatActivity() {

    private val tabs = ArrayList<ToolHomeTabBean>()

    private lateinit var tabBar: LinearLayout

    private var current = SPORTS

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tool_main)
        tabBar = findViewById(R.id.tool_tab_bar)
        // Bar children are added in PAGES order, so a child's index matches its tab's index in
        // tabs, which selectTab relies on.
        PAGES.forEach { position ->
            tabs.add(ToolHomeTabBean(position, false))
            val item = TextView(this)
            item.text = TITLES[position]
            item.gravity = Gravity.CENTER
            item.setOnClickListener { selectTab(position) }
            // Width 0 with weight 1 splits the bar evenly between the tabs.
            tabBar.addView(item, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
        }
        // Starts on sports, which is also current's default.
        selectTab(SPORTS)
    }

    /** The page at a position of the bar. */
    private fun page(position: Int): Fragment = when (position) {
        SPORTS -> HToolSportsFragment()
        SLEEP -> SleepRecordFragment()
        MUSIC -> ToolMusicListFragment()
        else -> ToolMineFragment()
    }

    private fun selectTab(position: Int) {
        current = position
        tabs.forEachIndexed { index, tab ->
            tab.isSelected = tab.position == position
            // The bar child at the same index mirrors the tab's selection.
            tabBar.getChildAt(index).isSelected = tab.isSelected == true
        }
        // The tag finds the page again, and the tool_ prefix marks which fragments selectTab
        // hides.
        val tag = "tool_$position"
        val transaction = supportFragmentManager.beginTransaction()
        // Every tool page is hidden, then the chosen one shown or added, so one shows at a time
        // and the others keep their state.
        supportFragmentManager.fragments.forEach { if (it.tag?.startsWith("tool_") == true) transaction.hide(it) }
        val shown = supportFragmentManager.findFragmentByTag(tag)
        if (shown != null) transaction.show(shown) else transaction.add(R.id.tool_container, page(position), tag)
        // commit would throw once the state is saved; this does not, but the change may be lost on
        // restore.
        transaction.commitAllowingStateLoss()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // On the sports page back always goes to the event; the activity does not go back by
        // itself there.
        if (current == SPORTS) EventBus.getDefault().post(BackPressedEvent()) else super.onBackPressed()
    }

    companion object {
        /**
         * Tab positions, also the indices in the bar and in tabs, since PAGES lists them 0 to 3.
         */
        const val SPORTS = 0
        const val MUSIC = 1
        const val SLEEP = 2
        const val MINE = 3

        /** The bar's pages in order. */
        private val PAGES = listOf(SPORTS, MUSIC, SLEEP, MINE)

        private val TITLES = mapOf(SPORTS to "运动", MUSIC to "音乐", SLEEP to "睡眠", MINE to "我的")
    }
}
