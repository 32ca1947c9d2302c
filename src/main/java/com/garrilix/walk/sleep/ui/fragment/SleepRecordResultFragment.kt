/*
 * Shows the outcome of a sleep recording: a two-column summary of bed time, wake time, duration
 * and a quality label, all derived from the activity-scoped RecordViewModel, plus a list of
 * recorded clips that can be played back. initView wires the adapters, the clip click handler and
 * an optional alarm sound; initData then fills both lists, and createObserver links
 * RecordMediaPlayer state changes to the progress bar of the clip last started. While a clip
 * plays, a Timer polls the player every 50 ms, and onDestroy stops that timer and releases both
 * players. A config switch can lock clip playback behind an unlock dialog.
 */
package com.garrilix.walk.sleep.ui.fragment

import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.bar.OnTitleBarListener
import com.garrilix.ad.msdk.presenter.AdLoader
import com.garrilix.ad.msdk.presenter.BottomAdPresenter
import com.garrilix.common.app.AppConstants
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.TimeUtils
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.walk.R
import com.garrilix.walk.databinding.FragmentSleepRecordResultBinding
import com.garrilix.walk.sleep.record.RecordMediaPlayer
import com.garrilix.walk.sleep.ui.adapter.SleepResultAdapter
import com.garrilix.walk.sleep.ui.adapter.SleepResultTopAdapter
import com.garrilix.walk.sleep.ui.dialog.SleepRecordResultAdDialogFragment
import com.garrilix.walk.sleep.viewmodel.RecordViewModel
import java.io.File
import java.util.Timer
import java.util.TimerTask
import kotlin.math.max
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.invisible
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.AppConfigRequest
import unnamed.EventTracker
import unnamed.SpUtils
import unnamed.applyTopInset
import unnamed.getStatusBarHeight
import unnamed.setStatusBarLightMode
import unnamed.setStatusBarTransparent

class SleepRecordResultFragment : BaseDbFragment<BaseViewModel, FragmentSleepRecordResultBinding>() {

    private val tag = SleepRecordResultFragment::class.java.simpleName

    private val topAdapter by lazy { SleepResultTopAdapter() }
    private val resultAdapter by lazy { SleepResultAdapter() }
    private val proxyClick by lazy { ResultPresenter() }

    /**
     * Created on first access; it plays the bundled alarm sound, and onDestroy resets and releases
     * it.
     */
    private val mediaPlayer by lazy { MediaPlayer.create(mActivity, R.raw.default_alarm) }
    private lateinit var recordViewModel: RecordViewModel
    /**
     * Bar of the clip last started; updateProgressBar writes into it on every player state change.
     */
    private var currentProgressBar: ProgressBar? = null

    /**
     * At most one timer exists, because startWatchJob always cancels the previous one before
     * creating another.
     */
    private var watchTimer: Timer? = null
    /**
     * Set only when the unlock dialog reports 1; it is not stored, so it lasts only as long as
     * this fragment instance.
     */
    private var adUnlocked = false

    override fun layoutId(): Int = R.layout.fragment_sleep_record_result

    override fun initView(savedInstanceState: Bundle?) {
        // Scoped to the activity, so this is the same instance any other fragment of that activity
        // gets, which is where the recording data comes from.
        recordViewModel = ViewModelProvider(mActivity).get(RecordViewModel::class.java)
        mDatabind.setViewModel(recordViewModel)
        mDatabind.setPresenter(proxyClick)

        mDatabind.titleBar.titleBar.apply {
            setTitle("睡眠分析")
            setOnTitleBarListener(object : OnTitleBarListener {
                override fun onLeftClick(v: View?) {
                    proxyClick.finish()
                }

                override fun onTitleClick(v: View?) {}
                override fun onRightClick(v: View?) {}
            })
        }

        //顶部睡眠分析
        mDatabind.topRv.apply {
            layoutManager = GridLayoutManager(context, 2).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            adapter = topAdapter
        }
        //睡眠录音
        mDatabind.resultRv.apply {
            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            adapter = resultAdapter
        }

        // The click goes on only when ClickUtils.isFastClick() returns true.
        resultAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (!ClickUtils.isFastClick()) return@setOnItemChildClickListener

            // While locked, the tap only opens the dialog: a result of 1 unlocks, any other result
            // shows ad 1018, and the user must tap the clip again to play it.
            if (!isUnlocked()) {
                val dialog = SleepRecordResultAdDialogFragment.newInstance()
                dialog.setOpenAction("睡眠记录结果解锁弹窗") {
                    if (it == 1) {
                        adUnlocked = true
                    } else {
                        showAd(1018)
                    }
                }
                dialog.show(childFragmentManager, tag)
                return@setOnItemChildClickListener
            }

            // The clip path is the second half of the item's Pair; an empty or missing path ends
            // the handler.
            val path = resultAdapter.data.getOrNull(position)?.second.orEmpty()
            val progressBar = resultAdapter.getViewByPosition(position, R.id.itemProgressBar)
            if (TextUtils.isEmpty(path)) return@setOnItemChildClickListener
            // A different clip starts playback and a new progress timer; tapping the current clip
            // toggles between pause, which stops the timer and leaves the bar where it is, and
            // resume.
            if (RecordMediaPlayer.currentPath() != path) {
                RecordMediaPlayer.play(path)
                startWatchJob(progressBar as ProgressBar)
            } else {
                if (RecordMediaPlayer.isPlaying()) {
                    RecordMediaPlayer.pause()
                    stopWatch()
                } else {
                    RecordMediaPlayer.resume()
                    startWatchJob(progressBar as ProgressBar)
                }
            }
        }
        playAlarmIfEnabled()
        EventTracker.getInstance().onEvent(AppConstants.appContext, "sleepdata-show")
    }

    private fun isUnlocked(): Boolean {
        // Playback is open when the config switch is off or the dialog has unlocked it.
        return !AppConfigRequest.appConfig.isKspjssmsy_switch || adUnlocked
    }

    private fun stopWatch() {
        // runCatching drops any error from cancel, and the null check makes repeated calls
        // harmless.
        runCatching { watchTimer?.cancel() }
        watchTimer = null
    }

    private fun startWatchJob(progressBar: ProgressBar) {
        stopWatch()
        watchTimer = Timer()
        currentProgressBar = progressBar
        val duration = RecordMediaPlayer.duration()
        val currentPosition = RecordMediaPlayer.currentPosition()
        // The bar uses the player's own duration as its maximum, so progress and max share the
        // same units.
        progressBar.max = duration
        progressBar.progress = currentPosition
        watchTimer?.schedule(object : TimerTask() {
            override fun run() {
                // TimerTask.run executes on the timer's thread, so the view is updated through
                // lifecycleScope, which runs on the main thread and cancels with the fragment's
                // lifecycle.
                lifecycleScope.launch {
                    progressBar.progress = RecordMediaPlayer.currentPosition()
                }
            }
        }, 0, 50)
    }

    override fun initData() {
        //睡眠参数
        val lastStatus = TimeUtils.format(recordViewModel.lastLoudTime, "HH:mm")
        val startTime = TimeUtils.format(recordViewModel.startTime, "HH:mm")
        // The value shown as bed time (lastLoudTime) is subtracted from the wake time (startTime),
        // clamped at zero and turned into seconds. For example, 27,030,000 ms gives 27,030 s,
        // which is 7 h with 1,830 s left, so 30 min and 30 s.
        val sleepDuration = max(recordViewModel.startTime - recordViewModel.lastLoudTime, 0L) / 1000
        val sleepHours = sleepDuration / 3600
        val remainingDuration = sleepDuration % 3600
        val sleepMinutes = remainingDuration / 60
        val remainingSeconds = remainingDuration % 60

        // Bands use whole hours only: under 6, exactly 6, 7 to 9, and 10 or more. The example
        // above, 7 h, gets the 7 to 9 label.
        val sleepQuality = when {
            sleepHours < 6 -> "差"
            sleepHours in 6..6 -> "尚可"
            sleepHours in 7..9 -> "良好"
            else -> "睡多了"
        }

        // Each Triple holds an accent colour, a label and a value. Any leftover seconds round the
        // minutes up, so 7 h 30 min 30 s is shown as 7 hours 31 minutes, with the unit words
        // wrapped in <small> tags.
        val list = listOf(
            Triple(Color.parseColor("#0C66FC"), "上床时间:", lastStatus),
            Triple(Color.parseColor("#FC720C"), "起床时间:", startTime),
            Triple(
                Color.parseColor("#FC0C0C"),
                "睡眠时长:",
                "$sleepHours<small><small>小时</small></small>${sleepMinutes + if (remainingSeconds > 0) 1 else 0}<small><small>分钟</small></small>"
            ),
            Triple(Color.parseColor("#B20CFC"), "睡眠质量:", sleepQuality)
        )
        topAdapter.setList(list)

        //睡眠录音记录
        val recordDataList = arrayListOf<Pair<Long, String>>()
        for (path in recordViewModel.wavFilePaths) {
            val fileName = File(path).name
            // Every ".wav" is removed and the rest must parse as a Long, so "12345.wav" becomes
            // 12345; a name that is not numeric throws NumberFormatException.
            val ms = fileName.replace(".wav", "").toLong()
            recordDataList.add(ms to path)
        }

        resultAdapter.setList(recordDataList)
        mDatabind.resultHintTv.text = "睡眠声音 (共${recordDataList.size}条)"
        // With no clips, the placeholder image and text replace the list.
        if (recordDataList.isEmpty()) {
            mDatabind.emptyIv.visible()
            mDatabind.emptyTv.visible()
            mDatabind.resultRv.gone()
        } else {
            mDatabind.emptyIv.gone()
            mDatabind.emptyTv.gone()
            mDatabind.resultRv.visible()
        }

        //广告
        val mContainer = mDatabind.ttExpressContainer
        showBottomAd(mContainer)
    }

    private fun showAd(pos: Int) {
        // VIP users never see this ad.
        if (AppConstants.isVip()) return
        AdLoader.getInstance(mActivity).showAd(mActivity, pos)
    }

    /**
     * 播放闹钟
     */
    private fun playAlarmIfEnabled() {
        // The alarm plays only when the IS_OPEN_ALARM preference is true; any exception from start
        // is printed and otherwise ignored.
        val isOpenAlarm = SpUtils.getBoolean("IS_OPEN_ALARM")
        if (!isOpenAlarm) return
        try {
            mediaPlayer.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showBottomAd(mContainer: FrameLayout) {
        if (AppConstants.isVip()) {
            // invisible rather than gone, so the container keeps its space in the layout.
            mContainer.invisible()
            return
        }
        val presenter = BottomAdPresenter.getInstance(mActivity)
        presenter.setAdParams(true, "睡眠记录结果页", "")
        presenter.showAd(mActivity, mContainer)
    }

    private fun updateProgressBar(isPlaying: Boolean?) {
        // On each state change this re-reads duration and position, so the bar stays correct after
        // pause or resume even when no timer is running.
        currentProgressBar?.max = RecordMediaPlayer.duration()
        currentProgressBar?.progress = RecordMediaPlayer.currentPosition()
    }

    override fun createObserver() {
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed.
        RecordMediaPlayer.stateLiveData.observe(viewLifecycleOwner, ::updateProgressBar)
    }

    /**
     * Bound into the layout through setPresenter, and its finish is also used by the title bar's
     * left button; it closes the whole host activity.
     */
    inner class ResultPresenter {
        fun finish() {
            mActivity.finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the clip player, then cancels the timer so no task polls it any more, then
        // resets and releases the alarm player.
        RecordMediaPlayer.release()
        stopWatch()
        mediaPlayer.reset()
        mediaPlayer.release()
    }

    override fun onResume() {
        super.onResume()
        // The status bar is set up again on every resume, and the status bar view gets a top inset
        // equal to its height.
        activity?.let {
            setStatusBarTransparent(it)
            setStatusBarLightMode(it)
            mDatabind.statusBar.applyTopInset(getStatusBarHeight(it))
        }
    }
}
