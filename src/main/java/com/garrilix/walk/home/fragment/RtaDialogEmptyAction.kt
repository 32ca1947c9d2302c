/*
 * No-op action, kept as one object instance for all callers.
 */
package com.garrilix.walk.home.fragment

//RTA弹窗的空callback
object RtaDialogEmptyAction : () -> Unit {
    override fun invoke() {
    }
}
