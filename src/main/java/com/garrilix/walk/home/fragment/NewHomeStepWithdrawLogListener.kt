/*
 * On withdraw finish, only writes an error-level log line.
 */
package com.garrilix.walk.home.fragment

import android.util.Log
import com.garrilix.jxjb.withdraw.fragment.WithdrawFragment

internal class NewHomeStepWithdrawLogListener : WithdrawFragment.OnFinishListener {
    override fun onFinish() {
        Log.e("zhangsan", "提现弹窗消失-展示额外奖励---")
    }
}
