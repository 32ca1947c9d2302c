/*
 * Shows a centered popup after a losing nine-grid draw, offering a continue-drawing button, a
 * close button and a bottom ad. onCreatePopup resizes the content before onCreate dims the window,
 * binds the layout and wires the two clicks. Each click reports an integer through resultCallback
 * and then dismisses the popup, with iconStyle choosing both the button icon and the reported
 * value.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogNineLotteryResultBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.utils.ScreenUtils
import unnamed.EventTracker
import unnamed.IntCallback

@SuppressLint("ViewConstructor")
class NineLotteryResultDialog(
    activity: Activity,
    private val iconStyle: Int,
    private val resultCallback: IntCallback<Int, Unit>
) : BaseCenterPopup(activity) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_nine_lottery_result
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.maxWidth(AppConstants.pageId)
    }

    override fun onCreatePopup() {
        super.onCreatePopup()
        val lp = popupContentView.layoutParams
        // The content height is ScreenUtils.height plus 100, so a value of 1920 gives 2020.
        lp.height = ScreenUtils.height(AppConstants.pageId) + 100
        popupContentView.layoutParams = lp
    }

    override fun onPopupShow() {
        super.onPopupShow()
        // The same event name is also tracked at the end of onCreate.
        EventTracker.getInstance().track(AppConstants.pageId, "ctxtq_lose_view")
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        dialog?.let {
            val lp = it.window?.attributes
            // The 0.7 dim amount only takes effect together with FLAG_DIM_BEHIND, which is added
            // below.
            lp!!.dimAmount = 0.7f
            it.window?.attributes = lp
            it.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        this.setBackgroundColor(context.resources.getColor(R.color.color2190A0))
        DataBindingUtil.bind<DialogNineLotteryResultBinding?>(contentView)?.apply {
            tvDraw.text = "继续抽奖"

            // Styles 0 and 2 show the small ad icon at the start of the button, and style 1 clears
            // all icons. Any other value leaves the drawables as the layout set them.
            when (iconStyle) {
                0 -> tvDraw.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.mipmap.icon_samll_ad,
                    0,
                    0,
                    0
                )
                1 -> tvDraw.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                2 -> tvDraw.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.mipmap.icon_samll_ad,
                    0,
                    0,
                    0
                )
            }

            // The ad label is built from the button text set above, giving "九宫格-继续抽奖".
            loadBottomAd(adContainer, BottomADParam(true, "九宫格-${tvDraw.text}", ""))

            closeView.setOnClickListener {
                // Reports 0 for a close. The callback is invoked before dismiss.
                resultCallback.invoke(0)
                dismiss()
            }

            tvDraw.setOnClickListener {
                // Styles 0 and 2 report 1, and style 1 reports 2. Any other style reports nothing
                // but still dismisses.
                when (iconStyle) {
                    0 -> resultCallback.invoke(1)
                    1 -> resultCallback.invoke(2)
                    2 -> resultCallback.invoke(1)
                }
                dismiss()
            }
        }
        EventTracker.getInstance().track(AppConstants.pageId, "ctxtq_lose_view")
    }
}
