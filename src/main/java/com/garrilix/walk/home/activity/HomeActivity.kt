package com.garrilix.walk.home.activity

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment
import com.garrilix.answer.mvvm.ui.fragment.AnswerWinHomeFragment
import com.garrilix.common.bean.walk.HomeViewPageEvent
import com.garrilix.common.bean.walk.MusicTaskEvent
import com.garrilix.common.bean.walk.SleepRecordEvent
import com.garrilix.common.bean.walk.TabBean
import com.garrilix.common.event.TabChangeEvent
import com.garrilix.jxjb.redenveloprain.fragment.RedEnvelopRainFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.R
import com.garrilix.walk.dialog.MusicMuseUnLockDialog
import com.garrilix.walk.home.fragment.NewHomeStepFragment
import com.garrilix.walk.home.fragment.NewUserFragment
import com.garrilix.walk.sleep.ui.dialog.SleepRecordDialogFragment
import com.garrilix.walk.sleep.ui.fragment.SleepRecordFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppConfigRequest

/**
 * The money-mode home: one tab per entry of the config's tab_list whose page is in the app, a
 * bottom bar to switch between them. Other screens switch tabs through HomeViewPageEvent (by tab
 * id) and swap one tab for another through TabChangeEvent.
 */
class HomeActivity : AppCompatActivity() {

    private val tabs = ArrayList<TabBean>()

    private lateinit var tabBar: LinearLayout

    /** The new-user red packet's withdraw way chosen on the login page (1 WeChat or skip, 2 Alipay). */
    var newerRedPacketWithdrawWay = 1
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        tabBar = findViewById(R.id.home_tab_bar)
        // Defaults to 1 when the login page passed nothing.
        newerRedPacketWithdrawWay = intent.getIntExtra("newer_red_packet_withdraw_way", 1)
        // Tabs with no page are dropped, so tab indexes follow the filtered list, not tab_list. A
        // null config leaves no tabs.
        AppConfigRequest.appConfig?.tab_list?.forEach { if (tabFragment(it) != null) tabs.add(it) }
        showTabs()
        // Registered last, once the tabs and bar exist, so a handler never runs before them.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register in onCreate, so EventBus does not keep this activity.
        EventBus.getDefault().unregister(this)
    }

    /** The pages ask for permissions through the activity (activity.requestPermissions): the answer goes on to them. */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Each top-level fragment gets every result, whatever its request code. Nested fragments
        // are not in this list.
        supportFragmentManager.fragments.forEach { it.onRequestPermissionsResult(requestCode, permissions, grantResults) }
    }

    /** The page of a tab, or null while that page is not part of the app. */
    private fun tabFragment(tab: TabBean): Fragment? = when (tab.id) {
        20 -> AnswerHomeFragment()
        HomeViewPageEvent.HOME_MAIN_PAGE -> NewHomeStepFragment()
        22 -> AnswerWinHomeFragment()
        HomeViewPageEvent.HOME_HBY_PAGE -> RedEnvelopRainFragment()
        23 -> NewUserFragment()
        else -> null
    }

    private fun showTabs() {
        tabBar.removeAllViews()
        tabs.forEachIndexed { index, tab ->
            val item = TextView(this)
            item.text = tab.name
            item.gravity = Gravity.CENTER
            item.setOnClickListener { selectTab(index) }
            tabBar.addView(item, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
        }
        // A single tab hides the bar.
        tabBar.visibility = if (tabs.size > 1) View.VISIBLE else View.GONE
        // currentTab lives in the companion, so it outlives the activity. It is clamped to the new
        // list here; with no tabs, nothing is shown.
        if (tabs.isNotEmpty()) selectTab(currentTab.coerceIn(0, tabs.size - 1))
    }

    private fun selectTab(index: Int) {
        currentTab = index
        for (i in 0 until tabBar.childCount) tabBar.getChildAt(i).isSelected = i == index
        // The tag "tab_<id>" lets an existing page be found and shown instead of added twice.
        val tag = "tab_" + tabs[index].id
        val transaction = supportFragmentManager.beginTransaction()
        // Every tab page is hidden first; then the chosen one is shown or added.
        supportFragmentManager.fragments.forEach { if (it.tag?.startsWith("tab_") == true) transaction.hide(it) }
        val shown = supportFragmentManager.findFragmentByTag(tag)
        // The !! holds because tabs only keeps entries that have a page.
        val page = shown ?: tabFragment(tabs[index])!!
        if (shown != null) transaction.show(shown) else transaction.add(R.id.home_container, page, tag)
        // Once the page is shown, tell the pages which one is seen, as a ViewPager does: some load their data then.
        transaction.runOnCommit {
            supportFragmentManager.fragments.forEach { if (it.tag?.startsWith("tab_") == true && it !== page) it.userVisibleHint = false }
            page.userVisibleHint = true
        }
        // Allows state loss, since tab switches from events may arrive after onSaveInstanceState.
        transaction.commitAllowingStateLoss()
    }

    /** The home's sleep icon: the unlock dialog, then sleep recording on a page of its own. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSleepRecordEvent(event: SleepRecordEvent) {
        val dialog = SleepRecordDialogFragment.newInstance()
        // Only an open result of 1 launches the sleep page.
        dialog.setOpenAction("首页睡眠") { if (it == 1) BaseReplaceFragmentActivity.launch(SleepRecordFragment(), this) }
        dialog.show(supportFragmentManager, "sleep_record")
    }

    /** The home's music icon: the unlock dialog, which opens the music list after its reward video. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMusicTaskEvent(event: MusicTaskEvent) {
        MusicMuseUnLockDialog.show(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomeViewPageEvent(event: HomeViewPageEvent) {
        val index = tabs.indexOfFirst { it.id == event.page }
        // An id not among the tabs is ignored.
        if (index >= 0) selectTab(index)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabChangeEvent(event: TabChangeEvent) {
        val index = tabs.indexOfFirst { it.id == event.oldTab.id }
        // Ignored when the old tab is absent or the new tab has no page.
        if (index < 0 || tabFragment(event.newTab) == null) return
        // Removes the old page, so its tag no longer matches. showTabs adds the new tab's page.
        supportFragmentManager.findFragmentByTag("tab_" + event.oldTab.id)?.let {
            supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
        tabs[index] = event.newTab
        // The swapped tab becomes the one on screen.
        currentTab = index
        showTabs()
    }

    companion object {
        /** The index of the tab on screen. */
        var currentTab = 0

        /** The old step home's refresh mark (0 when it has refreshed). */
        @JvmField
        var refreshState = 0
    }
}
