/*
 * Holds the play screen's observable state. init sets progress to 00:00 and marks it not playing
 * and not loading, playbackFinished starts false, and musicData and isLooping stay unset until
 * written.
 */
package com.garrilix.walk.music.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.walk.music.data.MusicData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ToolMusicPlayViewModel : BaseViewModel() {
    val isPlaying: MutableLiveData<Boolean> = MutableLiveData()
    val progressText: MutableLiveData<String> = MutableLiveData()
    val musicData: MutableLiveData<MusicData> = MutableLiveData()
    val isLoading: MutableLiveData<Boolean> = MutableLiveData()
    val isLooping: MutableLiveData<Boolean> = MutableLiveData()
    val playbackFinished: MutableLiveData<Boolean> = MutableLiveData(false)
    init {
        progressText.value = "00:00"
        isPlaying.value = false
        isLoading.value = false
    }
}
