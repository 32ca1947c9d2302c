package com.garrilix.common.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * A small modal spinner with a message.
 */
class LoadingDialog(
    context: Context,
    message: String = "",
    cancelable: Boolean = false,
    canceledOnTouchOutside: Boolean = false
) : Dialog(context) {

    init {
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            // The padding is in raw px (48, 40), not dp, so it looks smaller on denser screens.
            setPadding(48, 40, 48, 40)
            // #CC000000 is black at alpha 0xCC, which is 204 of 255, about 80%.
            setBackgroundColor(Color.parseColor("#CC000000"))
            addView(ProgressBar(context))
            addView(TextView(context).apply {
                text = message
                setTextColor(Color.WHITE)
            })
        }
        setContentView(content)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(cancelable)
        setCanceledOnTouchOutside(canceledOnTouchOutside)
    }

    /**
     * Does nothing when the dialog is not showing.
     */
    fun dismissDialog() {
        if (isShowing) dismiss()
    }
}
