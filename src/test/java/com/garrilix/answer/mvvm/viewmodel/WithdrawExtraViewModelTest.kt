package com.garrilix.answer.mvvm.viewmodel

import androidx.appcompat.app.AppCompatActivity
import com.common.withdraw.tixian.WithdrawInfoBean2
import com.garrilix.common.app.AppConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The withdraw sheet's extra-withdraw dialog (WithdrawExtraDialogFragment) through its view model. */
@RunWith(RobolectricTestRunner::class)
class WithdrawExtraViewModelTest {

    /** An account bound to neither WeChat nor Alipay is asked to bind Alipay before any withdraw is sent. */
    @Test
    fun unboundAccountIsAskedToBindFirst() {
        // Must be set before the view model is created.
        AppConstants.appContext = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val viewModel = WithdrawExtraViewModel()
        viewModel.getEnableClick(activity)
        val bean = WithdrawInfoBean2().apply { withdrawId = "extra"; type = "extra"; money = 1f }

        viewModel.requestWithdraw(activity, bean, 0)

        // An event value of 2 is the prompt to bind Alipay. The result stays null because no
        // withdraw was sent.
        assertEquals(2, viewModel.payBindEvent.value)
        assertNull(viewModel.withdrawResult.value)
    }
}
