package unnamed

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.garrilix.common.app.AppConstants

/**
 * Reports which network served an ad at what eCPM: type "1" on a show, "2" on a click, as the
 * events ad_ecpm_show and ad_ecpm_click with "adType|source|network|slot|ecpm".
 */
class EcpmReporter {
    private val tag = "EcpmReporter"

    fun report(info: MediationAdEcpmInfo?, adType: String, type: String, source: String) {
        // Without eCPM info there is nothing to report, so no event goes out.
        if (info == null) return
        val value = "$adType|$source|${info.sdkName}|${info.slotId}|${info.ecpm}"
        DebugLog.debug(tag, "type = $type $value")
        // Any type but "2" counts as a show, not only "1".
        val event = if (type == "2") "ad_ecpm_click" else "ad_ecpm_show"
        EventTracker.getInstance().onEventValue(AppConstants.appContext, event, value)
    }
}
