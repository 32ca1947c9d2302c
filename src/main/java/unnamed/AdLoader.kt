package unnamed

import android.app.Activity
import android.view.ViewGroup
import com.garrilix.ad.msdk.presenter.BannerPresenter
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.ad.msdk.presenter.BottomAdPresenter
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter

/**
 * The answer and withdraw pages' ad calls, handed on to the ad module's presenters: a banner or a
 * bottom feed ad in a dialog's container, the interstitial of an ad position, a reward video. The
 * lambdas hear the ad shown (the position), closed (the position) or failed (the error code); with
 * ads off the interstitial is only closed, and the reward video is closed after its reward.
 */
object AdLoader {
    /** A banner in the container (BannerPresenter). */
    @JvmStatic
    fun loadBanner(activity: Activity?, container: ViewGroup?, param: AdParam) {
        BannerPresenter.getInstance(activity).apply {
            configure(param.isDialog, param.position, param.did)
            show(activity, container)
        }
    }

    /** The feed ad at the foot of a dialog, in its container (BottomAdPresenter). */
    @JvmStatic
    fun showBottomAd(activity: Activity?, container: ViewGroup?, param: AdParam) {
        BottomAdPresenter.getInstance(activity).apply {
            setAdParams(param.isDialog, param.position, param.did)
            showAd(activity, container)
        }
    }

    /** The interstitial of posId, unheard. */
    @JvmStatic
    fun showAd(activity: Activity?, posId: Int) {
        // No callback, so the page hears nothing of show, close or failure.
        InterFullSinglePresenter.getInstance(activity).showAd(posId, null, activity)
    }

    /** The interstitial of posId (InterFullSinglePresenter); the page goes on when it closes or fails. */
    @JvmStatic
    fun load(activity: Activity?, posId: Int, onShow: ((Int) -> Unit)?, onClose: (Int) -> Unit, onFail: (Int) -> Unit) {
        showInterstitialAd(activity, posId, onShow, onClose, onFail)
    }

    /**
     * load hands on here unchanged. onShow may be null; onClose and onFail may not.
     */
    @JvmStatic
    fun showInterstitialAd(activity: Activity?, posId: Int, onShow: ((Int) -> Unit)?, onClose: (Int) -> Unit, onFail: (Int) -> Unit) {
        InterFullSinglePresenter.getInstance(activity).showAd(posId, callback(posId, onShow, onClose, onFail), activity)
    }

    /** A reward video for posId (BestInterFullRewardAdPresenter). */
    @JvmStatic
    fun showRewardAd(activity: Activity?, posId: Int, onShow: ((Int) -> Unit)?, onClose: (Int) -> Unit, onFail: (Int) -> Unit) {
        // The tag is the text followed by posId; posId 3 gives 激励视频3.
        BestInterFullRewardAdPresenter.getInstance(activity)
            .showAd(activity, "激励视频$posId", callback(posId, onShow, onClose, onFail))
    }

    /**
     * Each lambda gets posId except onFail, which gets the error code. errorMsg is not passed on.
     */
    private fun callback(posId: Int, onShow: ((Int) -> Unit)?, onClose: (Int) -> Unit, onFail: (Int) -> Unit) =
        object : AdCallback {
            override fun onAdShow() {
                onShow?.invoke(posId)
            }

            override fun onAdClose() {
                onClose(posId)
            }

            override fun onAdFail(errorCode: Int, errorMsg: String?) {
                onFail(errorCode)
            }
        }
}
