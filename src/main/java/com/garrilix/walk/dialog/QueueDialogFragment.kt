/*
 * Turns a dialog fragment into a full-screen, transparent, undimmed window whose layout and setup
 * come from a LayoutParam. setParam or setParamWithType must run before the base class asks for
 * getLayoutId; otherwise it gets 0. initView adjusts the window, lets content draw into the
 * display cutout on API 28 and above, and then hands the dialog and view to onWindowReady. Any
 * throwable from that callback dismisses the dialog without animation. The type value is only
 * stored for callers to read.
 */
package com.garrilix.walk.dialog

import android.app.Dialog
import android.graphics.Color
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager
import android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN

class QueueDialogFragment : BaseDialogFragment() {
    private var param: LayoutParam? = null
    var type = 0
        private set

    override fun initView(view: View) {
        dialog?.also { dialog ->
            dialog.window?.also { window ->
                window.setDimAmount(0F)
                // 全屏 & 透明 & 去除状态栏
                window.setFlags(FLAG_FULLSCREEN, FLAG_FULLSCREEN)
                window.decorView.setPadding(0, 0, 0, 0)
                window.decorView.setBackgroundColor(Color.TRANSPARENT)

                val attr = window.attributes
                attr.width = MATCH_PARENT
                attr.height = MATCH_PARENT

                // Short-edge cutout mode plus the layout-fullscreen flags let content extend under
                // the status bar on notched screens.
                if (SDK_INT >= 28) {
                    // 耳刘海机型，将该界面内容绘制到状态栏
                    val lp = window.attributes
                    lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                    window.attributes = lp

                    val decorView = window.decorView
                    decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                }
                // The full-size width and height are written back after the cutout branch, so they
                // apply on every API level.
                window.attributes = attr

                // Catching Throwable means even errors from the supplied setup close the dialog
                // instead of leaving an empty full-screen window.
                try {
                    param?.onWindowReady(dialog, view)
                } catch (ignore: Throwable) {
                    dismissDialog(false)
                }
            }
        }
    }

    override fun dismissDialog(isAnim: Boolean) {
        super.dismissDialog(isAnim)
    }

    override fun getLayoutId(): Int {
        return param?.layout ?: 0
    }

    fun setParam(param: LayoutParam) {
        this.param = param
    }

    fun setParamWithType(param: LayoutParam, type: Int) {
        this.param = param
        this.type = type
    }

    /**
     * Supplies both the layout resource id read by getLayoutId and the callback that fills the
     * view once the window is configured.
     */
    interface LayoutParam {
        fun onWindowReady(dialog: Dialog, view: View)
        val layout: Int
    }

    companion object {
        fun newInstance(): QueueDialogFragment {
            val fragment = QueueDialogFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }
}
