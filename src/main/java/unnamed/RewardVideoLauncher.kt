package unnamed

import android.app.Activity
import android.widget.FrameLayout
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.ad.msdk.presenter.BottomAdPresenter
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.qcjb.BottomADParam
import me.hgj.jetpackmvvm.ext.view.gone

/** The ads of a popup that has no ad base: its bottom ad, and a reward video whose reward goes out as its type's event. */
object RewardVideoLauncher {

    /** The bottom ad of the page param names in the container; with ads off the container goes. */
    @JvmStatic
    fun bindTrack(activity: Activity, container: FrameLayout?, param: BottomADParam) {
        // With ads off, the container is hidden and nothing loads, so no empty slot shows.
        if (AppConstants.isAdDisabled()) {
            container?.gone()
            return
        }
        BottomAdPresenter.getInstance(activity).apply {
            // The presenter comes from getInstance, so set this page's params each time before
            // showAd.
            setAdParams(param.isDialog, param.module_type, param.did)
            showAd(activity, container)
        }
    }

    /** Shows a reward video; its reward goes out as the event of param's type (RewardVideoDispatcher). */
    @JvmStatic
    fun launchRewardVideo(activity: Activity, param: RewardVideoParam) {
        val dispatcher = RewardVideoDispatcher(activity, param.type)
        // Task info goes in before the ad shows, so the reward event carries position, task and
        // did.
        dispatcher.setTaskInfo(param.position, param.taskId, param.did)
        BestInterFullRewardAdPresenter.getInstance(activity)
            .showAd(activity, dispatcher.title, AdLoadListener(dispatcher))
    }
}
