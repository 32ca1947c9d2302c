/*
 * Shows a sleep-recording screen: it starts noise watching through a RecordViewModel scoped to the
 * host activity, shows the current time and how long remains until a stored wake-up time, and
 * calls finishRecording once the alarm has been armed. The wake-up hour and minute are read from
 * SpUtils on every use, so a new value saved by the dialog takes effect at the next check. Three
 * triggers arm the alarm by setting alarmOpened and calling resetRecording: the dialog callback, a
 * long press, and a time-change event that falls in the wake-up minute. The recordingState
 * observer then clears the flag and finishes. The time receiver is registered only between
 * onResume and onPause.
 */
package com.garrilix.walk.sleep.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.garrilix.common.app.AppConstants
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.walk.R
import com.garrilix.walk.databinding.FragmentSleepRecordingBinding
import com.garrilix.walk.sleep.receiver.TimeChangeReceiver
import com.garrilix.walk.sleep.ui.dialog.SelectAlarmDialog
import com.garrilix.walk.sleep.viewmodel.RecordViewModel
import com.lxj.xpopup.XPopup
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.SpUtils
import unnamed.getStatusBarHeight
import unnamed.applyTopInset
import unnamed.setStatusBarLightMode
import unnamed.setStatusBarTransparent
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class SleepRecordingFragment : BaseDbFragment<BaseViewModel, FragmentSleepRecordingBinding>() {

    /**
     * Set by any of the three triggers and cleared by the recordingState observer, so each arming
     * leads to at most one finishRecording call.
     */
    private var alarmOpened : Boolean = false

    private val proxyClick by lazy { ProxyClick() }

    private lateinit var recordViewModel: RecordViewModel

    /**
     * Falls back to 08:00 when no wake-up time has been stored.
     */
    companion object WakeupConfig {
        fun getWakeupHour(): Int = SpUtils.getInt("WAKEUP_TIME_KEY", 8)
        fun getWakeupMinute(): Int = SpUtils.getInt("WAKEUP_TIME_MINUTE_KEY", 0)
    }

    override fun layoutId(): Int = R.layout.fragment_sleep_recording

    inner class ProxyClick {

        fun showAlarmDialog() {
            val popupView = SelectAlarmDialog(mActivity) {
                // 设置完时间后的回调：更新时间显示
                updateTimeDisplay()
                // Arms immediately when the newly chosen time is the current minute, because a
                // time-change event for this minute may never arrive.
                if (isNowWakeupTime()) {
                    alarmOpened = true
                    resetRecording()
                }

            }
            XPopup.Builder(mActivity)
                .asCustom(popupView)
                .show()
        }
        fun resetRecording() {
            // 重置录音
            if (recordViewModel.isRecording) {
                recordViewModel.stopNoiseWatch()
                val currentTime = Calendar.getInstance()
                currentTime.set(Calendar.SECOND, 0) // 忽略秒数
                recordViewModel.startTime = currentTime.timeInMillis
            }
        }
        fun finishRecording() {
            recordViewModel.sizeLiveData.value = 2
            // Reads the stored counter with a default of 0, so the first call on a fresh install
            // stores -1.
            SpUtils.putInt("KEY_USE_TIMES_SLEEP_RECORD",  SpUtils.getInt("KEY_USE_TIMES_SLEEP_RECORD",0) - 1)
        }
        fun startRecording() {
            if (!recordViewModel.isRecording) {
                recordViewModel.startNoiseWatch(mActivity)
            }
        }
    }



    private val timeReceiver by lazy { TimeChangeReceiver() }

    /**
     * Compares hour and minute only, so the check stays true for the whole wake-up minute.
     */
    private fun isNowWakeupTime(): Boolean {
        val current = Calendar.getInstance()
        return (WakeupConfig.getWakeupHour() == current.get(Calendar.HOUR_OF_DAY) &&
                WakeupConfig.getWakeupMinute() == current.get(Calendar.MINUTE))
    }
    override fun initView(savedInstanceState: Bundle?) {
        // Uses the activity as the ViewModel owner, so the recording state outlives this
        // fragment's view and is shared within the activity.
        recordViewModel = ViewModelProvider(mActivity).get(RecordViewModel::class.java)

        mDatabind.setProxyClick(proxyClick)
        mDatabind.setViewModel(recordViewModel)
        proxyClick.startRecording()
        // 设置初始化时间

        val currentTime = Calendar.getInstance()
        currentTime.set(Calendar.SECOND, 0) // 忽略秒数
        recordViewModel.lastLoudTime = currentTime.timeInMillis
    }

    private fun onAlarmLongClick(view: View): Boolean {
        alarmOpened = true
        SpUtils.putBoolean("IS_OPEN_ALARM",false)
        proxyClick.resetRecording()
        return true
    }
    @SuppressLint("SimpleDateFormat", "SetTextI18n")
    private fun updateTimeDisplay() {
        mDatabind.timeTv.text = SimpleDateFormat("HH:mm").format(Date())
        // Both calendars have their seconds zeroed, so the difference is counted in whole minutes
        // of wall time.
        val now = Calendar.getInstance().apply { set(Calendar.SECOND, 0) }
        val wakeup = Calendar.getInstance().apply {
            set(Calendar.SECOND, 0)
            set(Calendar.MINUTE, WakeupConfig.getWakeupMinute())
            set(Calendar.HOUR_OF_DAY, WakeupConfig.getWakeupHour())
        }
        // A wake-up time at or before now is moved to tomorrow. For example, at 23:30 with a
        // wake-up time of 08:00, diff is 30600 s, giving 8 h and 30 min. If the wake-up time
        // equals the current minute, it shows 24 hours.
        if (wakeup.timeInMillis <= now.timeInMillis) {
            wakeup.add(Calendar.DAY_OF_YEAR, 1)
        }
        val diff = (wakeup.timeInMillis - now.timeInMillis) / 1000
        val hours = diff / 3600
        val minutes = (diff % 3600) / 60
        val seconds = diff % 60
        val sb = StringBuilder("你还能休息：")
        // The hours part is left out when it is zero. The minutes part is always appended, and a
        // leftover second rounds it up by one.
        if (hours > 0) {
            sb.append("${hours}小时")
        }
        if (minutes>=0) {
            val finalMinutes = if (seconds > 0) {
                minutes + 1
            } else {
                minutes
            }
            sb.append("${finalMinutes}分钟")


        }
        mDatabind.hintTv.text = sb.toString()
        mDatabind.alarmTv.text = "将于${"%02d".format(WakeupConfig.getWakeupHour())}:${"%02d".format(WakeupConfig.getWakeupMinute())}唤醒你"
    }

    override fun onPause() {
        super.onPause()
        // Paired with the register call in onResume, so time events are not handled while the
        // fragment is paused.
        timeReceiver.unregister(mActivity)
    }
    override fun onResume() {
        super.onResume()
        activity?.let {
            setStatusBarTransparent(it)
            setStatusBarLightMode(it)
            mDatabind.statusBar.applyTopInset(getStatusBarHeight(it))
        }
        timeReceiver.register(mActivity)
        AppConstants.isResumed = true

    }
    override fun onDestroy() {
        super.onDestroy()
        recordViewModel.stopNoiseWatch()
    }

    override fun createObserver() {
        recordViewModel.recordingState.observe(viewLifecycleOwner) { isStop ->
            if (isStop == false && alarmOpened==true) {
                alarmOpened = false
                proxyClick.finishRecording()
            }
        }
        mDatabind.rootLayout.setOnLongClickListener { onAlarmLongClick(it) }
        timeReceiver.getTimeChanged().observe(viewLifecycleOwner) { onTimeChanged(it) }

    }
    override fun initData() {
        updateTimeDisplay()
        // Stores true on every data init. The long-press handler stores false.
        SpUtils.putBoolean("IS_OPEN_ALARM",true)
    }
    private fun onTimeChanged(changed: Boolean?) {
        updateTimeDisplay()
        if (isNowWakeupTime()) {
            alarmOpened = true
            proxyClick.resetRecording()
        }
    }

}
