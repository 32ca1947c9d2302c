/*
 * Wraps a single shared MediaPlayer as a process-wide singleton and tracks its lifecycle in an
 * integer state, reporting each transition to one listener. createPlayer must run first. play then
 * resets the player and prepares it asynchronously, onPrepared moves it to the prepared state, and
 * resume actually starts sound. While playing, a scheduled executor samples position and duration,
 * and ProgressUpdater hands the percentage to the main thread for the progress callback. stop
 * halts the player and shuts the executor down.
 */
package com.garrilix.walk.music.data

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

object GlobalMusicPlayer : MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener,
    MediaPlayer.OnCompletionListener, MediaPlayer.OnInfoListener,
    MediaPlayer.OnBufferingUpdateListener {
    private var initialized = false
    private var mediaPlayer: MediaPlayer? = null

    // Player states: 1 idle, 2 data source set, 3 preparing, 4 prepared, 5 started,
    // 6 paused, 7 completed, 8 stopped, 9 error; 10 is treated as not playing.
    @Volatile
    private var playerState = 0
    var progressCallback: ((Int) -> Unit)? = null
        private set
    private var progressExecutor: ScheduledExecutorService? = null
    var currentMusic: MusicData? = null
        private set
    private var onStateListener: ((Int) -> Unit)? = {}
    private val mainHandler = Handler(Looper.getMainLooper())
    private val progressUpdater = ProgressUpdater()
    private val progressTask = ProgressTask()

    private fun startProgressTimer() {
        if (progressCallback == null) {
            return
        }
        // A new executor is created only when none exists or the previous one was shut down, so
        // repeated resume calls do not stack timers.
        if (progressExecutor?.isShutdown == true || progressExecutor == null) {
            val progressExecutor = Executors.newSingleThreadScheduledExecutor()
            progressExecutor.scheduleAtFixedRate(progressTask, 0L, 1L, TimeUnit.MILLISECONDS)
            this.progressExecutor = progressExecutor
        }
    }

    private class ProgressTask : Runnable {
        override fun run() {
            // Returns before querying position or duration while idle, preparing or in state 10.
            if (!GlobalMusicPlayer.isPlayable) {
                return
            }
            if (GlobalMusicPlayer.mediaPlayer != null && GlobalMusicPlayer.isPlaying) {
                // The percentage gets 0.9 added before ProgressUpdater truncates it: 1000 ms of
                // 3000 gives 33.33 + 0.9 = 34.23, reported as 34.
                GlobalMusicPlayer.progressUpdater.setProgress(
                    GlobalMusicPlayer.getCurrentPosition() * 1.0f / GlobalMusicPlayer.getDuration() * 1.0f * 100 + 0.9f
                )
                GlobalMusicPlayer.mainHandler.post(GlobalMusicPlayer.progressUpdater)
            }
        }
    }

    private fun stopProgressTimer() {
        if (progressExecutor?.isShutdown == false) {
            progressExecutor?.shutdownNow()
        }
    }

    /**
     * Synchronized on the object, so the executor thread and callers share one lock with
     * getDuration and isPlaying.
     */
    @Synchronized
    private fun getCurrentPosition(): Int {
        return mediaPlayer?.currentPosition ?: 0
    }

    @Synchronized
    private fun getDuration(): Int {
        return mediaPlayer?.duration ?: 0
    }

    override fun onBufferingUpdate(player: MediaPlayer?, percent: Int) {
    }

    override fun onCompletion(player: MediaPlayer?) {
        playerState = 7
        onStateListener?.invoke(playerState)
    }

    override fun onError(player: MediaPlayer?, what: Int, extra: Int): Boolean {
        // The listener sees the error state first. After reset, the state becomes idle without a
        // further notification, so play can be called again.
        playerState = 9

        onStateListener?.invoke(playerState)

        try {
            mediaPlayer?.reset()
            playerState = 1

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    override fun onInfo(player: MediaPlayer?, what: Int, extra: Int): Boolean {
        return false
    }

    override fun onPrepared(player: MediaPlayer?) {
        playerState = 4

        onStateListener?.invoke(playerState)
    }

    fun setOnStateListener(listener: ((Int) -> Unit)?) {
        onStateListener = listener
    }

    /**
     * Guarded by initialized, so only one MediaPlayer is ever made. Playback methods do nothing
     * until this has run.
     */
    fun createPlayer() {
        if (!this.initialized) {
            this.initialized = true
            this.mediaPlayer = MediaPlayer().apply {
                setOnPreparedListener(GlobalMusicPlayer)
                setOnErrorListener(GlobalMusicPlayer)
                setOnCompletionListener(GlobalMusicPlayer)
                setOnInfoListener(GlobalMusicPlayer)
                setAudioStreamType(3)
            }
            playerState = 1
            onStateListener?.invoke(playerState)
        }
    }

    /**
     * Does not start sound: once onPrepared reports state 4, resume must be called.
     */
    fun play(music: MusicData) {
        mediaPlayer?.apply {
            currentMusic = music
            try {
                // reset returns the player to idle from any state, so a new data source can be set
                // even mid-playback.
                reset()
                setDataSource(currentMusic?.musicUrl ?: "")
                playerState = 2
                onStateListener?.invoke(playerState)

                prepareAsync()
                playerState = 3

                onStateListener?.invoke(playerState)
            } catch (e: Exception) {
                e.printStackTrace()
                // The failure is reported as an error, then the state quietly returns to idle for
                // the next attempt.
                playerState = 9
                onStateListener?.invoke(playerState)
                playerState = 1
            }

        }
    }

    fun resume() {
        mediaPlayer?.apply {
            // Only prepared or paused players start here. After stop (8), resume does nothing and
            // play must be called again.
            if (playerState == 4 || playerState == 6) {
                this.start()
                playerState = 5

                onStateListener?.invoke(playerState)

                startProgressTimer()
            } else if (playerState == 7) {
                seekTo(0)
                start()
                playerState = 5

                onStateListener?.invoke(playerState)
            }

        }

    }

    fun pause() {
        mediaPlayer?.apply {
            if (playerState == 5) {
                pause()
                playerState = 6

                onStateListener?.invoke(playerState)
            }

        }

    }

    fun stop() {
        try {
            mediaPlayer?.apply {
                stop()
                playerState = 8
                onStateListener?.invoke(playerState)
            }
            stopProgressTimer()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * State 0, before createPlayer, still counts as playable here, so ProgressTask also checks the
     * player for null.
     */
    private val isPlayable: Boolean
        get() = playerState != 1 && playerState != 10 && playerState != 3

    val isPlaying: Boolean
        @Synchronized get() = if (playerState == 10) {
            false
        } else {
            try {
                // A null player makes the !! throw, and the catch turns that into false.
                mediaPlayer!!.isPlaying
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }


    /**
     * One shared instance carries the latest percentage from the executor thread to the main
     * thread. Each post runs with whatever value was set last.
     */
    class ProgressUpdater : Runnable {
        private var progress: Float = 0F
        override fun run() {
            progressCallback?.invoke(progress.toInt())
        }

        fun setProgress(progress: Float) {
            this.progress = progress
        }
    }

    /**
     * Ignored until createPlayer has made the player.
     */
    fun setLooping(isLooping: Boolean) {
        mediaPlayer?.isLooping = isLooping
    }

    fun isLooping(): Boolean {
        return mediaPlayer?.isLooping == true
    }


}
