/*
 * When the withdraw fragment finishes, posts a WithdrawCloseEvent on the default EventBus for its
 * subscribers.
 */
package com.garrilix.walk.home.fragment

import com.garrilix.common.event.WithdrawCloseEvent
import com.garrilix.jxjb.withdraw.fragment.WithdrawFragment
import org.greenrobot.eventbus.EventBus

internal class NewHomeStepWithdrawFinishListener : WithdrawFragment.OnFinishListener {
    override fun onFinish() {
        EventBus.getDefault().post(WithdrawCloseEvent())
    }
}
