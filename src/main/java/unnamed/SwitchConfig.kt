package unnamed

import com.garrilix.common.app.AppConstants

/**
 * Ad switches of the config that AppConfigBean does not carry. They are off until something sets
 * them, which nothing does yet; the splash in the money mode follows the config's ad switch.
 */
object SwitchConfig {
    @JvmField
    val config = AdSwitches()

    /**
     * Only isXxlKpSwitch is derived; it reads AppConstants on every access, so it follows the
     * config.
     */
    class AdSwitches {
        /** Splash ads in tool mode (KEY_TO_MAIN_ACTIVITY 1, the store version). */
        var isStoreKpSwitch = false

        /** Splash ads in the money mode (KEY_TO_MAIN_ACTIVITY 0): on unless the config's adSwitch is 0. */
        val isXxlKpSwitch: Boolean
            get() = !AppConstants.adSwitchOff

        /** The SSP view goes on the page once the in-app splash rendered. */
        var isSsp_is_view = false

        /** TuiA ads (TuiAAdView); 0 is off. */
        var taSdkSwitch = 0
    }
}
