/*
 * Sends authorization and binding requests through its own NetCallbacks and is the result callback
 * for both, routing every outcome to one ZfbAuthPresenter. An auth bean result starts
 * authorization, any other success hides the loading state, and an error shows the server message.
 */
package unnamed;

import com.garrilix.common.bean.walk.ZfbAuthBean;
import com.garrilix.common.network.NetCallbacks;

public class BindZfbPresenter implements NetCallbacks.ResultCallback<Object> {

    private NetCallbacks network;
    private ZfbAuthPresenter listener;

    public BindZfbPresenter(ZfbAuthPresenter presenter) {
        this.network = new NetCallbacks();
        this.listener = presenter;
    }

    public void bindZfb(String authCode, String userId, String alipayOpenId) {
        if (null != network) {
            network.bindZfb(authCode,userId,alipayOpenId,this);
        }
    }

    @Override
    public void onSuccess(Object bean, int code, String msg) {
        DebugLog.error("BindZfbModel", "status = " + code + " msg = " + msg);
        // A null result or any result that is not a ZfbAuthBean fails this check and takes the
        // else branch, so it only dismisses loading.
        if (bean instanceof ZfbAuthBean) {
            if(listener != null) {
                listener.startAuth((ZfbAuthBean)bean);
            }
        }else{
            DebugLog.error("BindZfbModel", "绑定支付宝");
            if (this.listener != null) {
                listener.dismissLoading();
            }
        }
    }

    public void requestAuth() {
        if (null != network) {
            network.requestZfbAuth(this);
        }
    }


    @Override
    public void onError(boolean apiError, int code, String msg) {
        // Only msg reaches the listener; apiError and code are just logged.
        DebugLog.error("BindZfbModel", "serverError = " + apiError + " errCode = " + code + " errMsg = " + msg);
        if (this.listener != null) {
            this.listener.showMessage(msg);
        }
    }
}
