package com.garrilix.answer.yudong

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.tx.WithdrawCoinBean
import com.garrilix.common.network.RequestManager
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.SingleResultCallback

open class YunDongCoinViewModel : BaseViewModel() {

  val coinLiveData = MutableLiveData<WithdrawCoinBean>()
  val failedLiveData = MutableLiveData<Boolean>()

  /**
   * Exactly one of the two LiveData fields is set per request: the coin bean on success, true on
   * failure.
   */
  fun requestRandomCoin(type: Int, changjing: String){
    RequestManager.get(this).getRandomCoin(type.toString(), changjing, SingleResultCallback<WithdrawCoinBean> {
      // Uses setValue, so the callback must arrive on the main thread. A failed request answers null.
      if (it != null) {
        coinLiveData.value = it
      } else {
        failedLiveData.value = true
      }
    })

  }
}
