/*
 * Integer callback that accepts a value and ignores it.
 */
package com.garrilix.jxjb.withdraw.fragment

import unnamed.IntCallback

internal object ErrorTipCallback : IntCallback<Int, Unit> {
    override fun invoke(value: Int) {
    }
}
