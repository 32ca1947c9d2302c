package com.garrilix.common.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.garrilix.common.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * A title with cancel and confirm buttons; either button closes the popup, then runs its action.
 */
@SuppressLint("ViewConstructor")
class ConfirmDialog(
    context: Context,
    private val titleText: String,
    private val cancelText: String,
    private val confirmText: String,
    private val cancelAction: () -> Unit,
    private val confirmAction: () -> Unit
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_confirm

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_title)?.text = titleText
        // Each view is looked up with ?., so a layout that lacks an id leaves that text and its
        // action unset.
        findViewById<TextView>(R.id.tv_cancel)?.apply {
            text = cancelText
            // The popup closes before the action runs, and both buttons work the same way.
            setOnClickListener { dismiss(); cancelAction() }
        }
        findViewById<TextView>(R.id.tv_confirm)?.apply {
            text = confirmText
            setOnClickListener { dismiss(); confirmAction() }
        }
    }
}
