/*
 * When invoked, shows the full-screen ad for code 1053 on the host fragment's activity.
 */
package com.garrilix.walk.home.fragment

import com.garrilix.ad.msdk.presenter.FullScreenPresenter

//新人签到弹窗中展示全屏广告 的callback
class NewerSignInDialogAdAction(val host: NewHomeStepFragment) : () -> Unit {

    override fun invoke() {
        // The host must be attached, since a null activity throws here.
        FullScreenPresenter.getInstance(host.activity!!).showAd(
            1053, NewerSignInAdCallback(), host.activity!!
        )
    }
}
