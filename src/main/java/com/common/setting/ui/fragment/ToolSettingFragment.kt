/*
 * Shows a settings list handed in through the constructor and routes taps on it. initData fills
 * the RecyclerView only when the list has items. A tap is matched by the item's title: three
 * titles run SettingUtil actions and any other opens the item's url in WebViewActivity. The
 * binding also gets a handler that closes the host activity.
 */
package com.common.setting.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.setting.R
import com.common.setting.databinding.ToolFragmentSettingBinding
import com.common.setting.ui.adapter.ToolSettingAdapter
import com.game.home.utils.SettingUtil
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.mvvm.base.BaseDbFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.MineInfo
import unnamed.setupStatusBar

/**
 * 设置页，展示传入的设置项列表。
 * Rebuilt by the system, it starts empty until its page hands in the list again.
 */
class ToolSettingFragment(private val settingList: List<MineInfo.Item> = emptyList()) : BaseDbFragment<BaseViewModel, ToolFragmentSettingBinding>() {

    /**
     * Created on first use in setupRecyclerView, so an empty list never builds it.
     */
    private val settingAdapter: ToolSettingAdapter by lazy { ToolSettingAdapter() }

    override fun layoutId(): Int = R.layout.tool_fragment_setting

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setClick(FinishHandler())
        // 设置状态栏
        setupStatusBar(mActivity)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initData() {
        super.initData()
        // An empty list, as after a rebuild, hides the list view rather than showing a blank
        // adapter.
        if (settingList.isNotEmpty()) {
            setupRecyclerView()
        } else {
            mDatabind.rclData.visibility = View.GONE
        }
    }

    inner class FinishHandler {
        fun finishActivity() {
            mActivity.finish()
        }
    }

    private fun setupRecyclerView() {
        mDatabind.rclData.visibility = View.VISIBLE
        mDatabind.rclData.layoutManager = LinearLayoutManager(mActivity)
        mDatabind.rclData.adapter = settingAdapter
        settingAdapter.setList(settingList)
        // position indexes the adapter's data, which holds settingList's items, hence the cast.
        settingAdapter.setOnItemClickListener { adapter, view, position ->
            val item = settingAdapter.data[position] as MineInfo.Item

            // Titles must match exactly; both 注销账号 and 注销账户 cancel the account, and a title such
            // as 用户协议 falls through to the web view with its url.
            when (item.title) {
                "清除缓存" -> {
                    SettingUtil.clearCache(mActivity, view.findViewById(R.id.tv_more))
                }

                "注销账号", "注销账户" -> {
                    SettingUtil.cancelAccount(mActivity)
                }

                "撤回隐私协议授权" -> {
                    SettingUtil.revokePrivacy(mActivity)
                }

                else -> {
                    WebViewActivity.openUrl(activity, item.url, item.title, true)
                }
            }
        }
    }
}
