package com.walk.wechat

import android.os.Handler
import android.os.Looper
import com.garrilix.common.bean.walk.BindWXEvent
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import org.greenrobot.eventbus.EventBus

/**
 * Stand-in for WeChat's app, which cannot be had. [wrap] wraps the app's WeChat API (the served
 * SDK's IWXAPI): an authorization request (SendAuth.Req) is answered as WeChat's app answers it
 * once its user agrees, with a SendAuth.Resp that carries an auth code and the request's state.
 * The answer goes to [entry], which does what the app's WeChat entry activity does with it: it
 * posts the code as BindWXEvent, with the position that BindWxPresenter put into the state. Every
 * other call goes to the SDK.
 *
 * The codes stand for one WeChat account, [ACCOUNT]; the stand-in server's sns/ paths (WeChat's
 * API) exchange a code for that account's openid and user info.
 */
object StandInWeChat {
    /** The WeChat account signed in on this phone. */
    const val ACCOUNT = "standin"

    /** The prefix of BindWxPresenter's request state; the rest is the asking page's position. */
    private const val STATE_PREFIX = "wechat_sdk_bind_"

    private var issued = 0

    @JvmStatic
    fun wrap(api: IWXAPI): IWXAPI = object : IWXAPI by api {
        override fun sendReq(req: BaseReq?): Boolean {
            if (req !is SendAuth.Req) return api.sendReq(req)
            val resp = SendAuth.Resp()
            // Always ERR_OK here, as if the user agreed; WeChat's app can also answer with the
            // user cancelling or denying.
            resp.errCode = BaseResp.ErrCode.ERR_OK
            resp.code = "$ACCOUNT.${++issued}.${System.currentTimeMillis()}"
            resp.state = req.state
            resp.transaction = req.transaction
            // WeChat's app answers after the page has handed over to it, not within sendReq.
            Handler(Looper.getMainLooper()).post { entry.onResp(resp) }
            return true
        }
    }

    /** The app's WeChat entry: an agreed authorization becomes a BindWXEvent. */
    private val entry = object : IWXAPIEventHandler {
        override fun onReq(req: BaseReq?) {
        }

        override fun onResp(resp: BaseResp?) {
            if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
                EventBus.getDefault().post(BindWXEvent(resp.code, resp.state?.removePrefix(STATE_PREFIX)))
            }
        }
    }
}
