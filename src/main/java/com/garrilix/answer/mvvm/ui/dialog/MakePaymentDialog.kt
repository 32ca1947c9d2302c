/*
 * Shows a full-screen popup that counts an amount up in a NumberFlipView, with a title, an icon,
 * an optional description and an action button, and reports the user's choice through an Int
 * callback. Clicking close sends 0 and clicking the action button sends 1. If neither was clicked,
 * onDestroy sends 2. Build collects options, wraps the callback so it fires at most once, and sets
 * title and iconRes after construction, which onCreate later reads. A bottom ad is loaded only
 * when the caller asks for it and the remote config switch is on, and never for VIP users.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.hjq.shape.layout.ShapeConstraintLayout
import com.hjq.shape.view.ShapeTextView
import com.garrilix.ad.msdk.presenter.BottomAdPresenter
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseFullPopupView
import com.garrilix.common.app.AppConstants
import com.garrilix.common.widget.NumberFlipView
import me.hgj.jetpackmvvm.ext.view.gone
import unnamed.AdManager
import unnamed.AppConfigRequest

@SuppressLint("ViewConstructor")
class MakePaymentDialog(
    context: Context,
    private val amount: String,
    private val type: Int = 0,
    private val desc: String = "",
    private val moduleType: String,
    private val showBottomAd: Boolean,
    private val btnType: Int? = 1,
    private val btnText: String? = "",
    private val closeHidden: Boolean? =false,

    private var callback: ((Int) -> Unit),
) : BaseFullPopupView(context) {

    private var title = "你已获得打款"
    private var iconRes = R.mipmap.icon_make_payment_title
    /**
     * Close and action clicks clear this before reporting, so onDestroy does not also send 2 for
     * the same dialog.
     */
    private var callbackOnDismiss = true // For handling 2 at onDestroy

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_make_payment
    }

    /**
     * Replaces the callback as given, without the once-only wrapping that Build.setCallback adds.
     */
    fun setCallback(action: (Int) -> Unit): MakePaymentDialog {
        callback = action
        return this
    }

    override fun onDestroy() {
        super.onDestroy()
        if (callbackOnDismiss) {
            callback.invoke(2)
        }
    }

    @SuppressLint("CutPasteId")
    override fun onCreate() {

        super.onCreate()

        AdManager.setScene(AdManager.getCurrentScene())
        // Views exist only after super.onCreate, so styling runs here; the text assignments below
        // then override content on the same views.
        setType(type)

        val closeIv = findViewById<View>(R.id.closeIv)
        val titleIv = findViewById<ImageView>(R.id.titleView)
        val layTitleTv = findViewById<TextView>(R.id.layTitleTv)
        val openIv = findViewById<TextView>(R.id.openIv)
        val descTv = findViewById<TextView>(R.id.descTv)
        val guideAnim = findViewById<LottieAnimationView>(R.id.guide_anim)
        // title and iconRes are read here, not in the constructor, so values assigned after
        // construction, as Build.build does, take effect if set before onCreate runs.
        layTitleTv.text = title
        titleIv.setImageResource(iconRes)
        Log.e("payment_debug","btnType:${btnType}")
        // -1 swaps in btnText and a fixed title and hides the guide animation; 2 uses a fixed
        // label, hides descTv and shows the animation; any other value, including the default 1,
        // keeps the layout's button.
        btnType?.let {
            when(btnType){
                -1 ->{
                    guideAnim.visibility = View.GONE
                    openIv.text =btnText
                    val  newTitle ="请联系客服审核"
                    layTitleTv.text = newTitle;
                }
                2 ->{
                    openIv.text ="继续提现"
                    descTv.gone()
                    guideAnim.visibility = View.VISIBLE
                }
            }

        }
        // closeHidden is nullable; only true hides the close button, while false or null shows it.
        closeIv.visibility = if (closeHidden == true) View.GONE else View.VISIBLE
        val layAmountTv = findViewById<NumberFlipView>(R.id.layAmountTv)

        // A non-numeric amount such as "abc" animates to 0.
        var realMoney = amount.toFloatOrNull() ?: 0f

        // Starts at 0.05 and grows by whole units until realMoney / diffNum drops below 30: 1.2
        // keeps 0.05 (ratio 24), 10 gives 1.05 and 100 gives 4.05 (100 / 4.05 ≈ 24.7). Zero or
        // negative amounts keep 0.05.
        var diffNum = 0.05F
        while (realMoney / diffNum >= 30) {
            diffNum++
        }
        // Whole amounts of 100 or more drop decimals: 150 uses "%.0f", while 99 and 150.5 use
        // "%.2f".
        val formatStr = if (realMoney >= 100 && (realMoney - realMoney.toInt()) == 0f) {
            "%.0f"
        } else {
            "%.2f"
        }
        if (amount.split(".").size >= 2) {
            layAmountTv.setText(0f, realMoney, 1000, diffNum, formatStr)
        } else {
            layAmountTv.setText(0f, realMoney, 1000, diffNum, formatStr)
        }
        // The flag is cleared before the callback so that the destroy that follows dismiss does
        // not report 2 as well.
        closeIv.setOnClickListener {
            callbackOnDismiss = false
            callback.invoke(0)
            dismiss()
        }
        openIv.setOnClickListener {
            callbackOnDismiss = false
            callback.invoke(1)
            dismiss()
        }
        if (TextUtils.isEmpty(desc)) {
            findViewById<TextView>(R.id.descTv).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.descTv).visibility = View.VISIBLE
            findViewById<TextView>(R.id.descTv).setText(desc)
        }
        // This runs after the desc check and so decides descTv's final visibility. For example,
        // amount "0.3" hides it even with a non-empty desc.
        descTv.visibility = if ((amount.toFloatOrNull() ?: 0f) >= 1.0F) View.VISIBLE else View.GONE
        // Both the caller's flag and the remote config switch must be true.
        if (showBottomAd && AppConfigRequest.appConfig.isDialog_bottom_ad_switch) {
            loadBottomAd(rootView)
        }
    }

    /**
     * Type 1 applies the first palette and the icon_wx_big icon; every other value, including the
     * default 0, applies the second palette.
     */
    private fun setType(type: Int) {
        if (type == 1) {
            findViewById<ShapeConstraintLayout>(R.id.subContentLay).run {
                shapeDrawableBuilder.run {
                    setSolidColor(Color.parseColor("#38C622"))
                    setStrokeColor(Color.parseColor("#128400"))
                    intoBackground()
                }
            }

            findViewById<ShapeTextView>(R.id.openIv).run {
                shapeDrawableBuilder.run {
                    setSolidColor(Color.parseColor("#38C622"))
                    intoBackground()
                }
            }

            findViewById<TextView>(R.id.layTitleTv).setTextColor(Color.parseColor("#38C622"))
            findViewById<ImageView>(R.id.layTitleIv).setImageResource(R.mipmap.icon_wx_big)

            findViewById<NumberFlipView>(R.id.layAmountTv).setCharDefaultBackground(R.drawable.bg_ff17aa33_radius_6)

        } else {
            findViewById<ShapeConstraintLayout>(R.id.subContentLay).run {
                shapeDrawableBuilder.run {
                    setSolidColor(Color.parseColor("#1576FB"))
                    setStrokeColor(Color.parseColor("#0055A5"))
                    intoBackground()
                }
            }

            findViewById<ShapeTextView>(R.id.openIv).run {
                shapeDrawableBuilder.run {
                    setSolidColor(Color.parseColor("#1576FB"))
                    intoBackground()
                }
            }

            findViewById<TextView>(R.id.layTitleTv).setTextColor(Color.parseColor("#1A8EFB"))
            findViewById<ImageView>(R.id.layTitleIv).setImageResource(R.mipmap.icon_zhifubao)

            findViewById<NumberFlipView>(R.id.layAmountTv).setCharDefaultBackground(R.drawable.bg_ff55adff_radius_6)
        }
    }

    /**
     * Returns silently when the layout has no ad container.
     */
    private fun loadBottomAd(view: View) {
        val adContainerFly = view.findViewById<FrameLayout>(R.id.adContainerFly) ?: return

        if (AppConstants.isVip()) {
            // INVISIBLE rather than GONE keeps the container's space in the layout.
            adContainerFly.visibility = View.INVISIBLE
            return
        }

        // The presenter needs an Activity, so a plain Context loads no ad; Build.build always
        // passes an Activity.
        if (context is Activity) {
            val presenter = BottomAdPresenter.getInstance(context as Activity)
            presenter.setAdParams(true, moduleType, "")
            presenter.showAd(context as Activity, adContainerFly)
        }
    }

    override fun getPopupHeight() = 0
    override fun getPopupWidth() = 0

    /**
     * Offers no setters for btnType, btnText or closeHidden, so dialogs it builds use the
     * defaults: button type 1 and a visible close button.
     */
    class Build {

        private var type: Int = 0
        /**
         * Without setCallback, all results are silently dropped.
         */
        private var callback: ((Int) -> Unit) = {}
        private var showBottomAd = true

        private var moduleType: String = "打款界面"

        private var desc: String = ""

        private var title: String = "你已获得打款"

        private var iconRes: Int = R.mipmap.icon_make_payment_title

        fun setModule(showBottomAd: Boolean, moduleType: String): Build {
            this.showBottomAd = showBottomAd
            this.moduleType = moduleType
            return this
        }

        fun setDesc(desc: String): Build {
            this.desc = desc
            return this
        }

        fun setTitle(desc: String): Build {
            this.title = desc
            return this
        }

        fun setType2(type: Int): Build {
            this.type = type
            return this
        }

        fun setIconRes(iconRes: Int): Build {
            this.iconRes = iconRes
            return this
        }

        fun setCallback(action: (Int) -> Unit): Build {
            // 包装回调，保证只触发一次
            var target: ((Int) -> Unit)? = action
            // Each call captures its own target. The first result nulls it before invoking, so a
            // click reporting 1 followed by a destroy reporting 2 delivers only the 1.
            this.callback = {
                target?.let { cb ->
                    target = null
                    cb.invoke(it)
                }
            }
            return this
        }

        /**
         * title and iconRes are not constructor parameters, so they are copied onto the new
         * instance in apply.
         */
        fun build(activity: Activity, amount: String): MakePaymentDialog {
            return MakePaymentDialog(
                activity, amount,
                type = type,
                desc = desc,
                moduleType = moduleType,
                showBottomAd = showBottomAd,
                callback = callback
            ).apply {
                title = this@Build.title
                iconRes = this@Build.iconRes
            }
        }
    }
}
