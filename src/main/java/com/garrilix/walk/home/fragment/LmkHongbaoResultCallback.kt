/*
 * One shared object; the Int it receives is discarded.
 */
package com.garrilix.walk.home.fragment

// 红包结果弹窗的回调，不做处理
internal object LmkHongbaoResultCallback : (Int) -> Unit {

    override fun invoke(p1: Int) {
    }
}
