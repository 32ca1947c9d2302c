package com.garrilix.answer.yudong

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.tx.WithdrawCoinBean
import com.garrilix.common.network.requestManager
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ApiResultCallback

open class YunDongCoinViewModel : BaseViewModel() {

  val coinLiveData = MutableLiveData<WithdrawCoinBean>()
  val failedLiveData = MutableLiveData<Boolean>()

  /**
   * Exactly one of the two LiveData fields is set per request: the coin bean on success, true on
   * failure.
   */
  fun requestRandomCoin(type: Int, changjing: String){
    requestManager.getRandomCoin(type, changjing, ApiResultCallback({
      // Uses setValue, so the callback must arrive on the main thread.
      coinLiveData.value = it
    },{
      failedLiveData.value = true
    }))

  }
}
