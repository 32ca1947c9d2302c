/*
 * Base for centered popups that can play a reward video ad and fill or hide a bottom ad slot. A
 * reward request goes from the RewardVideoParam into a new RewardVideoDispatcher, which is set
 * with position, task id and did. Its callback dismisses the popup on error. The dispatcher's
 * title and an AdLoadListener wrapping it are then passed to the shared presenter. The presenter
 * field is filled in ⅆ, and lazily on first use if still null.
 */
package com.garrilix.answer.mvvm.ui.dialog.base

import android.app.Activity
import android.widget.FrameLayout
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.ad.msdk.presenter.BottomAdPresenter
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.qcjb.BottomADParam
import me.hgj.jetpackmvvm.ext.view.gone
import org.greenrobot.eventbus.EventBus
import unnamed.AdLoadListener
import unnamed.AppConfigRequest
import unnamed.CaptchaCallback
import unnamed.RewardVideoDispatcher

abstract class BaseCenterPopup(private val mActivity: Activity) : BaseCenterPopupView(mActivity) {
    /**
     * Shared reward presenter instance; it stays null until ⅆ or showRewardAd fetches it.
     */
    private var presenter: BestInterFullRewardAdPresenter? = null

    /**
     * Plays a reward video ad for the task described by [param].
     */
    fun showRewardAd(param: RewardVideoParam) {
        if(presenter==null){
            presenter = BestInterFullRewardAdPresenter.getInstance(mActivity)
        }
        val showType = param.showType
        val taskFactory = RewardVideoDispatcher(mActivity,param.type)
        taskFactory.setTaskInfo(param.position,param.taskId,param.did)
        taskFactory.setCallback(object: CaptchaCallback {
            override fun onGoldResult(bean: GoldBean?,msg:String?) {

            }
            override fun onGoldError(msg:String?) {
                // A passed check runs dismiss on this popup; the reward callback itself does nothing
                // here.
                dismiss()
            }
        })

        presenter?.showAd(mActivity, taskFactory.title, AdLoadListener(taskFactory))
    }

    open override fun ᴗ() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Runs after unregistering so that the parent clears the dialog-showing flag last.
        super.ᴗ()
    }

    fun loadBottomAd(ad_container: FrameLayout?, param: BottomADParam) {
        // The bottom ad shows only for non-VIP users with the dialog bottom-ad switch on;
        // otherwise the container, if not null, is hidden.
        if (!AppConstants.isVip() && AppConfigRequest.appConfig.isDialog_bottom_ad_switch()){
            BottomAdPresenter.getInstance(mActivity).apply {
                setAdParams(param.isDialog,param.module_type,param.did)
                showAd(mActivity,ad_container)
            }
        }else{
            ad_container?.gone()
        }
    }


    open override fun ⅆ() {
        super.ⅆ()
        presenter = BestInterFullRewardAdPresenter.getInstance(mActivity)
    }

}
