/*
 * Shows a centered popup where the user picks one of two payout options and reports the result
 * through callback: 0 when closed, 1 or 2 when withdrawTv is tapped. payType holds the current
 * pick, starts at 2 and is changed only by the two option layouts' click listeners.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.common.withdraw.databinding.DialogWithdrawSelectPayTypeBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import unnamed.IntCallback

@SuppressLint("ViewConstructor")
class WithdrawSelectPayTypeDialog(
    activity: Activity,
    cash: Double,
    private val callback: IntCallback<Int, Unit>
) : BaseCenterPopup(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_withdraw_select_pay_type

    /**
     * Defaults to 2, so tapping withdrawTv without touching either option reports 2, matching the
     * zfbSelectLayout state set in onCreate.
     */
    var payType = 2

    // Intentionally does nothing.
    fun setChecked(checked: Boolean) {}

    override fun onCreate() {
        super.onCreate()

        // If binding returns null, the block is skipped and no listeners are attached.
        val binding = DataBindingUtil.bind<DialogWithdrawSelectPayTypeBinding>(popupImplView)
        binding?.let {
            binding.closeIv.setOnClickListener {
                dismiss()
                callback.invoke(0)
            }
            // These three lines leave zfbSelectLayout selected and wxSelectLayout not, mirroring
            // the default payType of 2.
            binding.wxSelectLayout.isSelected = true
            binding.zfbSelectLayout.isSelected = true
            binding.wxSelectLayout.isSelected = false
            binding.zfbSelectIv.visibility = View.VISIBLE
            binding.wxSelectLayout.setOnClickListener {
                payType = 1
                binding.wxSelectLayout.isSelected = true
                binding.zfbSelectLayout.isSelected = false
                binding.wxSelectIv.visibility = View.VISIBLE
                binding.zfbSelectIv.visibility = View.GONE
            }
            binding.zfbSelectLayout.setOnClickListener {
                payType = 2
                binding.zfbSelectLayout.isSelected = true
                binding.wxSelectLayout.isSelected = false
                binding.zfbSelectIv.visibility = View.VISIBLE
                binding.wxSelectIv.visibility = View.GONE
            }
            binding.withdrawTv.setOnClickListener {
                // Any payType other than 2 is reported as 1; both branches dismiss before invoking
                // the callback.
                if (payType == 2) {
                    dismiss()
                    callback.invoke(2)
                } else {
                    dismiss()
                    callback.invoke(1)
                }
            }
        }
    }

}
