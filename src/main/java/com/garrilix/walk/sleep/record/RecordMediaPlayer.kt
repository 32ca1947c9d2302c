package com.garrilix.walk.sleep.record

import android.media.MediaPlayer
import androidx.lifecycle.MutableLiveData

/**
 * Plays one recorded clip at a time. [stateLiveData] is true while a clip plays, false when it is
 * paused, ends or the player is released.
 */
object RecordMediaPlayer {
    private var player: MediaPlayer? = null
    private var path: String? = null

    /**
     * Every write here uses setValue, so all methods must run on the main thread.
     */
    val stateLiveData = MutableLiveData<Boolean>()

    fun currentPath(): String? = path

    /** Starts the clip at [clipPath] from its beginning, in place of any other. */
    fun play(clipPath: String) {
        // Releasing first keeps a single player alive. Release posts false, and true follows once
        // this clip starts.
        release()
        path = clipPath
        player = MediaPlayer().apply {
            setDataSource(clipPath)
            // Completion only posts false and keeps the player, so a later resume plays the clip
            // again from its start.
            setOnCompletionListener { stateLiveData.value = false }
            // prepare is synchronous and blocks until the file is ready.
            prepare()
            start()
        }
        stateLiveData.value = true
    }

    fun isPlaying(): Boolean = player?.isPlaying == true

    fun pause() {
        player?.pause()
        stateLiveData.value = false
    }

    fun resume() {
        // Without a player nothing is started or posted.
        player?.start() ?: return
        stateLiveData.value = true
    }

    /** The clip's length in ms, 0 without one. */
    fun duration(): Int = player?.duration ?: 0

    fun currentPosition(): Int = player?.currentPosition ?: 0

    fun release() {
        player?.release()
        player = null
        path = null
        stateLiveData.value = false
    }
}
