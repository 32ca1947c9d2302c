package unnamed

import com.garrilix.ad.msdk.AdManager

/** Whether an ad may be shown now: not with ads off for the user (VIP or the config's ad switch). */
object AdDisplayChecker {
    /**
     * Read on each call, so a change to the switch applies to the next ad.
     */
    @JvmStatic
    fun canShow(): Boolean = !AdManager.getInstance().isCloseAllAd
}
