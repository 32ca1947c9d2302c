/*
 * Shows a dimmed, full-height dialog that lists one step per required video and marks each step as
 * watched, current or pending using the view model's extra data. Its main button either submits
 * the withdrawal or starts an ad. Data flows from requestVideoInfo into extraData, and the
 * extraData observer rebuilds progressList and scrolls the list. The withdrawal result observer
 * then opens a success popup that can reopen a fresh instance of this dialog. needNum and
 * finishedNum are shared by updateProgress, scrollToCurrent and onWithdrawClick, and closing
 * through dismissWithResult posts dismissal events on the EventBus.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.withdraw.tixian.BaseWithdrawDialogFragment
import com.common.withdraw.tixian.WithdrawInfoBean2
import com.garrilix.ad.msdk.presenter.BottomAdPresenter
import com.garrilix.answer.R
import com.garrilix.walk.databinding.DialogWithdrawExtraBinding
import com.garrilix.answer.mvvm.ui.adapter.WithdrawExtraItemAdapter
import com.garrilix.answer.mvvm.viewmodel.WithdrawExtraViewModel
import com.garrilix.answer.yudong.ExtraVideoGoldDialogFragment
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.WithdrawExtraProgressBean
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.bean.tx.EwjlBean
import com.garrilix.common.dialog.ADTransitionDialog
import com.garrilix.common.event.DialogDismissStateEvent
import com.garrilix.common.event.EventCodes
import com.garrilix.common.event.WithdrawDialogDismissEvent
import com.garrilix.common.event.WithdrawExtraCloseEvent
import com.garrilix.common.utils.ClickUtils
import com.lxj.xpopup.XPopup
import androidx.recyclerview.widget.RecyclerView
import me.hgj.jetpackmvvm.ext.view.gone
import org.greenrobot.eventbus.EventBus
import unnamed.AppConfigRequest
import unnamed.BuriedPoint
import unnamed.EventTracker
import unnamed.RequestErrorFormatter

class WithdrawExtraDialogFragment : BaseWithdrawDialogFragment<WithdrawExtraViewModel, DialogWithdrawExtraBinding>() {
    private var adapter: WithdrawExtraItemAdapter? = null
    /**
     * Looked up from the binding root on every access, so it can only be used once mDatabind
     * exists, from initView onward.
     */
    private val recycler: RecyclerView get() = mDatabind.root.findViewById(R.id.recycler)

    /**
     * Cleared and refilled on every extraData update, and the same list instance is handed to the
     * adapter each time.
     */
    private var progressList = mutableListOf<WithdrawExtraProgressBean>()
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Copied from extraData in updateProgress, and both stay 0 until the first update arrives,
     * which sends a withdraw-button click down the ad path.
     */
    private var needNum = 0
    private var finishedNum = 0


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mViewModel.getEnableClick(requireActivity())

        if (dialog != null) {
            // Dims the background to 0.7 and stretches the window to full height, and the changes
            // take effect when the attributes are written back to the window.
            dialog?.window?.attributes!!.apply {
                dimAmount = 0.7f
                height = ViewGroup.LayoutParams.MATCH_PARENT
                dialog?.window?.attributes = this
                dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
        }

        // The adapter is created here, and until then adapter?.setList in updateProgress skips the
        // update.
        setupRecycler()

        mDatabind.closeIcon.visibility = View.VISIBLE
        loadBottomAd(mDatabind.adContainer, BottomADParam(true, "提现页-观看视频进度弹窗", ""))
        mDatabind.closeIcon.setOnClickListener { onCloseClick(it) }
        mDatabind.ensureIcon.setOnClickListener { onWithdrawClick(it) }


        EventTracker.getInstance().track(AppConstants.TRACK_CATEGORY, "ksptx10yuan_view")
    }

    override fun initData() {
        super.initData()
        mViewModel.requestVideoInfo("1")
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.extraData.observe(this, { onEwjlChanged(it) })
        mViewModel.remainNumData.observe(this, { saveRemainNum(it) })
        // Every loadingData emission opens the gold dialog, whatever its value.
        mViewModel.loadingData.observe(this, { onGoldDialogRequested(it) })
        mViewModel.withdrawResult.observe(this, { onWithdrawResult(it) })
    }

    private fun onGoldDialogRequested(isClose: Boolean?) {
        showGoldDialog()
    }

    private fun showGoldDialog() {
        if (ClickUtils.isClickAllowed()) {
            ExtraVideoGoldDialogFragment.newInstance().show(requireFragmentManager(), ExtraVideoGoldDialogFragment::javaClass.toString())
        }
    }


    private fun onCloseClick(view: View) {
        EventBus.getDefault().post(WithdrawExtraCloseEvent())
        dismissWithResult()
    }

    private fun onWithdrawResult(data: WithdrawInfoBean2) {
        // If remainNumData still reads 1 when the result arrives, the cached remaining count is
        // set to 0, treating this withdrawal as the last one.
        if (mViewModel.remainNumData.value == 1) {
            AppConfigRequest.appConfig.sytxcs = 0
        }
        showWithdrawSuccessDialog(data)
    }

    private fun saveRemainNum(remainNum: Int) {
        // Copies each remainNumData emission into the app-wide config.
        AppConfigRequest.appConfig.sytxcs = remainNum
    }

    private fun onEwjlChanged(data: EwjlBean) {
        Log.e("withdraw_log", "收到数据:" + RequestErrorFormatter.format(data))
        updateProgress()
    }

    private fun updateProgress() {
        val value = mViewModel.extraData.value
        needNum = value?.needNum ?: 0
        finishedNum = value?.finishNum ?: 0


        // The button image depends on exact equality. With needNum 3, finishedNum 3 shows the
        // plain image, while finishedNum 2 shows the ad variant. With no data both values are 0,
        // so the plain image shows even though a click still takes the ad path.
        mDatabind.ensureIcon.setImageResource(if (finishedNum == needNum) R.mipmap.icon_withdraw_extra_dialog_btn_second else R.mipmap.icon_withdraw_extra_dialog_btn_second_ad)

        progressList.clear()
        for (i in 0 until needNum) {
            val progressBean = WithdrawExtraProgressBean()
            progressBean.text = "看第${i + 1}个视频"
            progressList.add(progressBean)
        }
        // Each row's status comes from its index: the index equal to finishedNum is current (1),
        // lower indices are done (2) and higher ones are pending (0). For example, needNum 4 and
        // finishedNum 2 give 2,2,1,0, and once finishedNum reaches needNum no row is 1.
        progressList.forEachIndexed { index, it ->
            if (index == finishedNum) {
                it.status = 1
            } else if (index < finishedNum) {
                it.status = 2
            } else {
                it.status = 0
            }
        }
        adapter?.setList(progressList)

        // Posting the scroll delays it until the recycler has handled the new list.
        recycler.post {
            scrollToCurrent()
        }
    }

    private fun setupRecycler() {
        layoutManager = LinearLayoutManager(context)

        recycler.layoutManager = layoutManager
        adapter = WithdrawExtraItemAdapter()
        recycler.adapter = adapter
    }

    private fun scrollToCurrent() {
        // The list stays at the top while finishedNum is below 4. From 4 on, the last finished row
        // is pinned to the top, so finishedNum 5 scrolls to position 4 and the current row sits
        // just beneath it.
        if (finishedNum - 2 < 2) {
            layoutManager?.scrollToPositionWithOffset(0, 0)
        } else {
            layoutManager?.scrollToPositionWithOffset(finishedNum - 1, 0)
        }
    }

    private fun onWithdrawClick(view: View) {
        val data = mViewModel.extraData.value
        // A withdrawal needs at least one required video, with all of them watched. Otherwise the
        // video timer is cancelled and a rewarded ad starts through the transition dialog.
        if (needNum > 0 && finishedNum >= needNum) {
            // The dialog is dismissed directly rather than through dismissWithResult, so this path
            // posts no dismissal events.
            dialog?.dismiss()
            submitWithdraw()
        } else {
            mViewModel.videoTimer?.cancel()
            showAdTransitionDialog("coin")
        }
    }

    private fun submitWithdraw() {
        val data = mViewModel.extraData.value
        val withdrawInfoBean = WithdrawInfoBean2()
        withdrawInfoBean.withdrawId = data?.withdrawId ?: ""
        withdrawInfoBean.captchaId = data?.captchaId ?: ""
        // isVerifyCaptcha and isVerifyPhone are asserted non-null, so submitting throws if
        // extraData or either flag is null. The other fields fall back to empty, zero or false.
        withdrawInfoBean.isVerifyCaptcha = data?.isVerifyCaptcha!!
        withdrawInfoBean.isVerifyPhone = data.isVerifyPhone!!
        withdrawInfoBean.money = data.money ?: 0f
        withdrawInfoBean.type = data.type ?: ""
        withdrawInfoBean.verifyMode = data.verifyMode ?: ""
        withdrawInfoBean.isBindZfb = data.bind_zfb ?: false
        withdrawInfoBean.isBindWx = data.bind_wx ?: false
        // showWithdrawSuccessDialog maps txType 2 to 0 when it builds MakePaymentDialog.
        withdrawInfoBean.txType = 2

        mViewModel.showSmallLoading(true)

        mViewModel.setWithdrawInfo(withdrawInfoBean)

        mViewModel.requestWithdraw(requireActivity(), withdrawInfoBean, 1)
    }

    @BuriedPoint(desc = "提现到账弹窗", key = "cashout-popup-show", name = "cashout")
    private fun showWithdrawSuccessDialog(infoBean: WithdrawInfoBean2) {
        // The popup type is -1 for a big withdrawal, 1 for the last one and 2 otherwise, and isBig
        // wins when both flags are set.
        var type = 2
        if (infoBean.isBig) {
            type = -1
        } else if (infoBean.isLastTx) {
            type = 1
        } else {
            type = 2
        }
        activity?.apply {
            XPopup.Builder(this)
                    .shadowBgColor(Color.parseColor("#cc000000"))
                    .asCustom(
                            MakePaymentDialog(
                                    this,
                                    infoBean.money.toString(),
                                    if (infoBean.txType == 2) 0 else 1,
                                    infoBean.tips,
                                    "提现成功弹窗底部",
                                    true, type, infoBean.bigSuccessBtn ?: "", infoBean.isBig
                            ) { code ->
                                if (code == 1) {
                                    Log.e("withdraw_log", "点击了继续提现---")
                                    // Code 1 opens a new instance unless this was the last
                                    // withdrawal, and after any code this dialog is dismissed with
                                    // its events.
                                    if (!infoBean.isLastTx) {
                                        val fragment = WithdrawExtraDialogFragment.obtainInstance()
                                        fragment.showInManager(activity?.supportFragmentManager)
                                    }
                                }
                                dismissWithResult()
                            }).show()

        }
    }

    private fun showAdTransitionDialog(type: String) {
        // Only the "coin" type starts the interstitial ad from the transition dialog's callback,
        // and any other type does nothing.
        ADTransitionDialog.show(activity) {
                            if ("coin" == type) {
                                //观看激励视频激励
                                mViewModel.showInterstitialAd(requireActivity(), EventCodes.COIN_VIDEO)
                            }
                        }
    }

    /**
     * After the base dismissal, this posts a true dismiss-state event and a withdraw-dismiss
     * event, which pair with the false state that onResume posts.
     */
    override fun dismissWithResult(result: Any?) {
        super.dismissWithResult(result)
        EventBus.getDefault().post(DialogDismissStateEvent(true))
        EventBus.getDefault().post(WithdrawDialogDismissEvent())
    }

    override fun onResume() {
        super.onResume()
        // Marks the dialog as showing again on every resume.
        EventBus.getDefault().post(DialogDismissStateEvent(false))
    }

    override fun isDismissed(): Boolean {
        // Returns true whatever the dialog's actual state.
        return true
    }

    override fun onDetach() {
        super.onDetach()
        // Clears view-model state on detach and sends the same tracking key as initView a second
        // time.
        mViewModel.clear()
        EventTracker.getInstance().track(AppConstants.TRACK_CATEGORY, "ksptx10yuan_view")
    }

    override fun layoutId(): Int {
        return R.layout.dialog_withdraw_extra
    }

    companion object {
        private val TAG = "WithdrawFragment"

        /**
         * Replaced on every obtainInstance call, and showInManager shows whatever it holds.
         */
        private var fragmentInstance: WithdrawExtraDialogFragment? = null

        @JvmStatic
        fun obtainInstance(): WithdrawExtraDialogFragment {
            fragmentInstance = WithdrawExtraDialogFragment()
            return fragmentInstance!!
        }
    }


    // Shows the most recently created instance, not necessarily this one
    fun showInManager(manager: FragmentManager?) {
        Log.e("666666", "show-manager:" + manager)
        if (manager == null) return
        fragmentInstance?.show(manager, TAG)
    }

    fun loadBottomAd(layout: FrameLayout?, param: BottomADParam) {
        // When ads are disabled, the container is hidden and no presenter is used.
        if (AppConstants.isAdDisabled()) {
            layout?.gone()
            return
        }
        val presenter = BottomAdPresenter.getInstance(activity)
        // The parameters are set before showAd, which renders into the given container.
        presenter.setAdParams(param.isDialog, param.module_type, param.did)
        presenter.showAd(activity, layout)
    }
}
