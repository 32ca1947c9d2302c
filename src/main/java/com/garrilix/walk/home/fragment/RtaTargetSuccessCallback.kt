/*
 * Ignores the Boolean result and always continues the fragment's home flow.
 */
package com.garrilix.walk.home.fragment

internal class RtaTargetSuccessCallback(
    private val homeFragment: NewHomeStepFragment) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        homeFragment.goHomeFlow()
    }
}
