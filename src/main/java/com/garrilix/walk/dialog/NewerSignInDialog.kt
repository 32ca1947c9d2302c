/*
 * Shows a popup for new users that lists each day's gold entry, offers a switch for a calendar
 * reminder, and has a withdraw button that claims today's reward. onCreate binds the views,
 * registers with EventBus, fills the grid and stores today's entry in todayGold. A withdraw click
 * either invokes todaySignInCallback directly or starts a reward video; a later ContinueEvent with
 * the SIGN_IN code then completes the claim in onAnswerHomeSignInEvent. The calendar switch goes
 * through SignRemindCalendarUtil's callback, the permission launcher and SignCalendarRemindEvent.
 * Each of these paths reads the binding, todayGold and calendarCheckPending that the dialog holds.
 */
package com.garrilix.walk.dialog

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.animation.AnimationUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.SignCalendarRemindEvent
import com.garrilix.common.bean.SignInDataHomeBean
import com.garrilix.common.event.ContinueEvent
import com.garrilix.common.event.EventCodes
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.DialogUtils
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogNewerSignInWalkBinding
import com.garrilix.walk.home.adapter.NewerSignInAdapter
import com.garrilix.walk.utils.calendarutil.SignRemindCalendarUtil
import com.garrilix.walk.widget.GridSpacingItemDecoration
import com.lxj.xpopup.core.BasePopupView
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import unnamed.AdDisplayChecker
import unnamed.ScreenUtils
import unnamed.DensityUtils
import unnamed.EventTracker

/**
 * 新人签到弹窗
 */
@SuppressLint("ViewConstructor")
class NewerSignInDialog(
    private val activity: Activity,
    private val signInData: SignInDataHomeBean?,
    private var signPermissionsLauncher: ActivityResultLauncher<Array<String>>,
    private val todaySignInCallback: (SignInDataHomeBean.DailyGold) -> Unit,
    private val cancelCallback: () -> Unit
) : BaseCenterPopup(activity) {

    /**
     * Set in onCreate. Every later access goes through a safe call, so nothing touches views
     * before binding.
     */
    private var binding: DialogNewerSignInWalkBinding? = null

    private val itemAdapter: NewerSignInAdapter by lazy { NewerSignInAdapter() }

    override fun getImplLayoutId(): Int = R.layout.dialog_newer_sign_in_walk

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        // EventBus rejects a second register call for the same subscriber, so registration is
        // checked first here and again in startRewardVideo.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        loadBottomAd(binding?.adContainer, BottomADParam(
            true,
            "答题首页签到弹窗底部",
            ""
        ))

        binding?.let {
            it.clickHandler = ButtonClickHandler()
            // 标题末尾金额部分放大字号
            val title = "登录7日领32"
            val str = SpannableString(title)
            // The title has seven characters, so the span runs from index 5 to 7 and enlarges only
            // the trailing "32" to 43 dp-scaled units.
            str.setSpan(
                AbsoluteSizeSpan(43, true),
                str.length - 2,
                str.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            it.title.text = str
            // 日历提醒开关
            val calendarSwitch = it.calendarSwitch
            calendarSwitch.setShowText(false)
            // The switch starts on when a reminder is already set.
            calendarSwitch.isChecked = !SignRemindCalendarUtil.isRemindNotSet(activity)
            it.calendarStatus.setText(if (calendarSwitch.isChecked) "开" else "关")
            calendarSwitch.setOnClickListener {
                // 已开启提醒时先确认是否关闭，否则直接申请开启
                if (!SignRemindCalendarUtil.isRemindNotSet(activity)) {
                    // The click has already toggled the switch, so this puts it back on until the
                    // user confirms closing in the dialog.
                    calendarSwitch.isChecked = true
                    showCloseCalendarDialog()
                } else {
                    // Stays off until the callback in syncCalendarSwitch or a
                    // SignCalendarRemindEvent reports that the reminder is on.
                    calendarSwitch.isChecked = false
                    calendarCheckPending = true
                    syncCalendarSwitch()
                }
            }
            // 按钮缩放动画
            val shakeAnim = AnimationUtils.loadAnimation(activity, R.anim.btn_scale_anim)
            it.btnWithdraw.animation = shakeAnim
        }
        setupRecyclerView()
        // Only the first entry marked is_today becomes todayGold. The adapter still receives the
        // whole list, so if no entry is for today, todayGold stays null.
        if (signInData?.daily_gold.isNullOrEmpty().not()) {
            val todayData = signInData?.daily_gold?.filter {
                it.is_today
            }
            if (todayData.isNullOrEmpty().not()) {
                todayGold = todayData?.get(0)
                binding?.jlspNum = todayData?.get(0)?.jlsp_num
            }
            signInData?.daily_gold?.run {
                itemAdapter.setList(this)
            }
        }
    }

    /**
     * Null unless onCreate found an entry for today. Its bind_zfb is overwritten just before it is
     * passed to todaySignInCallback.
     */
    private var todayGold: SignInDataHomeBean.DailyGold? = null

    private fun setupRecyclerView() {
        binding?.recyclerView?.run {
            addItemDecoration(GridSpacingItemDecoration(4, DensityUtils.dpToPxInt(4), DensityUtils.dpToPxInt(4), false))
            adapter = itemAdapter
        }
    }

    override fun onShow() {
        super.onShow()
        EventTracker.getInstance().onEvent(activity, "signpopup-show")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAnswerHomeSignInEvent(event: ContinueEvent?) {
        event?.let {
            // Only SIGN_IN events complete the claim. The dialog unregisters first, so a repeated
            // event cannot invoke the callback twice.
            if (it.code == EventCodes.SIGN_IN) {
                EventBus.getDefault().unregister(this)
                dismiss()
                todayGold?.bind_zfb = signInData?.bind_zfb ?: false
                // This relies on todayGold having been set in onCreate.
                todaySignInCallback.invoke(todayGold!!)
            }
        }
    }

    inner class ButtonClickHandler {
        /** 关闭按钮 */
        fun onCloseClick() {
            EventTracker.getInstance().onEvent(activity, "signpopup-close")
            dismiss()
            cancelCallback.invoke()
        }

        /** 提现按钮 */
        fun onWithdrawClick() {
            // Returns before tracking, so a blocked click records no event.
            if (!AdDisplayChecker.canShow()) return
            EventTracker.getInstance().onEvent(activity, "signpopup-withdraw")
            // Nothing happens when the stored entry is missing or not today's.
            if (todayGold?.is_today?.not() != false) return
            // An entry with is_signed equal to 1 has already been claimed, so the click does
            // nothing.
            if (todayGold?.is_signed == 1) return

            // When jlsp_num is 1, the reward comes only after the video. Any other value claims
            // immediately with the same bind_zfb copy used in onAnswerHomeSignInEvent.
            if (todayGold?.jlsp_num == 1) {
                dismiss()
                startRewardVideo() // 播放广告
            } else {
                dismiss()
                todayGold?.bind_zfb = signInData?.bind_zfb ?: false
                todaySignInCallback.invoke(todayGold!!)
            }
        }
    }

    /** 播放激励视频 */
    private fun startRewardVideo() {
        // The dismiss before the video unregistered the popup (BaseCenterPopup); the video's
        // reward (SIGN_IN) must still reach it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        showRewardAd(RewardVideoParam().apply {
            taskId = ""
            did = ""
            // Uses the same SIGN_IN code that onAnswerHomeSignInEvent checks for.
            position = EventCodes.SIGN_IN
            type = 5000
        })
    }

    /** 关闭日历提醒前的确认弹窗 */
    private fun showCloseCalendarDialog() {
        val builder = DialogUtils.createPopupBuilder(activity)
        // The popup is 80 dp narrower than the screen.
        builder.maxWidth(ScreenUtils.getScreenWidth(activity) - DensityUtils.dpToPxInt(80))
        val dialog: BasePopupView = CloseCalendarConfirmDialog(activity) {
            // Confirming the close clears the pending flag, so the sync runs the closing path
            // rather than the enabling one.
            calendarCheckPending = false
            syncCalendarSwitch()
        }
        builder.asCustom(dialog)
        dialog.show()
    }

    /**
     * True while a user-requested enable is in progress and false after a confirmed close. It is
     * passed unchanged to checkCalendarPermission.
     */
    private var calendarCheckPending = false
    private var calendarUtil: SignRemindCalendarUtil? = null
    fun syncCalendarSwitch() {
        // The util is created once and reused, but the callback is reattached on every call.
        if (calendarUtil == null) {
            calendarUtil = SignRemindCalendarUtil()
        }
        calendarUtil?.setCallBack { int ->
            if (int == 0) {
                signPermissionsLauncher.launch(
                    arrayOf(
                        Manifest.permission.WRITE_CALENDAR,
                        Manifest.permission.READ_CALENDAR
                    )
                )
            } else {
                val isOn = !SignRemindCalendarUtil.isRemindNotSet(activity)
                if (isOn) ToastHelper.showToast("已成功添加至日历")
                binding?.calendarStatus?.text = if (isOn) "开" else "关"
                binding?.calendarSwitch?.isChecked = isOn
            }
        }
        calendarUtil?.checkCalendarPermission(activity, calendarCheckPending)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignCalendarRemindEvent(event: SignCalendarRemindEvent?) {
        // Events that arrive after the activity starts finishing are dropped, so no views or
        // toasts are touched for a dead screen.
        if (activity.isDestroyed || activity.isFinishing || event == null) return
        binding?.calendarSwitch?.isChecked = event.result
        binding?.calendarStatus?.text = if (event.result) "开" else "关"
        ToastHelper.showToast(if (event.result) "已成功添加至日历" else "已从日历中删除")
    }
}
