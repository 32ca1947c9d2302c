package com.garrilix.walk.home.fragment

//首页随机提现弹窗的callback
class RandomTxDialogCallback(private val host: NewHomeStepFragment) : (Int) -> Unit {

    /**
     * Only result 1 sends the request of type "3"; every other value reloads after 500 ms
     * instead.
     */
    override fun invoke(p1: Int) {
        if (p1 == 1) {
            host.captchaPresenter?.requestByType(
                "3",
                RandomTxDataCallback(host)
            )
        } else {
            // If the view is already gone, view is null and the reload is silently skipped.
            host.view?.postDelayed({ reloadAfterDelay(host) }, 500)
        }
    }

    private fun reloadAfterDelay(host: NewHomeStepFragment) {
        host.onRandomTxDialogDismissed()
    }

}
