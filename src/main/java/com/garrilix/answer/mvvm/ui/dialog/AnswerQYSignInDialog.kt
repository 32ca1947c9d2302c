/*
 * Shows a list of daily gold sign-in entries split across two lists, lets the user pick one, and
 * plays a reward video when the sign button is tapped. When a matching ContinueEvent arrives, it
 * reports the result and marks the chosen day as claimed. The list items are shared, changeable
 * state: selection, the today day, is_signed and status are written straight onto the dailyGolds
 * objects, and both adapters show those same objects. onCreate must register for events, bind the
 * view and pick the first selection before the lists and click listeners are set up.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogAnswerQySignInBinding
import com.garrilix.answer.mvvm.ui.adapter.SignInQYAdapter
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.qcjb.AnswerSignInBean
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.event.ContinueEvent
import com.garrilix.common.event.EventCodes
import com.garrilix.common.utils.ClickUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.EventTracker

/**
 * 千元答题签到弹窗
 */
@SuppressLint("ViewConstructor")
class AnswerQYSignInDialog(
    activity: Activity,
    private val dailyGolds: List<AnswerSignInBean.Result.Daily_gold>?,
    private val cancelCallback: (String, String) -> Unit,
) : BaseCenterPopup(activity) {

    private var binding: DialogAnswerQySignInBinding? = null
    /**
     * Its day decides the button image and which items get isSelect; it stays null until the first
     * pick or a click, and while null neither the button nor the result report does anything.
     */
    private var selectedGold: AnswerSignInBean.Result.Daily_gold? = null  // 当前选中项
    /**
     * Only used in onCreate to choose the first selection.
     */
    private var signedGolds: List<AnswerSignInBean.Result.Daily_gold>? = emptyList()

    private val signInAboveAdapter: SignInQYAdapter by lazy {
        SignInQYAdapter()
    }
    private val signInBelowAdapter: SignInQYAdapter by lazy {
        SignInQYAdapter()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_answer_qy_sign_in
    }

    override fun onCreate() {
        super.onCreate()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The binding is nullable, so every later view access goes through safe calls.
        binding = DataBindingUtil.bind(getPopupImplView())

        loadBottomAd(binding?.flAdContainer, BottomADParam(true, "千元答题签到弹窗", ""))

        // 逐步筛选
        signedGolds = dailyGolds?.filter {
            it.is_today == true && it.is_signed == 1
        }

        // Fallback order: today's entry with is_signed 1, else any entry with is_signed 1, else
        // today's entry whatever its state. Example: if today has is_signed 0 and day 2 has 1, the
        // first pass is empty and the second pass picks day 2.
        if (signedGolds.isNullOrEmpty()) {
            signedGolds = dailyGolds?.filter {
                it.is_signed == 1
            }
        }

        if (signedGolds.isNullOrEmpty()) {
            signedGolds = dailyGolds?.filter {
                it.is_today == true
            }
        }

        // 初始高亮：如果有可领取项，默认选中第一个可领取项
        if (!signedGolds.isNullOrEmpty()) {
            // Only the button image is set here; isSelect flags are written later by
            // refreshAdapters.
            signedGolds?.get(0)?.let {
                selectedGold = it // 选中第一个可领取项
                updateSignButton()
            }
        }

        binding?.run {
            rvListOne.adapter = signInAboveAdapter
            rvListTwo.adapter = signInBelowAdapter
            setClickHandler(ClickHandler())
        }

        // Must run after selectedGold is chosen, or no item shows as selected.
        refreshAdapters() // 初始化Adapter数据

        // position indexes this adapter's own data, and isSelect is matched by day across the
        // whole list, so both adapters need a refresh.
        signInAboveAdapter.setOnItemClickListener { adapter1, view, position ->
            selectedGold = signInAboveAdapter.data[position]
            updateSignButton()
            // 更新所有 item 的选中状态
            dailyGolds?.forEach {
                it.isSelect = it.day == selectedGold?.day
            }
            signInAboveAdapter.notifyDataSetChanged()
            signInBelowAdapter.notifyDataSetChanged()
        }

        signInBelowAdapter.setOnItemClickListener { adapter1, view, position ->
            selectedGold = signInBelowAdapter.data[position]
            updateSignButton()
            // 更新所有 item 的选中状态
            dailyGolds?.forEach {
                it.isSelect = it.day == selectedGold?.day
            }
            signInAboveAdapter.notifyDataSetChanged()
            signInBelowAdapter.notifyDataSetChanged()
        }
    }

    inner class ClickHandler {
        fun onCloseClick() {
            EventTracker.getInstance().trackEvent(
                AppConstants.ANSWER_MODULE,
                "1000yuan-answerpage",
                "count-sign-click",
                "点击关闭"
            )
            // Closing reports "0" for both status and day.
            cancelCallback("0", "0")
            dismiss()
        }

        /**
         * 签到按钮点击
         */
        fun onSignClick() {
            // The code goes on only when isFastClick returns true.
            if (!ClickUtils.isFastClick()) {
                return
            }
            // This label is only used for tracking. Non-today with is_signed 1 gives the make-up
            // label, today with 1 gives the sign-in label, and anything else gives an empty label
            // that is not tracked; the ad is shown in every case.
            val itemText = when {
                selectedGold?.is_today == false && selectedGold?.is_signed == 1 -> "点击补签"
                selectedGold?.is_today == true -> {
                    when (selectedGold?.is_signed) {
                        1 -> "点击签到"
                        else -> ""
                    }
                }
                else -> ""
            }
            if (!TextUtils.isEmpty(itemText)) {
                EventTracker.getInstance().trackEvent(
                    AppConstants.ANSWER_MODULE,
                    "1000yuan-answerpage",
                    "count-sign-click",
                    itemText
                )
            }
            // type 5000 and position SIGN_IN are the values onAnswerSignEvent checks to know the
            // video came from this dialog.
            showRewardAd(
                RewardVideoParam().apply {
                    taskId = ""
                    did = ""
                    position = EventCodes.SIGN_IN
                    type = 5000
                }
            )
        }
    }

    private fun reportResult(status: String) {
        selectedGold?.let {
            // Sends the status with the selected day as a string, for example "2" and "3".
            cancelCallback(status, it.day.toString())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAnswerSignEvent(event: ContinueEvent?) {
        // Both type 5000 and code SIGN_IN must match; any other ContinueEvent is ignored.
        if (event?.type != 5000 || event.code != EventCodes.SIGN_IN) {
            return
        }
        // Reports before changing local state, so the callback runs even when the list is null or
        // empty.
        reportResult("2")

        binding?.ivSignInBg?.run {
            isEnabled = false
            setImageResource(R.mipmap.answer_qy_btn_mrzl)
        }
        val daily_golds = dailyGolds ?: return
        if (daily_golds.isEmpty() || selectedGold == null) return
        for (daily_gold in daily_golds) {
            if (selectedGold?.day == daily_gold.day) {
                // With is_signed 0, updateSignButton would give this day the disabled image; only
                // the first entry with a matching day is changed.
                daily_gold.is_signed = 0
                daily_gold.status = "已领取"
                break
            }
        }
        // Applies isSelect and today again and sets both lists once more so the new status is
        // shown.
        refreshAdapters() // 刷新两个Adapter的数据
    }

    /**
     * 签到按钮背景图片更新
     */
    private fun updateSignButton() {
        selectedGold?.let {
            binding?.ivSignInBg?.let { imageView ->
                val isCheck = when {
                    // 是非今天且可补签
                    it.is_today == false && it.is_signed == 1 -> {
                        imageView.setImageResource(R.mipmap.answer_qy_btn_buqian)
                        true
                    }
                    // 是今天
                    it.is_today == true -> when (it.is_signed) {
                        // 今天可签到
                        1 -> {
                            imageView.setImageResource(R.mipmap.answer_qy_btn_lingqu)
                            true
                        }
                        // 今天不可签到
                        else -> {
                            imageView.setImageResource(R.mipmap.answer_qy_btn_mrzl)
                            false
                        }
                    }
                    // 其他情况
                    else -> {
                        imageView.setImageResource(R.mipmap.answer_qy_btn_mrzl)
                        false
                    }
                }
                imageView.isEnabled = isCheck
            }
        }
    }

    /**
     * 刷新两个Adapter的数据
     */
    private fun refreshAdapters() {
        // 重新设置完整数据和选中状态
        if (!dailyGolds.isNullOrEmpty()) {
            // Ends as the day of the last entry with is_today, or 0 when there is none or its day
            // is null, and is then copied into every entry's today field.
            var toDay = 0
            dailyGolds.forEach {
                it.isSelect = it.day == selectedGold?.day
                if (it.is_today == true) {
                    toDay = it.day ?: 0
                }
            }
            dailyGolds.forEach {
                it.today = toDay
            }
        }
        // With 7 entries, the upper list gets indices 0–3 and the lower list gets 4–6. subList
        // returns views, so the adapters hold the same item objects.
        signInAboveAdapter.setList(
            if ((dailyGolds?.size ?: 0) > 3) {
                dailyGolds?.subList(0, 4)  // 前面4个
            } else {
                dailyGolds
            }
        )
        // With fewer than 7 entries, the lower list receives the whole list.
        signInBelowAdapter.setList(
            if ((dailyGolds?.size ?: 0) >= 7) {
                dailyGolds?.subList(4, 7)  // 后面3个
            } else {
                dailyGolds
            }
        )
    }
}
