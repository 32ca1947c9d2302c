/*
 * Shows a full-screen dialog that tracks how many reward videos have been watched toward an extra
 * withdrawal, then either plays another video or submits the withdrawal. initData asks the view
 * model for the progress bean. createObserver wires view-model LiveData so a new bean redraws the
 * list and button, countdown ticks update the button text, and a withdrawal result opens a result
 * dialog and closes this one. needNum and finishedCount are copied from the latest bean in
 * refreshProgress and then decide what the reward button does.
 */
package com.garrilix.walk.dialog

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.withdraw.tixian.BaseWithdrawDialogFragment
import com.common.withdraw.tixian.WithdrawParams
import com.garrilix.ad.msdk.presenter.BannerPresenter
import com.garrilix.common.app.App
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.BottomADParam
import com.garrilix.common.bean.EwjlBean
import com.garrilix.common.bean.WithdrawExtraProgressBean
import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.garrilix.common.dialog.ADTransitionDialog
import com.garrilix.common.dialog.CommonDialog
import com.garrilix.common.event.EventType
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogWithdrawExtraBinding
import com.garrilix.walk.home.adapter.WithdrawExtraItemAdapter
import com.garrilix.walk.home.viewmodel.WithdrawExtraViewModel
import com.lxj.xpopup.XPopup
import kotlinx.android.synthetic.main.dialog_withdraw_extra.*
import me.hgj.jetpackmvvm.ext.view.gone
import org.greenrobot.eventbus.EventBus
import unnamed.Analytics
import unnamed.SwitchConfig

class WithdrawExtraDialogFragment : BaseWithdrawDialogFragment<WithdrawExtraViewModel, DialogWithdrawExtraBinding>() {

    /**
     * Kept so scrollToCurrent can scroll after the list has been laid out.
     */
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Copied from the bean's finishNum on every refreshProgress; 0 when the bean or the field is
     * null.
     */
    private var finishedCount = 0
    private var adapter: WithdrawExtraItemAdapter? = null
    /**
     * Copied from the bean's needNum; it is also the number of rows built, so 0 means an empty
     * list.
     */
    private var needNum = 0
    /**
     * Reused across refreshes: it is cleared and rebuilt each time, not replaced.
     */
    private val progressList: MutableList<WithdrawExtraProgressBean> = mutableListOf()

    override fun initData() {
        super.initData()
        viewModel.loadWithdrawExtraVideo("1")
    }

    /**
     * Observers use this fragment as lifecycle owner, so they stop when it is destroyed.
     */
    override fun createObserver() {
        super.createObserver()
        viewModel.beanLiveData.observe(this, ::onDataChanged)
        viewModel.remainNumLiveData.observe(this, ::onRemainNumChanged)
        viewModel.skipEnabledLiveData.observe(this, ::onLoadingVisibilityChanged)
        viewModel.countdownLiveData.observe(this, ::onCountdownChanged)
        viewModel.withdrawResultLiveData.observe(this, ::onWithdrawResult)
    }

    /**
     * When ads are disabled the container is hidden and no banner is requested; otherwise the
     * shared BannerPresenter is configured from the param before showing into the layout.
     */
    fun showBottomAd(layout: FrameLayout?, param: BottomADParam) {
        if (AppConstants.isAdDisabled()) {
            layout?.gone()
            return
        }
        val presenter = BannerPresenter.getInstance(requireActivity())
        presenter.configure(param.isDialog, param.module_type, param.did)
        presenter.show(activity, layout)
    }

    override fun isFullScreen(): Boolean = true

    override fun layoutId(): Int = R.layout.dialog_withdraw_extra

    /**
     * viewModel.initWith runs before any timer or ad call below, since those go through the view
     * model.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        viewModel.initWith(requireActivity())
        // Dims the area behind at 0.7 and stretches the window to full height; the attributes are
        // read, changed and written back because changing the copy alone has no effect until
        // reassigned.
        if (dialog != null) {
            val params = dialog?.window?.attributes!!
            params.dimAmount = 0.7f
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            dialog?.window?.attributes = params
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        setupRecyclerView()
        // 跳过按钮显示逻辑
        if (SwitchConfig.appConfig.ksptxtc_gban_djs <= 0) {
            mDatabind.skipView.visibility = View.VISIBLE
        } else {
            viewModel.startAdTimer(SwitchConfig.appConfig.ksptxtc_gban_djs)
        }
        showBottomAd(mDatabind.adContainer, BottomADParam(true, "提现页-观看视频进度弹窗", ""))
        mDatabind.skipView.setOnClickListener(::onCloseClick)
        mDatabind.rewardBtn.setOnClickListener(::onRewardClick)
        Analytics.instance.report(App.instance, "ksptx10yuan_view")
    }

    /**
     * When the last observed remaining count is exactly 1, sytxcs is set to 0 directly; any other
     * value keeps whatever onRemainNumChanged stored.
     */
    private fun onWithdrawResult(u: WithdrawParams) {
        val remain = viewModel.remainNumLiveData.value
        if (remain != null && remain == 1) {
            SwitchConfig.appConfig.sytxcs = 0
        }
        showWithdrawResultDialog(u)
        closeWithdraw()
    }

    private fun setupRecyclerView() {
        layoutManager = LinearLayoutManager(context)
        recycler.layoutManager = layoutManager
        adapter = WithdrawExtraItemAdapter()
        recycler.adapter = adapter
    }

    private fun onCloseClick(view: View?) {
        closeWithdraw()
    }

    /**
     * With needNum 3, finishedCount 3 submits; finishedCount 2 cancels any running auto-play
     * countdown, so it cannot also start an ad, and shows the transition dialog instead. needNum 0
     * never submits.
     */
    private fun onRewardClick(view: View?) {
        val param = viewModel.beanLiveData.value
        if (needNum > 0 && finishedCount >= needNum) {
            submitWithdraw()
        } else {
            val mCountdownTimer = viewModel.countdownTimer
            mCountdownTimer?.cancel()
            showAdTransitionDialog("coin")
        }
    }

    private fun onDataChanged(bean: EwjlBean?) {
        refreshProgress()
    }

    /**
     * Mirrors every remaining-count update into the shared config so other screens read the same
     * value.
     */
    private fun onRemainNumChanged(remainNum: Int) {
        SwitchConfig.appConfig.sytxcs = remainNum
    }

    /**
     * Only ever shows the skip button; a false value leaves its visibility unchanged.
     */
    private fun onLoadingVisibilityChanged(loading: Boolean) {
        if (loading) {
            mDatabind.skipView.visibility = View.VISIBLE
        }
    }

    /**
     * Any value other than -1 is shown as seconds on the button, e.g. 5 gives "去完成（5s）"; -1 starts
     * the full-screen reward ad without a tap.
     */
    private fun onCountdownChanged(integer: Int?) {
        // -1 表示倒计时结束，自动播放视频
        if (integer == null || integer != -1) {
            mDatabind.submitBtn.text = "去完成（${integer}s）"
        } else {
            viewModel.showFullRewardAd(requireActivity(), EventType.FULL_REWARD)
        }
    }

    /**
     * With finishedCount below 5 the list stays at the top; from 5 on the row before the current
     * one goes to the top, e.g. finishedCount 7 scrolls row 6 to the top.
     */
    private fun scrollToCurrent() {
        if (finishedCount - 2 < 3) {
            layoutManager?.scrollToPositionWithOffset(0, 0)
        } else {
            layoutManager?.scrollToPositionWithOffset(finishedCount - 1, 0)
        }
    }

    /**
     * The reward ad is started from the dialog's callback only for the "coin" type; other types
     * just show the dialog.
     */
    private fun showAdTransitionDialog(type: String) {
        XPopup.Builder(activity)
            .asCustom(
                ADTransitionDialog(
                    requireActivity(),
                    activity?.getString(R.string.sending_award_for_you)
                ) {
                    if ("coin" == type) {
                        viewModel.showFullRewardAd(requireActivity(), EventType.FULL_REWARD)
                    }
                }).show()
    }

    private fun showWithdrawResultDialog(u: WithdrawParams) {
        val dialog = CommonDialog(activity, true)
        dialog.setCanceledOnTouchOutside(true)
        val view = View.inflate(activity, R.layout.dialog_withdraw_cash, null)
        val titleTv = view.findViewById<TextView>(R.id.titleTv)
        val moneyTv = view.findViewById<TextView>(R.id.moneyTv)
        val closeBtn = view.findViewById<ImageView>(R.id.close_btn)
        val submitBtnTv = view.findViewById<TextView>(R.id.submitBtnTv)
        val targetTv = view.findViewById<TextView>(R.id.targetTv)
        val tipsTv = view.findViewById<TextView>(R.id.tipsTv)
        val topIv = view.findViewById<ImageView>(R.id.topIv)
        val desTv = view.findViewById<TextView>(R.id.desTv)
        // Type 2 selects tx_icon_zfb_blue and its record hint; every other type uses the other
        // icon and hint.
        if (u.withdrawType == 2) {
            topIv.setImageResource(R.mipmap.tx_icon_zfb_blue)
            desTv.text = "提现记录可到“支付宝余额”中查看"
        } else {
            topIv.setImageResource(R.mipmap.dialog_icon_wechat_top)
            desTv.text = "提现记录可到“微信零钱-零钱记录”中查看"
        }
        titleTv.text = getString(R.string.app_name) + "提现已到账"
        moneyTv.text = "+" + u.money
        // A non-empty targetText means a follow-up task exists and is shown; otherwise the dialog
        // reports all tasks done.
        if (!TextUtils.isEmpty(u.targetText)) {
            tipsTv.text = "收到一个新的提现任务"
            targetTv.text = u.targetText
        } else {
            tipsTv.text = "提现任务"
            targetTv.text = "已全部完成"
        }
        closeBtn.setOnClickListener { dialog.dismiss() }
        submitBtnTv.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setContentLayout(view)
        // The guard keeps a second show call from being made on a dialog already on screen.
        if (!dialog.isShowing) dialog.show()
    }

    /**
     * Builds the withdrawal request from the current bean, with empty strings, 0 and false
     * standing in for null fields; withdrawType is fixed at 2.
     */
    private fun submitWithdraw() {
        val data = viewModel.beanLiveData.value
        val u = WithdrawParams()
        u.withdrawId = data?.withdrawId ?: ""
        u.captchaId = data?.captchaId ?: ""
        u.verifyCaptcha = data?.isVerifyCaptcha!!
        u.verifyPhone = data.isVerifyPhone!!
        u.money = data.money ?: 0f
        u.type = data.type ?: ""
        u.verifyMode = data.verifyMode ?: ""
        u.bindWx = data.bind_wx ?: false
        u.bindZfb = data.bind_zfb ?: false
        u.withdrawType = 2
        // Loading is set and the request is stored on the view model before withdraw is called;
        // the result arrives through withdrawResultLiveData.
        viewModel.setLoading(true)
        viewModel.setTxInfo(u)
        viewModel.withdraw(requireActivity(), u, 1)
    }

    private fun refreshProgress() {
        val data = viewModel.beanLiveData.value
        needNum = data?.needNum ?: 0
        finishedCount = data?.finishNum ?: 0
        // Three cases: unfinished with a positive delay shows the ad icon and starts the countdown
        // that drives onCountdownChanged; unfinished without a delay shows the icon and static
        // text; finished removes the icon and offers withdrawal.
        if (finishedCount < needNum && SwitchConfig.appConfig.ksptxtc_qwcan_djs > 0) {
            mDatabind.submitBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.mipmap.small_ad, 0, 0, 0
            )
            viewModel.startCountdown(SwitchConfig.appConfig.ksptxtc_qwcan_djs)
        } else if (finishedCount < needNum) {
            mDatabind.submitBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.mipmap.small_ad, 0, 0, 0
            )
            mDatabind.submitBtn.text = "去完成"
        } else {
            mDatabind.submitBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            mDatabind.submitBtn.text = "去提现"
        }

        progressList.clear()
        for (i in 0 until needNum) {
            val bean = WithdrawExtraProgressBean()
            bean.text = "看第" + (i + 1) + "个视频"
            progressList.add(bean)
        }

        // Status 2 marks rows already watched, 1 the next one, 0 the rest; e.g. needNum 3 and
        // finishedCount 1 give 2, 1, 0, and finishedCount 3 gives all 2.
        for (i in progressList.indices) {
            val bean = progressList[i]
            bean.status = if (i == finishedCount) {
                1
            } else if (i < finishedCount) {
                2
            } else {
                0
            }
        }
        adapter?.ǔ(progressList)
        // Posted so the scroll runs after the adapter's new rows are laid out.
        recycler.post { scrollToCurrent() }
    }

    /**
     * On detach, a home-refresh event is posted for the main home position and the view model is
     * cleared.
     */
    override fun onDetach() {
        super.onDetach()
        Log.e("gaohua", "额外奖励弹窗销毁了...")
        EventBus.getDefault().ᢺ(
            RefreshHomeEvent(
                true, RefreshHomeEvent.POSITION_HOME_MAIN
            )
        )
        viewModel.clear()
        Analytics.instance.report(App.instance, "ksptx10yuan_view")
    }

    companion object {
        /**
         * Holds the fragment last made by newInstance; showDialog shows this one, not the
         * receiver.
         */
        private var instance: WithdrawExtraDialogFragment? = null
        private var fragmentTag = "WithdrawFragment"

        @JvmStatic
        fun newInstance(): WithdrawExtraDialogFragment {
            instance = WithdrawExtraDialogFragment()
            return instance!!
        }
    }

    /**
     * Does nothing when fragmentManager is null or newInstance has not been called yet.
     */
    fun showDialog(fragmentManager: FragmentManager?) {
        fragmentManager?.let {
            instance?.show(it, fragmentTag)
        }
    }
}
