package unnamed

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk

/** Gives the ad code its loaders once MSdkInitializer has started the SDK. */
object AdSdkManager {
    /**
     * Lets Java callers write AdSdkManager.getInstance() as on a singleton; it returns the object
     * itself.
     */
    @JvmStatic
    fun getInstance(): AdSdkManager = this

    /** Throws IllegalStateException before the SDK is initialised; callers then skip the load. */
    fun createAdNative(context: Context): TTAdNative {
        check(TTAdSdk.isSdkReady()) { "the ad SDK is not initialised" }
        return TTAdSdk.getAdManager().createAdNative(context)
    }
}
