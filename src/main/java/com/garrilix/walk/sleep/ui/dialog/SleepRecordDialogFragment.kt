/*
 * Dialog that gates sleep recording behind a rewarded video. The button text depends on
 * isUnlocked, which checks a stored use counter and a remote config switch. When the dialog is
 * unlocked, the button opens directly with callback value 1; otherwise it requests a reward video.
 * The unlock then arrives as an EventBus event, which adds the configured number of uses to the
 * counter, dismisses and calls back with 1. Closing calls back with 0. Registration happens in
 * initView, and it is undone by dismissSelf or onDestroyView, whichever runs first.
 */
package com.garrilix.walk.sleep.ui.dialog

import android.os.Bundle
import android.view.View
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.event.SleepRecordUnlockEvent
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogSleepRecordBinding
import com.garrilix.walk.dialog.BaseDialogFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppConfigRequest
import unnamed.EventTracker
import unnamed.IntCallback
import unnamed.SpUtils

/**
 * 描述   : 睡眠记录解锁弹窗
 */

class SleepRecordDialogFragment : BaseDialogFragment(),View.OnClickListener {

    /**
     * The Bundle is empty, so the instance carries no arguments. The callback must be supplied
     * through setOpenAction.
     */
    companion object{
        private val TAG = javaClass.simpleName
        fun newInstance() : SleepRecordDialogFragment{
            val fragment = SleepRecordDialogFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView(contentView: View) {
        // With no window, initView returns early: no click listeners are attached and no EventBus
        // registration happens.
        val window = dialog?.window ?: return
        window.setDimAmount(0.85f)
        dialog?.setCanceledOnTouchOutside(true)

        DialogSleepRecordBinding.bind(contentView).run {
            closeIv.setOnClickListener(this@SleepRecordDialogFragment)
            btnLay.setOnClickListener(this@SleepRecordDialogFragment)
            if (isUnlocked()){
                btnText.text = "开始记录睡眠"
            }else{
                btnText.text = "看视频解锁功能"
            }

            // The register guard keeps a second initView from throwing on duplicate registration;
            // unregister happens in dismissSelf or onDestroyView.
            if (!EventBus.getDefault().isRegistered(this@SleepRecordDialogFragment)){
                EventBus.getDefault().register(this@SleepRecordDialogFragment)
            }

            EventTracker.getInstance().onEvent(AppConstants.appContext,"sleepunlock-show")
        }

    }

    /**
     * This stays null until setOpenAction runs, and every invoke below is skipped while it is
     * null.
     */
    private var openAction : IntCallback<in Int,Unit>? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_sleep_record
    }

    /**
     * sourceName is stored on the base class together with the callback.
     */
    fun setOpenAction(sourceName: String?,openAction : IntCallback<in Int,Unit>){
        this.sourceName = sourceName
        this.openAction = openAction
    }

    // 是否已解锁
    fun isUnlocked() : Boolean{
        // The check is unlocked when uses remain or when the config switch is off. For example, a
        // counter of 0 with the switch on means locked.
        if (SpUtils.getInt("KEY_USE_TIMES_SLEEP_RECORD",0) > 0){
            return true
        }
        if (!AppConfigRequest.appConfig.isKspjssmjlgn_switch){
            return true
        }
        return false
    }

    override fun onClick(view: View) {
        when(view.id){
            R.id.closeIv ->{
                dismissSelf()

                // The dialog is dismissed and unregistered before the caller is told it was closed
                // with 0.
                openAction?.invoke(0)
            }

            R.id.btnLay -> {
                if (isUnlocked()){
                    dismissSelf()
                    openAction?.invoke(1)
                }else{
                    unlockWithAd()
                }

                // The click is tracked in both branches, whether the dialog opens directly or asks
                // for a video.
                EventTracker.getInstance().onEvent(AppConstants.appContext,"sleepunlock-click")
            }
        }
    }

    // 看广告解锁
    private fun unlockWithAd(){
        // The reward request goes through the base class with empty did and taskId.
        val rewardVideoParam = RewardVideoParam().apply {
            this.type = 24100
            this.did = ""
            this.taskId = ""
        }
        requestRewardVideo(rewardVideoParam)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSleepRecordUnLockEvent(e : SleepRecordUnlockEvent?){
        e?.let {
            // The configured amount is added to the existing counter. A counter of 0 with
            // kspjssmjlgn_num 3 stores 3, and isUnlocked then returns true on later shows.
            val number = SpUtils.getInt("KEY_USE_TIMES_SLEEP_RECORD",0)
            val usekspjssmjlgnNum = AppConfigRequest.appConfig.kspjssmjlgn_num
            SpUtils.putInt("KEY_USE_TIMES_SLEEP_RECORD", number + usekspjssmjlgnNum)

            dismissSelf()
            openAction?.invoke(1)
        }
    }

    /**
     * Dismissing also unregisters, so a later unlock event cannot reach a dismissed dialog.
     */
    private fun dismissSelf(){
        dismissDialog(true)
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Unregistering here covers dismissals that bypass dismissSelf, such as touching outside.
     */
    override fun onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }

}
