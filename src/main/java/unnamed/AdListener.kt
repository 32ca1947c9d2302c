package unnamed

import com.garrilix.common.bean.TAAdBean

/**
 * What AdPresenter's caller hears of its TuiA ad: loaded (the ad and its answer as text), started,
 * completed, dismissed, failed (the message and the ad type), cancelled. Every method may be left
 * out.
 */
interface AdListener {
    fun onAdLoaded(taAdBean: TAAdBean?, s: String?) {}

    fun onAdStart() {}

    fun onAdComplete() {}

    fun onAdDismiss() {}

    /**
     * adType1 is the type of the ad that failed; errorMsg may be null.
     */
    fun onAdFailed(errorMsg: String?, adType1: Int) {}

    fun onAdCancel() {}
}
