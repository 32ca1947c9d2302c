/*
 * On a successful energy claim, closes the fragment's popup if one is set, shows a success toast,
 * then runs handleRecordTask again with the fragment's current homeTask.
 */
package com.garrilix.walk.home.fragment

import com.garrilix.common.bean.qcjb.TakeLivesBean
import com.garrilix.common.helper.ToastHelper

internal class EnergyOverSuccessCallback(
    private val homeFragment: NewHomeStepFragment) : (TakeLivesBean.Result) -> Unit {

    override fun invoke(p1: TakeLivesBean.Result) {
        homeFragment.popupView?.dismiss()
        ToastHelper.showToast("免费领能量成功！")
        homeFragment.handleRecordTask(homeFragment.homeTask)
    }
}
