/*
 * Implements onShown, onDismiss and onSkip of GuideBuilder.u19c3 as no-ops, so subclasses override
 * only those they need.
 */
package com.garrilix.walk.guide

import com.binioter.guideview.GuideBuilder

/**
 * 新手引导
 */
open class GuideListenerAdapter : GuideBuilder.u19c3 {

    override fun onShown() {
        //onShown，新手引导显示的回调
    }

    override fun onDismiss() {

    }

    override fun onSkip() {

    }

}
