/*
 * Shows the red-packet reward result dialog. setData stores a GoldBean along with its did, amounts
 * and list position. From two of those values, user_money and did, initView chooses the title,
 * button text, ad icon and button animation, and onClick branches on the same values. A user_money
 * of at least 0.01 takes the withdraw path and notifies the CloseCallback. Below that, an empty
 * did simply closes the dialog, while a non-empty did first requests a double-reward video. Every
 * close goes through closeDialog, which refreshes home at once and posts a gold update 300 ms
 * later; page tracking starts in initView and stops in onDismiss.
 */
package com.garrilix.walk.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.walk.GoldCloseEvent
import com.garrilix.common.bean.walk.GoldUpdateEvent
import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.garrilix.common.event.EventCodes
import com.garrilix.common.event.RefreshHomeEvent2
import com.garrilix.walk.R
import org.greenrobot.eventbus.EventBus
import unnamed.AdManager
import unnamed.CloseCallback
import unnamed.DelayTask
import unnamed.EventTracker
import unnamed.MainHandler

class NewLmkGoldResultDialogFragment : BaseDialogFragment(), View.OnClickListener {


    private var money: String? = null
    private var hongbao: String? = null
    private var listener: CloseCallback? = null
    /**
     * The list position from setData, passed back in RefreshHomeEvent when the dialog closes.
     */
    private var position = 0
    private var goldBean: GoldBean?=null
    private var taskId:String?=null

    companion object {
        fun newInstance(): NewLmkGoldResultDialogFragment {

            val fragment = NewLmkGoldResultDialogFragment()
            //setArguments
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }


    /**
     * Builds the double-reward video request with type 23001, the stored taskId and did, and
     * position EventCodes.REWARD_DOUBLE.
     */
    private fun sendDoubleRewardRequest() {
        val param= RewardVideoParam()
        param.type = 23001
        param.taskId = taskId
        param.position = EventCodes.REWARD_DOUBLE
        param.did = did
        requestRewardVideo(param)

    }

    private fun reportRedPacketReward() {
        EventTracker.getInstance().onEvent(null, "Redpacket-reward")
    }

    private fun closeDialog() {
        super.dismissDialog(true)
        // GoldUpdateEvent is delayed 300 ms on the main handler, so it follows the
        // RefreshHomeEvent that is posted immediately below.
        MainHandler.postDelayed(object :DelayTask(){
            override fun run() {
                EventBus.getDefault().post(GoldUpdateEvent())
            }

        },300)
        EventBus.getDefault().post(RefreshHomeEvent(true, position))
    }

    /**
     * isClose selects the close labels. Otherwise the label depends first on whether user_money is
     * at least 0.01, then on did. An empty did uses the 翻倍奖励 labels and a non-empty did the 首次奖励
     * labels. Only the case with a low balance and a non-empty did also logs Redpacket-dehbclick.
     */
    private fun reportClick(isClose: Boolean) {
        if (isClose) {
            if (TextUtils.isEmpty(did)) {
                EventTracker.getInstance().onEventValue(null, "redpacket-popup-click", "翻倍奖励-关闭")
            } else {
                EventTracker.getInstance().onEventValue(null, "redpacket-popup-click", "首次奖励-关闭")
            }
        } else {
            // A null goldBean or user_money counts as 0.0 and falls into the low-balance branch.
            if ((goldBean?.user_money ?: 0.0) >= 0.01) {
                if (TextUtils.isEmpty(did)) {
                    EventTracker.getInstance().onEventValue(null, "redpacket-popup-click", "翻倍奖励-立即提现")
                } else {
                    EventTracker.getInstance().onEventValue(null, "redpacket-popup-click", "首次奖励-立即提现")
                }
            } else {
                if (TextUtils.isEmpty(did)) {
                    EventTracker.getInstance().onEventValue(null, "redpacket-popup-click", "翻倍奖励-关闭")
                } else {
                    EventTracker.getInstance().onEventValue(null, "redpacket-popup-click", "首次奖励-翻倍")
                    EventTracker.getInstance().onEvent(null, "Redpacket-dehbclick")
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return  R.layout.dialog_hong_bao_gold
    }

    override fun initView(rootView: View) {
        AdManager.setScene(AdManager.getCurrentScene())
        // Darkens the screen behind the dialog to 85 percent dim.
        dialog?.window?.setDimAmount(0.85f)
        sourceName = "ShowGoldDialogFragment"
        val goldTv = rootView.findViewById<TextView>(R.id.goldTv)
        val doubleBtnLay = rootView.findViewById<View>(R.id.doubleBtnLay)
        val doubleBtnIv = rootView.findViewById<View>(R.id.doubleBtnIv)
        val doubleBtnTv = rootView.findViewById<TextView>(R.id.doubleBtnTv)
        val doubleRewardTv = rootView.findViewById<TextView>(R.id.doubleRewardTv)
        val userGoldTv = rootView.findViewById<TextView>(R.id.userGoldTv)
        val titleHintTv = rootView.findViewById<TextView>(R.id.titleHintTv)
        val doubleAdIv = rootView.findViewById<View>(R.id.doubleBtnAdIv)
        closeView = rootView.findViewById(R.id.closeIv)
        val userMoneyTv = rootView.findViewById<TextView>(R.id.userMoneyTv)
        closeView?.setOnClickListener(this)
        doubleBtnIv.setOnClickListener(this)
        // For example, user_money 0.5 selects the withdraw title. If lastOne is true, the button
        // shows the next-day text without animation; otherwise the withdraw text animates. A
        // user_money of 0.0 or null uses the low-balance texts below.
        if ((goldBean?.user_money ?: 0.0) >= 0.01) {
                titleHintTv.text = "恭喜提现"
            if (goldBean?.lastOne == true) {
                doubleBtnTv.text = "明日可提现"
                doubleAdIv.visibility = View.GONE
            } else {
                doubleBtnLay.animation =
                    AnimationUtils.loadAnimation(mActivity, R.anim.dialog_double_btn_anim)
                doubleBtnTv.text = "立刻提现"
                doubleAdIv.visibility = View.GONE
            }
        } else {
            // If tx_tips is null or empty, the fixed minimum-withdrawal hint is shown instead.
            if (TextUtils.isEmpty(goldBean?.tx_tips)) {
                titleHintTv.text = "最低可提现0.01元"
            } else {
                titleHintTv.text = goldBean?.tx_tips.toString()
            }
            // An empty did hides the ad icon, clears the animation and shows plain accept text. A
            // non-empty did shows the ad icon and animates the button, matching the video request
            // onClick sends in that case.
            if (TextUtils.isEmpty(did)) {
                    doubleAdIv.visibility = View.GONE
                    doubleBtnLay.clearAnimation()
                    doubleBtnTv.text = "开心收下"

            } else {
                    doubleAdIv.visibility = View.VISIBLE
                //领取大额红包
                doubleBtnLay.animation = AnimationUtils.loadAnimation(mActivity, R.anim.dialog_double_btn_anim)
                //领取大额红包
                doubleBtnTv.text = "领取大额红包"
            }
        }
        if (TextUtils.isEmpty(goldBean?.fanbei_text)){
            // INVISIBLE keeps the view's space in the layout, so the layout does not shift when
            // there is no fanbei_text.
            doubleRewardTv.visibility = View.INVISIBLE
        } else {
            doubleRewardTv.visibility = View.VISIBLE
            doubleRewardTv.text = goldBean?.fanbei_text
        }
        // setData builds money by string concatenation, so it is empty only when setData never
        // ran, and then the amount shows 1. Once setData has run, the hongbao value is shown
        // instead.
        if (TextUtils.isEmpty(money)) {
            goldTv.text =
                Html.fromHtml(getString(R.string.dialog_money, "1"), Html.FROM_HTML_MODE_COMPACT)
        } else {
            goldTv.text = Html.fromHtml(
                getString(R.string.dialog_money, "" + hongbao),
                Html.FROM_HTML_MODE_COMPACT
            )
        }
        // A null user_hongbao shows as empty text.
        val userMoney: String = goldBean?.user_hongbao?.toString()?:""
        userGoldTv.text = userMoney
        userMoneyTv.text = getString(R.string.dialog_user_money, "${goldBean?.user_money?:""}")
        reportRedPacketReward()
        EventTracker.getInstance().onPageStart(null,"lingmenkanjltc_view")


    }

    fun setData(dialogData: GoldBean, position: Int, moduleType: String?) {
        // The literal string "null" becomes empty, so every TextUtils.isEmpty(did) check treats it
        // as no did.
        val did = if (dialogData.did == "null") "" else dialogData.did
        // Concatenation turns a null field into the text "null" rather than an empty string.
        val hongbao: String = "" + dialogData.hongbao
        val money: String = "" + dialogData.money
        this.hongbao = hongbao
        this.money = money
        this.did = did
        this.position = position
        this.goldBean = dialogData
        this.module_type = moduleType
    }

    override fun onClick(v: View) {
        val id = v.id
        // The close button posts RefreshHomeEvent2, then closes through closeDialog, then reports,
        // in that order.
        if (id == R.id.closeIv) {
            EventBus.getDefault().post(RefreshHomeEvent2())

                closeDialog()
            reportClick(true)
        }
        if (id == R.id.doubleBtnIv) {
            if ((goldBean?.user_money ?: 0.0) >= 0.01) {
                // Passes 1 to the callback. If setListener was never called, nothing is notified.
                listener?.onClose(1)
                closeDialog()
            } else {
                if (TextUtils.isEmpty(did)) {
                        closeDialog()
                    // GoldCloseEvent is posted only when setData supplied a non-empty module type.
                    if (!TextUtils.isEmpty(module_type)) {
                        EventBus.getDefault().post(GoldCloseEvent(module_type, true))
                    }
                } else {
                    // The video request is sent before the dialog closes, while it is still
                    // attached.
                    sendDoubleRewardRequest()
                    EventTracker.getInstance().onEvent(null, "count_click_lmk_hb_double")
                    closeDialog()
                }
            }
            // The click is reported after the branch has run, for all three double-button paths.
            reportClick(false)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Ends the page view that initView started, whichever path dismissed the dialog.
        EventTracker.getInstance().onPageStop(null,"lingmenkanjltc_view")
    }

    fun setListener(listener:CloseCallback) {
        this.listener = listener
    }
}
