/*
 * Reports and pauses playback of its own MediaPlayer. Playback counts as active only while the
 * player exists and soundTypes is non-empty.
 */
package com.garrilix.walk.music.data

import android.media.MediaPlayer
import com.garrilix.common.model.callshow.SoundTypeListBean

object MusicController {
    private var mediaPlayer: MediaPlayer? = null

    private var soundTypes = mutableListOf<SoundTypeListBean.Result.Data.Data_2>()

    fun isPlaying() = if (mediaPlayer != null) {
        if (soundTypes.isNotEmpty()) {
            mediaPlayer!!.isPlaying
        } else false
    } else false


    /**
     * Exceptions from pause are printed and swallowed.
     */
    fun pause() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer?.pause()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
