/*
 * Base dialog fragment that inflates a data-binding layout, creates a view model of the generic
 * type and styles its window as a full-width, dimmed, non-cancelable dialog. onCreateView sets up
 * the window and inflates the layout; onViewCreated then calls initView, createObserver and
 * initData in that order. On the first resume, a delayed task subscribes to network state and
 * forwards later states to onNetworkStateChanged. Both dismiss and dismissWithResult post an
 * AdEvent over EventBus with the show tag and any result.
 */
package com.garrilix.mvvm.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import android.content.DialogInterface

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.getVmClazz
import me.hgj.jetpackmvvm.network.manager.NetState
import me.hgj.jetpackmvvm.network.manager.NetworkStateManager

import org.greenrobot.eventbus.EventBus

import unnamed.AdEvent
import com.garrilix.common.dialog.LoadingDialog

@Suppress("UNCHECKED_CAST")
abstract class BaseVmDbDialogFragment<VM : BaseViewModel, DB : ViewDataBinding> : DialogFragment() {
    lateinit var mViewModel: VM

    lateinit var mDatabind: DB

    /**
     * Set only by dismissWithResult; otherwise null when cleanup posts it.
     */
    private var dismissResult: Any? = null

    private var dismissBlocked = false

    /**
     * True from onCreateView until cleanup; subclasses can change it through setViewReady.
     */
    private var viewReady = false

    private var loadingDialog: LoadingDialog? = null

    /**
     * Runs the delayed network subscription; its pending tasks are cleared in onDestroy.
     */
    private val handler: Handler? = Handler()

    /**
     * True until the network subscription is made; blocks state dispatch and allows scheduling.
     * onViewCreated resets it.
     */
    private var isFirst: Boolean = true

    private var gravity = Gravity.CENTER
    /**
     * Set by show and sent back in the AdEvent that cleanup posts.
     */
    private var dialogTag: String? = ""

    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * Gets the class from the generic VM argument via getVmClazz and scopes the view model to this
     * fragment; the unchecked cast assumes that class is VM.
     */
    private fun createViewModel(): VM {
        val viewModel = ViewModelProvider(this).get(getVmClazz(this))
        return viewModel as VM
    }

    /**
     * Delay in milliseconds before subscribing; with the default 300, the subscription starts 300
     * ms after the first qualifying resume.
     */
    open fun lazyLoadTime(): Long = 300

    abstract fun createObserver()

    private fun onVisible() {
        //限制数据更新
        if (lifecycle.currentState != Lifecycle.State.STARTED || !isFirst) {
            return
        }
        handler?.postDelayed({ observeNetworkState(this) }, lazyLoadTime())
    }

    open fun onNetworkStateChanged(netState: NetState) {}

    /**
     * Does nothing when the dialog, its window or the activity is missing.
     */
    private fun setupWindow() {
        dialog?.window?.let { window ->
            if (activity == null) {
                return
            }
            // Neither outside taps nor the back key close the dialog, so only code dismisses it.
            dialog?.setCanceledOnTouchOutside(false)
            dialog?.setCancelable(false)
            val attributes: WindowManager.LayoutParams = window.attributes
            attributes.gravity = gravity
            window.setBackgroundDrawable(ColorDrawable(0))
            window.decorView.setBackgroundColor(Color.TRANSPARENT)
            // A dim amount of 0.82 darkens the screen behind to 82 percent.
            window.setDimAmount(0.82f)
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = attributes
        }
    }

    /**
     * Takes effect only if called before onCreateView runs setupWindow.
     */
    fun setGravity(gravity: Int) {
        this.gravity = gravity
    }

    private fun cleanup() {
        loadingDialog?.dismiss()
        EventBus.getDefault().post(AdEvent(dialogTag, dismissResult))
        viewReady = false
    }

    /**
     * Posts whatever dismissResult holds: null unless an earlier dismissWithResult set it.
     */
    override fun dismiss() {
        cleanup()
        super.dismiss()
    }

    open fun dismissWithResult(result: Any? = null) {
        // Stored before cleanup so the posted AdEvent carries it; exceptions from the state-loss
        // dismiss are printed, not thrown.
        dismissResult = result
        cleanup()
        try {
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Shows the spinner until the dialog goes. */
    fun showLoading() {
        val act = activity ?: return
        // The spinner is created once and reused on later calls.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(act)
        }
        loadingDialog?.show()
    }

    protected fun setViewReady(value: Boolean) {
        viewReady = value
    }

    open fun isFragmentGone(): Boolean {
        val act = activity
        return act == null || act.isFinishing || act.isDestroyed || !isAdded || isDetached
    }

    open fun initData() {}

    fun isViewReady(): Boolean { return viewReady}

    open fun isDismissBlocked(): Boolean = dismissBlocked

    companion object {
        /**
         * If the fragment is gone, this returns and leaves isFirst true, so a later resume can
         * schedule the subscription again.
         */
        private fun observeNetworkState(fragment: BaseVmDbDialogFragment<*, *>) {
            if (fragment.isFragmentGone()) {
                return
            }
            NetworkStateManager.getInstance().mNetworkStateCallback.observeInFragment(fragment, Observer { state ->
                dispatchNetState(fragment, state)
            })
            // Cleared after observing, so dispatchNetState begins forwarding and onVisible stops
            // scheduling.
            fragment.isFirst = false
        }

        private fun dispatchNetState(fragment: BaseVmDbDialogFragment<*, *>, state: NetState) {
            // States that arrive while isFirst is still true are dropped.
            if (!fragment.isFirst) {
                fragment.onNetworkStateChanged(state)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset for each new view so a recreated view can subscribe again.
        isFirst = true
        // Created after inflation, so initView and the later hooks can use both mViewModel and
        // mDatabind.
        mViewModel = createViewModel()
        initView(savedInstanceState)
        createObserver()
        initData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewReady=true
        setupWindow()
        mDatabind = DataBindingUtil.inflate(inflater, layoutId(), container, false)!!
        // The binding follows the fragment's lifecycle, not the view's.
        mDatabind!!.lifecycleOwner = this
        return mDatabind!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes any pending subscription task so it cannot run after destruction.
        handler?.removeCallbacksAndMessages(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // While isDismissBlocked returns true, the superclass dismiss handling is skipped.
        if (!isDismissBlocked()) {
            super.onDismiss(dialog)
        }
    }

    override fun onResume() {
        super.onResume()
        onVisible()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Records the tag for the AdEvent, then removes this fragment in its own transaction
        // before showing; any exception is printed and the dialog is then not shown.
        dialogTag = tag
        try {
            val transaction = manager.beginTransaction()
            transaction.remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
