/*
 * Callback whose invoke carries a TrackEvent annotation for the cashout popup close click; its
 * body does nothing.
 */
package com.garrilix.jxjb.withdraw.fragment

import unnamed.TrackEvent
import unnamed.UnitCallback

internal object PayBindCloseCallback : UnitCallback<Unit> {
    @TrackEvent(desc = "打款失败弹窗-关闭", name = "cashout", key = "cashout-popup-click")
    override fun invoke() {
    }
}
