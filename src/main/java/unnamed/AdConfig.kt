package unnamed

/**
 * The ad platform's ids and the user facts the ad code asks for, from the settings. The ids come
 * from the config's encoded ad ids, which ConfigDecoder does not decode, so they stay empty; the
 * stand-in SDK serves any id.
 */
object AdConfig {
    /**
     * A slot name forms its settings key, e.g. KEY_AD_CODE_reward for SLOT_REWARD.
     */
    const val SLOT_SPLASH = "splash"
    const val SLOT_REWARD = "reward"
    const val SLOT_FULL_SCREEN = "full"
    const val SLOT_INTERSTITIAL = "inter"
    const val SLOT_BANNER = "banner"
    const val SLOT_FEED = "feed"

    /** The config's userData.isOld, stored by AppConfigRequest. */
    @JvmStatic
    fun isOldUser(): Boolean = SpUtils.getBoolean("KEY_IS_OLD_USER", false)

    /** The app id on the ad platform. */
    @JvmStatic
    fun getAid(): String = SpUtils.getString("KEY_AD_AID", "") ?: ""

    /**
     * Empty until stored, like the other ids; a null read also gives empty.
     */
    @JvmStatic
    fun getAppKey(): String = SpUtils.getString("KEY_AD_APP_KEY", "") ?: ""

    /** The splash slot's code id. */
    @JvmStatic
    fun getCodeId(): String = getCodeId(SLOT_SPLASH)

    /** The code id of a slot (one of the SLOT_ names). */
    @JvmStatic
    fun getCodeId(slot: String): String = SpUtils.getString("KEY_AD_CODE_$slot", "") ?: ""
}
