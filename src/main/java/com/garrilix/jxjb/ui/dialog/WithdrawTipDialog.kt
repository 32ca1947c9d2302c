/*
 * Shows a centered popup whose title, message, icon and button text are picked from tipType when
 * the popup is created. tipMsg replaces the built-in message only for types 6 and 8. onCreate
 * binds the layout named by getImplLayoutId and wires the confirm and cancel buttons. It then
 * fills the views through findCachedView, which remembers each lookup in viewCache. Confirm always
 * dismisses the popup, and for type 8 it also passes the activity to ActivityStack.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.ActivityStack
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogWithdrawBinding

@SuppressLint("ViewConstructor")
class WithdrawTipDialog(
    activity: Activity,
    private val tipType: Int,
    private val tipMsg: String,
    private val callback: (Int) -> Unit
) :
    BaseCenterPopup(activity) {
    /**
     * Maps a resource id to the view first found for it; a lookup that finds nothing is not
     * stored, so the next call for that id searches again.
     */
    private val viewCache: MutableMap<Int, View> = LinkedHashMap<Int, View>()

    /**
     * Kept so the type-8 confirm click can hand this same activity to ActivityStack.
     */
    private val activity2: Activity

    init {
        activity2 = activity
    }

    fun setChecked(isChecked: Boolean) {
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // If bind returns null, no listener or text is set, and the popup shows the layout's own
        // defaults.
        val binding = DataBindingUtil.bind<DialogWithdrawBinding>(
            popupImplView
        )
        if (binding != null) {
            binding.btnConfirm.setOnClickListener {
                dismiss()
                // Type 8 leaves the app after the dialog is closed
                if (tipType == 8) {
                    ActivityStack.getInstance().remove(activity2)
                }
            }
            // Any tipType other than 2, 6, 7 or 8 (for example 0) falls through to the success
            // text and icon.
            when (tipType) {
                6 -> {
                    binding.tvTitle.setVisibility(View.VISIBLE)
                    binding.tvTitle.setText("温馨提示")
                    (findCachedView(R.id.three_bei_btn) as Button).setText("好的")
                    (findCachedView(R.id.tv_msg) as TextView).setText(
                        if (TextUtils.isEmpty(tipMsg)) "今日提现次数超过限制！请明日再来"
                        else tipMsg
                    )
                    (findCachedView(R.id.iv_type) as ImageView).setBackgroundResource(R.mipmap.shibai)
                }

                7 -> //提现机活动
                {
                    // Only type 7 sets btnConfirm visible here; the other types keep whatever
                    // visibility the layout gives it.
                    binding.btnConfirm.setVisibility(View.VISIBLE)
                    binding.tvTitle.setVisibility(View.VISIBLE)
                    binding.tvTitle.setText("温馨提示")
                    (findCachedView(R.id.three_bei_btn) as Button).setText("视频教程")
                    (findCachedView(R.id.tv_msg) as TextView).setText("提款机资产不足，请参与天天提款机活动。如需了解天天提款机活动详情，请点击下方视频查看活动介绍。")
                }

                8 -> {
                    binding.tvTitle.setVisibility(View.VISIBLE)
                    binding.tvTitle.setText("温馨提示")
                    (findCachedView(R.id.tv_msg) as TextView).setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f)
                    (findCachedView(R.id.tv_msg) as TextView).setText(
                        if (TextUtils.isEmpty(tipMsg)) "系统检测账号状态异常" else tipMsg
                    )
                    (findCachedView(R.id.iv_type) as ImageView).setBackgroundResource(R.mipmap.tx_icon_remind)
                    (findCachedView(R.id.three_bei_btn) as Button).setText("退出App")
                    (findCachedView(R.id.three_bei_btn) as Button).setBackgroundResource(R.drawable.bg_shape_896433_r30)
                }

                2 -> {
                    (findCachedView(R.id.three_bei_btn) as Button).setText("知道了")
                    (findCachedView(R.id.tv_msg) as TextView).setText("提交失败，请稍后再试")
                    (findCachedView(R.id.iv_type) as ImageView).setBackgroundResource(R.mipmap.shibai)
                }

                else -> {
                    (findCachedView(R.id.three_bei_btn) as Button).setText("知道了")
                    (findCachedView(R.id.tv_msg) as TextView).setText("提交成功")
                    (findCachedView(R.id.iv_type) as ImageView).setBackgroundResource(R.mipmap.tijiaochenggong)
                }
            }

            // For type 8 a cancel tap does nothing, so the popup can only be closed with confirm.
            binding.btnCancel.setOnClickListener {
                if (tipType != 8) {
                    dismiss()
                }
            }
        }
    }

    /**
     * Checks viewCache first and falls back to findViewById, caching only non-null results; it
     * returns null when the id is not in the popup.
     */
    private fun findCachedView(resId: Int): View? {
        var view = viewCache[resId]
        if (view == null) {
            view = findViewById<View>(resId)
            if (view != null) {
                viewCache[resId] = view
            }
        }
        return view
    }
}
