package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView

/**
 * 《限时活动报名弹窗》: the first image signs up, the second closes, the text opens the rules.
 * Sign-up and close dismiss the dialog; the rules leave it open.
 */
@SuppressLint("ViewConstructor")
class LimitedActivityDialog(
    activity: Activity,
    private val listener: ClickListener
) : BaseCenterPopupView(activity) {

    interface ClickListener {
        fun onConfirm()
        fun onRulesClick()
        fun onClose()
    }

    /** The clicks of the layout's two images and its text. */
    interface LimitedActivityListener {
        fun onImageOneClick()
        fun onImageTwoClick()
        fun onTextClick()
    }

    /** The layout's clicks. */
    private val clicks = object : LimitedActivityListener {
        // The listener runs before dismiss(), for both sign-up and close.
        override fun onImageOneClick() {
            listener.onConfirm()
            dismiss()
        }

        override fun onImageTwoClick() {
            listener.onClose()
            dismiss()
        }

        // The rules click does not dismiss, so the dialog is still there after the rules.
        override fun onTextClick() {
            listener.onRulesClick()
        }
    }

    override fun getImplLayoutId() = R.layout.dialog_limited_time_activity

    override fun onCreate() {
        super.onCreate()
        // A view missing from the layout leaves its click unbound instead of throwing.
        findViewById<View>(R.id.image_view_one)?.setOnClickListener { clicks.onImageOneClick() }
        findViewById<View>(R.id.image_view_two)?.setOnClickListener { clicks.onImageTwoClick() }
        findViewById<View>(R.id.text_view)?.setOnClickListener { clicks.onTextClick() }
    }
}
