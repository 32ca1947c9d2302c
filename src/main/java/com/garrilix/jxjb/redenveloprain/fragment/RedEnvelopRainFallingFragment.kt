/*
 * Runs one round of a red-packet rain game: an animated three-step countdown, a timed phase where
 * taps on falling packets add coins, a consume request, a chain of result dialogs and a cash
 * withdrawal flow. The fragment owns the views and dialogs, while the view model holds the round
 * data (fallInfo, withdrawInfo, updateInfo, totalCoin, tipVisible) and reports results through
 * LiveData fields that this class observes. Control runs in order: initView starts the countdown
 * animation, and its end requests fallInfo. The fallInfo observer starts the timer, and either the
 * timer's -1 or a blank tap requests consume. consumeInfo then leads to a coin update with result
 * dialogs, or straight into handleWithdrawFlow. A withdrawal can loop through channel binding,
 * captcha and phone checks, with each success observer re-entering requestWithdraw or
 * handleWithdrawFlow until the submit result arrives in failData.
 */
package com.garrilix.jxjb.redenveloprain.fragment

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import com.garrilix.answer.mvvm.ui.dialog.MakePaymentDialog
import com.garrilix.answer.mvvm.ui.dialog.PayBindDialog
import com.garrilix.answer.mvvm.ui.dialog.WithdrawSelectPayTypeDialog
import com.garrilix.common.app.AppConstants
import com.garrilix.common.auth.yidun.YiDunAuthUtil
import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.bean.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YIDunAuthBean
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.event.EventCodes
import com.garrilix.common.event.FinishRedRainEvent
import com.garrilix.common.event.RedUpdateEvent
import com.garrilix.common.event.ShowCpEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.JsonUtils
import com.garrilix.common.utils.TimeUtils
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.jxjb.redenveloprain.view.RedPacketFallingView
import com.garrilix.jxjb.redenveloprain.viewmodel.RedEnvelopRainFallingViewModel
import com.garrilix.jxjb.ui.dialog.RedFallResultCoinDialog
import com.garrilix.jxjb.ui.dialog.RedFallResultCoinDiffDialog
import com.garrilix.jxjb.ui.dialog.RedFallResultCoinDiffFirstDialog
import com.garrilix.jxjb.ui.dialog.RedFallResultCoinFinishDialog
import com.garrilix.jxjb.ui.dialog.RedFallResultContinueDialog
import com.garrilix.jxjb.ui.dialog.RedFallResultMoneyDiffDialog
import com.garrilix.jxjb.ui.dialog.RedWaitFirstWithdrawDialog
import com.garrilix.jxjb.ui.dialog.RedWaitWithdrawDialog
import com.garrilix.jxjb.ui.dialog.RedWithdrawDialog
import com.garrilix.mvvm.base.BaseVmDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.R
import com.garrilix.walk.databinding.FragmentRedEnvelopRainFallingBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

import org.greenrobot.eventbus.EventBus

import unnamed.AdManager
import unnamed.ClickTrack
import unnamed.DelayTask
import unnamed.EventTracker
import unnamed.EventTracker2
import unnamed.MainHandler
import unnamed.SpUtils
import unnamed.TrackEvent
import unnamed.ScreenUtils
import unnamed.applyTopInset
import unnamed.getStatusBarHeight
import unnamed.setStatusBarLightMode
import unnamed.setStatusBarTransparent

class RedEnvelopRainFallingFragment : BaseVmDbFragment<RedEnvelopRainFallingViewModel, FragmentRedEnvelopRainFallingBinding>() {
    /**
     * Channel code for the withdrawal: 1 is the WeChat route and 2 the Alipay route. After a
     * captcha or phone check passes, the observers also read it to choose between requestWithdraw
     * (1) and handleWithdrawFlow (any other value).
     */
    var payType = 2//提现类型
    /**
     * Set to true only when a withdrawal succeeds on the withdrawInfo path. It is posted in
     * RedUpdateEvent when the host's resetSignal fires.
     */
    private var withdrawDone = false//是否完成提现，用来退出时判断
    /**
     * Holds the start second when the Alipay binding begins, then is overwritten with the elapsed
     * seconds on success. For example, a start at 1000 and a success at 1012 report "12"; a result
     * of zero or less is reported as "1".
     */
    private var payStartTime = 0L

    /**
     * Decremented on each end of the scale animation: 3→2 shows image two, 2→1 shows image one and
     * hides the tip, and 1→0 stops the animation and requests the rain info.
     */
    var countDown = 3//倒计时
    var countDownAnim: Animation? = null

    private var popupView: BasePopupView? = null
    /**
     * Read by the consumeInfo observer to choose between a coin update and going straight to
     * withdrawal.
     */
    var consumeCount = 0 // 1：点击触发消耗，0：倒计时结束触发消耗

    override fun initView(savedInstanceState: Bundle?) {
        // The view model is initialised with the host activity before anything else uses it, and
        // the window is made translucent.
        mViewModel.init2(requireActivity())
        mViewModel.makeWindowTranslucent(requireActivity())

        activity?.apply {
            setStatusBarTransparent(this)
            setStatusBarLightMode(this)
            mDatabind.flStatusBar.applyTopInset(getStatusBarHeight(this))
        }

        // Closing posts FinishRedRainEvent before finishing, so listeners hear of the exit before
        // the activity goes away.
        mDatabind.closeBtn.setOnClickListener(object : View.OnClickListener {
            @ClickTrack
            override fun onClick(view: View) {
                EventBus.getDefault().post(FinishRedRainEvent())
                activity?.finish()
            }
        })
        // Sets the ad scene for entering the screen. The scene is switched to the hit position on
        // taps and to the result position before result dialogs.
        AdManager.setScene(AdManager.enterPosition())
        startCountDownAnim()
    }


    private fun observeViewModel(){
        // Result of the WeChat binding. Any value that is not a WechatBean counts as a failure and
        // reopens the bind dialog.
        mViewModel.messageData.observe(this){
            if(it is WechatBean){
                val tx = if(mViewModel.tipVisible.value==true){
                    mViewModel.withdrawInfo.value
                }else{
                    mViewModel.fallInfo.value?.txInfo
                }
                // The flag is set on whichever record tipVisible selects, so the next withdrawal
                // step sees the channel as bound. requestWithdraw then sets payType to 1.
                tx?.isWx=true
                ToastHelper.showToast("微信绑定成功")
                requestWithdraw()
            }else{
                showPayBindDialog()
                ToastHelper.showToast("绑定失败，请稍后再试！")
            }
        }

        // The value 200 marks a successful Alipay binding. Any other value logs a failed event and
        // reopens the bind dialog.
        mViewModel.stringData.observe(this){
            if(it==200){
                payStartTime = TimeUtils.currentTimeSeconds() - payStartTime
                EventTracker2.trackEvent("Alipay-cashout", "1", if(payStartTime<=0) "1" else payStartTime.toString())
                val tx = if(mViewModel.tipVisible.value==true){
                    mViewModel.withdrawInfo.value
                }else{
                    mViewModel.fallInfo.value?.txInfo
                }
                tx?.isZf=true
                ToastHelper.showToast("支付宝绑定成功")
                // handleWithdrawFlow re-checks the amount and channel; with isZf now true, it goes
                // on to verification or submission instead of the bind dialog.
                handleWithdrawFlow()
            }else{
                EventTracker2.trackEvent("Alipay-cashout", "0")
                showPayBindDialog()
                ToastHelper.showToast("支付宝绑定失败")
            }
        }

        mViewModel.failData.observe(this){
            val tx = if(mViewModel.tipVisible.value==true){
                mViewModel.withdrawInfo.value
            }else{
                mViewModel.fallInfo.value?.txInfo
            }
            // The result is told apart by its runtime type: success, a passed captcha, a passed phone
            // check, or a failure that closes the screen.
            if(it is WithdrawResult){
                // tipVisible true means the withdrawal used withdrawInfo from the coin-finish
                // path. It is reset so later lookups fall back to fallInfo.txInfo, and the finish
                // dialog is shown instead of the success dialog.
                if(mViewModel.tipVisible.value==true){
                    mViewModel.tipVisible.value=false
                    withdrawDone=true
                    showCoinFinishWithdrawDialog()
                }else{
                    showWithdrawSuccessDialog(tx?.money?.toDouble())
                }
            }else if(it is YiDunVerifyBean){
                // The captcha flag is cleared before re-entering so checkVerification does not
                // start the captcha again. If a phone check is still pending, that check runs
                // next.
                tx?.isVerifyCaptcha=false
                if(payType==1){
                    requestWithdraw()
                }else{
                    handleWithdrawFlow()
                }
            }else if(it is YIDunAuthBean){
                tx?.isVerifyPhone=false
                if(payType==1){
                    requestWithdraw()
                }else{
                    handleWithdrawFlow()
                }
            }else if(it is RequestFailModel){
                // A failed request closes the screen and then shows the server's errMsg as a
                // toast.
                activity?.finish()
                ToastHelper.showToast(it.errMsg)
            }
        }

        // Fed by onRequestPermissionsResult. A non-empty list always holds two tokens (access,
        // then operator) and is submitted; an empty list falls back to message-code auth.
        mViewModel.permissionData.observe(this){
            if(it.isNotEmpty()){
                mViewModel.submitToken(it[0],it[1])
            }else{
                mViewModel.openMessageAuth(requireActivity())
            }
        }

        // Same resume step as the phone-check branch in failData: clear the phone flag, then
        // continue along the route chosen by payType.
        mViewModel.resultData.observe(this){
            val tx = if(mViewModel.tipVisible.value==true){
                mViewModel.withdrawInfo.value
            }else{
                mViewModel.fallInfo.value?.txInfo
            }
            tx?.isVerifyPhone=false
            if(payType==1){
                requestWithdraw()
            }else{
                handleWithdrawFlow()
            }
        }
    }

    override fun createObserver() {
        mViewModel.dismissData.observe(this){
            activity?.finish()
        }

        // A new round: the countdown image and tip are hidden and the game group and falling view
        // are shown. totalCoin is reset to 0 so coins from an earlier round are not carried over.
        mViewModel.fallInfo.observe(this){
            Log.e("wangwu","红包雨信息:"+JsonUtils.toJson(it))
            mDatabind.countDownImage.visibility = View.GONE
            mDatabind.group.visibility = View.VISIBLE
            mDatabind.tipView.visibility = View.GONE
            mDatabind.fallingView.visibility = View.VISIBLE
            mViewModel.totalCoin = 0

            // isType 1 turns on autoFall. A null fallInfo counts as not automatic.
            val auto = it?.isType == 1
            setupFallingView(auto)

            // Ticks of this timer arrive in countDownSeconds, which ends the round on -1.
            mViewModel.startCountDown()
        }

        // Three cases. If the guide flag is set, a coin update is sent with consumeCount (1 for a
        // tap, 0 for the timer). Without the guide, a tap-triggered consume goes straight to
        // withdrawal. A timer-triggered consume sends a coin update with 0.
        mViewModel.consumeInfo.observe(this){
            var isGuide = SpUtils.getBoolean("is_red_sign_in_guide", false)
            Log.e("wangwu","获取--is-guide:$isGuide")
            if(isGuide){
                mViewModel.requestCoinUpdate(consumeCount)
            }else if(consumeCount==1){
                handleWithdrawFlow()
            }else{
                mViewModel.requestCoinUpdate(0)
            }
        }


        mViewModel.updateInfo.observe(this){
            processUpdateInfo()
        }

        // tipVisible must be set to true before handleWithdrawFlow, because that flag makes every
        // later step read withdrawInfo instead of fallInfo.txInfo.
        mViewModel.withdrawInfo.observe(this){
            mViewModel.tipVisible.value = true
            handleWithdrawFlow()
        }

        mViewModel.countDownSeconds.observe(this){
            // -1 is the end-of-timer sentinel; any other value is shown as the seconds left.
            if(it != -1L) {
                mDatabind.tvLeftTime.text = it.toString()
            } else {
                consumeCount = 0
                mDatabind.fallingView.stop()
                Log.e("wangwu", "倒计时结束-消耗次数")
                mViewModel.requestRedFallConsume()
            }
        }

        // Choice from the continue dialog: 0 sends a coin update, 1 withdraws, and 2 dismisses the
        // open popup, finishes, and launches a fresh instance of this fragment for another round.
        // Other values are ignored.
        mViewModel.continueState.observe(this){
            when(it){
                0->{
                    mViewModel.requestCoinUpdate(0)
                }
                1-> handleWithdrawFlow()
                2->{
                    popupView?.dismiss()
                    activity?.finish()
                    activity?.let { BaseReplaceFragmentActivity.launch(RedEnvelopRainFallingFragment(), it) }
                }
            }
        }

        // Any value finishes the activity.
        mViewModel.dialogVisible.observe(this){
            activity?.finish()
        }

        (activity as BaseReplaceFragmentActivity).resetSignal.observe(this){
            EventBus.getDefault().post(RedUpdateEvent(withdrawDone))
            mViewModel.clear()
            // 退出界面的时候提交事件埋点
            EventTracker2.flush()

            // The listener is detached and the field nulled, so a pending delayed task sees null
            // at its check and does not restart the animation.
            countDownAnim?.let {
                it.setAnimationListener(null)
                countDownAnim = null
            }
        }

        observeViewModel()

    }


    /**
     * Plays the scale animation once per step. Each end lowers countDown, waits 500 ms, swaps the
     * digit image and plays again, until countDown reaches 0.
     */
    private fun startCountDownAnim(){
        countDownAnim = AnimationUtils.loadAnimation(activity, R.anim.number_scale_anim)
        mDatabind.countDownImage.startAnimation(countDownAnim)
        countDownAnim?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                --countDown
                if (countDown == 0) {
                    countDownAnim?.cancel()
                    countDownAnim?.setAnimationListener(null)
                    mDatabind.countDownImage.clearAnimation()
                    // After the last step, it waits 300 ms and then requests the rain info. The
                    // view check skips the request if the fragment's view has been destroyed
                    // meanwhile.
                    MainHandler.postDelayed(object : DelayTask() {
                        override fun run() {
                            if (view == null) return
                            mViewModel?.requestRedFallInfo()
                        }
                    }, 300)
                    return
                }
                mDatabind.tipView.visibility = if(countDown == 1 || countDown == 0) View.GONE else View.VISIBLE
                MainHandler.postDelayed(object : DelayTask() {
                    override fun run() {
                        if (view == null) return
                        mDatabind.countDownImage.setImageResource(if(countDown == 3) R.mipmap.red_count_down_three else if(countDown == 2) R.mipmap.red_count_down_two else R.mipmap.red_count_down_one)
                        if(countDown < 1){
                            val lp =  mDatabind.countDownImage.layoutParams
                            lp.width= ScreenUtils.dp2px(requireContext(),266F)
                            mDatabind.countDownImage.layoutParams =lp
                        }
                        // Playing again only while the field is set lets the reset handler end the
                        // loop by clearing countDownAnim.
                        if (countDownAnim != null) {
                            mDatabind.countDownImage.startAnimation(countDownAnim)
                        }
                    }
                }, 500)
            }
        })
    }

    /**
     * Returns true when it has started a check, so callers hold back the submit until the check's
     * result observer calls back in. Captcha takes precedence over the phone check: the phone
     * check is only reached once isVerifyCaptcha is no longer true.
     */
    private fun checkVerification():Boolean{
        val tx = if(mViewModel.tipVisible.value==true){
            mViewModel.withdrawInfo.value
        }else{
            mViewModel.fallInfo.value?.txInfo
        }
        if(tx?.isVerifyCaptcha==true){
            mViewModel.startCaptcha(requireActivity(),tx.captchaId,tx.verifyMode)
            return true
        }else if(tx?.isVerifyPhone==true){
            mViewModel.requestPermissions(requireActivity())
            return true
        }
        return false
    }


    /**
     * Submits on the WeChat route (payType 1) unless a verification was started first. The same
     * submit call sends "2" as its fourth argument on every path.
     */
    private fun requestWithdraw(){
        if(!checkVerification()){
            payType=1
            val tx = if(mViewModel.tipVisible.value==true){
                mViewModel.withdrawInfo.value
            }else{
                mViewModel.fallInfo.value?.txInfo
            }
            mViewModel.submitWithdraw(tx?.money.toString(),tx?.tid.toString(),tx?.type.toString(), "2",payType.toString())
        }
    }


    // 上报到账弹窗的按钮点击事件
    fun reportTxEvent(desc:String) {
        // 不是提现界面需要上报
        if (mViewModel.tipVisible.value == false) {
            EventTracker.getInstance().trackEvent(AppConstants.PAGE, "redpacketrain-rewarding", "txjl-popup-show", desc)
        }
    }


    /**
     * The dialog receives the current payType, and its confirm callback receives the chosen
     * channel. Channel 2 records the start time for the Alipay timing and calls closeFeed; any
     * other channel requests an auth code with EventCodes.AUTH_CODE. Closing the dialog finishes
     * the activity.
     */
    fun showPayBindDialog() {
        activity?.let {
            val notGuideLikeView = PayBindDialog(it, payType, {
                reportTxEvent("打款失败-立即绑定")
                if (it == 2) {
                    payStartTime = TimeUtils.currentTimeSeconds()
                    mViewModel.closeFeed()
                }else{
                    mViewModel.sendAuthCode(EventCodes.AUTH_CODE)
                }
            }, {
                activity?.finish()
                reportTxEvent("打款失败-关闭")
            })
            XPopup.Builder(it).asCustom(notGuideLikeView).show()
        }
    }


    /**
     * Shown for a withdrawal on the fallInfo path. setType2 gets 0 for Alipay (payType 2) and 1
     * otherwise, and closing finishes the screen and posts ShowCpEvent.
     */
    private fun showWithdrawSuccessDialog(moneyNum: Double?) {
        reportTxEvent(if(payType == 2) "到账弹窗-支付宝" else "到账弹窗-微信")
        // 上报到账弹窗的展示
        EventTracker.getInstance().track(AppConstants.PAGE, "packetrain-txreward")
        activity?.let {
            val showLoadingDialog = XPopup.Builder(it).popupBgColor(Color.parseColor("#cc000000"))
                .asCustom(MakePaymentDialog.Build().setModule(true,"").setType2(if(payType==2) 0 else 1).setDesc("").setTitle("提现成功").setIconRes(R.mipmap.icon_red_fall_withdraw_success_top).setCallback {
                    Log.e("wangwu","dismiss--type:$it")
                    activity?.finish()
                    EventBus.getDefault().post(ShowCpEvent())
                }.build(it, moneyNum.toString()))
                .show()
        }

    }


    /**
     * Decides the route by amount and bound channels. Example: money "0.05" with isZf false sets
     * payType 2 and shows the bind dialog. "0.05" with isZf true verifies or submits through
     * Alipay. "0.5" with neither channel bound opens the pay-type picker. "0.5" with isWx true
     * submits on payType 1. Missing or unparseable money counts as 0.
     */
    private fun handleWithdrawFlow() {
        val tx = if(mViewModel.tipVisible.value==true){
            mViewModel.withdrawInfo.value
        }else{
            mViewModel.fallInfo.value?.txInfo
        }
        val txYuan = tx?.money?.toFloatOrNull() ?: 0f
        if(txYuan.toDouble()<0.1&& tx?.isZf==false){
            payType=2
            showPayBindDialog()
            return
        }
        // Below 0.1 only the Alipay route is used, and isZf is known not to be false here.
        if(txYuan.toDouble()<0.1){
            if(!checkVerification()){
                payType=2
                mViewModel.submitWithdraw(tx?.money.toString(),tx?.tid.toString(),tx?.type.toString(),"2",payType.toString())
            }
            return
        }
        // Both flags must be exactly false to open the picker, so a null tx or a null flag falls
        // into the else branch.
        if(tx?.isZf==false&& tx?.isWx==false){
            showPayTypeDialog(tx?.money!!.toDouble())
        }else{
            // The bound channel decides payType: WeChat sends 1, otherwise Alipay sends 2.
            payType = if(tx?.isWx==true) 1 else 2
            if(!checkVerification()){
                payType = if(tx?.isWx==true) 1 else 2
                mViewModel.submitWithdraw(tx?.money.toString(),tx?.tid.toString(),tx?.type.toString(),"2",payType.toString())
            }
        }
    }

    /**
     * Cannot be dismissed by outside touch or back. Button type 0 finishes; any other type opens
     * the URL stored under "ke_fu_url" in a web view.
     */
    private fun showCoinFinishWithdrawDialog() {
        activity?.let {
            val showLoadingDialog = XPopup.Builder(it).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(RedWithdrawDialog(it,payType,{type ->
                if(type==0){
                    activity?.finish()
                }else{
                    val kefu_url = SpUtils.getString("ke_fu_url", "")
                    WebViewActivity.openUrl(context, kefu_url, "客服", false)
                }
            }))
            showLoadingDialog.show()
        }
    }

    /**
     * The picked type becomes payType. An unbound channel opens the bind dialog; otherwise
     * requestWithdraw submits.
     */
    private fun showPayTypeDialog(moneyFloat: Double?) {
        activity?.let {
            val payTypeDialog = WithdrawSelectPayTypeDialog(it, moneyFloat!!, {type ->
                payType = type
                val tx = if(mViewModel.tipVisible.value==true){
                    mViewModel.withdrawInfo.value
                }else{
                    mViewModel.fallInfo.value?.txInfo
                }
                if((payType==2&&tx?.isZf==false)||(payType==1&&tx?.isWx==false)){
                    showPayBindDialog()
                }else{
                    requestWithdraw()
                }
            })
            val showPayTypeDialog = XPopup.Builder(it).asCustom(payTypeDialog)
            showPayTypeDialog.show()
        }
    }


    /**
     * Blocking dialog whose only action finishes the activity.
     */
    private fun showWaitFirstWithdrawDialog() {
        activity?.let {
            val waitWithdrawDialog = RedWaitFirstWithdrawDialog(it, {
                activity?.finish()
            })
            XPopup.Builder(it).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(waitWithdrawDialog).show()
        }
    }

    @TrackEvent(desc = "old-new", key = "10jinbi-confirm-show", name = "redpacketrain-progress")
    private fun showWaitWithdrawDialog(coin:Int) {
        activity?.let {
            val waitWithdrawDialog = RedWaitWithdrawDialog(it, coin, {
                activity?.finish()
            })
            XPopup.Builder(it).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(waitWithdrawDialog).show()
        }
    }

    @TrackEvent(desc = "展示次数", key = "jbjl-popup-show", name = "redpacketrain-rewarding")
    private fun showCoinFinishResultDialog() {
        activity?.let {
            val waitWithdrawDialog = RedFallResultCoinFinishDialog(it, mViewModel.totalCoin, {
                mViewModel.requestWithdrawInfo()
            })
            XPopup.Builder(it).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(waitWithdrawDialog).show()
        }
    }

    @TrackEvent(desc = "展示次数", key = "jbjl-popup-show", name = "redpacketrain-rewarding")
    fun showCoinResultDiffFirstDialog() {
        val updateInfo = mViewModel?.updateInfo?.value
        activity?.let {
            val diffDialog = RedFallResultCoinDiffFirstDialog(it,mViewModel.totalCoin, updateInfo?.result_gold!!, updateInfo?.goldYuan!!, updateInfo?.is_type==2) {
                var isGuide = SpUtils.getBoolean("is_red_sign_in_guide", false)
                if (isGuide) {
                    val chaYuan = updateInfo?.chaYuan?.toFloatOrNull() ?: 0f
                    showContinueDialog(if(chaYuan.toDouble()>=0.01) chaYuan.toString() else updateInfo.chaGold.toString(), chaYuan.toDouble()>= 0.01)
                } else {
                    var num = updateInfo?.chaYuan?.toFloatOrNull() ?: 0f
                    var is99_9_first = SpUtils.getBoolean("is_red_99.9_first", true)
                    if (is99_9_first && num == 0.1F) {
                        showMoneyDifferDialog(
                            updateInfo?.u_gold!!,
                            updateInfo?.allMoney!!,
                            updateInfo?.chaYuan!!,
                            true
                        )
                        SpUtils.putBoolean("is_red_99.9_first", false)
                    } else if (is99_9_first && num < 0.1F) {
                        showMoneyDifferDialog(
                            updateInfo?.u_gold!!,
                            updateInfo?.allMoney!!,
                            updateInfo?.chaGold!!,
                            false
                        )
                        SpUtils.putBoolean("is_red_99.9_first", false)
                    } else {
                        activity?.finish()
                    }
                }
            }
            XPopup.Builder(it).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(diffDialog).show()
        }
    }

    @TrackEvent(desc = "展示次数", key = "jbjl-popup-show", name = "redpacketrain-rewarding")
    fun showCoinDiffResultDialog() {
        val updateInfo = mViewModel?.updateInfo?.value
        activity?.let {
            val diffDialog = RedFallResultCoinDiffDialog(it,mViewModel.totalCoin, updateInfo?.chaGold!!, {
                val isGuide = false
                if (SpUtils.getBoolean("is_red_sign_in_guide", false)) {
                    val chaYuan = updateInfo?.chaYuan?.toFloatOrNull() ?: 0f
                    showContinueDialog(if(chaYuan.toDouble()>=0.01) chaYuan.toString() else updateInfo.chaGold.toString(), chaYuan.toDouble()>= 0.01)
                } else {
                    if (SpUtils.getBoolean("is_red_99.99_first", true)) {
                        showMoneyDifferDialog(updateInfo?.u_gold!!, updateInfo?.allMoney!!, updateInfo?.chaGold!!, isGuide)
                        SpUtils.putBoolean("is_red_99.99_first", false)
                    } else {
                        activity?.finish()
                    }
                }
            })
            XPopup.Builder(it).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(diffDialog).show()
        }
    }

    /**
     * Same close branching as showCoinResultDiffFirstDialog, but the dialog is built from
     * totalCoin and goldYuan only.
     */
    fun showCoinResultDialog() {
        val updateInfo = mViewModel?.updateInfo?.value
        activity?.let {
            val resultDialog = RedFallResultCoinDialog(it,mViewModel.totalCoin, updateInfo?.goldYuan!!, {
                if (SpUtils.getBoolean("is_red_sign_in_guide", false)) {
                    val chaYuan = updateInfo?.chaYuan?.toFloatOrNull() ?: 0f
                    showContinueDialog(if(chaYuan.toDouble()>=0.01) chaYuan.toString() else updateInfo.chaGold.toString(), chaYuan.toDouble()>= 0.01)
                } else {
                    var num = updateInfo?.chaYuan?.toFloatOrNull() ?: 0f
                    var is99_9_first = SpUtils.getBoolean("is_red_99.9_first", true)
                    if (is99_9_first && num == 0.1F) {
                        showMoneyDifferDialog(updateInfo?.u_gold!!, updateInfo?.allMoney!!, updateInfo?.chaYuan!!, true)
                        SpUtils.putBoolean("is_red_99.9_first", false)
                    } else if (is99_9_first && num < 0.1F) {
                        showMoneyDifferDialog(updateInfo?.u_gold!!, updateInfo?.allMoney!!, updateInfo?.chaGold!!, false)
                        SpUtils.putBoolean("is_red_99.9_first", false)
                    } else {
                        activity?.finish()
                    }
                }
            })
            XPopup.Builder(it).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(resultDialog).show()
        }
    }


    /**
     * updateInfo is read when this method is called, and the callback uses that value. On close,
     * the ad container is emptied. A chaGold of 10 or less finishes if is_last is 1, otherwise it
     * shows the wait dialog: chaGold 8 with is_last 0 shows RedWaitWithdrawDialog with 8. A
     * chaGold above 10, such as 25, shows the first-wait dialog. A missing chaGold counts as 0.
     */
    fun showMoneyDifferDialog(topMoney: String, totalMoney: String, diffMoney: String, toWithdraw: Boolean) {
        val updateInfo = mViewModel?.updateInfo?.value
        activity?.let {
            val diffDialog = RedFallResultMoneyDiffDialog(it,topMoney, totalMoney, diffMoney, toWithdraw, {
                mDatabind.adContainer.removeAllViews()
                mDatabind.adContainer.background = null
                val chaGold = updateInfo?.chaGold?.toInt() ?: 0
                if (chaGold <= 10) {
                    if(mViewModel.updateInfo.value?.is_last==1){
                        activity?.finish()
                    }else{
                        showWaitWithdrawDialog(chaGold)
                    }
                } else {
                    showWaitFirstWithdrawDialog()
                }
            })
            XPopup.Builder(it).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(diffDialog).show()
        }
    }

    fun showContinueDialog(money: String, show2: Boolean) {
        // Clearing the guide flag here sends later consumeInfo and result-dialog handling down
        // their non-guide branches.
        SpUtils.putBoolean("is_red_sign_in_guide", false)//第一次提现弹窗出来后，取消第一次引导
        Log.e("wangwu", "是否在导航--设置为false")
        AdManager.setScene(AdManager.resultPosition())
        activity?.let {
            val diffDialog = RedFallResultContinueDialog(it,money, show2, {type ->
                if(type==0){
                    activity?.finish()
                }else{
                    mViewModel.showInterstitialAd(requireActivity(),EventCodes.INTERSTITIAL)
                }
            })
            val popView = XPopup.Builder(it).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(diffDialog)
            // Kept so the continueState value 2 can dismiss this popup before restarting. Button
            // type 0 finishes; any other type shows an interstitial ad with
            // EventCodes.INTERSTITIAL.
            popupView = popView
            popView.show()
        }
    }

    /**
     * Picks one result dialog in order: u_gold equal to 100 shows the finish dialog. Otherwise
     * chaYuan at or below 0.01 shows the diff dialog. Otherwise is_type 2 together with
     * gold_yu_shu 0 shows the result dialog, and any remaining case shows the diff-first dialog.
     * Example: u_gold "80" with chaYuan "0.3" and is_type 1 ends at the diff-first dialog.
     * Unparseable numbers count as 0.
     */
    fun processUpdateInfo() {
        // 上报事件埋点
        EventTracker.getInstance().track(AppConstants.PAGE, "packetrain-jbreward")
        EventTracker.getInstance().track(AppConstants.PAGE, "hbyjltc_view")
        val updateInfo = mViewModel?.updateInfo?.value
        AdManager.setScene(AdManager.resultPosition())
        if ((updateInfo?.u_gold!!.toFloatOrNull() ?: 0f) == 100.0F) {
            showCoinFinishResultDialog()
        } else {
            // 当红包钱数达到0.01 -》 显示差用户的
            if ((updateInfo?.chaYuan!!.toFloatOrNull() ?: 0f) <= 0.01f) {
                showCoinDiffResultDialog()
            } else {
                val needShow2 = updateInfo?.is_type == 2 && updateInfo?.gold_yu_shu == 0
                if(needShow2){
                    showCoinResultDialog()
                }else{
                    showCoinResultDiffFirstDialog()
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 1000 starts the login. The callback always writes to permissionData:
        // two tokens when both are non-empty, otherwise an empty list.
        if (requestCode == 1000) {
            YiDunAuthUtil.getInstance().login{
                    accessToken,OperatorToken->
                val list= mutableListOf<String>()
                if(accessToken.isNotEmpty()&&OperatorToken.isNotEmpty()){
                    list.add(accessToken)
                    list.add(OperatorToken)
                    mViewModel.permissionData.value=list
                }else{
                    mViewModel.permissionData.value=list
                }
            }
        }
    }

    /**
     * open sets autoFall. Each tap on a packet draws random 0..9: values 0–6 add oneGolds to
     * totalCoin (7 chances in 10), and 7–9 show "空".
     */
    private fun setupFallingView(open: Boolean) {
        mDatabind.fallingView.autoFall = open
        mDatabind.fallingView.setOnRedPacketClickListener(object : RedPacketFallingView.OnRedPacketClickListener {
            override fun onItemClick(fallingItem: RedPacketFallingView.FallingItem, x: Int, y: Int) {
                AdManager.setScene(AdManager.hitPosition())
                val fallInfo = mViewModel.fallInfo.value
                var random = mViewModel.random?.nextInt(10)
                // Cap: once totalCoin reaches maximumAvailable, it is clamped and random is forced
                // to 7, so every later tap is empty. With a max of 100 and a total of 100, the
                // total stays 100 and "空" is shown.
                if (mViewModel.totalCoin >= fallInfo?.maximumAvailable!!) {
                    mViewModel.totalCoin = fallInfo?.maximumAvailable!!
                    random = 7
                }
                if (random!!>=0 && random<7) {
                    mViewModel.totalCoin = mViewModel.totalCoin + (fallInfo?.oneGolds!!)
                    mDatabind.redPacketClickResultView.showReward(fallingItem.x, fallingItem.y, x, y, mViewModel.fallInfo.value?.oneGolds.toString(), true)
                } else {
                    mDatabind.redPacketClickResultView.showReward(fallingItem.x, fallingItem.y, x, y, "空", false)
                }
            }

            override fun onBlankClick(x: Int, y: Int, clickInBox: Boolean) {
                AdManager.setScene(AdManager.hitPosition())
                // A tap after the fragment has detached from its activity does nothing.
                if(activity != null) {
                    // A blank tap ends the round early. consumeCount 1 marks the consume as
                    // tap-triggered, the countdown timer is cancelled so it cannot also fire
                    // the -1 consume, and the falling view is stopped.
                    activity!!.runOnUiThread { // 可以放心操作UI 点击空白区域时候消耗
                        consumeCount = 1
                        mDatabind.tvLeftTime.text = "0"
                        // 清除计时
                        mViewModel?.countDownTimer?.cancel()
                        mDatabind.fallingView.stop()
                        Log.e("wangwu", "点击现金请求-消耗次数")
                        mViewModel.requestRedFallConsume()
                    }
                }
            }
        })
    }

    override fun onPause() {
        super.onPause()
        EventTracker.getInstance().track(AppConstants.PAGE, "hbyplaying_view")
    }

    /**
     * A page-view event is recorded each time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        EventTracker.getInstance().track(AppConstants.PAGE, "hbyplaying_view")
    }

    /**
     * Layout inflated by the base class and bound to mDatabind.
     */
    override fun layoutId(): Int {
        return R.layout.fragment_red_envelop_rain_falling
    }
}
