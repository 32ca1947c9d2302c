/*
 * Shared by every caller as one object; the failure model is never read.
 */
package com.garrilix.walk.home.fragment

import com.garrilix.common.bean.RequestFailModel

// 能量耗尽弹窗领取失败时的回调，不做处理
internal object EnergyOverErrorCallback : (RequestFailModel) -> Unit {

    override fun invoke(p1: RequestFailModel) {
    }
}
