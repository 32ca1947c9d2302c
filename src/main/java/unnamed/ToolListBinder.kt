package unnamed

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.setting.R
import com.common.setting.ui.adapter.ToolUserAdapter
import com.common.setting.ui.viewmodel.SettingViewModel
import com.game.home.utils.SettingUtil
import com.garrilix.common.utils.AppVersionUtils
import com.garrilix.common.utils.ToastUtils
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.walk.home.activity.AboutActivity
import com.garrilix.walk.home.activity.UserSettingActivity
import com.garrilix.walk.utils.UpdateDialog

/**
 * Shows the rows of a tool page (mine, about) in a list and opens what a tapped row names: the
 * settings, the about page, the update check, clearing the cache, or else the row's web page.
 */
object ToolListBinder {

    @JvmStatic
    fun bind(fragment: Fragment, activity: FragmentActivity, recyclerView: RecyclerView, list: List<SettingBean.Item>) {
        val adapter = ToolUserAdapter()
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = adapter
        adapter.setList(list)
        // Reads the adapter's current data rather than list, so rows set later open correctly.
        adapter.setOnItemClickListener { _, view, position ->
            open(fragment, activity, adapter.data[position], view)
        }
    }

    private fun open(fragment: Fragment, activity: FragmentActivity, item: SettingBean.Item, view: View) {
        // Routing is by the row's exact title; any other title, including a renamed one, opens its
        // url in the web page.
        when (item.title) {
            "设置" -> activity.startActivity(Intent(activity, UserSettingActivity::class.java))
            "关于我们" -> activity.startActivity(Intent(activity, AboutActivity::class.java))
            "版本更新" -> checkVersion(fragment)
            "清除缓存" -> SettingUtil.clearCache(activity, view.findViewById(R.id.tv_more))
            else -> WebViewActivity.openUrl(activity, item.url, item.title, true)
        }
    }

    /** Asks the server for the newest version: a newer one opens the update dialog. */
    private fun checkVersion(fragment: Fragment) {
        // The view model is scoped to the fragment, so repeated taps share it. The answer can
        // arrive after the fragment was removed, and is then ignored, because no dialog can be
        // shown.
        ViewModelProvider(fragment).get(SettingViewModel::class.java).requestNewVersion { info ->
            if (!fragment.isAdded) return@requestNewVersion
            // A null answer counts as up to date; only a strictly greater version code opens the
            // dialog.
            if (info != null && info.version > AppVersionUtils.versionCode()) {
                UpdateDialog().show(fragment, info)
            } else {
                ToastUtils.showLongFormat("当前已是最新版本")
            }
        }
    }
}
