/*
 * Shows the result of taking a red packet. The JSON result, an ad-shown flag and a from-type are
 * read from saved state or arguments. The amounts and names then go into view model fields, and
 * the user list goes into the adapter. A banner ad is placed when the view is built and a one-time
 * ad runs on the first resume; all three inputs are written back on save so a recreated fragment
 * restores them. Finishing, by button or back press, goes through FinishClick, which acts on
 * fromType before closing the activity.
 */
package com.garrilix.walk.reward.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.garrilix.common.bean.reward.RedRewardResultBean
import com.garrilix.common.event.RedRewardFinishEvent
import com.garrilix.mvvm.base.BaseVmDbFragment
import com.garrilix.walk.R
import com.garrilix.walk.databinding.FragmentRedRewardResultBinding
import com.garrilix.walk.home.activity.InnerSplashActivity
import com.garrilix.walk.reward.adapter.RedRewardResultAdapter
import com.garrilix.walk.reward.viewmodel.RedRewardResultViewModel
import java.math.BigDecimal
import org.greenrobot.eventbus.EventBus
import com.garrilix.ad.msdk.presenter.BannerPresenter
import unnamed.AdManager
import unnamed.DebugLog
import unnamed.getStatusBarHeight
import unnamed.setStatusBarLightMode
import unnamed.setStatusBarTransparent

class RedRewardResultFragment : BaseVmDbFragment<RedRewardResultViewModel,
        FragmentRedRewardResultBinding>() {
    /**
     * Set as the layout's click handler in initData and also invoked by the back-press callback.
     */
    inner class FinishClick {
        fun onFinishClick() {
            DebugLog.debug("ChatGroupResultFragment", "click_finish")
            // fromType 1 posts RedRewardFinishEvent(true) and 2 opens the splash screen; any other
            // value, including the default -1 or null, only finishes.
            when (fromType) {
                1 -> {
                    EventBus.getDefault().post(RedRewardFinishEvent(true))
                }

                2 -> {
                    openSplash()
                }
            }
            // The activity is finished in every case, after the event is posted or the splash is
            // started.
            finishActivity()
        }

        private fun openSplash() {
            val intent = Intent(mActivity, InnerSplashActivity::class.java)
            // The type 10 tells the splash screen where it was opened from.
            intent.putExtra(InnerSplashActivity.EXTRA_TYPE, 10)
            mActivity?.startActivity(intent)
        }
    }

    private var resultBean: RedRewardResultBean? = null
    private val mAdapter: RedRewardResultAdapter by lazy { RedRewardResultAdapter() }
    /**
     * A null value counts as already shown, because onResume fires the ad only when the flag is
     * exactly false.
     */
    private var shownSplashAd: Boolean? = false // 是否已经拉过开屏广告了
    private var fromType: Int? = -1

    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {
    }

    private fun showBannerAd() {
        BannerPresenter.getInstance(mActivity).apply { configure(false, "红包奖励结果页", "") }
            .show(mActivity, mDatabind.flAdContainer)
    }

    private fun initStatusBar() {
        setStatusBarTransparent(mActivity)
        // The placeholder view takes the status bar's height so content below it is not drawn
        // under the now transparent bar.
        mDatabind.flStatusBar.layoutParams.height = getStatusBarHeight(mActivity)
    }

    private fun parseArguments(savedInstanceState: Bundle?) {
        // Bundle getters with a default never return null, so arguments are read only when
        // savedInstanceState itself is null, that is, on first creation.
        val rewardTakeRedBean =
            savedInstanceState?.getString("reward_take_red_result", "")
                ?: arguments?.getString("reward_take_red_result", "")
        shownSplashAd =
            savedInstanceState?.getBoolean("shown_splash_ad_for_result", false)
                ?: arguments?.getBoolean("shown_splash_ad_for_result", false)
        // fromType ends up null only when both savedInstanceState and arguments are absent.
        fromType =
            savedInstanceState?.getInt("from_type_reward_result", -1) ?: arguments?.getInt(
                "from_type_reward_result",
                -1
            )
        DebugLog.debug("ChatGroupResultFragment", "pass_data:$rewardTakeRedBean")
        // Malformed JSON is caught and logged, leaving resultBean null so bindResultData falls
        // back to its defaults.
        try {
            resultBean = Gson().fromJson(rewardTakeRedBean, RedRewardResultBean::class.java)
        } catch (e: Throwable) {
            DebugLog.debug("ChatGroupResultFragment", "analyze_json_error")
            e.printStackTrace()
        }
    }

    private fun initRecyclerView() {
        mDatabind.rvUserList.apply {
            layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            // With no item animator, setList replaces rows without change animations.
            itemAnimator = null
            adapter = mAdapter
        }
    }

    private fun finishActivity() {
        activity?.finish()
    }

    @SuppressLint("SetTextI18n")
    private fun bindResultData() {
        // Relies on parseArguments having run first; with a null resultBean the balance shows
        // 0.00.
        mViewModel.balance = resultBean?.user_money ?: "0.00"
        try {
            // toPlainString avoids exponent notation, so "1E+1" becomes "10" while "1.50" stays
            // "1.50".
            mViewModel.amount = BigDecimal(resultBean?.hongbao_money ?: "0.00").toPlainString()
        } catch (e: Throwable) {
            // an amount that is not a number is not shown
        }
        mViewModel.subtitle = "${resultBean?.hongbao_master_name ?: "红包助手"}的红包"
        mViewModel.title = "${resultBean?.hongbao_master_touxiang}"
        mAdapter.setList(resultBean?.user_list)
    }

    override fun initData() {
        mDatabind.setClick(FinishClick())
        mDatabind.setViewModel(mViewModel)
        // Back presses go through the same finish logic as the button, so fromType is honoured
        // either way.
        mActivity?.onBackPressedDispatcher?.addCallback {
            DebugLog.debug("ChatGroupResultFragment", "navigation_bar_back")
            mDatabind.getClick()?.onFinishClick()
        }
        bindResultData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        parseArguments(savedInstanceState)
        initStatusBar()
        initRecyclerView()
        showBannerAd()
    }

    override fun layoutId(): Int {
        return R.layout.fragment_red_reward_result
    }

    override fun onResume() {
        super.onResume()
        // The flag flips before the ad is shown, so a later resume, or a recreation that restores
        // the flag, does not show it again.
        if (shownSplashAd == false) {
            shownSplashAd = true
            AdManager.showAd()
        }
        setStatusBarLightMode(mActivity)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The keys match the ones parseArguments reads, and the bean is turned back into JSON so
        // it round-trips through the same parsing.
        outState.putString(
            "reward_take_red_result",
            gson.toJson(resultBean)
        )
        outState.putBoolean(
            "shown_splash_ad_for_result",
            shownSplashAd ?: false
        )
        outState.putInt(
            "from_type_reward_result",
            fromType ?: -1
        )
        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private val gson: Gson = Gson()
    }

}
