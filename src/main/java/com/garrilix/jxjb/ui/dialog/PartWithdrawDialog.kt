/*
 * Shows a centered withdrawal-result popup. On creation it binds the layout, loads a bottom ad and
 * passes the parsed amount to a number-flip view. It also shows or hides a title about the
 * remaining balance. Page tracking starts in onShow and stops in onDismiss under one key, and the
 * confirm handler is the only shown path that reaches finishListener.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogPartWithdrawBinding
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.AdManager
import unnamed.DensityUtils
import unnamed.EventTracker

@SuppressLint("ViewConstructor")
class PartWithdrawDialog(mActivity:Activity,private val amount:String?,private val remainMoney:String?,private val finishListener:() -> Unit) : BaseCenterPopup(mActivity){

    /**
     * Null until onCreate binds it, so every access here goes through safe calls.
     */
    private var binding: DialogPartWithdrawBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_part_withdraw
    }

    override fun onShow() {
        super.onShow()

        // Paired with onPageStop in onDismiss; both use the same page key so the tracked span
        // opens and closes together.
        EventTracker.getInstance().onPageStart(context, "qddztc_view")
    }

    override fun onDismiss() {
        super.onDismiss()

        EventTracker.getInstance().onPageStop(context, "qddztc_view")
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()

        // Re-applies the current ad scene before loadBottomAd runs further down.
        AdManager.setScene(AdManager.getCurrentScene())
        binding = DataBindingUtil.bind(getPopupImplView())

        binding?.setDialogListener(ConfirmClickHandler())

        loadBottomAd(binding?.contentFrame, BottomADParam(true,"部分提现弹窗底部", ""))


        // A null amount falls back to 0f.
        val money = amount?.toFloat() ?: 0f
        binding?.numberFlipView?.run {
            setUnitWidth(DensityUtils.dpToPxInt(60), paint.measureText("."))
            setText(0f, money, 1000, 0.05f)
            setCharDefaultBackground(R.drawable.bg_part_withdraw_char)
            setDotColor(Color.TRANSPARENT)
            setCharForeground(".",R.drawable.bg_part_withdraw_dot_char, DensityUtils.dpToPxInt(14), DensityUtils.dpToPxInt(14))
            setEndAnimationListener {

            }

            // This check sits inside the numberFlipView block, so the title is only touched when
            // that view is bound. Example: remainMoney "2.5" gives 2.5f > 0, so the title shows
            // the text with 2.5 and becomes visible. A null or "0" value hides it instead.
            val day = remainMoney?.toFloat() ?: 0f
            if (day > 0) {
                binding?.titleTextView?.let {
                    it.text = "剩余${remainMoney}元已存入签到余额"
                    it.visible()
                }
            }else{
                binding?.titleTextView?.gone()
            }
        }
    }


    inner class ConfirmClickHandler {
        fun onConfirm() {
            // Dismisses the popup before finishListener runs.
            dismiss()

            finishListener.invoke()
        }
    }
}
