/*
 * Returns the device OAID through OaidHelper, initialising the helper on the first call with a
 * non-null context, and returns null for a null context or when the helper reports no support.
 */
package unnamed;

import android.content.Context;

public class OaidProvider implements IdProvider {

    public boolean oaidInitialized = false;

    @Override
    public String getOaid(Context context) {
        if (context == null) {
            return null;
        }
        if (!oaidInitialized) {
            OaidHelper.init(context);
            // Set only after init returns normally; an exception from init leaves it false, so the
            // next call retries.
            oaidInitialized = true;
        }
        boolean supported = OaidHelper.isSupported();
        DebugLogger.log("getOAID", "isSupported", supported);
        if (!supported) {
            return null;
        }
        return OaidHelper.getOaidValue(context);
    }
}
