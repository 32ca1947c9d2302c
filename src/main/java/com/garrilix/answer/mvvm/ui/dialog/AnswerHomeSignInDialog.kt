/*
 * Shows a daily sign-in popup that can switch between a sign-in list panel and a sign-way panel.
 * onCreate keeps only today's entries from the daily list. The first of these sets the button text
 * and the two money labels, and supplies the day sent to viewModel.answerSignIn. Normal sign-in
 * submits method "1" at once. Senior sign-in only shows a reward ad, and method "2" is submitted
 * later when an AnswerSignEvent with code SIGN_IN arrives on the EventBus. The popup registers for
 * events in onCreate, and submitSign does nothing until onCreate has filled signInList.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogAnswerHomeSignInBinding
import com.garrilix.answer.mvvm.ui.adapter.AnswerHomeSignInAdapter
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.qcjb.AnswerSignInBean
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.event.AnswerSignEvent
import com.garrilix.common.event.EventCodes
import com.garrilix.common.utils.ClickUtils
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.EventTracker

/**
 * 签到弹窗
 */
@SuppressLint("ViewConstructor")
class AnswerHomeSignInDialog(
    activity: Activity, private val viewModel: AnswerHomeViewModel,
    private val dailyGoldList: List<AnswerSignInBean.Result.Daily_gold>?
) : BaseCenterPopup(activity) {

    private var binding: DialogAnswerHomeSignInBinding? = null
    private var topAdapter: AnswerHomeSignInAdapter? = null
    private var bottomAdapter: AnswerHomeSignInAdapter? = null
    /**
     * Starts empty, so any submit made before onCreate finds no entry and sends nothing.
     */
    private var signInList: List<AnswerSignInBean.Result.Daily_gold>? = emptyList()

    override fun getImplLayoutId(): Int = R.layout.dialog_answer_home_sign_in

    /**
     * Uses only the first of today's entries. The method string tells normal ("1") apart from
     * video ("2") sign-in.
     */
    private fun submitSign(method: String) {
        if (signInList?.isNotEmpty() == true) {
            viewModel.answerSignIn(
                method,
                signInList?.get(0)?.day.toString()
            )
        }
    }

    /**
     * Delivered on the main thread. SIGN_IN is the same code that signSenior passes as the reward
     * ad position.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAnswerSignEvent(event: AnswerSignEvent?) {
        event?.let {
            if(it.code == EventCodes.SIGN_IN) {
                /**看视频领取金币*/
                submitSign("2")
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // The check skips a second register call, because EventBus rejects registering the same
        // subscriber twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        binding = DataBindingUtil.bind(popupImplView)
        loadBottomAd(binding?.flAdContainer, BottomADParam(true, "答题首页签到弹窗底部", ""))

        // Entries whose is_today is null or false are dropped. For example, a seven-day list where
        // only day 3 is today becomes a one-item list.
        signInList = dailyGoldList?.filter { it.is_today == true }
        if (signInList?.isNotEmpty() == true) {
            binding?.tvSignInBtn?.apply {
                text =
                    if (signInList?.get(0)?.is_signed == 0) context.getString(R.string.draw) else context.getString(R.string.tomorrow_come)
            }
            binding?.apply {
                tvOrdinarySignInMoney.text = "¥${signInList?.get(0)?.money}"
                tvAdvancedSignInMoney.text = "¥${signInList?.get(0)?.video_money}"
            }
        }

        // The top grid needs at least four items and shows indices 0 to 3. The bottom grid needs
        // seven and shows 4 to 6. With five items, only the top adapter is created and the bottom
        // grid gets null.
        if ((dailyGoldList?.size ?: 0) > 3) topAdapter =
            AnswerHomeSignInAdapter(context, dailyGoldList?.subList(0, 4))
        if ((dailyGoldList?.size ?: 0) >= 7) bottomAdapter =
            AnswerHomeSignInAdapter(context, dailyGoldList?.subList(4, 7))

        binding?.apply {
            gvListOne.adapter = topAdapter
            gvListTwo.adapter = bottomAdapter
            // Exposes the handler so the layout's binding expressions can call its methods.
            setClickHandler(SignInClickHandler())
        }
    }

    inner class SignInClickHandler {

        /**
         * 普通签到
         */
        fun signNormal() {
            if (!ClickUtils.isSingleClick()) return
            EventTracker.getInstance().onEvent(context, "cycg-normalsign")
            submitSign("1")
        }

        /**
         * 高级签到
         */
        fun signSenior() {
            if (!ClickUtils.isSingleClick()) return
            EventTracker.getInstance().onEvent(context, "cycg-seniorsign")
            // This does not submit the sign-in itself; it only starts the reward video flow.
            showRewardAd(
                RewardVideoParam().apply {
                    taskId = ""
                    did = ""
                    position = EventCodes.SIGN_IN
                    type = 1005
                }
            )
        }

        /**
         * 关闭：签到方式页显示时返回签到列表，否则关闭弹窗
         */
        fun toggleSignList() {
            if (!ClickUtils.isSingleClick()) return
            // While the sign-way panel is showing, close goes back to the list instead of
            // dismissing.
            if (binding?.clSignWay?.visibility == View.VISIBLE) {
                binding?.apply {
                    clSignWay.gone()
                    clSignList.visible()
                }
            } else dismiss()
        }

        /**
         * 签到按钮
         */
        fun onSignButtonClick() {
            if (!ClickUtils.isSingleClick()) return
            // The sign-way panel opens only if today is still unsigned. Otherwise the button
            // simply closes the popup.
            if (signInList?.isNotEmpty() == true && signInList?.get(0)?.is_signed == 0) {
                binding?.apply {
                    clSignWay.visible()
                    clSignList.gone()
                }
                return
            }
            dismiss()
        }
    }
}
