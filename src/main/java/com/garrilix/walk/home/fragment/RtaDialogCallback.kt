/*
 * Whatever result the dialog reports, this defers a call to the host's cancelStepTask(2) through
 * postRunnable.
 */
package com.garrilix.walk.home.fragment

//RTA弹窗结果的callback
class RtaDialogCallback(private val host: NewHomeStepFragment) : (Boolean) -> Unit {

    /**
     * The flag is ignored.
     */
    override fun invoke(p1: Boolean) {
        host.postRunnable {
            reopenRtaDialog(host)
        }
    }
    
    private fun reopenRtaDialog(host: NewHomeStepFragment) {
        host.cancelStepTask(2)
    }

}
