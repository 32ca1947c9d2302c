/*
 * Runs a nine-cell lottery draw shown as a full-screen transparent dialog, then carries the prize
 * into a cash withdrawal or a gold-reward dialog. initView sizes the window and asks the view
 * model for the grid, and createObserver wires the view model's LiveData streams into the draw,
 * verification, account-binding and withdrawal steps. Each stream result re-enters performWithdraw
 * or startWithdraw until verification and binding are done and submitWithdraw succeeds. The
 * companion holds sourceType, goType and closeDialogFlag for every instance, so newInstance must
 * run before the fragment is shown. Every closing path goes through dismissWithResult, which posts
 * the visibility and close events.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import com.garrilix.ad.msdk.presenter.FullScreenPresenter
import com.garrilix.answer.R
import com.garrilix.answer.databinding.FragmentNineLotteryBinding
import com.garrilix.answer.mvvm.ui.adapter.LotteryGridAdapter
import com.garrilix.answer.mvvm.ui.dialog.MakePaymentDialog
import com.garrilix.answer.mvvm.ui.dialog.PayBindDialog
import com.garrilix.answer.mvvm.ui.dialog.WithdrawSelectPayTypeDialog
import com.garrilix.answer.mvvm.viewmodel.NineLotteryViewModel
import com.garrilix.answer.mvvm.viewmodel.WithdrawBaseViewModel
import com.garrilix.answer.yudong.NineLotteryGoldDialogFragment
import com.garrilix.common.app.AppConstants
import com.garrilix.common.auth.yidun.YiDunAuthUtil
import com.garrilix.common.bean.LotteryData
import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.bean.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YIDunAuthBean
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.event.CloseEvent
import com.garrilix.common.event.EventCodes
import com.garrilix.common.event.ReloadEvent
import com.garrilix.common.event.ToggleEvent
import com.garrilix.common.event.VisibilityEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.TimeUtils
import com.garrilix.mvvm.base.BaseVmDbDialogFragment
import com.lxj.xpopup.XPopup.Builder
import com.lxj.xpopup.core.BasePopupView
import me.hgj.jetpackmvvm.ext.view.gone
import org.greenrobot.eventbus.EventBus
import unnamed.AdManager
import unnamed.AppConfigRequest
import unnamed.EventTracker
import unnamed.EventTracker2
import unnamed.MainHandler
import unnamed.DelayTask
import unnamed.ScreenUtils
import unnamed.clickWithTrigger
import unnamed.setFitsSystemWindows
import unnamed.setStatusBarLightMode
import unnamed.SpUtils

class NineLotteryFragment(reportCallback: (Int) -> Unit = {}): BaseVmDbDialogFragment<NineLotteryViewModel, FragmentNineLotteryBinding>() {

    // Built only once grid data with a non-empty cjData arrives. Until then the running and stop
    // observers call notifyDataSetChanged on null, which does nothing.
    private var adapter: LotteryGridAdapter? = null
    // Holds a seconds timestamp when the Alipay bind starts. On a 200 bind result it is
    // overwritten with the elapsed seconds, so it holds two meanings in turn.
    private var startTime: Long = 0L
    private var payBindPopup: BasePopupView? = null
    private var shouldDismiss = false // 为 true 时在 onStart/onStop 中关闭弹窗
    // Set when a draw video ad starts for sourceType 1 and cleared on each initView. While set,
    // the close button does not post ToggleEvent(true).
    private var captchaPending = false
    // 1 pairs with the bindWx flag and 2 with bindZfb in performWithdraw and showPayTypeSelect. It
    // picks which path the verification results re-enter and which account the bind dialog
    // targets.
    private var payType = 2
    // Action codes sent from this class: 0 from the close button, 1 from the gold dialog's close,
    // and 2 from the success dialog's callback. onDismiss runs from the fragment's own onDismiss.
    interface CloseListener{
        fun onAction(code:Int)
        fun onDismiss() {}
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Hides other UI while the lottery shows. dismissWithResult posts VisibilityEvent(true) to
        // restore it, so each close must go through that method.
        EventBus.getDefault().post(VisibilityEvent(false))
        // goType is read from the companion, which newInstance sets, and the view model needs it
        // before the first request below.
        mViewModel.goType = goType!!
        Log.e("gaohua", "initView-go-type:"+ goType)
        dialog?.let {
            it.window?.statusBarColor = Color.TRANSPARENT
            it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val windowParams: WindowManager.LayoutParams = it.window?.attributes!!
            windowParams.dimAmount = 0.0f
            // Both the window and the container are made 200 px taller than the reported screen
            // height. The two values must match so the black_80 backdrop covers the whole window.
            windowParams.height = ScreenUtils.getScreenHeight(requireActivity()) + 200
            it.window?.attributes = windowParams
            it.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        }
        captchaPending = false

        val layoutParam = mDatabind.layoutContainer.layoutParams
        layoutParam.width = ScreenUtils.getScreenWidth(requireActivity())
        layoutParam.height = ScreenUtils.getScreenHeight(requireActivity()) + 200
        mDatabind.layoutContainer.layoutParams = layoutParam
        mDatabind.layoutContainer.setBackgroundColor(context?.resources?.getColor(R.color.black_80)!!)
        mViewModel.init2(requireActivity())
        // Source "0" with step "1" only loads the grid. The draw itself is the step "2" request
        // from onStartClick, or from the grid observer when goType is 1 or 2.
        mViewModel.requestNineLottery("0", "1", goType!!)
        activity?.let {
            setStatusBarLightMode(it)
            setFitsSystemWindows(activity)
        }
        // For goType 1 and 2 the start button and countdown are hidden, and the grid observer
        // fires the draw request with no click.
        if (goType!! == 2){
            mDatabind.ruleTv.visibility = View.GONE
            mDatabind.countDownTv.visibility = View.GONE
            mDatabind.startIv.visibility = View.GONE
        }else if (goType!! == 1){
            mDatabind.ruleTv.visibility = View.GONE
            mDatabind.countDownTv.visibility = View.GONE
            mDatabind.startIv.visibility = View.GONE
        }
        else {
            val config = AppConfigRequest.appConfig
            // auto_jump_time is in seconds, so 5 gives 5000 ms and shows the countdown. A null
            // config or a value of 0 gives 0, which hides it and starts no countdown.
            val time = (config?.auto_jump_time?:0)*1000L
            mDatabind.countDownTv.visibility = if(time <= 0){
                View.GONE
            }else{
                View.VISIBLE
            }
            if(time > 0){
                mViewModel.startCountdown()
            }
        }

        // A 700 ms trigger window guards against double taps.
        mDatabind.startIv.clickWithTrigger(700L) {
            onStartClick()
        }
        mDatabind.closeIv.clickWithTrigger {

            if (sourceType == 1){
                if (!captchaPending){
                    EventBus.getDefault().post(ToggleEvent(true))
                }else{
                    SpUtils.putInt("KEY_CLOSE_NINE_LOTTERY_DIALOG_COUNT",0)
                }


            }
            // Listener, view-model release and dismissal happen before the close counter. The
            // counter only uses SharedPreferences and the activity, so it still works after
            // dismissal.
            this.closeListener?.onAction(0)

            mViewModel.release()
            this.dismissWithResult(Any())
            if (sourceType == 1){
                // The count is read, incremented and written back. On the fourth close it is reset
                // and the full-screen ad is shown.
                var count = SpUtils.getInt("KEY_CLOSE_WIN_LOTTERY_DIALOG_COUNT",0)+1
                SpUtils.putInt("KEY_CLOSE_WIN_LOTTERY_DIALOG_COUNT",count)
                if (count == 4){
                    SpUtils.putInt("KEY_CLOSE_WIN_LOTTERY_DIALOG_COUNT",0)
                    showFullScreenAd()
                }
                //点击弹窗关闭事件
                EventTracker.getInstance().trackEvent(
                    AppConstants.ANSWER_MODULE,
                    "cg-cash-raffle",
                    "lottery-popup-click",
                    "抽提现弹窗-关闭"
                )
            }else{
                //点击弹窗关闭事件
                EventTracker.getInstance().trackEvent(
                    AppConstants.ANSWER_MODULE,
                    "homepage-cash-raffle",
                    "homepage-cash-raffle-click",
                    "抽提现特权弹窗-关闭"
                )
            }
        }
        // The same view event is logged again in onDestroyView, so one show produces two entries.
        EventTracker.getInstance().trackEvent(AppConstants.ANSWER_MODULE, "ctxtqtc_view")
    }
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showFullScreenAd(){
        // Without an attached activity there is nothing to host the full-screen ad, so the call is
        // skipped.
        if (null == activity){
            return
        }
        FullScreenPresenter.getInstance(activity!!).showAd(
            1015,
            null,
            activity!!
        )
    }


    private fun bindLotteryList(d: List<LotteryData>) {
        adapter = LotteryGridAdapter(context, d)
        mDatabind.recyclerView.adapter = adapter
    }

    private fun onStartClick() {
        // Nothing in this class re-enables the button, so each shown dialog allows one draw from
        // the click path.
        mDatabind.startIv.isEnabled = false
        mDatabind.countDownTv.gone()
        mViewModel.cancelCountdown()
        // The local shadows the companion value as text. For a null companion value the text is
        // "null", which is not "1" and falls into the homepage branch.
        val sourceType = sourceType.toString()
        val goType = goType!!
        mViewModel.requestNineLottery(sourceType, "2", goType)
        if (sourceType!=null && sourceType == "1"){
            EventTracker.getInstance().trackEvent(
                AppConstants.ANSWER_MODULE,
                "cg-cash-raffle",
                "lottery-popup-click",
                "抽提现弹窗-抽奖"
            )
            // The stored click count is read, incremented and written back after tracking. The
            // sixth click gives 6, which falls into the else bucket, the same as the fifth.
            val drawLotteryCount = SpUtils.getInt("KEY_CLICK_WIN_ANSWER_DRAW_LOTTERY_COUNT", 0) + 1
            val drawLotteryCountName = when(drawLotteryCount) {
                1 -> "抽1次"
                2 -> "抽2次"
                3 -> "抽3次"
                4 -> "抽4次"
                else -> "抽5次及以上"
            }
            EventTracker.getInstance().trackEvent(
                AppConstants.ANSWER_MODULE,
                "cg-cash-raffle",
                "count-lottery-popup-click",
                drawLotteryCountName
            )
            SpUtils.putInt("KEY_CLICK_WIN_ANSWER_DRAW_LOTTERY_COUNT", drawLotteryCount)
        }else {
            //点击弹窗抽奖事件
            EventTracker.getInstance().trackEvent(
                AppConstants.ANSWER_MODULE,
                "homepage-cash-raffle",
                "homepage-cash-raffle-click",
                "抽提现特权弹窗-抽奖"
            )
        }
        EventTracker.getInstance().trackEvent(AppConstants.ANSWER_MODULE, "Cash-raffle-click")
    }

    private fun startWithdraw() {
        // Set before the verification check so that if an ad or auth screen sends the app to the
        // background, onStop or onStart closes this window.
        shouldDismiss = true
        if (needsVerification()) return

        // This path always submits with payType 1, whatever was chosen before, so the verification
        // observers re-enter startWithdraw for it.
        payType = 1
        val result = mViewModel.resultLiveData.value
        mViewModel.submitWithdraw(result?.money.toString(),result?.withdrawId.toString(), result?.type.toString(),"2",
            payType.toString()
        )
    }

    private fun performWithdraw() {
        shouldDismiss = true
        dialog?.dismiss()
        val result = mViewModel.resultLiveData.value
        // money is text from the draw result. "abc" parses to 0.0 and is treated as below the 0.1
        // threshold. A null result throws here.
        val money = result?.money!!.toFloatOrNull()?.toDouble() ?: 0.0
        // Below 0.1 only the bindZfb account is used. With "0.05" and bindZfb false the bind
        // dialog opens for payType 2; with bindZfb true the withdrawal is submitted after
        // verification.
        if (money < 0.1 && result?.bindZfb == false) {
            payType = 2
            showPayBindDialog()
            return
        } else if(money < 0.1) {
            if (needsVerification()){
                return
            }
            payType = 2
            mViewModel.submitWithdraw(result?.money!!,result?.withdrawId.toString(), result?.type.toString(),"2",
                payType.toString()
            )
            return
        }

        // With neither account bound the user picks one. showPayTypeSelect uses mViewModel.money,
        // not the parsed result money.
        if (result?.bindZfb == false && result?.bindWx == false) {
            showPayTypeSelect(mViewModel.money)
            return
        }
        // WeChat wins when both are bound: bindWx true gives 1, otherwise 2.
        payType = if (result?.bindWx == true) 1 else 2
        if (needsVerification()){
            return
        }
        mViewModel.submitWithdraw(result?.money!!,result?.withdrawId.toString(), result?.type.toString(),"2",payType.toString())
    }

    // Returns true after starting the captcha or the phone check, so the caller stops. The results
    // arrive through failData, resultData or permissionData, which clear the matching flag and
    // call the withdraw method again. Captcha is always checked before the phone flag.
    private fun needsVerification(): Boolean {
        val result = mViewModel.resultLiveData.value
        if (result?.isVerifyCaptcha == true) {
            // Clearing isVerifyCaptcha in the YiDunVerifyBean observer is what stops this from
            // starting again when the withdraw method runs again.
            mViewModel.startCaptcha(requireActivity(), result.captchaId, result.verifyMode)
            return true
        }
        if (result?.isVerifyPhone == true) {
            mViewModel.requestPermissions(requireActivity())
            return true
        }
        return false
    }

    private fun showGoldDialog(b: Boolean = false) {
        // The dialog opens only when isFastClick returns true; otherwise the call does nothing.
        if (ClickUtils.isFastClick()) {
            val goldDialog = NineLotteryGoldDialogFragment.newInstance()
            goldDialog.setLoadingCallback {
                // Loading is shown only on the continue path, where b is true, which is after the
                // reward video has finished.
                if (b) {
                    showLoading()
                }
            }
            goldDialog.setListener(object : NineLotteryGoldDialogFragment.OnGoldActionListener{
                override fun onDoubleVideo() {
                    // The lottery window is closed before the reward ad. The ad result comes back
                    // as continueLiveData, which reopens the gold dialog with b set to true.
                    dialog?.dismiss()
                    mViewModel.showRewardAd(requireActivity(), EventCodes.CONTINUE_CODE)
                }

                override fun onClose() {
                    closeListener?.onAction(1)
                    this@NineLotteryFragment.dismissWithResult(Any())
                }
            })
            val tag = NineLotteryGoldDialogFragment::javaClass.toString()
            goldDialog.isContinue = b
            requireFragmentManager().let {
                goldDialog.show(it, tag)
            }
        }
    }

    fun showPayBindDialog() {
        // Any popup from an earlier call is closed first, so failed binds that call this again
        // never stack popups.
        activity?.let { activity ->
                payBindPopup?.let {
                    if (it.isShow) it.dismiss()
            }
            val popup = Builder(activity).asCustom(
                PayBindDialog(
                    activity = activity,
                    bindType = payType,
                    callback = {
                        if(sourceType!=null && sourceType ==1){
                            //点击弹窗主按钮事件
                            EventTracker.getInstance().trackEvent(
                                AppConstants.ANSWER_MODULE,
                                "cg-cash-raffle",
                                "lottery-popup-show",
                                "打款失败-立即绑定"
                            )
                        }else {
                            //点击弹窗主按钮事件
                            EventTracker.getInstance().trackEvent(
                                AppConstants.ANSWER_MODULE,
                                "homepage-cash-raffle",
                                "homepage-cash-raffle-click",
                                "打款失败弹窗-立即绑定"
                            )
                        }
                        if (it==2){
                            // A callback value of 2 starts the Alipay bind and records the start
                            // second for the elapsed time reported on a 200 result. Any other
                            // value sends an auth code, whose result comes back through
                            // messageData.
                            startTime = TimeUtils.currentTimeSeconds()
                            mViewModel.closeFeed()
                        }else{
                            mViewModel.sendAuthCode(EventCodes.PAY_BIND)
                        }}
                    ,onConfirm = {
                        setViewReady(false)
                        val isAllowDismiss = if (sourceType == 1){ true }else{
                            // For sourceType other than 1, dismissal is allowed only when
                            // remainNum is exactly 0. A null remainNum becomes -1, which keeps the
                            // window open.
                            val result = mViewModel.resultLiveData.value
                            (result?.remainNum ?: -1) == 0
                        }

                        if (isAllowDismiss){
                            this@NineLotteryFragment.dismissWithResult(Any())

                            if(sourceType==1){
                                //点击弹窗关闭事件
                                EventTracker.getInstance().trackEvent(
                                    AppConstants.ANSWER_MODULE,
                                    "cg-cash-raffle",
                                    "lottery-popup-click",
                                    "打款失败-关闭"
                                )
                            }else {
                                //点击弹窗关闭事件
                                EventTracker.getInstance().trackEvent(
                                    AppConstants.ANSWER_MODULE,
                                    "homepage-cash-raffle",
                                    "homepage-cash-raffle-click",
                                    "打款失败弹窗-关闭"
                                )
                            }
                        }
                    }
                )
            )
            payBindPopup = popup
            popup.show()
            if(sourceType!=null && sourceType ==1){
                EventTracker.getInstance().trackEvent(AppConstants.ANSWER_MODULE, "cg-cash-raffle", "lottery-popup-show", "打款失败弹窗")
            }else {
                //弹窗展示事件
                EventTracker.getInstance().trackEvent(AppConstants.ANSWER_MODULE, "homepage-cash-raffle", "homepage-cash-raffle-show", "打款失败弹窗")
            }
        }
    }

    private fun showWithdrawSuccessDialog(money: Double?) {
        activity?.let { activity ->
            val popup = Builder(activity)
            popup.shadowBgColor(Color.parseColor("#cc000000"))
            // payType 2 maps to 0 and any other value to 1 for the dialog's account argument.
            // money.toString() prints "null" when the amount is null.
            val dialog = MakePaymentDialog(
                activity,
                money.toString(),
                if (payType == 2) 0 else 1,
                "",
                "抽奖特权到账弹窗",
                true, 
                callback = {
                    val allowDismiss = if (sourceType == 1){ true }else{
                        val result = mViewModel.resultLiveData.value
                        (result?.remainNum ?: -1) == 0
                    }
                    if (allowDismiss) {
                        if(sourceType==1){
                            //点击弹窗关闭事件
                            EventTracker.getInstance().trackEvent(
                                AppConstants.ANSWER_MODULE,
                                "cg-cash-raffle",
                                "lottery-popup-click",
                                "抽提现弹窗-关闭"
                            )
                        }
                    }
                    this@NineLotteryFragment.dismissWithResult(Any())
                })
            dialog.setCallback{
                Log.e("gaohua", "提现成功弹窗-回调："+this.closeListener)
                // Only callback value 2 is forwarded to the listener. Every value dismisses the
                // fragment.
                when(it){
                    2->{
                        if(this.closeListener != null){
                            this.closeListener?.onAction(2)
                        }
                    }
                }
                this@NineLotteryFragment.dismissWithResult(Any())
            }
            popup.asCustom(dialog)
            dialog.show()
            if(sourceType!=null && sourceType ==1){
                //到账弹窗曝光事件
                EventTracker.getInstance().trackEvent(AppConstants.ANSWER_MODULE, "cg-cash-raffle", "lottery-popup-show", "提现到账弹窗")
            }else {
                //到账弹窗曝光事件
                EventTracker.getInstance().trackEvent(AppConstants.ANSWER_MODULE, "homepage-cash-raffle", "homepage-cash-raffle-show", "到账弹窗")
            }
        }
    }

    private fun showPayTypeSelect(money: Double?) {
        activity?.let { activity ->
            val popup = Builder(activity)
            val dialog = WithdrawSelectPayTypeDialog(activity, money!!) {
                when (it) {
                    // 0 cancels the choice. Any other value becomes payType, and an unbound pick
                    // reopens the bind dialog for it.
                    0 -> setViewReady(false)
                    else -> {
                        payType = it
                        val result = mViewModel.resultLiveData.value
                        if (payType == 2 && result?.bindZfb == false || payType == 1 && result?.bindWx == false) {
                            showPayBindDialog()
                        } else {
                            startWithdraw()
                        }
                    }
                }
            }
            popup.asCustom(dialog)
            dialog.show()
        }
    }

    override fun createObserver() {
        mViewModel.lotteryDataLiveData.observe(this) {
            // A missing or non-numeric jlspNum counts as 0, which shows the start image without
            // the ad badge. The same number later decides whether a draw video ad follows the
            // spin.
            val jlspNum = it.jlspNum?.toIntOrNull() ?: 0
            Log.e("gaohua","九宫格数据--jlspNum:"+jlspNum)
            mDatabind.startIv.setImageResource(if (jlspNum > 0) R.mipmap.nine_lottery_start else R.mipmap.nine_lottery_start_no_ad)
            val cjDataList = it?.cjData
            // The check is on cjData but the grid is bound from dataList. A null dataList throws
            // at the !!.
            if (cjDataList!=null && cjDataList.isNotEmpty()){
                bindLotteryList(it?.dataList!!)
            }
            // With the start button hidden for these go types, each grid update immediately
            // requests the draw step.
            if (goType == 1 || goType == 2){
                val sourceType = sourceType.toString()
                mViewModel.requestNineLottery(sourceType, "2",goType!!)
            }
        }
        mViewModel.resultLiveData.observe(this) {
            // Resets the ad scene to its current value before the spin animation starts.
            AdManager.setScene(AdManager.getCurrentScene())
            mViewModel.startLottery()
        }
        mViewModel.runningLiveData.observe(this) {
            adapter?.notifyDataSetChanged()
        }
        mViewModel.stopLiveData.observe(this) {
            // Clears the highlight on the cell where the draw stopped (selectedPosition is its slot
            // on the ring). If the list is shorter than that cell, get throws.
            val data = mViewModel.lotteryDataLiveData.value?.dataList?.get(mViewModel.ringOrder[mViewModel.selectedPosition])
            data?.select = false
            adapter?.notifyDataSetChanged()
            // Deferred to the main handler so the cleared highlight redraws before the next dialog
            // or ad. The isFragmentGone check covers a fragment closed in the meantime.
            MainHandler.post(object : DelayTask() { override fun run() {
                if (isFragmentGone()) return
                var jlspNum = mViewModel.lotteryDataLiveData.value?.jlspNum?.toIntOrNull()?:0
                // closeDialogFlag comes from newInstance and forces the no-ad branch, skipping the
                // video for that instance.
                if(closeDialogFlag){
                    jlspNum = 0
                }
                Log.e("gaohua","jlspNum:"+jlspNum)
                if(jlspNum > 0){
                    if(sourceType == 1){
                        captchaPending = true
                    }
                    mViewModel.mode = 0
                    shouldDismiss = true
                    // Slot 2 on the ring requests ad type 2 and every other slot type 1. The
                    // lambda runs on ad failure and closes the window only when dismissal is
                    // allowed.
                    mViewModel.showDrawVideoAd(requireActivity(),if(mViewModel.selectedPosition==2){2}else{1}){
                        Log.e("gaohua","fail--ad-:")
                        val isAllowDismiss = if (sourceType == 1){ true }else{
                            val result = mViewModel.resultLiveData.value
                            (result?.remainNum ?: -1) == 0
                        }
                        if (isAllowDismiss){
                            this@NineLotteryFragment.dismissWithResult(Any())
                        }
                    }
                    // A shown ad resets the close counter, so the fourth-close full-screen ad
                    // counts again from zero.
                    SpUtils.putInt("KEY_CLOSE_WIN_LOTTERY_DIALOG_COUNT",0)
                }else{
                    // A money value of zero or less means no cash prize, so the gold dialog opens
                    // instead of a withdrawal.
                    if(mViewModel.money <= 0.0){
                        showGoldDialog()
                    }else{
                        performWithdraw()
                    }
                }
            }})
        }
        mViewModel.countdownLiveData.observe(this) {
            mDatabind.countDownTv.apply {
                // A value of 3 shows "3 S后自动抽奖", and 0 or less hides the label.
                text = "$it S后自动抽奖"
                visibility = if (it <= 0) View.GONE else View.VISIBLE
            }
        }
        mViewModel.moneyLiveData.observe(this) {
            // A Boolean means no cash, so the gold dialog opens. Any other value goes on to the
            // withdrawal.
            if (it is Boolean) {
                shouldDismiss = true
                showGoldDialog()
            } else {
                performWithdraw()
            }
        }
        mViewModel.continueLiveData.observe(this) {
            // Fires after the reward video from the gold dialog. It closes this window and reopens
            // the gold dialog in continue mode.
            dialog?.dismiss()
            showGoldDialog(true)
        }
        mViewModel.messageData.observe(this) {
            when (it) {
                is WechatBean -> {
                    // The flag is set on the cached result so startWithdraw and later checks see
                    // the bound account.
                    mViewModel.resultLiveData.value?.bindWx = true
                     ToastHelper.showToast("微信绑定成功")
                    startWithdraw()
                }
                else -> {
                    showPayBindDialog()
                     ToastHelper.showToast("绑定失败，请稍后再试！")
                }
            }
        }
        mViewModel.stringData.observe(this) {
            when (it) {
                200 -> {
                    // Turns the start stamp into elapsed seconds. From 1000 to 1012 it reports
                    // "12", and a zero or negative span reports "1".
                    startTime = TimeUtils.currentTimeSeconds() - startTime
                    //埋点
                    EventTracker2.trackEvent(
                        "Alipay-cashout",
                        "1",
                        if (startTime <= 0) "1" else startTime.toString()
                    )
                    // bindZfb is set before performWithdraw so it takes the submit path rather
                    // than reopening the bind dialog.
                    mViewModel.resultLiveData.value?.bindZfb = true
                    ToastHelper.showToast("支付宝绑定成功")
                    performWithdraw()
                }
                else -> {
                    //埋点
                    EventTracker2.trackEvent("Alipay-cashout", "0")
                    showPayBindDialog()
                    ToastHelper.showToast("支付宝绑定失败")
                }
            }
        }
        mViewModel.failData.observe(this) {
            when (it) {
                is WithdrawResult -> {
                    // A WithdrawResult on this stream is the success case and shows the arrival
                    // dialog with mViewModel.money.
                    showWithdrawSuccessDialog(mViewModel.money)
                }
                is YiDunVerifyBean -> {
                    // Each verification result clears its own flag first. Without that,
                    // needsVerification would start the same check again on re-entry.
                    mViewModel.resultLiveData.value?.isVerifyCaptcha = false
                    if (payType == 1) {
                        startWithdraw()
                    } else {
                        performWithdraw()
                    }
                }
                is YIDunAuthBean -> {
                    mViewModel.resultLiveData.value?.isVerifyPhone = false
                    if (payType == 1) {
                        startWithdraw()
                    } else {
                        performWithdraw()
                    }
                }
                is RequestFailModel -> {
                     ToastHelper.showToast(it.errMsg)
                    // After a failed request the window closes only when dismissal is allowed
                    // (sourceType 1, or no remaining draws).
                    val isAllowDismiss = if (sourceType == 1){ true }else{
                        val result = mViewModel.resultLiveData.value
                        (result?.remainNum ?: -1) == 0
                    }
                    if (isAllowDismiss) {
                        this@NineLotteryFragment.dismissWithResult(Any())
                    }
                }
            }
        }
        mViewModel.permissionData.observe(this) {
            // Two tokens from the one-tap login go to submitToken. An empty list falls back to the
            // SMS-code auth flow.
            if (it.isNotEmpty()) {
                // Index 0 and 1 are read without a size check; onRequestPermissionsResult only
                // sends zero or two entries.
                mViewModel.submitToken(it[0], it[1])
            } else {
                mViewModel.openMessageAuth(requireActivity())
            }
        }
        // The phone check succeeded, so the flag is cleared and the flow re-enters the method that
        // matches payType.
        mViewModel.resultData.observe(this) {
            mViewModel.resultLiveData.value?.isVerifyPhone = false
            if (payType == 1) {
                startWithdraw()
            } else {
                performWithdraw()
            }
        }
        // Lets the view model close the fragment, which still posts the visibility and close
        // events.
        mViewModel.setOnDismissListener(object: WithdrawBaseViewModel.DismissListener{
            override fun onDismiss() {
                Log.e("gaohua","消失了...")
                this@NineLotteryFragment.dismissWithResult(Any())
            }
        })
        // Closing here also asks listeners to reload through ReloadEvent.
        mViewModel.showFinishLiveData.observe(this) {
            this@NineLotteryFragment.dismissWithResult(Any())
            EventBus.getDefault().post(ReloadEvent())
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_nine_lottery
    }

    override fun onDestroy() {
        super.onDestroy()
        mViewModel.cancelCountdown()
    }

    override fun onDestroyView() {
        Log.e("gaohua","nine--onDestroyView---")
        // setViewReady(false) and release run before super so the view model stops work that would
        // touch the binding after it is gone.
        setViewReady(false)
        // 离开页面时主动释放
        mViewModel.release()
        EventTracker2.flush()
        EventTracker.getInstance().trackEvent(AppConstants.ANSWER_MODULE, "ctxtqtc_view")
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        Log.e("gaohua","onDetach---")
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        closeListener?.onDismiss()
    }

    // Always true, so the base class's dismissal block is on for this dialog.
    override fun isDismissBlocked(): Boolean {
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 1000 starts the login. An empty value from it yields an empty list,
        // which sends the flow to SMS auth.
        if (requestCode == 1000) {
            YiDunAuthUtil.getInstance().login { s, s2 ->
                val list = arrayListOf<String>()
                if (s.isNotEmpty() && s2.isNotEmpty()) {
                    list.add(s)
                    list.add(s2)
                    mViewModel.permissionData.value = list
                } else {
                    mViewModel.permissionData.value = list
                }
            }
        }
    }

    // After an ad, bind or auth screen returns, shouldDismiss keeps the lottery window from
    // reappearing. onStop runs the same check when leaving.
    override fun onStart() {
        super.onStart()
        if (shouldDismiss) {
            dialog?.dismiss()
        }
        Log.e("gaohua","dialog-fragment-onStart-isShowing:"+isViewReady())
    }

    override fun onStop() {
        super.onStop()
        if (shouldDismiss) {
            dialog?.dismiss()
        }

        Log.e("gaohua","onStop")
    }

    companion object{
        /**
         * Holds the last instance built by newInstance. showDialog shows this object, not the
         * receiver it is called on.
         */
        private var instance: NineLotteryFragment? = null
        private var TAG: String = "NineLotteryFragment"
        /**
         * These fields are static and shared by every instance. A later newInstance changes them
         * for any instance still alive, including reads in its callbacks.
         */
        private var closeDialogFlag = false
        private var sourceType:Int? = 0
        fun getSourceType(): Int? {
            return sourceType
        }

        private var goType:Int? = 0
        fun getGoType(): Int? {
            return goType
        }

        /**
         * 创建新实例，并保存 sourceType、goType 与 closeDialogFlag
         */
        fun newInstance(sourceType: Int? = 0,goType:Int?= 0,closeDialogFlag:Boolean = false): NineLotteryFragment {
            // Writing only when the value differs gives the same result as writing every time.
            // goType and closeDialogFlag are always overwritten.
            if(getSourceType()!=sourceType){
                Companion.sourceType = sourceType
            }
            Companion.goType = goType
            Companion.closeDialogFlag = closeDialogFlag
            Log.e("gaohua","新建的go_type："+getGoType())
            instance = NineLotteryFragment()
            return instance!!
        }

        val tag: String
            get() = TAG

        fun getCloseDialogFlag():Boolean{
            return closeDialogFlag
        }
    }

    private var closeListener:CloseListener? = null;
    fun setCloseListener(listener:CloseListener):NineLotteryFragment{
        closeListener = listener
        Log.e("gaohua","当前的listener:"+closeListener)
        return this@NineLotteryFragment
    }
    override fun dismissWithResult(result: Any?) {
        // Every close path funnels through here, so the VisibilityEvent(true) that undoes
        // initView's hide, and the CloseEvent, are posted once per call.
        super.dismissWithResult(result)
        EventBus.getDefault().post(VisibilityEvent(true))
        EventBus.getDefault().post(CloseEvent())
    }

    fun getCloseListener():CloseListener?{
        return closeListener
    }
    fun getPayType():Int{
        return payType
    }

    fun setPayType(type:Int){
        payType = type
    }
    fun showDialog(fragmentManager: FragmentManager?) {
        Log.e("gaohua","manager:"+fragmentManager)
        if (fragmentManager == null) return
        // With a null manager nothing is shown. Otherwise the stored instance is shown under the
        // shared TAG.
        instance?.show(fragmentManager, TAG)
        dialog?.show()
        Log.e("gaohua","show----")
    }
}
