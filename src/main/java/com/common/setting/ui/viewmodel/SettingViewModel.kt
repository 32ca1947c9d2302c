package com.common.setting.ui.viewmodel

import com.garrilix.common.bean.UpdateInfoBean
import com.garrilix.common.utils.AppVersionUtils
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.IntCallback
import unnamed.MineInfo
import unnamed.SingleResultCallback
import unnamed.UserRequest

class SettingViewModel : BaseViewModel() {

    /**
     * 拉取「我的」页数据。
     */
    fun requestMine(returnBlock: IntCallback<in MineInfo?, Unit>) {
        // The result may be null; callers must handle a null MineInfo.
        UserRequest().postCommonData(SingleResultCallback {
            returnBlock.invoke(it)
        })
    }

    fun requestNewVersion(returnBlock:IntCallback<in UpdateInfoBean?,Unit>){
        // Sends the installed version code as text together with the fixed argument "3"; a failed
        // check gives null.
        UserRequest().fetchWithParams(AppVersionUtils.versionCode().toString(),"3",SingleResultCallback {
            returnBlock.invoke(it)
        })
    }
}
