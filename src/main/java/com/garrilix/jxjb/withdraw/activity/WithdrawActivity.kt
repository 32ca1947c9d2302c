package com.garrilix.jxjb.withdraw.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.jxjb.withdraw.fragment.WithdrawFragment

/**
 * 提现页：承载提现弹窗；弹窗关闭时页面随之关闭
 */
class WithdrawActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the dialog that was already shown, so
        // showing it again would stack a second one.
        if (savedInstanceState == null) {
            WithdrawFragment.getInstance().show(supportFragmentManager)
        }
    }
}
