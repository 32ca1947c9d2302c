/*
 * Dialog that unlocks the sleep record detail through a rewarded video. Unlike the sleep-record
 * dialog, it keeps no counter and checks no switch, so the button always requests a video. A
 * matching EventBus event dismisses the dialog and calls back with 1. The close button calls back
 * with 0. The subscription is registered in initView and removed by dismissSelf or onDestroyView.
 */
package com.garrilix.walk.sleep.ui.dialog

import android.os.Bundle
import android.view.View
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.event.SleepRecordResultUnlockEvent
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogSleepRecordResultAdBinding
import com.garrilix.walk.dialog.BaseDialogFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.EventTracker
import unnamed.IntCallback

/**
 * 描述   : 睡眠记录详情解锁弹窗
 */

class SleepRecordResultAdDialogFragment : BaseDialogFragment(),View.OnClickListener {

    companion object{
        private val TAG = javaClass.simpleName
        fun newInstance() : SleepRecordResultAdDialogFragment{
            val fragment = SleepRecordResultAdDialogFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView(contentView: View) {
        // Without a window, the listeners and the EventBus subscription are never set up.
        val window = dialog?.window ?: return
        window.setDimAmount(0.85f)
        dialog?.setCanceledOnTouchOutside(true)

        DialogSleepRecordResultAdBinding.bind(contentView).run {
            closeIv.setOnClickListener(this@SleepRecordResultAdDialogFragment)
            btnLay.setOnClickListener(this@SleepRecordResultAdDialogFragment)

            // The guard prevents a duplicate-registration error if initView runs again on the same
            // instance.
            if (!EventBus.getDefault().isRegistered(this@SleepRecordResultAdDialogFragment)){
                EventBus.getDefault().register(this@SleepRecordResultAdDialogFragment)
            }

            EventTracker.getInstance().onEvent(AppConstants.appContext,"audiounlock-show")
        }

    }

    /**
     * This stays null until setOpenAction runs, and each invoke is skipped while it is null.
     */
    private var openAction : IntCallback<in Int,Unit>? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_sleep_record_result_ad
    }

    fun setOpenAction(sourceName: String?,openAction : IntCallback<in Int,Unit>){
        this.sourceName = sourceName
        this.openAction = openAction
    }


    /**
     * Only the close button and the button layout are handled; any other view id is ignored.
     */
    override fun onClick(view: View) {
        when(view.id){
            R.id.closeIv ->{
                dismissSelf()

                openAction?.invoke(0)
            }

            R.id.btnLay -> {
                // Unlike the sleep-record dialog, this path never opens directly; every tap
                // requests a video and is tracked.
                unlockWithAd()

                EventTracker.getInstance().onEvent(AppConstants.appContext,"audiounlock-click")
            }
        }
    }

    // 看广告解锁
    private fun unlockWithAd(){
        // This request is separated from the sleep-record unlock only by its type value, with
        // empty did and taskId.
        val rewardVideoParam = RewardVideoParam().apply {
            this.type = 24101
            this.did = ""
            this.taskId = ""
        }
        requestRewardVideo(rewardVideoParam)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSleepRecordResultUnLockEvent(e : SleepRecordResultUnlockEvent?){
        // Nothing is stored on unlock, so the next time this dialog is shown it asks for a video
        // again.
        e?.let {
            dismissSelf()
            openAction?.invoke(1)
        }
    }

    /**
     * Dismissing through the close button or after an unlock always unregisters; other dismissal
     * paths unregister when the view is destroyed.
     */
    private fun dismissSelf(){
        dismissDialog(true)
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Unregistering here catches dismissals such as touching outside, which do not pass through
     * dismissSelf.
     */
    override fun onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }

}
