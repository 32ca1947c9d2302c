/*
 * Fetches the music list on each loadMusicList call and publishes it through musicLiveData for the
 * list fragment to observe.
 */
package com.garrilix.walk.music.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.network.NetCallbacks
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.YlistResult

/**
 * 冥想音乐列表 ViewModel
 */
class ToolMusicListViewModel : BaseViewModel() {

    /** 音乐列表数据 */
    val musicLiveData = MutableLiveData<YlistResult>()

    /**
     * 从服务端加载音乐列表
     */
    fun loadMusicList() {
        NetCallbacks().request(object : NetCallbacks.ResultCallback<YlistResult?> {
            override fun onSuccess(result: YlistResult?, code: Int, errorMsg: String) {
                // A null result leaves the LiveData unchanged. setValue requires the main thread.
                result?.let { musicLiveData.value = it }
            }

            // Failures are only logged, so observers get no new value.
            override fun onError(isNetwork: Boolean, code: Int, errorMsg: String) {
                Log.d(
                    "serverError",
                    "createObserver: $isNetwork,$code,$errorMsg"
                )
            }
        })
    }
}
