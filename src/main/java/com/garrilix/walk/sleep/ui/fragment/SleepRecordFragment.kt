/*
 * Shows one of three child screens in fragment_container, chosen by the integer in the
 * activity-scoped RecordViewModel's sizeLiveData: 0 ready, 1 recording, 2 result. createObserver
 * and initData read recordViewModel, so initView must have run before them. initData seeds 0 only
 * when no state exists yet, so the first observed value shows the ready screen.
 */
package com.garrilix.walk.sleep.ui.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.walk.R
import com.garrilix.walk.databinding.FragmentSleepRecordBinding
import com.garrilix.walk.sleep.viewmodel.RecordViewModel

class SleepRecordFragment : BaseDbFragment<RecordViewModel, FragmentSleepRecordBinding>() {

    private lateinit var recordViewModel: RecordViewModel
    private var currentFragment: Fragment? = null

    override fun layoutId(): Int = R.layout.fragment_sleep_record

    override fun initView(savedInstanceState: Bundle?) {
        // Scoping to mActivity gives the child screens the same RecordViewModel instance, so they
        // share its state and permission results.
        recordViewModel =
            ViewModelProvider(mActivity)[RecordViewModel::class.java]
        recordViewModel.registerPermissionLauncher(this)
    }

    override fun createObserver() {
        recordViewModel.sizeLiveData.observe(this) { state ->
            onRecordStateChanged(state)
        }
    }

    override fun initData() {
        // 初始状态设为待机
        if (recordViewModel.sizeLiveData.value == null) {
            // Seeds 0 only when unset, so a state the activity-scoped model already holds, such as
            // 2, is kept.
            recordViewModel.sizeLiveData.value = 0
        }
    }

    // 0：待机，1：记录中，2：结果
    private fun onRecordStateChanged(state: Int?) {
        // Null and any value other than 0, 1 or 2 match no branch, so the current child stays in
        // place.
        when (state) {
            0 -> {
                // The type check stops a repeated value from rebuilding the screen: posting 1
                // twice keeps the existing recording fragment.
                if (currentFragment !is SleepRecordReadyFragment) {
                    currentFragment = SleepRecordReadyFragment()
                    replaceFragment(currentFragment!!, R.id.fragment_container)
                }
            }

            1 -> {
                if (currentFragment !is SleepRecordingFragment) {
                    currentFragment = SleepRecordingFragment()
                    replaceFragment(currentFragment!!, R.id.fragment_container)
                }
            }

            2 -> {
                if (currentFragment !is SleepRecordResultFragment) {
                    currentFragment = SleepRecordResultFragment()
                    replaceFragment(currentFragment!!, R.id.fragment_container)
                }
            }
        }
    }

    private fun replaceFragment(fragment: Fragment, containerId: Int) {
        // commitAllowingStateLoss lets the swap go through even after state is saved, but then the
        // change may not survive a restore.
        childFragmentManager.beginTransaction()
            .replace(containerId, fragment)
            .commitAllowingStateLoss()
    }
}
