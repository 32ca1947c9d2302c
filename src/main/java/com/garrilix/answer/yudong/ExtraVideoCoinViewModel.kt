/*
 * Open ViewModel on BaseViewModel holding two private LiveData fields typed Any, for coin and
 * failure.
 */
package com.garrilix.answer.yudong

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

open class ExtraVideoCoinViewModel : BaseViewModel() {

    private val coinLiveData = MutableLiveData<Any>()
    private val failedLiveData = MutableLiveData<Any>()
}
