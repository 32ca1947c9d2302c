/*
 * View model with no state or methods beyond BaseViewModel's.
 */
package com.azhon.appupdate.viewmodel

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class UpdateAppViewModel :BaseViewModel() {
    init {
        MutableLiveData<Any>()
    }
}
