package com.garrilix.walk.home.fragment

import com.garrilix.walk.dialog.QueueDialogFragment
import unnamed.AdListener

/**
 * Closes the queue dialog whether the ad is closed or skipped. Dismissal errors are ignored.
 */
internal class NewHomeStepAdCloseListener(
    private val queueDialog: QueueDialogFragment) : AdListener {
    override fun onAdShow() {
    }

    override fun onAdClose() {
        try { queueDialog.dismissDialog(true) } catch (e: Exception) {}
    }

    override fun onAdSkip() {
        try { queueDialog.dismissDialog(true) } catch (e: Exception) {}
    }
}
