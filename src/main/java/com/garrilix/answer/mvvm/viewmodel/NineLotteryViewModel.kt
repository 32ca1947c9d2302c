/*
 * Drives a nine-cell lottery screen: it fetches the grid and the draw result through
 * RequestManager, animates a highlight around the grid on a java.util.Timer, and reports each
 * outcome through LiveData fields that the fragment observes. requestNineLottery with type "1"
 * fills lotteryDataLiveData; any other type fills resultLiveData and sets selectedPosition.
 * startLottery then spins the highlight for three laps and stops on that position. A
 * CountDownTimer requests the result by itself when the configured auto-jump time runs out.
 * Reward-video callbacks arrive as EventBus events, registered in init and unregistered in
 * release, and turn the cached money into moneyLiveData or showFinishLiveData.
 */
package com.garrilix.answer.mvvm.viewmodel

import android.app.Activity
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.answer.mvvm.ui.fragment.NineLotteryFragment
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.LotteryData
import com.garrilix.common.bean.NineLotteryBean
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.bean.walk.UserVerityEvent
import com.garrilix.common.event.AdSkipEvent
import com.garrilix.common.event.CloseMessageAuthEvent
import com.garrilix.common.event.ContinueEvent
import com.garrilix.common.event.EventCodes
import com.garrilix.common.event.SignInRewardEvent
import com.garrilix.common.network.RequestManager
import com.garrilix.common.utils.ClickUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Random
import java.util.Timer
import java.util.TimerTask
import unnamed.AdLoadListener
import unnamed.AppConfigRequest
import unnamed.CaptchaCallback
import unnamed.DelayTask
import unnamed.MainHandler
import unnamed.RequestErrorFormatter
import unnamed.RewardVideoDispatcher
import unnamed.SingleResultCallback
import unnamed.UnitCallback

class NineLotteryViewModel : WithdrawBaseViewModel() {

    /**
     * Obtained lazily from BestInterFullRewardAdPresenter.getInstance by the first ad call and
     * reused afterwards.
     */
    private var adPresenter: BestInterFullRewardAdPresenter? = null
    /**
     * Set to true on every animation tick after the select flags in dataList change, so observers
     * can redraw the grid.
     */
    val runningLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val lotteryDataLiveData: MutableLiveData<NineLotteryBean> = MutableLiveData()
    val resultLiveData: MutableLiveData<NineLotteryBean> = MutableLiveData()
    val stopLiveData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Holds either false, when the cached money is zero or less, or the Double amount itself; the
     * SignInRewardEvent handler sets it.
     */
    val moneyLiveData: MutableLiveData<Any> = MutableLiveData()
    val continueLiveData: MutableLiveData<Any> = MutableLiveData()
    val countdownLiveData: MutableLiveData<Long> = MutableLiveData()
    val showFinishLiveData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Created by startLottery, then cancelled and nulled when the spin stops or in release.
     */
    private var lotteryTimer: Timer? = null
    var countDownTimer: CountDownTimer? = null
    /**
     * Countdown length in milliseconds; startCountdown overwrites this default from the app
     * config.
     */
    private var autoJumpTime: Long = 4000
    /**
     * Winnings parsed from the latest result by startLottery and read again when the reward video
     * ends.
     */
    var money = 0.0

    /**
     * Maps ring position to grid cell. It lists the eight cell indices other than the center 4,
     * which in a row-major 3×3 grid walk the border clockwise. ringIndex, targetPosition and
     * selectedPosition are all indexes into this array.
     */
    val ringOrder = arrayOf(0, 1, 2, 5, 8, 7, 6, 3)
    /**
     * Ring position where the current spin started; each lap reset moves ringIndex to the slot
     * after it.
     */
    private var targetPosition = 0
    /**
     * Ring position that the next tick highlights.
     */
    var ringIndex = targetPosition
    /**
     * Laps completed in the current spin.
     */
    private var curCount = 0
    /**
     * Ticks counted in the current lap; it is reset to 0 when a lap completes.
     */
    private var tickCount = 0
    /**
     * Ring position of the winning cell, or -1 until the first result arrives. It also keeps that
     * cell selected when the grid is reloaded.
     */
    var selectedPosition = -1
    private var maxCircles = 3

    var rewardType = 0
    var mode = 0
    /** The opener's goType (NineLotteryFragment.newInstance), set when the fragment starts. */
    var goType = 0


    init {
        Random()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Stops the spin so that the next one starts where this one ended. ringIndex has already moved
     * past the highlighted cell, so stopping on ring position 3 leaves targetPosition at 4. The
     * stop paths return before the wrap at the end of the tick, which is why the clamp to 0 is
     * here. The stop flag is posted on the main thread because this runs on the timer thread.
     */
    private fun resetAndStopLottery() {
        lotteryTimer?.cancel()
        lotteryTimer = null
        if (ringIndex >= ringOrder.size) ringIndex = 0
        targetPosition = ringIndex
        curCount = 0
        tickCount = 0
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                stopLiveData.value = true
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdSkipEvent(adSkipEvent: AdSkipEvent?) {
        Log.e("xiaoming", "收到视频跳过:")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onBindWxEvent(bindWXEvent: BindWXEvent?) {
        // Without an authHelper there is nothing to pass the code to.
        if (authHelper == null) {
            return
        }
        var code: String? = null
        if (!TextUtils.isEmpty(bindWXEvent?.code)) {
            // Only codes whose position is the payment-binding code are exchanged for an access
            // token.
            if (TextUtils.equals(bindWXEvent?.position, EventCodes.PAY_BIND.toString())) {
                authHelper?.getAccessToken(bindWXEvent?.code ?: code)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseMessageAuthEvent(closeMessageAuthEvent: CloseMessageAuthEvent?) {
        if (closeMessageAuthEvent != null && closeMessageAuthEvent.isClose) {
            dismissListener?.onDismiss()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinueEvent(event: ContinueEvent) {
        // Any other continue code is ignored.
        if (event.code == EventCodes.CONTINUE_CODE) {
            continueLiveData.value = true

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserVerityEvent(event: UserVerityEvent?) {
        // Posts an empty value to resultData 300 ms after the verification event arrives.
        MainHandler.postDelayed(object : DelayTask() {
            override fun run() {
                resultData.value = ""
            }

        }, 300)

    }

    /**
     * Shows a reward ad for adCode with a null callback, so nothing in this class reacts to the
     * gold result.
     */
    fun showRewardAd(
        activity: Activity,
        adCode: Int
    ) {
        if (adPresenter == null) {
            adPresenter = BestInterFullRewardAdPresenter.getInstance(activity)
        }
        val adLoadRecord = RewardVideoDispatcher(activity, 5000)
        adLoadRecord.setTaskInfo(adCode, "", "")
        adLoadRecord.setCallback(null)
        // The singleton lookup can still yield null, and in that case no ad is shown.
        if (adPresenter == null) {
            return
        }
        adPresenter!!.showAd(
            activity,
            adLoadRecord.title,
            AdLoadListener(adLoadRecord)
        )
    }

    /**
     * Loads either the grid (type "1") or a draw result (any other type). Parsing runs on
     * Dispatchers.Default, and the LiveData fields are written on Main.
     */
    fun requestNineLottery(is_cg: String, type: String, go_type: Int) {
        Log.e("xiaoming", "请求的-go_type:$go_type")
        RequestManager.get(this).requestNineLottery(is_cg, type, go_type, SingleResultCallback<NineLotteryBean> { data ->
            data?.go_type = type
            Log.e("xiaoming", "go_type:" + type)
            Log.e("xiaoming", "data:" + RequestErrorFormatter.format(data))
            viewModelScope.launch {
                withContext(Dispatchers.Default) {
                    // Rebuilds dataList from cjData, copying only url and type, so any earlier
                    // select flags are dropped.
                    val nineLotteryItems: MutableList<LotteryData> = ArrayList()
                    if (!data?.cjData.isNullOrEmpty()) {
                        data?.cjData?.size?.let {
                            for (i in 0 until it) {
                                val item = LotteryData().apply {
                                    this.url = data.cjData?.get(i)?.url
                                    this.type = data.cjData?.get(i)?.type

                                }
                                // Keeps the previous winning cell marked. selectedPosition is a
                                // ring position, so ringOrder maps it back to a grid index.
                                if (selectedPosition != -1 && i == ringOrder[selectedPosition]){
                                    item.select = true
                                }
                                nineLotteryItems.add(item)
                            }
                        }

                    }
                    data?.dataList?.clear()
                    data?.dataList?.addAll(nineLotteryItems)
                    withContext(Dispatchers.Main) {
                        if (type == "1") {
                            Log.e("xiaoming","九宫格数据:"+ RequestErrorFormatter.format(data))
                            lotteryDataLiveData.value = data
                        } else {
                            Log.e("xiaoming","九宫格抽奖结果:"+ RequestErrorFormatter.format(data))
                            val index = data?.index!!
                            // The server index is read as a 1-based grid cell. For example, index
                            // 6 is cell 5, which is ring position 3. An index of 0 or less picks
                            // ring position 0.
                            selectedPosition = if (index > 0) {
                                ringOrder.indexOf(index - 1)
                            } else {
                                0
                            }
                            resultLiveData.value = data
                        }
                    }
                }
            }
        })
    }

    /**
     * Stops both timers and unregisters from EventBus, balancing the registration done in init.
     */
    fun release() {
        Log.e("xiaoming", "结束timer:$lotteryTimer")
        cancelCountdown()
        lotteryTimer?.cancel()
        lotteryTimer = null
        EventBus.getDefault().unregister(this)
    }

    fun startCountdown() {
        // auto_jump_time is in seconds; with no config loaded the countdown becomes 0 ms.
        autoJumpTime = (AppConfigRequest.appConfig?.auto_jump_time ?: 0) * 1000L
        countDownTimer = object : CountDownTimer(autoJumpTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Posts whole seconds left, rounded down: 2999 ms shows as 2.
                countdownLiveData.value = millisUntilFinished / 1000
            }

            // When the time runs out, the draw result is requested automatically with the
            // fragment's source type and goType.
            override fun onFinish() {
                countDownTimer?.cancel()
                requestNineLottery(
                    NineLotteryFragment.getSourceType().toString(),
                    "2", goType
                )
            }
        }.start()
    }

    fun showDrawVideoAd(
        activity: Activity,
        drawAdCode: Int,
        fetchGoldFail: UnitCallback<Unit>
    ) {
        Log.e("xiaoming","抽奖视频类型:"+drawAdCode)
        if (adPresenter == null) {
            adPresenter = BestInterFullRewardAdPresenter.getInstance(activity)
        }
        // The ad code depends only on the opener (sourceType); drawAdCode is only logged. These same codes are
        // matched in the SignInRewardEvent handler.
        val adCode = if (NineLotteryFragment.getSourceType() == 1) 20070 else 20080
        val adLoadRecord = RewardVideoDispatcher(activity, adCode)
        adLoadRecord.setTaskInfo(
            if (NineLotteryFragment.getSourceType() == 1) 20070 else 20080,
            "",
            ""
        )
        // Only failures are reported back through fetchGoldFail; the success callback is left
        // empty.
        adLoadRecord.setCallback(object : CaptchaCallback {
            override fun onGoldResult(goldBean: GoldBean?, clickType: String?) {

            }

            override fun onGoldError(errorMessage: String?) {
                fetchGoldFail.invoke()

            }

        })
        // Unlike showRewardAd, a null presenter here just skips the call.
        adPresenter?.showAd(
            activity,
            adLoadRecord.title,
            AdLoadListener(adLoadRecord)
        )
    }

    /**
     * Starts the spin animation. It needs grid data in lotteryDataLiveData and reads money from
     * resultLiveData, where an empty money value is first set to "0.0".
     */
    fun startLottery() {
        lotteryDataLiveData.value?.let {
            if (it.cjData.isNullOrEmpty()) return
            val dataList = it.dataList
            if (resultLiveData.value?.money.isNullOrEmpty()) {
                resultLiveData.value?.money = "0.0"
            }
            money = resultLiveData.value?.money?.toDouble()!!
            // An existing timer is reused rather than replaced.
            if (lotteryTimer == null) {
                lotteryTimer = Timer()
            }
            // Each tick runs on the Timer's thread every 30 ms after a 50 ms delay. It changes the
            // select flags in dataList on that thread and posts runningLiveData to Main.
            lotteryTimer?.scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    Log.e("xiaoming", "arrIndex66666:$ringIndex")
                    val highlightedPosition = ringOrder[ringIndex]
                    for (i in dataList!!.indices) {
                        dataList[i].select= i == highlightedPosition
                    }
                    viewModelScope.launch {
                        withContext(Dispatchers.Main) {
                            runningLiveData.value = true
                        }
                    }
                    ringIndex++
                    tickCount++
                    if (curCount == 0 && tickCount > 0 && tickCount % 9 == 0 || curCount > 0 && tickCount > 0 && tickCount % 8 == 0) {
                        curCount++
                        tickCount = 0
                        ringIndex = targetPosition + 1
                        Log.e("xiaoming", "新增一圈-curCount:$curCount")
                    }
                    // After maxCircles laps (9 + 8 + 8 = 25 ticks, about 750 ms), the spin heads
                    // for selectedPosition. If the lap already ended on it, the spin stops now.
                    // Otherwise it counts forward: from target 0 to selected 3 takes 3 ticks, and
                    // from target 6 to selected 2 takes 8 - 6 + 2 = 4.
                    if (curCount >= maxCircles) {
                        if (targetPosition == selectedPosition) {
                            resetAndStopLottery()
                            return
                        }
                        val remainingTicks =
                            if (selectedPosition > targetPosition) selectedPosition - targetPosition else 8 - targetPosition + selectedPosition
                        if (tickCount == remainingTicks) {
                            resetAndStopLottery()
                            return
                        }
                    }
                    // Wraps back to ring position 0 after position 7.
                    if (ringIndex >= ringOrder.size) {
                        ringIndex = 0
                    }
                }
            }, 50, 30)
        }
    }


    fun cancelCountdown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinueEvent(event: SignInRewardEvent) {
        // The handler continues only when ClickUtils.isFastClick() returns true.
        if (!ClickUtils.isFastClick() ){
            return
        }
        Log.e("xiaoming", "收到视频结束:" + event.code + "，type：" + rewardType)
        when (event.code) {
            // These are the ad codes chosen in showDrawVideoAd; any other code is ignored.
            20070, 20080 -> {
                // Mode 0, or any mode with rewardType 0, reports the money, or false when it is
                // zero or less. Otherwise only showFinishLiveData is set.
                if (mode == 0) {
                    if (money <= 0.0) {
                        moneyLiveData.value = false
                    } else {
                        moneyLiveData.value =money
                    }
                }else{
                    if (rewardType ==0){
                        if (money <= 0.0) {
                            moneyLiveData.value = false
                        } else {
                            moneyLiveData.value =money
                        }
                    }else{
                        showFinishLiveData.value=true

                    }
                }

            }
        }
    }
}
