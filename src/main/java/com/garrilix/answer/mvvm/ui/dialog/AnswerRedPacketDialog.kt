/*
 * Shows a centered red-packet popup whose figures come from a view model shared by every instance,
 * and reports the user's choices to a listener. Callers use show, which dismisses any popup still
 * on screen, keeps the new one in a static slot and shows it. onCreate then binds the layout,
 * starts observing and requests data, and each successful result refills the texts and progress
 * bar. Taking the packet runs decideAd, which keeps a count in SpUtils across popups to choose a
 * reward ad, an interstitial ad or none.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogAnswerRedPacketBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.answer.mvvm.viewmodel.AnswerRedPacketViewModel
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.AnswerRedPacketBean
import com.garrilix.common.network.BindResultListener
import com.garrilix.common.network.Status
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.DialogUtils
import com.lxj.xpopup.core.BasePopupView
import unnamed.AdLoader
import unnamed.AdManager
import unnamed.DebugLog
import unnamed.ScreenUtils
import unnamed.SpUtils

/**
 * actionListener gets 1 when the packet is opened, 2 on close and 3 once a small take is done,
 * either at once or from an ad callback.
 */
@SuppressLint("ViewConstructor")
class AnswerRedPacketDialog constructor(
    private val mActivity: Activity,
    private val actionListener: (Int) -> Unit
) : BaseCenterPopup(mActivity), BindResultListener {
    /**
     * Null until onCreate binds the inflated layout.
     */
    private var binding: DialogAnswerRedPacketBinding? = null
    /**
     * Null until the first successful load, and replaced on each later one.
     */
    private var bean: AnswerRedPacketBean? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_answer_red_packet
    }

    /**
     * Reached through the page-state binding set in onCreate, so the layout can ask for the data
     * again.
     */
    override fun onBindResult() {
        viewModel.requestAnswerRedData()
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.apply {
            setPageState(this@AnswerRedPacketDialog)
            setClickHandler(ClickHandler())
            this@AnswerRedPacketDialog.binding?.layoutDefaultPage?.root?.setBackgroundColor(Color.GRAY)
            val anim = AnimationUtils.loadAnimation(mActivity, R.anim.btn_scale_anim)
            ivRedPacketBg.setAnimation(anim)
            // VIP users get the packet marked as not openable.
            setOpenable(!AppConstants.isVip())
        }
        observeViewModel()
        // Since the view model lives in the companion, an earlier popup's result can still be held
        // in redPacketResult and reach this observer before the new request returns.
        viewModel.requestAnswerRedData()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clears the static slot only if it still points here, so an older popup detaching after
        // show replaced it keeps the newer one.
        if (currentPopup === this) {
            currentPopup = null
        }
    }

    private fun observeViewModel() {
        // This popup is the lifecycle owner. Results are ignored once the activity is destroyed,
        // and any status other than SUCCESS only updates the network state.
        viewModel.redPacketResult.observe(this) { result ->
            if (!mActivity.isDestroyed && result != null) {
                binding?.setNetworkState(result)
                when (result.status) {
                    Status.SUCCESS -> {
                        bean = result.data
                        updateViews()
                    }
                    else -> {}
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateViews() {
        // A null hight gives the text "null元". The span enlarges only the last char, the 元, to
        // 24dp.
        val hight = bean?.hight.toString() + "元"
        val ss = SpannableString(hight)
        val length = ss.length
        ss.setSpan(AbsoluteSizeSpan(24, true), length - 1, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding?.apply {
            tvRedPacketMoney.text = ss
            tvRedPacketTip.text = Html.fromHtml(
                bean?.text_three ?: mActivity.getString(R.string.only_take_red),
                Html.FROM_HTML_MODE_COMPACT
            )
            tvRedPacketTitle.text = bean?.text_one
            tvOpenBtn.text = bean?.text_two
            tvRedPacketAction.text = Html.fromHtml(bean?.jin_du?.str1 ?: "", Html.FROM_HTML_MODE_COMPACT)
            // Example: start "3" and end 10 give a bar at 3 of 10 and the text 3/10. Start is
            // parsed through Float, so "2.5" sets progress 2 but still shows 2.5.
            progressBar.max = bean?.jin_du?.end ?: 0
            progressBar.progress = (bean?.jin_du?.start ?: "0").toFloat().toInt()
            tvRedPacketCount.text = "${bean?.jin_du?.start ?: 0}/${bean?.jin_du?.end ?: 0}"
        }
    }

    inner class ClickHandler {

        fun onClose() {
            // Closing resets the stored count, so decideAd only counts takes made with no close in
            // between.
            SpUtils.putInt("KEY_CLOSE_ANSWER_RED_DIALOG_COUNT", 0)
            actionListener.invoke(2)
        }

        /**
         * 拆开红包
         */
        fun onTake() {
            // decideAd's ad callbacks act only on small takes, so this path reports 1 at once,
            // whatever ad is shown.
            decideAd()
            actionListener.invoke(1)
            dismiss()
        }

        /**
         * 取小红包
         */
        fun onTakeSmall() {
            // Goes on only when isFastClick returns true. It does not dismiss, and code 3 comes
            // from decideAd.
            if (!ClickUtils.isFastClick()) {
                return
            }
            decideAd(true)
        }
    }

    // Counts closes while continue_cp_num stays the same: a reward ad at that count,
    // an interstitial ad one close later, after which the stored count starts over
    private fun decideAd(isTakeSmall: Boolean? = false) {
        // Example with continue_cp_num 3 and a stored 0: takes store 1 and 2, the third shows a
        // reward ad and stores 3, and the fourth reaches 4, shows an interstitial and stores 0. A
        // VIP user or a value of 0 or less skips ads and the count.
        var continueCpNum = bean?.continue_cp_num ?: 0
        var index = 0
        if (!AppConstants.isVip() && continueCpNum > 0) {
            var closeCount = SpUtils.getInt("KEY_CLOSE_ANSWER_RED_DIALOG_COUNT", 0)
            // lastContinueCpNum is static and starts at 0, so the first take in a process, or a
            // changed value, discards the stored count.
            if (continueCpNum != lastContinueCpNum) {
                lastContinueCpNum = continueCpNum
                closeCount = 0
            }
            closeCount += 1
            DebugLog.debug("答题红包111", "$continueCpNum  $closeCount")
            if (closeCount == continueCpNum) {
                AdLoader.showRewardAd(mActivity, 10010, null, { code ->
                    if (isTakeSmall == true) {
                        actionListener.invoke(3)
                    }
                }, { code ->
                    if (isTakeSmall == true) {
                        actionListener.invoke(3)
                    }
                })
                index = closeCount
            } else {
                // On the interstitial, index stays 0, so the stored count starts over.
                if (closeCount == ++continueCpNum) {
                    AdLoader.showInterstitialAd(mActivity, 10010, null, { code ->
                        if (isTakeSmall == true) {
                            actionListener.invoke(3)
                        }
                    }, { code ->
                        if (isTakeSmall == true) {
                            actionListener.invoke(3)
                        }
                    })
                } else {
                    if (isTakeSmall == true) {
                        actionListener.invoke(3)
                    }
                    index = closeCount
                }
            }
            SpUtils.putInt("KEY_CLOSE_ANSWER_RED_DIALOG_COUNT", index)
        } else {
            if (isTakeSmall == true) {
                actionListener.invoke(3)
            }
        }
    }

    companion object {
        private var lastContinueCpNum: Int = 0
        private var currentPopup: BasePopupView? = null
        /**
         * One view model for all popups, created on first use, so its LiveData outlives each
         * popup.
         */
        private val viewModel by lazy { AnswerRedPacketViewModel() }

        @JvmStatic
        @SuppressLint("UseRequireInsteadOfGet")
        fun show(mActivity: Activity, actionListener: (Int) -> Unit): BasePopupView? {
            // Only one popup shows at a time: one still showing is dismissed before the new one
            // takes the slot.
            if (currentPopup?.isShow == true) {
                currentPopup?.dismiss()
            }
            AdManager.preloadAds()
            val view = DialogUtils.createPopupBuilder(mActivity)
            // The popup spans the full screen width.
            view.popupWidth(ScreenUtils.getScreenWidth(mActivity))
            currentPopup = view.asCustom(AnswerRedPacketDialog(mActivity) { actionListener.invoke(it) })
            currentPopup?.show()
            return currentPopup
        }
    }
}
