/*
 * Ad callback whose behaviour depends on the code it was built with. Completion marks the guide as
 * shown for 10023 and 10030, then dismisses the queued dialog. Close dismisses first, then routes
 * the fragment by code.
 */
package com.garrilix.walk.home.fragment

import com.garrilix.walk.dialog.QueueDialogFragment
import unnamed.AdCallback

internal class NewHomeStepAdListener12(
    private val code: Int,
    private val homeFragment: NewHomeStepFragment,
    private val queueDialog: QueueDialogFragment) : AdCallback {
    override fun onAdShow() {
    }

    override fun onAdComplete() {
        val c = code
        if (c == 10023 || c == 10030) {
            homeFragment.guideShown = true
            homeFragment.applyDefaultFlag()
        }
        // Dismissal failures are swallowed, so completion never throws.
        try { queueDialog.dismissDialog(true) } catch (e: Throwable) {}
    }

    override fun onAdClose() {
        try { queueDialog.dismissDialog(true) } catch (e: Throwable) {}
        // 1008, 1010, 10140, 10024 and 10025 resume the home flow and then clear isLoading. 10023
        // and 10030 reapply the default flag, so that call runs in both callbacks when complete is
        // followed by close. Any other code returns after the dismissal and leaves isLoading as it
        // was.
        when (code) {
            1008, 1010, 10140, 10024, 10025 -> {
                homeFragment.goHomeFlow()
            }
            10023, 10030 -> {
                homeFragment.applyDefaultFlag()
                return
            }
            else -> return
        }
        homeFragment.isLoading = false
    }

}
