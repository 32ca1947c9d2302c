/*
 * Shows the result of a gold reward and offers a double-reward button. setGoldData, or
 * showWithGold which calls it, must store the GoldBean, refresh type and module type before the
 * fragment is shown, because initView reads them to fill the text, button state, corner tag and
 * progress bar. initView also adds the granted gold to the balance stored under KEY_USER_GOLD and
 * posts a GoldUpdateEvent after a delay. Each click reports an action code to the listener, then
 * refreshHome dismisses the dialog and may post a RefreshHomeEvent.
 */
package com.garrilix.walk.dialog

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import androidx.fragment.app.FragmentManager
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.walk.GoldCloseEvent
import com.garrilix.common.bean.walk.GoldUpdateEvent
import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogRandomGoldResultBinding
import com.garrilix.walk.home.view.NewHomeStepView
import com.garrilix.walk.plays.activity.CircleLotteryActivity
import com.garrilix.walk.plays.activity.LuckyRedActivity
import com.garrilix.walk.utils.GoldUtils
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.invisible
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import unnamed.AdManager
import unnamed.DebugLog
import unnamed.DelayTask
import unnamed.MainHandler
import unnamed.SpUtils

class ShowYDGoldDialogFragment : BaseDialogFragment(), View.OnClickListener {

    private var listener: OnGoldActionListener? = null
    /**
     * Holds gold.gold as a string; it is shown in the message and also parsed and added to the
     * stored balance.
     */
    private var goldText: String? = null

    private var goldBean:GoldBean? = null

    /**
     * Passed unchanged into every RefreshHomeEvent this dialog posts.
     */
    private var refreshType = 0

    /**
     * Set only when the double button is clicked while remain is above 0; refreshHome then posts
     * only if goldBean.isIs_double is true.
     */
    private var doubleClicked = false

    private var enabled = true

    /**
     * When non-empty, this HTML replaces the formatted dialog_new_gold text.
     */
    private var rewardText: String? = null

    //刷新首页
    private fun refreshHome() {
        // Dismissing comes first, so the dialog closes on every path, including the early return
        // below.
        super.dismissDialog(true)
        // Inside the lucky red or circle lottery screens, no home refresh is posted; the step
        // view's gold animation is switched off instead.
        if (activity != null && (activity is LuckyRedActivity || activity is CircleLotteryActivity)) {
            NewHomeStepView.setCanShowGoldAnimation(false)
            return
        }
        DebugLog.debug("刷新首页1414","")
        //是双倍领取就判断是否已经双倍领取
        if (doubleClicked) {
            //双倍领取  是否双倍领取过
            if (goldBean?.isIs_double == true) {
                // For example, a double claim with isIs_double false posts nothing.
                EventBus.getDefault().post(RefreshHomeEvent(true, refreshType))
            }
        } else {
            EventBus.getDefault().post(RefreshHomeEvent(true, refreshType))
        }
    }

    /**
     * Sets the bar to progress out of max. scale and barWidth are only logged; the width applied
     * to the indicator comes from the getProgressBarWidth callback.
     */
    private fun updateProgress(
        binding: DialogRandomGoldResultBinding,
        max: Int,
        progress: Int
    ) {
        binding.progress.max = max
        binding.progress.progress = progress
        // 设置黄色进度条的宽度
        val scale = progress.toDouble() / max.toDouble()

        val barWidth = (binding.progress.width * scale).toInt()
        DebugLog.info("ShowYDGoldDialogFragment-","binding.progress.progressBarWidth="+binding.progress.getProgressBarWidth())
        DebugLog.info("ShowYDGoldDialogFragment-","scale="+scale)
        DebugLog.info("ShowYDGoldDialogFragment-","binding.progress.width="+binding.progress.width)
        DebugLog.info("ShowYDGoldDialogFragment-","barWidth="+barWidth)
        binding.progress.getProgressBarWidth {
            setProgressWidth(binding, it)
        }
    }


    private fun setProgressWidth(
        binding: DialogRandomGoldResultBinding,
        it: Int
    ) {
        // The indicator is only resized when it already has layout params.
        val params = binding.progressIndexView.layoutParams
        if (params != null) {
            // 设置黄色进度条的宽度
            params.width = it
            // 更新布局参数
            binding.progressIndexView.layoutParams = params
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Closing reports action 0.
            R.id.closeIv -> {
                listener?.onAction(0)
                // module_type is set by setGoldData; a GoldCloseEvent is posted only when it is
                // non-empty.
                if (!TextUtils.isEmpty(module_type))
                    EventBus.getDefault().post(GoldCloseEvent(module_type, true))
                refreshHome()
            }
            R.id.doubleBtnLay -> {
                // A null goldBean counts as remain 0. Remain above 0 reports action 2 and marks
                // the claim as doubled; otherwise action 1 is reported.
                if ((goldBean?.remain ?: 0) > 0) {
                    doubleClicked = true
                    listener?.onAction(2)
                } else {
                    listener?.onAction(1)
                }
                refreshHome()
            }
        }
    }

    override fun getLayoutId(): Int { return R.layout.dialog_random_gold_result }

    override fun initView(view: View) {
        // Without a window, none of the views are set up and the balance is not updated.
        val window = dialog?.window ?: return
        window.setDimAmount(0.85f)
        AdManager.setScene(AdManager.getCurrentScene())
        val binding = DialogRandomGoldResultBinding.bind(view) ?: return
        closeView = binding.closeIv
        binding.closeIv.setOnClickListener(this)
        val bottomButtonLay = binding.doubleBtnLay
        val ivDouble = binding.ivDouble
        val tvGold = binding.goldTv
        val guideFingerLay = binding.layerGuideBinding.rootLayout
        bottomButtonLay.setOnClickListener(this)
        // With nothing left to double, the button keeps its btn_text but loses its animation, the
        // double icon and the guide finger.
        if ((goldBean?.remain ?: 0) <= 0) {
            binding.doubleBtnLay.clearAnimation()
            binding.doubleBtnIv.text = goldBean?.btn_text?:""
            ivDouble.gone()
            guideFingerLay.gone()
        } else {
            binding.doubleBtnIv.text = goldBean?.btn_text?:""
            val animation = AnimationUtils.loadAnimation(mActivity, R.anim.dialog_double_btn_anim)
            binding.doubleBtnLay.animation = animation
            ivDouble.visible()
            guideFingerLay.visible()
            binding.layerGuideBinding.cashRedTips.gone()
        }
        if (goldBean?.jiaobiao_text.isNullOrEmpty()) {
            // invisible, not gone, so the tag keeps its space in the layout.
            binding.tagLay.invisible()
        } else {
            binding.tagLay.visible()
            binding.tagTv.text = goldBean?.jiaobiao_text
        }
        // Any Throwable while building the HTML leaves goldTv with its layout text.
        try {
            if (TextUtils.isEmpty(rewardText)) {
                tvGold.text = Html.fromHtml(getString(R.string.dialog_new_gold,""+ goldText))
            } else {
                tvGold.text = Html.fromHtml(rewardText)
            }
        } catch (e: Throwable) {

        }
        // Runs on every initView. For example, if parseGold gives 100 for the stored value and 20
        // for goldText, "120" is stored and formatted for display.
        val currentUserGold = GoldUtils.parseGold(SpUtils.getString("KEY_USER_GOLD", "0"))
        val newUserGold = currentUserGold + GoldUtils.parseGold(goldText)
        SpUtils.putString("KEY_USER_GOLD",  newUserGold.toString())
        val goldToRmbText = GoldUtils.formatGold(newUserGold)
        binding.userMoneyTv.text = goldToRmbText+"元"
        DebugLog.info("ShowYDGoldDialogFragment-","newUserGold ="+newUserGold)
        DebugLog.info("ShowYDGoldDialogFragment-","goldToRmbText ="+goldToRmbText)

        // A missing jindu_num shows an empty bar; the value is read against a max of 100.
        val currentProgress = goldBean?.jindu_num?:0
        // Posted so that the bar's width is measured after layout.
        binding.progress.post {
            updateProgress(binding, 100, currentProgress)
        }
        //延时300毫秒发送金币更新事件
        MainHandler.postDelayed(object : DelayTask(){
            override fun run() {
                EventBus.getDefault().post(GoldUpdateEvent())
            }
        },300)
    }

    fun setOnActionListener(listener: OnGoldActionListener?) {
        this.listener = listener
    }

    fun showWithGold(manager: FragmentManager, tag: String?, goldBean: GoldBean, refreshType: Int, moduleType: String?) {
        setGoldData(goldBean, refreshType, moduleType)
        super.show(manager, tag)
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    /**
     * Action codes are 0 for close, 1 for a double click with nothing remaining, and 2 for a
     * double click with remain above 0.
     */
    interface OnGoldActionListener { fun onAction(action: Int) }

    fun setGoldData(gold: GoldBean, refreshType: Int, moduleType: String?) {
        goldBean = gold
        goldText = gold.gold.toString()
        this.refreshType = refreshType
        module_type = moduleType
        rewardText = gold.reward_text
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * The arguments bundle is empty; setGoldData must still be called before the fragment is
         * shown.
         */
        fun createInstance(): ShowYDGoldDialogFragment {
            val fragment = ShowYDGoldDialogFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
