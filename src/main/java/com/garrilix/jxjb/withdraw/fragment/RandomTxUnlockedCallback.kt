/*
 * Singleton no-argument callback with an empty body, so calling it does nothing.
 */
package com.garrilix.jxjb.withdraw.fragment

import unnamed.UnitCallback

internal object RandomTxUnlockedCallback : UnitCallback<Unit> {
    override fun invoke() {
    }
}
