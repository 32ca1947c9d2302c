/*
 * Drives a sign-in page whose panel depends on the payType argument: 1 or 2 shows the first panel
 * and requests sign-in, and anything else shows the second panel with a bottom ad. A sign-info
 * result counts tvMoney up from zero over 2000 ms, then relaunches a fresh instance of this
 * fragment and finishes the activity. A true signSuccess opens RedEnvelopRainFallingFragment. The
 * host activity's preloaded-ad result posts RedUpdateEvent(false) on the EventBus.
 */
package com.garrilix.jxjb.redenveloprain.fragment

import android.animation.ValueAnimator
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import com.garrilix.ad.msdk.presenter.BottomAdPresenter
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.RedSignInfoBean
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.event.EventCodes
import com.garrilix.common.event.RedUpdateEvent
import com.garrilix.common.utils.ClickUtils
import com.garrilix.jxjb.redenveloprain.viewmodel.RedEnvelopRainSignViewModel
import com.garrilix.mvvm.base.BaseVmDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.R
import com.garrilix.walk.databinding.FragmentRedEnvelopRainSignBinding
import me.hgj.jetpackmvvm.ext.view.gone
import org.greenrobot.eventbus.EventBus
import unnamed.AdManager
import unnamed.AppConfigRequest
import unnamed.EventTracker
import unnamed.ImageLoader
import unnamed.SpUtils
import unnamed.clickWithTrigger
import unnamed.setStatusBarDark
import unnamed.setStatusBarTransparent

//红包雨签到
class RedEnvelopRainSignFragment : BaseVmDbFragment<RedEnvelopRainSignViewModel, FragmentRedEnvelopRainSignBinding>() {

    private var countDownTimer: CountDownTimer? = null

    /**
     * Holds the running money count-up so updateMoneyText and onDestroyView can cancel it.
     */
    private var animator: ValueAnimator? = null

    override fun layoutId() = R.layout.fragment_red_envelop_rain_sign

    /**
     * The third observer casts activity to BaseReplaceFragmentActivity, so this fragment must be
     * hosted by that activity type.
     */
    override fun createObserver() {
        mViewModel.signInfo.observe(this) {
            showSignResult(this, it)
        }

        mViewModel.signSuccess.observe(this) {
            navigateToFalling(this, it)
        }

        (activity as BaseReplaceFragmentActivity).getPreLoadAd()
            .observe(this) {
                onSignFinished(it)
            }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val bindAvatar = SpUtils.getString("bind_avatar", "") ?: ""
        activity?.let {
            setStatusBarTransparent(it)
            setStatusBarDark(it)
        }
        // payType is null when there are no arguments, and null falls to the else branch just like
        // 0.
        val payType = arguments?.getInt("payType", 0)
        mDatabind.tvEnsure.clickWithTrigger {
            mViewModel.showInterstitialAd(requireActivity(), EventCodes.RED_RAIN_SIGN)
            EventTracker.getInstance().onEvent(AppConstants.appContext, "packetrain-jc1yuan-click")
        }
        mDatabind.ivClose.clickWithTrigger {
            activity?.finish()
        }
        when (payType) {
            1, 2 -> {
                ImageLoader.loadCircle(context,bindAvatar,mDatabind.ivAvatar)
                mDatabind.clSignFirst.visibility = View.VISIBLE
                mDatabind.clSignSecond.visibility = View.GONE
                mViewModel.requestSign(payType.toString())//调取支付后的签到接口
            }
            else -> {
                EventTracker.getInstance().onEvent(AppConstants.appContext, "packetrain-jc1yuan-show")
                AdManager.setScene(AdManager.signPageScene())
                mDatabind.ivClose.visibility = View.VISIBLE
                mViewModel.registerEventBus()
                // The shown amount is 100 minus the stored value. For example, "12.5" gives "87.5"
                // and "30" gives "70". An unparsable value counts as 0.
                val randomMoney = SpUtils.getString("random_money", "0") ?: "0"
                if (randomMoney.contains(".")){
                    val randomF = randomMoney.toFloatOrNull() ?: 0f
                    mDatabind.tvResultRightMoney.text = (100-randomF).toString()
                }else{
                    val randomI = randomMoney.toIntOrNull() ?: 0
                    mDatabind.tvResultRightMoney.text = (100-randomI).toString()
                }
                ImageLoader.loadCircle(context,bindAvatar,mDatabind.ivResultAvatar)
                mDatabind.clSignSecond.visibility = View.VISIBLE
                mDatabind.clSignFirst.visibility = View.GONE

                AppConfigRequest.appConfig?.getAuto_jump_time()
                mDatabind.tvEnsure.text = "去抢红包"
                showBottomAd(
                    mDatabind.flTtAdContainer,
                    BottomADParam(false, "红包雨抢红包底部", "")
                )
            }
        }
    }

    private fun showSignResult(fragment: RedEnvelopRainSignFragment, it: RedSignInfoBean?) {
        SpUtils.putBoolean("is_red_sign_in_guide",true)
        AdManager.setScene(AdManager.signResultScene())
        // A decimal point in the value's string form selects a Float count-up with two decimals.
        // Otherwise the count-up uses an Int with none.
        val numberText = it?.getUGold().toString()
        if(numberText.contains(".")){
            fragment.animateMoney(fragment.mDatabind.tvMoney, it?.getUGold()?.toFloat()!!, 2000)
        }else{
            fragment.animateMoney(fragment.mDatabind.tvMoney, it?.getUGold()?.toInt()!!, 2000)
        }
    }

    private fun onSignFinished(it: Boolean?) {
        Log.e("dev_user","finish----execute--")
        EventBus.getDefault().post(RedUpdateEvent(false))
    }

    private fun navigateToFalling(fragment: RedEnvelopRainSignFragment, it: Boolean?) {
        // When ClickUtils.isClickAllowed() returns false, this emission is dropped and nothing is
        // launched.
        if (!ClickUtils.isClickAllowed()) {
            return
        }
        if (it == true) {
            fragment.activity?.let { BaseReplaceFragmentActivity.launch(RedEnvelopRainFallingFragment(), it) }
            fragment.activity?.finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling here stops update callbacks that would otherwise keep writing to the old view
        // and could launch a new fragment after this one is gone.
        countDownTimer?.cancel()
        countDownTimer = null
        animator?.cancel()
        animator?.addUpdateListener(null)
    }

    private fun animateMoney(
        animTv: TextView,
        targetNum: Number,
        animTime: Long
    ) {
        // The AccelerateInterpolator starts the count slowly and speeds it up toward the target.
        animator = ValueAnimator.ofFloat(0f, targetNum.toFloat()).setDuration(animTime)
        // For a Float target the format is "%1$01.2f", so 3.5 renders "3.50". For any other Number
        // it is "%1$01.0f", so 5 renders "5".
        val format = "%1$01.${if (targetNum is Float) "2" else "0"}f"
        animator?.interpolator = AccelerateInterpolator()
        animator?.addUpdateListener{ updateMoneyText(animTv, format, targetNum, this, it)}
        animator?.start()
    }

    private fun updateMoneyText(
        animTv: TextView,
        format: String,
        targetNum: Number,
        fragment: RedEnvelopRainSignFragment,
        anim: ValueAnimator
    ) {
        val text = String.format(format, anim.animatedValue)
        animTv.text = text
        // The animation ends when the text shows the target in the same format, for example
        // "5" for 5 and "3.50" for 3.5.
        if (String.format(format, targetNum.toFloat()) == animTv.text.toString()) {
            // The animator is cancelled first so later frames cannot trigger a second launch.
            // Because "%.0f" rounds half up, a target of 5 already matches at 4.5.
            fragment.animator?.cancel()
            // The new fragment gets no arguments, so its payType is null and it opens on the
            // second panel.
            fragment.activity?.let { BaseReplaceFragmentActivity.launch(RedEnvelopRainSignFragment(), it) }
            fragment.activity?.finish()
        }
    }

    fun showBottomAd(
        adContainer: FrameLayout?,
        bottomADParam: BottomADParam
    ) {
        // When ads are disabled or the dialog bottom-ad switch is off, the container is hidden and
        // no presenter is touched.
        if (AppConstants.isAdDisabled() || !AppConfigRequest.appConfig.isDialog_bottom_ad_switch()) {
            adContainer?.gone()
            return
        }

        var bottomAdPresenter =
            BottomAdPresenter.getInstance(activity)

        // The params from bottomADParam are applied before showAd, and initView passes isDialog
        // false here.
        bottomAdPresenter.setAdParams(
            bottomADParam.isDialog,
            bottomADParam.module_type,
            bottomADParam.did
        );

       bottomAdPresenter.showAd (activity, adContainer)
    }
}
