/*
 * Shows the daily sign-in popup: a grid of daily gold entries, a reminder switch, a close icon and
 * a sign-in button. onCreate finds today's entry in item.daily_gold, tells every entry which day
 * is today, and keeps that entry in todayGold. todayGold then picks the button image and gates the
 * sign-in click. Signing in hands todayGold to callback and closing calls cancelCallback, and both
 * then dismiss the popup.
 */
package com.garrilix.walk.dialogk

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.walk.SignInDataHomeBean
import com.garrilix.walk.widget.GridSpacingItemDecoration
import com.garrilix.walk.R
import com.garrilix.walk.home.adapter.SignInTaskNewAdapter
import com.garrilix.walk.utils.DeviceUtils
import com.garrilix.walk.widget.SmallTrackSwitch
import unnamed.DensityUtils
import unnamed.EventTracker

/**
 * 《签到任务弹窗》
 */
@SuppressLint("ViewConstructor")
class KNewSignInTaskDialog(
    private val activity: Activity,
    private val item: SignInDataHomeBean,
    private val callback: ((SignInDataHomeBean.DailyGold?) -> Unit),
    private val cancelCallback: () -> Unit,

    ) : BaseCenterPopupView(activity) {
    private val itemAdapter by lazy { SignInTaskNewAdapter() }
    private var todayGold: SignInDataHomeBean.DailyGold? = null
    override fun getImplLayoutId() = R.layout.dialog_new_sign_in_task_k

    override fun onCreate() {
        super.onCreate()
        //每日提醒签到开关
        findViewById<SmallTrackSwitch>(R.id.reminder_sign_switch)?.apply {
            showText = false
            isChecked = DeviceUtils.isSignReminderOn(activity)
            setOnCheckedChangeListener { buttonView, isChecked ->
                onReminderSwitchChanged(this, buttonView, isChecked)
            }
        }
        findViewById<RecyclerView>(R.id.signInRv)?.apply {
            addItemDecoration(
                GridSpacingItemDecoration(
                    4,
                    DensityUtils.dpToPxInt(4),
                    DensityUtils.dpToPxInt(10),
                    false
                )
            )
            adapter = itemAdapter
        }
        // If several entries report is_today(), the last one wins. With none, todayIndex stays 0
        // and todayGold stays null. Example: entries for days 1 to 7 with day 3 today give
        // todayIndex 3, and setToday(3) is called on all seven.
        var todayIndex = 0
        if (item.daily_gold.isNotEmpty()) {
            item.daily_gold.forEach {
                if (it.is_today()) {
                    todayIndex = it.day
                    todayGold = it
                }
            }
            item.daily_gold.forEach {
                it.setToday(todayIndex)
            }
            // Only the last entry gets item type 1. With an empty list this whole block is
            // skipped, so no index is read.
            item.daily_gold[item.daily_gold.size - 1].setItemType(1)
            itemAdapter.setList(item.daily_gold)
        }
        findViewById<ImageView>(R.id.closeIv)?.setOnClickListener {
            onCloseClick(it)
        }
        findViewById<ImageView>(R.id.signInBtn)?.apply {
            val fadeIn = AnimationUtils.loadAnimation(activity, R.anim.dialog_double_btn_anim)
            this.animation = fadeIn
            // A null todayGold or a jlsp_num of 0 counts as 0 and picks the plain button image;
            // any positive count picks the other one.
            if ((todayGold?.jlsp_num ?: 0) > 0) {
                setImageResource(R.mipmap.sign_in_dialog_pic_btn_ad)
            } else {
                setImageResource(R.mipmap.sign_in_dialog_pic_btn)
            }
            setOnClickListener {
                onSignInClick(it)
            }
        }

    }

    private fun onSignInClick(view: View?) {
        // Clicks do nothing unless today's entry exists and still reports is_today(), so the popup
        // stays open in that case.
        if (todayGold?.is_today() == true) {
            EventTracker.getInstance().onEvent(activity, "homepage_sign_click")
            callback(todayGold)
            dismiss()
        }
    }

    private fun onReminderSwitchChanged(
        smallTrackSwitch: SmallTrackSwitch,
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {

        val isOn = DeviceUtils.isSignReminderOn(activity)
        // Ignores a change that already matches the stored setting, so nothing is saved or tracked
        // for it.
        if (isChecked == isOn) {
            return
        }

        // The click event is tracked only when the reminder is being turned on.
        if (isChecked) {
            EventTracker.getInstance().onEvent(AppConstants.appContext, "homepg_signbegin_click")
        }

        DeviceUtils().saveSignReminder(0x9999, activity, isChecked)
        smallTrackSwitch.isChecked = !isChecked
    }

    private fun onCloseClick(view: View) {
        cancelCallback()
        dismiss()
    }
}
