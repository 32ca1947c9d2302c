/*
 * Shows a centered popup built from the finish-task layout, which it binds through data binding
 * and hands a click handler and the task type. Cancel in the layout dismisses the popup, while
 * confirm only runs the stored callback, if one is set.
 */
package com.garrilix.common.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.databinding.DataBindingUtil
import com.garrilix.common.R
import com.garrilix.common.databinding.DialogFinishTaskBinding
import com.lxj.xpopup.core.CenterPopupView
import unnamed.UnitCallback

/**
 * Built only in code, with the page's context, so the lint check for a view constructor is
 * suppressed.
 */
@SuppressLint("ViewConstructor")
class FinishTaskDialog(
    context: Context
) : CenterPopupView(context) {
    private var confirmCallback: UnitCallback<Unit>? = null
    private var binding: DialogFinishTaskBinding? = null

    private var taskType: Int=0

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_finish_task
    }

    /**
     * After the superclass step, binds the inflated popup view and copies taskType into the
     * binding once, so later changes to the field would not reach the layout.
     */
    override fun ⅆ() {
        super.ⅆ()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.apply {
            clickHandler = ClickHandler()
            taskType=this@FinishTaskDialog.taskType
        }
    }



    inner class ClickHandler {
        fun onConfirmClick() {
            // With no callback set, the confirm click does nothing, and the popup is not dismissed
            // here in either case.
            confirmCallback?.invoke()
        }

        fun onCancelClick() {
            dismiss()
        }
    }

}
