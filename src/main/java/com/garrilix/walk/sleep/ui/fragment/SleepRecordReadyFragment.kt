/*
 * Implements the ready screen. The back button closes the activity. The action button sets the
 * shared RecordViewModel state to 1, which the parent fragment observes to show the recording
 * screen. If permissions are missing, it requests them and stops. The permission result LiveData
 * is observed, and once every permission is granted the start is retried. onResume makes the
 * status bar transparent and light, then loads a reward ad once per record key for non-VIP users.
 */
package com.garrilix.walk.sleep.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.hjq.bar.OnTitleBarListener
import com.garrilix.ad.msdk.presenter.AdLoader
import com.garrilix.common.app.AppConstants
import com.garrilix.common.utils.ClickUtils
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.walk.R
import com.garrilix.walk.databinding.FragmentSleepRecordReadyBinding
import com.garrilix.walk.sleep.viewmodel.RecordViewModel
import com.garrilix.walk.utils.AdRecordState
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.EventTracker
import unnamed.applyTopInset
import unnamed.getStatusBarHeight
import unnamed.setStatusBarLightMode
import unnamed.setStatusBarTransparent

class SleepRecordReadyFragment : BaseDbFragment<BaseViewModel, FragmentSleepRecordReadyBinding>() {

    private lateinit var recordViewModel: RecordViewModel

    /**
     * A single lazy proxy is shared by data binding, the title bar and the action button listener.
     */
    private val clickProxy by lazy { ClickProxy() }

    override fun layoutId(): Int = R.layout.fragment_sleep_record_ready

    inner class ClickProxy {

        // 返回
        fun goBack() {
            mActivity.finish()
        }

        // 开始记录
        fun startRecording() {
            // 防连击
            if (!ClickUtils.isClickAllowed()) return
            EventTracker.getInstance()
                .onEvent(AppConstants.appContext, "beginsleep-click")
            // When permissions are missing, recording only continues through onPermissionsChanged
            // after all of them are granted.
            if (!recordViewModel.hasPermissions(mActivity)) {
                recordViewModel.requestPermissions()
                return
            }
            recordViewModel.sizeLiveData.value = 1
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        recordViewModel = ViewModelProvider(mActivity)[RecordViewModel::class.java]
        mDatabind.setClickHandler(clickProxy)
        val title = mDatabind.includedTitleBar.titleBar
        title.setTitle("睡眠记录")
        title.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(view: View) {
                clickProxy.goBack()
            }
            override fun onTitleClick(view: View) = Unit
            override fun onRightClick(view: View) = Unit
        })
        mDatabind.stvAction.setOnClickListener {
            onReadyClick(it)
        }
        // Bound to viewLifecycleOwner, so results stop arriving once the view is destroyed.
        recordViewModel.permissionResultLiveData.observe(viewLifecycleOwner) { result ->
            onPermissionsChanged(result)
        }
        EventTracker.getInstance()
            .onEvent(AppConstants.appContext, "beginsleep-show")
    }

    override fun onResume() {
        super.onResume()
        activity?.let { activity ->
            setStatusBarTransparent(activity)
            setStatusBarLightMode(activity)
            // 状态栏占位高度
            mDatabind.flAdContainer.applyTopInset(getStatusBarHeight(activity))
        }
        // The key is marked after the call whether or not requestRewardAd loaded anything, so
        // later resumes skip it.
        if (!AdRecordState.hasShown("AD_RECORD_KEY_SLEEP_RECORD_READY")) {
            requestRewardAd(1017)
            AdRecordState.markShown("AD_RECORD_KEY_SLEEP_RECORD_READY")
        }
    }

    private fun onReadyClick(view: View) {
        clickProxy.startRecording()
    }

    private fun requestRewardAd(codeId: Int) {
        // VIP users never load the ad.
        if (AppConstants.isVip()) return
        AdLoader.getInstance(mActivity)
            .loadReward(mActivity, codeId)
    }

    private fun onPermissionsChanged(result: Map<String, Boolean>?) {
        if (result == null) return
        // Any denied entry leaves the screen on standby, while an empty map counts as granted
        // because all is true on no values.
        val granted = result.values.all { it }
        if (granted) {
            clickProxy.startRecording()
        }
    }
}
