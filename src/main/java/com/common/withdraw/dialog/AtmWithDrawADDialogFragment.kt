package com.common.withdraw.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * ATM 提现到账广告弹窗：显示本次提现金额；“再看一次”按钮交给 setOnRetry 的回调（重新加载视频）。
 */
class AtmWithDrawADDialogFragment : DialogFragment() {

    companion object {
        /**
         * Takes no arguments. Money and isAtm arrive only through the four-argument show and are
         * not saved, so a dialog the system recreates shows the defaults.
         */
        fun newInstance(): AtmWithDrawADDialogFragment = AtmWithDrawADDialogFragment()
    }

    private var money: String = ""
    private var isAtm: Boolean = false
    private var onRetry: (() -> Unit)? = null

    /**
     * False both before the dialog is created and after it is gone.
     */
    val isShowing: Boolean
        get() = dialog?.isShowing == true

    fun setOnRetry(retry: () -> Unit) {
        // Each call replaces the earlier callback, and the callback is not saved with the
        // fragment.
        onRetry = retry
    }

    fun show(manager: FragmentManager, tag: String?, money: String, isAtm: Boolean) {
        // Set before show, because onCreateView runs later and reads them.
        this.money = money
        this.isAtm = isAtm
        show(manager, tag)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            // These paddings are in pixels, not dp.
            setPadding(48, 48, 48, 48)
            setBackgroundColor(Color.WHITE)
            addView(TextView(context).apply {
                // For example, with isAtm true and money "0.3" the text reads "ATM提现 0.3元".
                text = (if (isAtm) "ATM提现 " else "提现 ") + money + "元"
                textSize = 20f
                setTextColor(Color.parseColor("#F0322B"))
                gravity = Gravity.CENTER
            })
            addView(TextView(context).apply {
                text = "再看一次视频"
                textSize = 16f
                setTextColor(Color.WHITE)
                setBackgroundColor(Color.parseColor("#F0322B"))
                gravity = Gravity.CENTER
                setPadding(24, 16, 24, 16)
                setOnClickListener {
                    // Dismisses before the callback runs. The state-loss variant does not throw
                    // when the state has already been saved.
                    dismissAllowingStateLoss()
                    onRetry?.invoke()
                }
            })
        }
    }
}
