/*
 * Closes the queued dialog with dismissDialog(true) when the ad closes or fails. Showing does
 * nothing, and any exception from dismissal is swallowed.
 */
package com.garrilix.walk.home.fragment

import com.garrilix.walk.dialog.QueueDialogFragment
import unnamed.AdShowListener

internal class NewHomeStepAdCloseListener(
    private val queueDialog: QueueDialogFragment) : AdShowListener {
    override fun onAdShow() {
    }

    override fun onAdClose() {
        try { queueDialog.dismissDialog(true) } catch (e: Exception) {}
    }

    override fun onAdError() {
        try { queueDialog.dismissDialog(true) } catch (e: Exception) {}
    }
}
