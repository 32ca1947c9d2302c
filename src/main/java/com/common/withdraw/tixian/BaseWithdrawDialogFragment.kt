/*
 * Runs a withdrawal flow inside a full-width dialog that cannot be cancelled by back press or
 * outside taps. A subclass supplies the layout through DataBinding, and the ViewModel class is
 * resolved from the generic type. After the view is created, ViewModel events are wired to UI
 * reactions: pay-account binding popups, a confirm step for large withdrawals, a phone-state
 * permission request and an interstitial ad. Both the verify path and the direct path end in
 * viewModel.requestWithdraw, and an EventBus ContinueEvent resumes the withdrawal according to the
 * mode. Network-state changes reach subclasses only after a delayed registration that starts on
 * resume.
 */
package com.common.withdraw.tixian

import android.app.Activity
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.common.withdraw.R
import com.garrilix.answer.mvvm.ui.dialog.PayBindDialog
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.dialog.CommonDialog
import com.garrilix.common.event.ContinueEvent
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import me.hgj.jetpackmvvm.ext.getVmClazz
import me.hgj.jetpackmvvm.network.manager.NetState
import me.hgj.jetpackmvvm.network.manager.NetworkStateManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdLoadListener
import unnamed.DialogDismissListener
import unnamed.RewardVideoDispatcher

//提现弹窗基类：绑定 ViewModel 与 DataBinding 布局
 abstract class BaseWithdrawDialogFragment<VM : WithdrawBaseViewModel, DB : ViewDataBinding> : DialogFragment() {
    /**
     * Read by isDismissed; onDismiss forwards to the framework only while this is false.
     */
    private var dismissed = false
    /**
     * Applied to the window attributes in setupWindow.
     */
    private var gravity = Gravity.CENTER
    /**
     * Registered in initView; while it is null, requestPhonePermission does nothing when a request
     * is needed.
     */
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
    private var dismissResult: Any? = null


    /**
     * Assigned in onViewCreated before initView and createObserver, so any earlier access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: VM
    lateinit var dataBinding: DB
    private var dismissListener: DialogDismissListener? = null

    /**
     * Created on the first loadInterstitialAd call and reused by later calls.
     */
    private var adPresenter: BestInterFullRewardAdPresenter? = null
    private val handler = Handler()
    /**
     * Stays true until observeNetwork has registered; while true, onNetStateChanged drops events
     * and onVisible keeps scheduling registration.
     */
    private var lazyLoadPending = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Theme 0 keeps the default dialog theme and drops only the title area.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The window is configured before inflation; if the activity or window is missing, the
        // dialog keeps its default cancelable and size settings.
        setupWindow()
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId(), container, false)
        // This is an unchecked cast, so layoutId must name a layout whose generated binding is DB,
        // or the mismatch surfaces later as a ClassCastException at a typed use.
        mDatabind = binding as DB
        // With the fragment as owner, LiveData bound in the layout updates while the fragment is
        // started.
        mDatabind.lifecycleOwner = this
        return mDatabind.root
    }
    private fun setupWindow() {
        
        // 获取窗口对象
        val window = dialog?.window
        if (activity == null || window == null) {
            return
        }
        // Back press and outside taps are both blocked, so only dismiss or dismissWithResult
        // closes the dialog.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        // 获取窗口属性
        val attributes = window.attributes
        // 设置窗口位置
        attributes.gravity = gravity

        // 去除默认背景
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // 设置自定义样式
        window.decorView.setBackgroundColor(Color.TRANSPARENT)
        // 0 means no dimming and 1 means fully dark; 0.82 leaves the page behind only faintly
        // visible.
        window.setDimAmount(0.82f)
        // Only the width is forced to match the parent; the height follows the layout.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        // 更新窗口属性
        window.attributes = attributes
    }
    /**
     * 是否已经销毁
     */
    open fun isDismissed() = dismissed

    private fun dismissPopup() {
        // Called from dismiss and dismissWithResult, not from onDismiss.
        dismissListener?.onDismiss()
    }
    override fun dismiss() {
        dismissPopup()
        super.dismiss()
     
    }

    override fun onDismiss(dialog: DialogInterface) {
        // While isDismissed returns true, the framework's own dismiss handling is skipped.
        if (!isDismissed()) {
            super.onDismiss(dialog)
        }

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset on each view creation so that a recreated view registers its network observer
        // again.
        lazyLoadPending = true
        // Must come before initView and createObserver, because both dereference viewModel.
        viewModel = createViewModel()
        initView(savedInstanceState)
        //注册UI事件
        createObserver()

        initData()
    }
    /**
     * 页面可见时延迟注册网络状态监听
     */
    private fun onVisible() {
        // While onResume runs, the fragment's lifecycle still reports STARTED, so the check passes
        // on each resume while registration is pending; the delay defaults to 300 ms.
        if (lifecycle.currentState == Lifecycle.State.STARTED && lazyLoadPending) {
            handler.postDelayed({ observeNetwork() }, lazyLoadTime())
        }
    }
    /**
     * 初始化 View
     * @param savedInstanceState Bundle?
     */
    open fun initView(savedInstanceState: Bundle?) {
        // The guard prevents a second registration; onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        viewModel.attachActivity(requireActivity())
        // registerForActivityResult must run before the fragment reaches STARTED, and
        // onViewCreated satisfies that.
        permissionLauncher  = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            onPermissionResult(permissions)
        }
    }

    private fun onPermissionResult(permissions: Map<String, Boolean>) {
        // Grant results are ignored; the ViewModel continues whether or not READ_PHONE_STATE was
        // granted.
        viewModel.onPhoneStateChecked()
    }


    /**
     * 初始化 数据
     */
    open fun initData() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinueEvent(event: ContinueEvent?) {
        // 999 is the same code that onAdTrigger passes to loadInterstitialAd; withdrawMode 0 or 1
        // picks the continuation, and any other mode or a null event does nothing.
        if (event?.type == 999) {
            if (viewModel.withdrawMode == 0) {
                viewModel.continueWithdrawModeZero(viewModel.withdrawInfo)
            }else if (viewModel.withdrawMode == 1) {
                viewModel.continueWithdrawModeOne(viewModel.withdrawInfo)
            }
        }
    }
    override fun onResume() {
        super.onResume()
        onVisible()
    }

    /**
     * 布局ID
     *
     * @return Int
     */
    abstract fun layoutId(): Int


    /**
     * This alias is backed by dataBinding, so reading it before onCreateView throws.
     */
    var mDatabind: DB
        get() = dataBinding
        set(value) { dataBinding = value }
    val mViewModel: VM get() = viewModel
    /**
     * 创建 ViewModel
     * @return VM
     */
    private fun createViewModel():VM{
        // getVmClazz takes the VM class from this fragment's generic arguments, and the provider
        // scopes the instance to this fragment.
        return ViewModelProvider(this).get(getVmClazz(this))
    }
    // 懒加载延迟时间（毫秒）
    open fun lazyLoadTime(): Long = 300

    private fun observeNetwork() {
        // When this returns early, lazyLoadPending stays true, so the next onResume tries again.
        if (isActivityGone()) {
            return
        }
        NetworkStateManager.instance.mNetworkStateCallback.observeInFragment(this) {
            onNetStateChanged(it)
        }
        // The flag is cleared only after registering, so any state delivered during registration
        // is dropped, and only later changes reach onNetworkStateChanged.
        lazyLoadPending = false
    }

    // 网络变化监听 子类重写
    open fun onNetworkStateChanged(netState: NetState) {}

    private fun onNetStateChanged(netState: NetState) {
        if(lazyLoadPending){
            return
        }
        onNetworkStateChanged(netState)
    }
    /**
     * Any single condition counts as gone; subclasses may override this test.
     */
    open fun isActivityGone(): Boolean {
        return activity == null
                || activity?.isFinishing == true
                || activity?.isDestroyed == true
                || !isAdded
                || isDetached
    }
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending post, including a scheduled observeNetwork.
        handler.removeCallbacksAndMessages(null)
    }



    open fun createObserver() {
        Log.e("gaohua", "base-createObserver")
        // Every observer uses the fragment, not its view, as lifecycle owner.
        viewModel.payBindEvent.observe(this) {
            onPayTypeEvent(it)
        }
        viewModel.verifyEvent.observe(this) {
            onVerifyRequired(it)
        }
        viewModel.permissionEvent.observe(this, {
            onPermissionRequest(it)
        })
        viewModel.silentEvent.observe(this, {
            ignoreBoolean(it)
        })
        viewModel.adEvent.observe(this, { 
                onAdTrigger(it)
        })
        viewModel.withdrawSuccessEvent.observe(this
        ) { 
            t ->  onSuccessTypeChanged(t)
        }
    }

    //权限获取监听
    private fun onPermissionRequest(t : Boolean){
        // The Boolean payload is not inspected; every emission starts the check.
        requestPhonePermission()
    }

    private fun onAdTrigger(t : Boolean){
        // Each ad event loads and shows an interstitial tagged with code 999.
        loadInterstitialAd(requireActivity(), 999)
    }
    private fun onVerifyRequired(t : Boolean){
        val bean =   viewModel.withdrawInfo
        // Large withdrawals need an extra confirmation, and bigVerifyContent must be non-null when
        // isBig is true, or the !! throws.
        if (bean != null && bean.isBig){
            showVerifyDialog(viewModel.withdrawInfo?.bigVerifyContent!!)
        } else{
            // Small amounts, or a missing info bean, go straight to the request.
            viewModel.requestWithdraw()
        }
    }


    private fun onPayTypeEvent(integer: Int){
        Log.e("gaohua", "base-收到事件")
        showPayBindDialog(integer)
    }


    private fun onSuccessTypeChanged(t : WithdrawInfoBean){
        Log.e("gaohua", "successDialogType:" +viewModel!!.successDialogType)
      // The handler only logs successDialogType; the received bean is not used.
      viewModel!!.successDialogType
    }

    private fun ignoreBoolean(t : Boolean){

    }

    private fun requestPhonePermission() {
        val context = activity
        if (context == null) {
            return
        }
        // 要请求的权限列表
        val permissionsToRequest = ArrayList<String>()
        // 逐个权限检查
        val phonePermission = android.Manifest.permission.READ_PHONE_STATE
        // Only READ_PHONE_STATE is checked, so the request array holds at most one entry.
        if (ContextCompat.checkSelfPermission(context, phonePermission) != PackageManager.PERMISSION_GRANTED) {
            permissionsToRequest.add(phonePermission)
        }
        // 如果所有权限都已授予
        if (permissionsToRequest.size == 0) {
            // If the permission is already granted, the ViewModel continues at once through the
            // same callback used after the system prompt.
            viewModel.onPhoneStateChecked()
        } else {
            // 请求未授予的权限
            permissionLauncher?.launch(permissionsToRequest.toTypedArray())
        }
    }




    fun loadInterstitialAd(activity: Activity, code: Int) {
        if (adPresenter == null) {
            adPresenter = BestInterFullRewardAdPresenter.getInstance(activity)
        }
        // A new dispatcher is built on each call, tagged with the code and two empty fields and
        // given no callback; its title and an AdLoadListener around it are passed to showAd.
        val interstitialHelper = RewardVideoDispatcher(activity, 5000)
        interstitialHelper.setTaskInfo(code, "", "")
        interstitialHelper.setCallback(null)
        adPresenter?.showAd(activity,interstitialHelper.title,
            AdLoadListener(interstitialHelper))
    }



















    open fun dismissWithResult(result: Any? = null) {
        this.dismissResult = result
        // The listener is notified before closing; dismissAllowingStateLoss also closes after
        // state has been saved, and any exception is only printed.
        dismissPopup()
        try {
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

     open fun showVerifyDialog(verifyContent:String) {
        val dialog = CommonDialog(activity, true)
        // Unlike the host dialog, this one closes on an outside tap.
        dialog.setCanceledOnTouchOutside(true)
        val view: View =
            View.inflate(activity, R.layout.dialog_withdraw_verify, null)
        val title: TextView = view.findViewById(R.id.tv_msg)
        val confirm: TextView = view.findViewById(R.id.verify_btn)
        val cancel: ImageView = view.findViewById(R.id.closeIv)
        // verifyContent is parsed as HTML, so markup in it is rendered.
        title.text = Html.fromHtml(verifyContent)
        // Confirm closes the dialog and sends requestWithdraw; the close icon only closes it, so
        // nothing is sent.
        confirm.setOnClickListener { v -> onVerifyConfirm(dialog, v) }
        cancel.setOnClickListener { v -> onVerifyCancel(dialog, v) }
        dialog.setView(view)
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    private fun onVerifyConfirm(dialog: CommonDialog, v: View?) {
        dialog.dismiss()
        viewModel.requestWithdraw()
    }

    private fun onVerifyCancel(dialog: CommonDialog, v: View?) {
        dialog.dismiss()
    }






    private fun showPayBindDialog(type: Int) {
        activity?.let {
            val builder = XPopup.Builder(it)
            val confirmDialog: BasePopupView = PayBindDialog(it,type,
                callback = { result ->
                    if(result == 2){
                        viewModel.bindZfb()
                    }else{
                        viewModel.bindWx()
                    }

                })

            builder.asCustom(confirmDialog)
            confirmDialog.show()
        }
    }

    /**
     * 设置弹窗监听
     * @param dismissListener DialogDismissListener
     */
    fun setDismissListener(dismissListener: DialogDismissListener) {
        // Only one listener is kept; each call replaces the previous one.
        this.dismissListener = dismissListener
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // A remove transaction is committed before showing; an exception from either step is
            // printed and swallowed, so a failed show leaves no dialog and does not crash.
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
