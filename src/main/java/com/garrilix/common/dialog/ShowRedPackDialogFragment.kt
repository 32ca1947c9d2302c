/*
 * Shows a cash red pack near the top of the screen, with the amount gained, the balance and what
 * remains before a withdrawal, each formatted by MoneyFormatter. showWithRedPack stores the bean
 * and calls show, which removes the instance first and falls back to DialogFragment's private
 * flags if the normal show throws. onCreateView styles the window, then fills the views, or closes
 * at once when there is no bean. The close icon, close text and back key all end in
 * closeWithCallback, which runs the optional AdCallback2 before dismissing. Clicks pass through
 * traceClick, which may first show an ad.
 */
package com.garrilix.common.dialog

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.garrilix.common.R
import com.garrilix.common.bean.ccy.RedPackageBean
import com.garrilix.common.utils.MoneyFormatter
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import unnamed.AdCallback2
import unnamed.AdManager
import unnamed.AspectFactory
import unnamed.SpUtils
import unnamed.VoiceAspect

open class ShowRedPackDialogFragment : DialogFragment(), View.OnClickListener {

    private var dialog: Dialog? = null
    private var activity: Activity? = null

    /**
     * Read in initViews, where its red, balance and difference values fill the three texts.
     */
    private var redPack:RedPackageBean?=null

    /**
     * Optional; when it is unset, closing only dismisses the dialog.
     */
    private var callback:AdCallback2?=null

    private var showing = false

    private fun initViews(view: View) {
        // Rebuilt by the system (the red pack and callback aren't kept), the dialog has nothing to
        // show: it closes.
        if(redPack==null){
            dismissAllowingStateLoss()
            return
        }
        showing = true
        val closeIv = view.findViewById(R.id.closeIv) as ImageView
        val closeTv = view.findViewById(R.id.closeTv) as TextView
        val cashTv = view.findViewById(R.id.cashTv) as TextView
        val balanceTv = view.findViewById(R.id.balanceTv) as TextView
        val targetMoneyTv = view.findViewById(R.id.targetMoneyTv) as TextView


        closeIv.setOnClickListener(this)
        closeTv.setOnClickListener(this)


        // The ?. calls remain after the null check because the field is a mutable var, which
        // Kotlin cannot smart-cast.
        cashTv.setText("+"+ MoneyFormatter.format(redPack?.red))
        balanceTv.setText("余额："+ MoneyFormatter.format(redPack?.balance))
        targetMoneyTv.setText("再赚"+ MoneyFormatter.format(redPack?.difference)+"即可提现")

    }

    /** click, routed through the aspect advice */
    override fun onClick(view: View) {
        val joinPoint = AspectFactory.makeJP(onClickJoinPoint, this, this, view)
        traceClick(this, view, joinPoint, VoiceAspect.getInstance(), joinPoint as ProceedingJoinPoint)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    /**
     * Unlike the rules dialog, the window sits at Gravity.TOP. Outside touches and default back
     * handling are off, so only the close views and the key listener below end the dialog.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog = getDialog()
        activity = getActivity()
        if (dialog != null && activity != null) {
            dialog!!.setCanceledOnTouchOutside(false)
            dialog!!.setCancelable(false)
            val window = dialog!!.getWindow()!!
            val windowParams = window.getAttributes()
            windowParams.gravity = Gravity.TOP
            window.setAttributes(windowParams)
            window.setBackgroundDrawable(ColorDrawable(0))
        }

        val view = inflater.inflate(R.layout.dialog_cash_red_pack, container, false)
        initViews(view)
        getDialog()!!.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
                // Back is consumed by returning true and goes to closeWithCallback, so it runs the
                // callback just as the close views do.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    closeWithCallback()
                    return true
                }
                return false
            }
        })
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The dismiss inside closeWithCallback also reaches this method, so showing is cleared on both
     * paths.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        showing = false
    }

    /**
     * Removing the instance first allows reusing it. An exception from super.show, such as a
     * commit after state is saved, falls back to showWithReflection.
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

    fun setCallback(callback:AdCallback2){
        this.callback=callback
    }

    /**
     * Does DialogFragment.show's work by hand: it clears mDismissed, sets mShownByMe and adds the
     * fragment with commitAllowingStateLoss. A missing field is printed, and the add still runs.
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
     * The bean must be set before show, since initViews reads it on view creation and closes the
     * dialog without it.
     */
    fun showWithRedPack(manager: FragmentManager, tag: String?,redPack: RedPackageBean) {
        this.redPack=redPack
        show(manager, tag)
    }

    /**
     * The callback runs before the dismiss, so it runs even if the dismiss throws. That exception
     * is printed, and showing is still cleared.
     */
    fun closeWithCallback(){
        callback?.onCallback()
        try {
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        showing = false
    }


    /**
     * True once initViews has filled the views, until dismissal. A dialog closed for lack of a
     * bean never sets it.
     */
    fun isShowing(): Boolean {
        return showing
    }
    companion object {
        private var onClickJoinPoint: JoinPoint.StaticPart? = null
        /**
         * Logs the click and shows an ad unless the stored KEY_TO_MAIN_ACTIVITY value is 1, with a
         * missing value counting as 1. It then handles the close. An exception anywhere is
         * swallowed, which also skips the close and its callback.
         */
        private fun traceClick(
                pkgClientDialog: ShowRedPackDialogFragment,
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
         * Both close views end in closeWithCallback; other ids do nothing.
         */
        private fun dismissOnCloseClick(pkgClientDialog: ShowRedPackDialogFragment, view: View, p: JoinPoint) {
            when (view.id) {
                R.id.closeIv,
                R.id.closeTv -> {
                    pkgClientDialog.closeWithCallback()
                }
                else -> {
                }
            }
        }

        /**
         * Builds the shared join point when the companion loads, ahead of any click.
         */
        init {
            initJoinPoint()
        }

        @JvmStatic
        fun newInstance(): ShowRedPackDialogFragment {
            val args = Bundle()
            val fragment = ShowRedPackDialogFragment()
            fragment.setArguments(args)
            return fragment
        }

        private fun initJoinPoint()
        {
           val factory = AspectFactory("ShowRedPackDialogFragment.java", ShowRedPackDialogFragment::class.java)
            onClickJoinPoint = factory.makeJoinPoint("method-execution", factory.makeMethodSig("1", "onClick", "com.garrilix.common.dialog.ShowRedPackDialogFragment", "android.view.View", "v", "", "void"), 136)
        }
    }
}
