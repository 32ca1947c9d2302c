/*
 * Music player screen that plays the track passed in its arguments and lets the user pick a play
 * mode: once, loop, or a 30/60/90-minute countdown. Shared state lives in the companion object:
 * one global player listener, the single CountDownTimer, the current playMode, the track used for
 * replays, and three callbacks. The fragment fills in those callbacks in initView and clears them
 * in onDestroy. A picker choice goes through onTimerSelected to startCountDownTimer, which sets
 * looping, starts the timer and resumes playback. Timer ticks and player state codes then flow
 * back through the callbacks into the view model.
 */
package com.garrilix.walk.music.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.annotation.Keep
import com.garrilix.common.app.AppConstants
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.CountDownTimer
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.walk.R
import com.garrilix.walk.databinding.ToolFragmentMusicPlayBinding
import com.garrilix.walk.music.data.GlobalMusicPlayer
import com.garrilix.walk.music.data.MusicController
import com.garrilix.walk.music.data.MusicData
import com.garrilix.walk.music.viewmodel.ToolMusicPlayViewModel
import unnamed.DebugLog
import unnamed.EventTracker
import unnamed.ImageLoader
import unnamed.applyTopInset
import unnamed.getStatusBarHeight
import unnamed.setStatusBarTransparent

class ToolMusicPlayFragment : BaseDbFragment<ToolMusicPlayViewModel, ToolFragmentMusicPlayBinding>() {

    // 弹窗对选择的倒计时
    private var selectedMode = modeLabels[modeLabels.size / 2]


    companion object {
        /**
         * These companion fields are process-wide and outlive any fragment instance. The callbacks
         * are bound to a fragment until onDestroy nulls them.
         */
        var timerDataCallback: ((Long, Long) -> Unit)? = null  // 更新剩余时间的
        var timerStateListener: ((Int) -> Unit)? = null
        var playerStateListener: ((Int) -> Unit)? = null
        var countDownTimer: CountDownTimer? = null
        var currentMusicData: MusicData? = null

        /**
         * Labels follow enum order without Default, so picker positions index straight into this
         * array.
         */
        val modeLabels = MusicPlayMode.values().filter { it != MusicPlayMode.Default }
            .map { it.value }.toTypedArray()

        /**
         * Written by onTimerSelected. Reset to Default by timer states 1 and 2, and by the end of
         * a PlayOnce track.
         */
        var playMode = MusicPlayMode.Default

        // 开始倒计时
        private fun startCountDownTimer(totalTime: Long, intervalTime: Long = 1000) {
            // Any running timer is cancelled before a new mode is applied, so at most one timer
            // drives the callbacks. Its cancel (2) is no longer heard: it would reset the mode
            // that was just chosen.
            countDownTimer?.stateListener = { }
            countDownTimer?.cancel()
            countDownTimer = null
            // The sign of totalTime selects the behaviour: positive starts a timer (30 min =
            // 1,800,000 ms), negative loops, zero plays once.
            if (totalTime > 0) {
                // Looping stays off in timed modes. When a track ends (state 7), the player
                // listener replays currentMusicData until the timer stops it.
                GlobalMusicPlayer.setLooping(false)
                countDownTimer = CountDownTimer(totalTime, intervalTime).apply {
                    updateListener = { total, elapsed ->
                        timerDataCallback?.invoke(total, elapsed)
                    }
                    stateListener = { state ->
                        when (state) {
                            // State 1 pauses playback as well as resetting the mode; state 2 only
                            // resets the mode.
                            1 -> {
                                // 恢复全局状态为默认状态
                                GlobalMusicPlayer.pause()
                                playMode = MusicPlayMode.Default
                            }
                            2 -> {
                                // 结束周期
                                playMode = MusicPlayMode.Default
                            }
                        }
                        timerStateListener?.invoke(state)
                    }
                    // 运行
                    start()
                }
            } else if (totalTime < 0) {
                // 循环播放
                GlobalMusicPlayer.setLooping(true)
            } else {
                // 单次播放
                GlobalMusicPlayer.setLooping(false)
            }
            // 开始播放
            GlobalMusicPlayer.resume()
        }

        /**
         * Runs once, when the companion is first initialized, so the player is created and its
         * listener set a single time per process.
         */
        init {
            GlobalMusicPlayer.createPlayer()
            GlobalMusicPlayer.setOnStateListener {
                // State 7 replays currentMusicData only for Loop and the timed modes. PlayOnce
                // falls back to Default and nothing restarts.
                if (it == 7) {
                    when  {
                        playMode == MusicPlayMode.PlayOnce || playMode == MusicPlayMode.Default -> {
                            // 播放一次，播放结束后，恢复默认值
                            if (playMode == MusicPlayMode.PlayOnce) {
                                playMode = MusicPlayMode.Default
                            }
                        }
                        else -> {
                            currentMusicData?.let { GlobalMusicPlayer.play(it) }
                        }
                    }
                } else if (it == 4) {
                    // 如果当前是循环模式，则 setLooping(true)
                    if (playMode == MusicPlayMode.Loop) {
                        // State 4 re-enables looping if Loop mode is active, then always resumes.
                        if (!GlobalMusicPlayer.isLooping()) {
                            GlobalMusicPlayer.setLooping(true)
                        }
                    }
                    GlobalMusicPlayer.resume()
                }
                // Invoked after the mode handling above, so the screen sees the already-updated
                // playMode.
                playerStateListener?.invoke(it)
            }
        }

        @Keep
        enum class MusicPlayMode(val value: String) {
            Default("默认"),
            PlayOnce("播放一次"),
            Loop("循环播放"),
            Play30Min("30分钟"),
            Play60Min("60分钟"),
            Play90Min("90分钟"),
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setFragment(PlayerClickHandler())
        mDatabind.viewModel = mViewModel
        activity?.let {
            setStatusBarTransparent(it)
            mDatabind.frameLayout.applyTopInset(getStatusBarHeight(it))
        }
        arguments?.let {
            // If arguments are absent this block is skipped and currentMusicData keeps any earlier
            // value.
            musicData = it.getSerializable("MusicData") as MusicData?
            if (musicData == null) {
                DebugLog.debug("ToolMusicPlayFragment", "musicData == null")
            } else {
                DebugLog.debug("ToolMusicPlayFragment", musicData!!.musicName)
            }
            mViewModel.musicData.value = musicData
            currentMusicData = musicData
        }
        // State 3 refreshes the title and cover from the player's current track. Every state then
        // resyncs isLoading, progressText and isPlaying.
        playerStateListener = { state ->
            when (state) {
                3 -> {
                    GlobalMusicPlayer.currentMusic?.let { musicData ->
                        mDatabind.viewModel?.musicData?.value = musicData
                        ImageLoader.load(mActivity, musicData.imageUrl, mDatabind.imageView)
                    }
                }
            }
            mDatabind.viewModel?.isLoading?.value = playMode != MusicPlayMode.Default
            if (playMode != MusicPlayMode.Default) {
                mDatabind.viewModel?.progressText?.value = playMode.value
            }
            mDatabind.viewModel?.isPlaying?.value = GlobalMusicPlayer.isPlaying
        }
        // 播放音乐
        currentMusicData?.let {
            GlobalMusicPlayer.play(it)
        }
        // 设置正在播放的歌曲数据
        GlobalMusicPlayer.currentMusic?.let { musicData ->
            mDatabind.viewModel?.musicData?.value = musicData
            ImageLoader.load(mActivity, musicData.imageUrl, mDatabind.imageView)
        }
        // 是否有在播放音乐
        mDatabind.viewModel?.isPlaying?.value = GlobalMusicPlayer.isPlaying
        // 描述文字（剩余多少分钟，或者播放模式）
        mDatabind.viewModel?.isLoading?.value = false
        // playMode can survive from an earlier visit because it lives in the companion. The mode
        // label is shown until timer ticks overwrite progressText.
        if (playMode != MusicPlayMode.Default) {
            mDatabind.viewModel?.isLoading?.value = true
            mDatabind.viewModel?.progressText?.value = playMode.value
        }
        timerStateListener = ::onUpdateTimerState
        timerDataCallback = ::onUpdateTimerData
        // 倒计时选项
        mDatabind.include.musicTimePicker.setData(modeLabels.toList())
        mDatabind.include.musicTimePicker.setSelectedItem(selectedMode)
        // it is the picker position; it indexes modeLabels as built above.
        mDatabind.include.musicTimePicker.setOnItemSelected {
            selectedMode = modeLabels[it].trim()
        }
        // 暂停 MusicController 的播放
        if (MusicController.isPlaying()) {
            MusicController.pause()
        }
        // 事件统计
        EventTracker.getInstance().trackEvent(AppConstants.PAGE, "musicplaypg-show")
    }

    /**
     * state is ignored. The timer listener resets playMode before calling this, so reading
     * playMode is enough.
     */
    private fun onUpdateTimerState(state: Int) {
        mDatabind.viewModel?.isLoading?.value = playMode != MusicPlayMode.Default
        if (playMode != MusicPlayMode.Default) {
            mDatabind.viewModel?.progressText?.value = playMode.value
        }
    }

    /**
     * Example: total 1,800,000 ms, elapsed 61,500 ms gives 1,738,500 ms, then 1738 s (integer
     * division), 28 min 58 s, then "28:58". 90 minutes shows "90:00".
     */
    private fun onUpdateTimerData(totalTime: Long, elapsedTime: Long) {
        // 更新剩余时间显示
        val remainingTimeSec = (totalTime - elapsedTime) / 1000
        val remainingMin = remainingTimeSec / 60
        val remainingSecond = remainingTimeSec % 60
        val remainingMinString = if (remainingMin < 10) ("0$remainingMin") else remainingMin.toString()
        val remainingSecondString = if (remainingSecond < 10) ("0$remainingSecond") else remainingSecond.toString()
        mDatabind.viewModel?.progressText?.value = "$remainingMinString:$remainingSecondString"
    }

    override fun layoutId(): Int {
        return R.layout.tool_fragment_music_play
    }

    private var musicData: MusicData? = null

    /**
     * Bound to the layout through setFragment in initView.
     */
    inner class PlayerClickHandler {

        // 暂停播放
        fun onPlayToggle() {
            GlobalMusicPlayer.pause()
        }

        fun onVipCheckClick() {
            if (!ClickUtils.isFastClick()) {
                return
            }
            // playbackFinished is set false here and in onTimerSelected, and true only in
            // onShowPanelClick.
            mViewModel.playbackFinished.value = false
        }

        // 关闭当前展示的界面
        fun onCloseClick() {
            requireActivity().finish()
        }

        fun onShowPanelClick() {
            mViewModel.playbackFinished.value = true
        }

        // 选定时间
        fun onTimerSelected() {
            if (!ClickUtils.isFastClick()) {
                return
            }
            // Example: "60分钟" gives Play60Min and 3,600,000 ms. An unmatched label gives Default
            // with 0, so the track plays once and no mode text appears.
            val totalTime: Long = when {
                selectedMode == MusicPlayMode.PlayOnce.value -> {
                    playMode = MusicPlayMode.PlayOnce
                    0L
                }
                selectedMode == MusicPlayMode.Loop.value -> {
                    playMode = MusicPlayMode.Loop
                    -1L
                }
                selectedMode == MusicPlayMode.Play30Min.value -> {
                    playMode = MusicPlayMode.Play30Min
                    30 * 60 * 1000L
                }
                selectedMode == MusicPlayMode.Play60Min.value -> {
                    playMode = MusicPlayMode.Play60Min
                    60 * 60 * 1000L
                }
                selectedMode == MusicPlayMode.Play90Min.value -> {
                    playMode = MusicPlayMode.Play90Min
                    90 * 60 * 1000L
                }
                else -> {
                    playMode = MusicPlayMode.Default
                    0L
                }
            }
            mDatabind.viewModel?.isLoading?.value = playMode != MusicPlayMode.Default
            if (playMode != MusicPlayMode.Default) {
                mDatabind.viewModel?.progressText?.value = playMode.value
            }
            // 关闭面板，等于开始播放了
            startCountDownTimer(totalTime)
            // Set after the timer starts, matching the note that closing the panel means playback
            // has begun.
            mViewModel.playbackFinished.value = false
        }

        // 继续播放
        fun onStopClick() {
            GlobalMusicPlayer.resume()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Any running countdown is not cancelled here. Its callbacks then reach the nulled
        // listeners through ?.invoke and do nothing.
        GlobalMusicPlayer.stop()
        playerStateListener = null
        timerStateListener = null
        timerDataCallback = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
