/*
 * Runs an account authorisation from an Activity and passes the outcome on. startAuth hands the
 * bean's auth string to AliAuthHelper. A success event sends the auth code, user id and open id to
 * BindZfbPresenter.bindZfb, and a failure reports a message through the AdLoadCallback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.garrilix.common.bean.walk.ZfbAuthBean;
import com.garrilix.common.event.AuthResultEvent;
import com.garrilix.walk.utils.ali.AliAuthHelper;

public class ZfbAuthPresenter {
    private final AdLoadCallback callback;
    private final BindZfbPresenter helper;
    private final Context context;

    public ZfbAuthPresenter(Context context, AdLoadCallback callback) {
        this.context = context;
        this.callback = callback;
        this.helper = new BindZfbPresenter(this);
    }


    private kotlin.Unit onAuthFailed() {
        showMessage("授权失败！");
        // Returns null to satisfy the kotlin.Unit return type the helper's lambda expects.
        return null;
    }


    private boolean isActivityUnavailable() {
        // The context must be an Activity, or these casts throw ClassCastException.
        return context == null || ((Activity) context).isFinishing() || ((Activity) context).isDestroyed();
    }

    private void notifyAuthResult(String str, String str2, String str3) {
        if (this.helper != null) {
            this.helper.bindZfb(str, str2, str3);
        }
    }

    private kotlin.Unit onAuthEvent(AuthResultEvent eventData) {
        notifyAuthResult(eventData.getAuthCode(), eventData.getUserId(), eventData.getAlipayOpenId());
        return null;
    }

    public void startAuth(ZfbAuthBean bean) {
        // When the activity is gone or closing, nothing starts and neither callback fires.
        if (!isActivityUnavailable()) {
            AliAuthHelper.INSTANCE.authV2((Activity) context,
                    bean.getAuth_str(),
                    eventData -> onAuthEvent(eventData),
                    () -> onAuthFailed());
        }
    }

    public void showMessage(String msg) {
        if (callback != null) {
            callback.onAlipayLoginFailed(msg);
        }
    }

    public void requestAuth() {
        if (this.helper != null) this.helper.requestAuth();
    }


    public void dismissLoading() {
        if (callback != null) {
            // Success is reported to the callback here, when loading is dismissed.
            callback.onAlipayLoginSuccess();
        }
    }
}
