/*
 * Shows a centred popup when energy runs out and grants free energy either through a rewarded
 * video or by calling freeEnergyListener at once. onCreate registers the dialog on the default
 * EventBus and binds the layout. The free-energy button starts the ad with position APPLY_WITHDRAW
 * when the flag is true. An AnswerApplyWithdrawEvent with that code, delivered on the main thread,
 * also calls the listener.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogEnergyOverBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.event.AnswerApplyWithdrawEvent
import com.garrilix.common.event.EventCodes
import com.garrilix.common.utils.ClickUtils
import unnamed.UnitCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 体力值用完弹窗
 */
@SuppressLint("ViewConstructor")
class EnergyOverDialog(
    mActivity: Activity,
    private val enableFreeEnergy: Boolean? = true,// 是否开启免费获取体力功能
    private val freeEnergyListener:UnitCallback<Unit>,
) : BaseCenterPopup(mActivity) {
    private var binding: DialogEnergyOverBinding? = null
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_energy_over
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAnswerApplyWithdrawEvent(event: AnswerApplyWithdrawEvent?) {
        // Null events and events with any other code are ignored.
        if (event != null && event.code == EventCodes.APPLY_WITHDRAW) {
            freeEnergyListener()
        }
    }

    override fun onCreate() {
        super.onCreate()
        // The isRegistered check keeps a repeated onCreate from registering the same subscriber
        // twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding = DataBindingUtil.bind(popupImplView)
        binding?.let {
            it.setListener(ClickHandler())
            // The binding receives enableFreeEnergy as it is, including null.
            it.setFree(enableFreeEnergy)

        }
    }

    inner class ClickHandler {
        fun onClose() {
            dismiss()
        }
        fun onFreeEnergyClick() {
            if (!ClickUtils.canClick()) {
                return
            }
            // Comparing with true treats null like false, so a null flag skips the ad and calls
            // the listener directly.
            if (enableFreeEnergy==true){
                showRewardAd(
                    RewardVideoParam().apply {
                        taskId = ""
                        did = ""
                        position = EventCodes.APPLY_WITHDRAW
                        type = 1006
                    }
                )
            }else{
                freeEnergyListener()
            }

        }
    }
}
