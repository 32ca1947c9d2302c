/*
 * Shows a full-width result popup with the amount the user received, a bottom ad and a withdraw
 * button that closes the popup and then runs the caller's callback. The work is split across the
 * popup lifecycle: onCreate binds the layout and fills it, onShow resizes the content each time it
 * appears, and onDestroy2 records a tracking event.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.qcjb.BottomADParam
import unnamed.ScreenUtils
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogRedCoinFinishResultBinding
import unnamed.EventTracker
import unnamed.clickWithTrigger

/**
 * @description：红包雨获取100元结果弹窗
 */
@SuppressLint("ViewConstructor")
class RedFallResultCoinFinishDialog(
    activity: Activity,
    private val amount: Int,
    private val callback: () -> Unit
) : BaseCenterPopup(activity) {

    var binding: DialogRedCoinFinishResultBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_red_coin_finish_result
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth(AppConstants.appContext)
    }

    override fun onShow() {
        super.onShow()
        val layoutParams: ViewGroup.LayoutParams = popupContentView.layoutParams
        // The content is made 100 px taller than the screen, so a 2340 px screen gives 2440 px.
        // The height is set again on every show.
        layoutParams.height = ScreenUtils.getScreenHeight(AppConstants.appContext) + 100
        popupContentView.layoutParams = layoutParams
    }

    override fun onDestroy2() {
        super.onDestroy2()
        // The "hbyjltc_view" event is sent when the popup is torn down, not when it is created or
        // shown.
        EventTracker.getInstance().trackEvent(AppConstants.appContext,"hbyjltc_view")
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()

        setBackgroundColor(context.resources.getColor(R.color.color2190A0))

        // If bind returns null, the apply block below is skipped, and the amount, ad and button
        // handler are never set.
        binding = DataBindingUtil.bind<DialogRedCoinFinishResultBinding?>(popupImplView)

        binding?.apply {
            tvA.text = amount.toString()
            loadBottomAd(bottomAd,BottomADParam(true,"红包雨-获取100元结果弹窗",""))
            withdrawTv.clickWithTrigger(500L) {
                // The popup is dismissed before the callback runs, so the callback acts after this
                // popup has been asked to close.
                dismiss()
                callback.invoke()
            }
        }

    }
}
