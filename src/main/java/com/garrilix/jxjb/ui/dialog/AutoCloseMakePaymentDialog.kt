/*
 * Full-screen payment dialog that counts an amount up from zero and reports a result through
 * resultCallback. It is styled green for pay type 1 and blue otherwise. onCreate styles the layout
 * and starts the number flip. When the flip ends, it waits 500 ms, reports 1 and dismisses.
 * onDestroy reports 2 if nothing has been sent yet, so the callback runs once either way. A bottom
 * ad loads when the caller asks for it and the remote config switch allows it.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.hjq.shape.layout.ShapeConstraintLayout
import com.garrilix.ad.msdk.presenter.BottomAdPresenter
import com.garrilix.answer.mvvm.ui.dialog.base.BaseFullPopupView
import com.garrilix.common.app.AppConstants
import com.garrilix.common.widget.NumberFlipView
import com.garrilix.walk.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AdManager
import unnamed.AppConfigRequest
import unnamed.DensityUtils
import kotlin.math.max

@SuppressLint("ViewConstructor")
class AutoCloseMakePaymentDialog(
    activity: Activity,
    private val showBottomAd: Boolean,
    private val payType: Int,  // 1:微信；!1: 支付宝
    private val adCode: String?,
    private val durationMs: Long,
    private val amountText: String,
    //2:取消，1:支付成功
    private val resultCallback: (Int) -> Unit
) : BaseFullPopupView(activity) {

    /**
     * This must run after the layout is inflated because it looks views up by id, which is why
     * onCreate calls it after super. build() applies the new solid and stroke colors.
     */
    private fun setType(i: Int) {
        //1:微信；!1: 支付宝
        if (i == 1) {
                //微信
            val shapeDrawableBuilder = findViewById<ShapeConstraintLayout>(R.id.subContentLay).shapeDrawableBuilder
            shapeDrawableBuilder.solidColor = Color.parseColor("#38C622")
            shapeDrawableBuilder.setStrokeColor(Color.parseColor("#128400"))
            shapeDrawableBuilder.build()
                findViewById<TextView>(R.id.layTitleTv).setTextColor(Color.parseColor("#38C622"))
                findViewById<ImageView>(R.id.layTitleIv).setImageResource(R.mipmap.icon_wx_big)
                findViewById<NumberFlipView>(R.id.layAmountTv).setCharDefaultBackground(R.drawable.bg_ff17aa33_radius_12)
        } else {
                //支付宝
            val shapeDrawableBuilder = findViewById<ShapeConstraintLayout>(R.id.subContentLay).shapeDrawableBuilder
            shapeDrawableBuilder.solidColor = Color.parseColor("#1576FB")
            shapeDrawableBuilder.setStrokeColor(Color.parseColor("#0055A5"))
            shapeDrawableBuilder.build()
                findViewById<TextView>(R.id.layTitleTv).setTextColor(Color.parseColor("#1A8EFB"))
                findViewById<ImageView>(R.id.layTitleIv).setImageResource(R.mipmap.icon_zhifubao)
                findViewById<NumberFlipView>(R.id.layAmountTv).setCharDefaultBackground(R.drawable.bg_ff55adff_radius_12)
        }
    }

    override fun getImplLayoutId() = R.layout.dialog_auto_close_make_payment

    /**
     * Set before each callback invocation so that success and destroy cannot both report.
     */
    private var resultSent = false

    /**
     * Code 2 is sent on destroy unless a success has already sent 1.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!resultSent) {
            resultSent = true
            resultCallback.invoke(2)
        }
    }

    override fun onCreate() {
        super.onCreate()
        setType(payType)
        AdManager.setScene(AdManager.getCurrentScene())
        findViewById<NumberFlipView>(R.id.layAmountTv)?.apply {
            setEndAnimationListener() {
                // lifecycleScope here is the dialog's own scope, because NumberFlipView is not a
                // lifecycle owner. If the dialog is destroyed during the 500 ms delay, the
                // coroutine is cancelled and onDestroy reports 2 instead.
                lifecycleScope.launch {
                    delay(500L)
                    this@AutoCloseMakePaymentDialog.resultSent = true
                    this@AutoCloseMakePaymentDialog.resultCallback.invoke(1)
                    this@AutoCloseMakePaymentDialog.dismiss()
                }
            }
            val textPaint = this.paint
            // Each character slot is 46 dp wide. The decimal point's width is measured with the
            // view's own paint.
            setUnitWidth(DensityUtils.dpToPxInt(46), textPaint.measureText("."))
            // The flip is shortened by 500 ms to cover the delay after it ends. With durationMs
            // 3000, the flip takes 2500 ms and the result comes about 3000 ms after start. With
            // durationMs 300, the flip takes 0 ms. A non-numeric amountText animates to 0.
            setText(0f, amountText.toFloatOrNull() ?: 0f, max(durationMs - 500L,0L))
        }
        if (showBottomAd && AppConfigRequest.appConfig.isDialog_bottom_ad_switch) {
            loadAd(this.rootView)
        }
    }

    private fun loadAd(view: View) {
        val adContainerView = view.findViewById<FrameLayout?>(R.id.adContainerFly)
        // A missing container skips the ad. For VIP users the container is made invisible, keeping
        // its space in the layout.
        if (adContainerView == null) {
            return
        } else if (AppConstants.isVip()) {
            adContainerView.visibility = View.INVISIBLE
            return
        }
        // The ad presenter needs an Activity, so no ad is shown when the context is anything else.
        if (context is Activity) {
            BottomAdPresenter.getInstance(context as Activity).run {
                setAdParams(true, adCode, "")
                showAd(context as Activity, adContainerView)
            }
        }
    }

    override fun getPopupWidth() = 0

    override fun getPopupHeight() = 0

}
