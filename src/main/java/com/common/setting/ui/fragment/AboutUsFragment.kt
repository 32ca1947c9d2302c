/*
 * Shows the app version and an optional list of about entries. The back action finishes the host
 * activity. The list is bound through ToolListBinder when it has entries, and hidden otherwise.
 */
package com.common.setting.ui.fragment

import android.os.Bundle
import android.view.View
import com.common.setting.R
import com.common.setting.databinding.FragmentAboutUsBinding
import com.garrilix.common.utils.AppVersionUtils
import com.garrilix.mvvm.base.BaseDbFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.SettingBean
import unnamed.ToolListBinder
import unnamed.setStatusBarPadding

/**
 * aboutList comes in through the constructor, so it is not kept: a fragment that the system
 * recreates starts with none, until its page hands in the list again.
 */
class AboutUsFragment (private val aboutList:List<SettingBean.Item> = emptyList()): BaseDbFragment<BaseViewModel, FragmentAboutUsBinding>() {
    override fun layoutId(): Int {
        return R.layout.fragment_about_us
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The layout calls FinishClick through data binding, so the binding has to be set here,
        // before any click can happen.
        mDatabind.click = FinishClick()

        initTitleBar()

    }

    private fun initTitleBar() {
        setStatusBarPadding(mActivity)
    }


    override fun initData() {
        super.initData()
        // The version name is read from the host activity at data-load time, so it appears as, for
        // example, 当前版本：v1.2.0.
        mDatabind.tvVersion.text = "当前版本：v${AppVersionUtils.getAppVersionName(mActivity)}"
        // An empty list, which is the constructor default, removes the list view from the layout
        // instead of leaving an empty area.
        if (aboutList.isNotEmpty()){
            mDatabind.rclData.visibility= View.VISIBLE
            ToolListBinder.bind(this, mActivity, mDatabind.rclData, aboutList )
        }else{
            mDatabind.rclData.visibility= View.GONE
        }
    }

    /**
     * This is an inner class so that it can reach the fragment's mActivity.
     */
    inner class FinishClick {
        fun finishActivity() {
            this@AboutUsFragment.mActivity.finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
