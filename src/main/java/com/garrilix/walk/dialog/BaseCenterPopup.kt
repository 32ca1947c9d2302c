/*
 * Abstract centered popup base that gives subclasses two ad helpers. showBottomAd either hides the
 * container when ads are disabled or sets up the shared bottom ad presenter with the parameter
 * fields and shows the ad inside it. showRewardVideo wires a RewardAdHelper to the reward
 * presenter; when the ad finishes, it runs the optional callback and then dismisses the popup.
 * onDestroy drops any EventBus registration.
 */
package com.garrilix.walk.dialog

import android.app.Activity
import android.widget.FrameLayout

import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.ad.msdk.presenter.BottomAdPresenter
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.BottomADParam
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.RewardVideoParam
import com.lxj.xpopup.core.CenterPopupView

import me.hgj.jetpackmvvm.ext.view.gone

import org.greenrobot.eventbus.EventBus

import unnamed.RewardAdCallback
import unnamed.RewardAdHelper
import unnamed.RewardAdListener

abstract class BaseCenterPopup(
    private val mActivity: Activity,
    private val callback: (() -> Unit)? = null,
) : CenterPopupView(mActivity) {

    private var presenter: BestInterFullRewardAdPresenter? = null

    override fun onDestroy() {
        // Checked first so that popups which never registered skip the unregister call.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    override fun ۉ() {
        super.ۉ()
        // Fetched here, and fetched again in showRewardVideo if still null, so a reward video
        // shown before this runs still has a presenter.
        presenter = BestInterFullRewardAdPresenter.getInstance(mActivity)
    }

    /**
     * 显示底部广告
     */
    fun showBottomAd(frameLayout: FrameLayout?, param: BottomADParam) {
        if (AppConstants.isAdDisabled()) {
            frameLayout?.let {
                it.gone()
            }
            return
        }
        val bottomAdPresenter = BottomAdPresenter.getInstance(mActivity)
        bottomAdPresenter.setAdParams(param.isDialog, param.module_type, param.did)
        bottomAdPresenter.showAd(mActivity, frameLayout)
    }

    /**
     * 展示激励广告
     */
    fun showRewardVideo(param: RewardVideoParam) {
        if (presenter == null) {
            presenter = BestInterFullRewardAdPresenter.getInstance(mActivity)
        }
        val iAd = RewardAdHelper(mActivity, param.type)
        // A null taskId is passed as an empty string.
        iAd.setTaskInfo(param.position, param.taskId ?: "", param.did)
        iAd.setListener(object : RewardAdListener {
            override fun onAdFinished(result: String?) {
                callback?.invoke()
                dismiss()
            }

            // Gold results are ignored here; only onAdFinished triggers the callback and the
            // dismiss.
            override fun onGoldResult(bean: GoldBean?, type: String?) {

            }
        })
        presenter?.showAd(mActivity, iAd.getAdConfig(), RewardAdCallback(iAd))
    }
}
