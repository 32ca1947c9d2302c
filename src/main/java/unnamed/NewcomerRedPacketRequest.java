package unnamed;

import androidx.annotation.NonNull;

import com.garrilix.common.network.NetCallbacks;
import com.garrilix.common.network.RequestParams;

/**
 * The new user's red-packet dialog's request (NewcomerRedPacketViewModel): whether the dialog
 * shows.
 */
public class NewcomerRedPacketRequest extends NetCallbacks {

    /** Hongbao/isShow: whether the new user's red packet is still to be shown (is_show). */
    public void isShownDialog(@NonNull ResultCallback<Object> callback) {
        // This posts no parameters, and the answer stays untyped as Object.
        post("Hongbao/isShow", RequestParams.emptyParams(), Object.class, callback);
    }

    /** Cancels the pending request; its callback is not run. */
    public void release() {
        // Call this when the dialog goes, so no answer arrives after it.
        cancel();
    }
}
