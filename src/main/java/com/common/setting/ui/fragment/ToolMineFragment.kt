/*
 * Builds the 「我的」 page: initData calls SettingViewModel.requestMine, and the callback fills the
 * user header and menu list from the returned MineInfo. Two text fields from the response are
 * saved through SpUtils under fixed keys before any view is touched.
 */
package com.common.setting.ui.fragment

import android.os.Bundle
import com.common.setting.R
import com.common.setting.databinding.FragmentToolMineBinding
import com.common.setting.ui.viewmodel.SettingViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import unnamed.ImageLoader
import unnamed.MineMenuHelper
import unnamed.SpUtils
import unnamed.UserManager
import unnamed.setupStatusBar

/**
 * 《我的》页，展示用户信息与设置列表。
 */
class ToolMineFragment : BaseDbFragment<SettingViewModel, FragmentToolMineBinding>() {

    override fun layoutId(): Int = R.layout.fragment_tool_mine

    override fun initView(savedInstanceState: Bundle?) {
        // 设置状态栏
        setupStatusBar(mActivity)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initData() {
        super.initData()
        // A null info still runs every step: empty strings are saved, the avatar loads with an
        // empty URL, the nickname reads 游客 and all three sections are empty lists. The user ID
        // always comes from UserManager, not from the response.
        mViewModel.requestMine(returnBlock = { info ->
            SpUtils.putString("第三方SDK列表", info?.sdkListText ?: "")
            SpUtils.putString("注销", info?.logoutText ?: "")

            val activity = mActivity
            ImageLoader.load(activity, info?.avatarUrl ?: "", mDatabind.clUser.ivAvatar)
            mDatabind.clUser.tvNickname.text = if (info?.nickname.isNullOrBlank()) "游客" else info?.nickname
            mDatabind.clUser.tvUserId.text = "用户ID：${UserManager.currentUser().userId}"

            MineMenuHelper.setup(
                fragment = this,
                activity = mActivity,
                recyclerView = mDatabind.rclData,
                sectionOne = info?.sectionOne ?: emptyList(),
                sectionTwo = info?.sectionTwo ?: emptyList(),
                sectionThree = info?.sectionThree ?: emptyList()
            )
        })
    }
}
