package unnamed

/**
 * Ad switches of the config that AppConfigBean does not carry. They are off until something sets
 * them, which nothing does yet.
 */
object SwitchConfig {
    val config = AdSwitches()

    class AdSwitches {
        /** Splash ads in tool mode (KEY_TO_MAIN_ACTIVITY 1, the store version). */
        var isStoreKpSwitch = false

        /** The SSP view goes on the page once the in-app splash rendered. */
        var isSsp_is_view = false
    }
}
