/*
 * Backs the red envelope rain sign-in screen: requestSign sends the pay type through
 * RequestManager, publishes the sign info and stores its uGold value, while showInterstitialAd
 * plays a reward ad. Ad outcomes come back as EventBus events, setting signSuccess to false on a
 * skip or to true on a RED_RAIN_SIGN continue. Events are received only after registerEventBus has
 * been called, and onCleared unregisters.
 */
package com.garrilix.jxjb.redenveloprain.viewmodel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.bean.RedSignInfoBean
import com.garrilix.common.event.AdSkipEvent
import com.garrilix.common.event.ContinueEvent
import com.garrilix.common.event.EventCodes
import com.garrilix.common.network.RequestManager
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdLoadListener
import unnamed.RewardVideoDispatcher
import unnamed.SingleResultCallback
import unnamed.SpUtils

class RedEnvelopRainSignViewModel : BaseViewModel() {
    //签到信息
    val signInfo = MutableLiveData<RedSignInfoBean>()

    val signSuccess = MutableLiveData<Boolean>()

    private var adPresenter: BestInterFullRewardAdPresenter? = null


    /**
     * 签到信息
     * */
    fun requestSign(payType: String) {
        RequestManager.get(this@RedEnvelopRainSignViewModel)
            .signRed(payType, SingleResultCallback {
                signInfo.value = it
                // Saved as text; a null response stores the string "null", because Kotlin's
                // toString on a null value yields that.
                SpUtils.put("random_money", it?.uGold.toString())
            })
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdSkipEvent(event: AdSkipEvent?) {
        // Any AdSkipEvent marks the sign as failed, whatever its code.
        signSuccess.value = false
    }


    override  fun onCleared() {
        super.onCleared()
        // Pairs with registerEventBus, since this class never registers by itself.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Only a ContinueEvent carrying the RED_RAIN_SIGN code (the sign video's) marks the sign as
     * successful; other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinueEvent(event: ContinueEvent?) {
        when (event?.code) {
            EventCodes.RED_RAIN_SIGN -> {
                signSuccess.value = true
            }
            else -> {}
        }
    }

    fun registerEventBus() {
        // The guard lets the screen call this repeatedly, because EventBus rejects registering the
        // same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    fun showInterstitialAd(activity: Activity, rewardType: Int) {
        // The presenter is taken once from the first activity and reused.
        if (adPresenter == null) {
            adPresenter = BestInterFullRewardAdPresenter.getInstance(activity)
        }
        // The ad flow matches the falling screen: a fresh dispatcher carries the reward type, its
        // callback is set to null, and it is wrapped in AdLoadListener for showAd.
        val rewardVideoDispatcher = RewardVideoDispatcher(activity, 5_000)

        rewardVideoDispatcher.setTaskInfo(rewardType, "", "")
        rewardVideoDispatcher.setCallback(null)
        adPresenter?.showAd(
            activity,
            rewardVideoDispatcher.title,
            AdLoadListener(rewardVideoDispatcher)
        )
    }
}
