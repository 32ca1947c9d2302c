/*
 * Shows rules text, given as HTML, in a centered, non-cancelable dialog fragment that its close
 * text and the back key dismiss. showWithHtml stores the text and calls show, which removes the
 * instance first. If the normal show throws, show falls back to setting DialogFragment's private
 * flags and committing with state loss. onCreateView then styles the window and fills the views.
 * Clicks pass through a join point held in the companion into traceClick, which may show an ad
 * before dismissing, and the showing flag runs from view creation to onDismiss.
 */
package com.garrilix.common.dialog

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.garrilix.common.R
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import unnamed.AdManager
import unnamed.AspectFactory
import unnamed.SpUtils
import unnamed.VoiceAspect

open class RulesH5DialogFragment : DialogFragment(), View.OnClickListener {

    private var dialog: Dialog? = null
    private var activity: Activity? = null

    private var htmlContent:String?=null
    private var showing = false


    private var closeView:TextView?=null



    /**
     * Marks the dialog as showing and wires the close text. The "" + concatenation turns the
     * parsed HTML into a plain String, so only its text, not its spans, is set.
     */
    private fun initViews(view: View) {
        showing = true
        closeView = view.findViewById(R.id.closeTv)
        val ruleContentTv = view.findViewById(R.id.ruleContentTv) as TextView

        closeView!!.setOnClickListener(this)

        ruleContentTv.setText(""+Html.fromHtml(htmlContent))

    }

    /** click, routed through the aspect advice */
    override fun onClick(view: View) {
        val joinPoint = AspectFactory.makeJP(onClickJoinPoint, this, this, view)
        traceClick(this, view, joinPoint, VoiceAspect.getInstance(), joinPoint as ProceedingJoinPoint)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the saved text is used. On first creation the Elvis falls back to the
        // field, keeping the value set by showWithHtml.
        htmlContent = savedInstanceState?.getString("htmlContent") ?: htmlContent
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved so that a recreated dialog shows the same rules text.
        outState.putString("htmlContent", htmlContent)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog = getDialog()
        activity = getActivity()
        // The window is styled only when both a dialog and an activity exist. setCancelable(false)
        // turns off outside touches and default back handling, and the transparent background lets
        // the layout draw its own frame.
        if (dialog != null && activity != null) {
            dialog!!.setCanceledOnTouchOutside(false)
            dialog!!.setCancelable(false)
            val window = dialog!!.getWindow()!!
            val windowParams = window.getAttributes()
            windowParams.gravity = Gravity.CENTER
            window.setAttributes(windowParams)
            window.setBackgroundDrawable(ColorDrawable(0))
        }

        val view = inflater.inflate(R.layout.dialog_rules_h5, container, false)
        initViews(view)

        // Back is handled by hand because the dialog is non-cancelable. getDialog()!! throws if
        // the fragment runs without a dialog.
        getDialog()!!.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Dismisses and then returns false, as for every other key, so the event is
                    // not reported as consumed.
                    dismissAllowingStateLoss()
                    return false
                }
                return false
            }
        })

        return view
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        showing = false
    }

    /**
     * Removing this instance first lets the same fragment be shown again. If super.show throws,
     * for example on a commit after the state is saved, the reflective path shows it anyway.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.remove(this)
            ft.commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            showWithReflection(manager, tag)
        }
    }

    /**
     * Sets mDismissed to false and mShownByMe to true, as DialogFragment.show would, then adds the
     * fragment with commitAllowingStateLoss. A missing field only prints a stack trace, and the
     * add still happens.
     */
    fun showWithReflection(manager: FragmentManager, tag: String?) {
        try {
            val dismissed = DialogFragment::class.java.getDeclaredField("mDismissed")
            dismissed.isAccessible = true
            dismissed[this] = false
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        try {
            val shown = DialogFragment::class.java.getDeclaredField("mShownByMe")
            shown.isAccessible = true
            shown[this] = true
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    /**
     * The text must be set before show, because initViews reads it when the view is created.
     */
    fun showWithHtml(manager: FragmentManager, tag: String?,html:String) {
        this.htmlContent=html
        show(manager, tag)
    }


    /**
     * True from initViews until onDismiss. show does not set it, so it stays false while the add
     * is still pending.
     */
    fun isShowing(): Boolean {
        return showing
    }
    companion object {
        private var onClickJoinPoint: JoinPoint.StaticPart? = null
        /**
         * Logs the click and shows an ad when the stored KEY_TO_MAIN_ACTIVITY value is anything
         * but 1, with a missing value counting as 1. It then handles the close. Any exception,
         * including one from the ad call, is swallowed and skips the dismiss.
         */
        private fun traceClick(
                pkgClientDialog: RulesH5DialogFragment,
                view: View,
                joinPoint: JoinPoint,
                aspect: VoiceAspect,
                p: ProceedingJoinPoint
        ) {
            try {
                Log.e("dev_user", "点击了...")
                if (SpUtils.getInt("KEY_TO_MAIN_ACTIVITY", 1) != 1) {
                    AdManager.showAd()
                }
                dismissOnCloseClick(pkgClientDialog, view, p)

            } catch (ignore: java.lang.Exception) {
            }
        }

            /**
             * Only the close text dismisses; other ids fall through with no action.
             */
            private fun dismissOnCloseClick(pkgClientDialog: RulesH5DialogFragment, view: View, p: JoinPoint) {
                when (view.id) {
                    R.id.closeTv -> {
                        pkgClientDialog.dismissAllowingStateLoss()
                    }
                    else -> {
                    }
                }
            }

        /**
         * Runs when the companion is first loaded, so the join point exists before any onClick
         * builds from it.
         */
        init {
            initJoinPoint()
        }

        @JvmStatic
        fun newInstance(): RulesH5DialogFragment {
            val args = Bundle()
            val fragment = RulesH5DialogFragment()
            fragment.setArguments(args)
            return fragment
        }

        private fun initJoinPoint()
        {
           val factory = AspectFactory("RulesH5DialogFragment.java", RulesH5DialogFragment::class.java)
            onClickJoinPoint = factory.makeJoinPoint("method-execution", factory.makeMethodSig("1", "onClick", "com.garrilix.common.dialog.RulesH5DialogFragment", "android.view.View", "v", "", "void"), 110)
        }
    }
}
