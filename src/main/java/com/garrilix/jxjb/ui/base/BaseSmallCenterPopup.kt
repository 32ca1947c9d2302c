/*
 * Base for small centered popups. On destroy it unregisters itself from the default EventBus if a
 * subclass registered it. On create it obtains the BestInterFullRewardAdPresenter instance for the
 * activity passed to the constructor.
 */
package com.garrilix.jxjb.ui.base

import android.app.Activity
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.lxj.xpopup.core.CenterPopupView
import org.greenrobot.eventbus.EventBus

/**
 * 小盒子 弹窗 基类
 */
abstract class BaseSmallCenterPopup protected constructor(activity: Activity) : CenterPopupView(activity) {
    /**
     * Nullable copy of the constructor's activity, read only in onCreate.
     */
    private var activity: Activity? = activity

    override fun onDestroy() {
        //注销eventbus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    override fun onCreate() {
        super.onCreate()
        // The result is kept only in a local.
        var presenter: BestInterFullRewardAdPresenter = BestInterFullRewardAdPresenter.getInstance(activity)
    }
}
