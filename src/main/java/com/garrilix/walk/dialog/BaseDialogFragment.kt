package com.garrilix.walk.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.dialog.LoadingDialog
import unnamed.AdLoadListener
import unnamed.RewardVideoDispatcher

/**
 * A dialog whose content is [getLayoutId], handed to [initView] once inflated. [requestRewardVideo]
 * plays a reward video whose reward RewardVideoDispatcher posts as the event of its type.
 */
abstract class BaseDialogFragment : DialogFragment() {

    /** Where the dialog was opened from, for the reward's records and the logs. */
    @JvmField
    var sourceName: String? = null

    /** The close button, once initView found it. */
    @JvmField
    var closeView: View? = null

    /** The result name a subclass posts (GoldCloseEvent) when it closes. */
    @JvmField
    var resultTag: String? = null

    /** The module the reward belongs to. */
    @JvmField
    var module_type: String? = null

    /** The id of the reward a doubling video doubles. */
    @JvmField
    var did: String? = null

    /** Whether an outside event (such as the calendar reminder's) may close the dialog. */
    @JvmField
    var canDismiss: Boolean = true

    /** The hosting activity; null once detached. */
    val mActivity: FragmentActivity?
        get() = activity

    protected abstract fun getLayoutId(): Int

    protected abstract fun initView(contentView: View)

    /** The dialog has no title bar (requested here: once the content is set it can't be). */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Transparent window background, so only the layout's own drawing shows, not the default
        // dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // attachToRoot is false: the fragment adds the returned view itself. rootView is set
        // before initView runs.
        rootView = inflater.inflate(getLayoutId(), container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so it runs again when the view is recreated.
        initView(view)
    }

    fun requestRewardVideo(param: RewardVideoParam) {
        // Nothing plays once the fragment has no activity.
        val activity = activity ?: return
        val dispatcher = RewardVideoDispatcher(activity, param.type)
        // The dispatcher carries the task's position, id and did, so the reward is posted for that
        // task.
        dispatcher.setTaskInfo(param.position, param.taskId, param.did)
        BestInterFullRewardAdPresenter.getInstance(activity)
            .showAd(activity, dispatcher.title, AdLoadListener(dispatcher))
    }

    /** Whether the dialog is ready to be shown again (a subclass tells). */
    open fun isDialogReady(): Boolean = !isAdded

    /** Shows the dialog even after the host's state was saved. */
    open fun showAllowingStateLoss(manager: FragmentManager, tag: String?) {
        // Adds the fragment as a dialog with no container. commitAllowingStateLoss avoids the
        // exception commit throws after onSaveInstanceState, but the add is lost if that state is
        // restored.
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
    }

    /** Closes the dialog; [allowStateLoss] closes it even after the state was saved. */
    open fun dismissDialog(allowStateLoss: Boolean) {
        if (allowStateLoss) dismissAllowingStateLoss() else dismiss()
    }

    /** The inflated content, set before [initView]. */
    @JvmField
    protected var rootView: View? = null

    /** The page the dialog reports its events under, and its title. */
    @JvmField
    protected var pageName: String? = null

    /** The close button, once a subclass found it. */
    @JvmField
    protected var closeIcon: View? = null

    /** The last message of a gold result. */
    @JvmField
    protected var msg: String? = null

    /** Whether the dialog is on screen. */
    @JvmField
    protected var isShowing: Boolean = false

    /**
     * Created on first need and reused between shows.
     */
    private var loadingDialog: LoadingDialog? = null

    override fun onStart() {
        super.onStart()
        // Set on every start and cleared only in onDestroyView, so it stays true while the host is
        // stopped in the background.
        isShowing = true
    }

    override fun onDestroyView() {
        isShowing = false
        // Dismisses the spinner with the view, so its window does not outlive the page.
        setLoading(false)
        super.onDestroyView()
    }

    /** Shows a loading spinner over the page while the dialog waits for its data. */
    protected fun setLoading(loading: Boolean) {
        val act = activity
        // A finishing or absent activity gets no spinner. Passing false, or having no activity,
        // only dismisses.
        if (loading && act != null && !act.isFinishing) {
            if (loadingDialog == null) loadingDialog = LoadingDialog(act)
            loadingDialog?.show()
        } else {
            loadingDialog?.dismiss()
        }
    }

    protected fun isDetachedOrDestroyed(): Boolean {
        val act = activity
        // True once the fragment or its activity is gone. Check it before touching views from a
        // callback.
        return !isAdded || isDetached || act == null || act.isFinishing || act.isDestroyed
    }

    /** A gold request answered; a subclass shows it. */
    open fun onFetchGoldSuccess(goldBean: GoldBean?, msg: String?) {}

    /** A gold request failed. */
    open fun onFetchGoldFail(errMsg: String?) {}
}
