/*
 * Network result callback that ignores both outcomes, so a request given this callback passes
 * neither its data nor its error details back.
 */
package com.garrilix.jxjb.withdraw.fragment

import com.garrilix.common.network.NetCallbacks

internal class WithdrawFragmentCallback : NetCallbacks.ResultCallback<Any> {
    override fun onSuccess(data: Any?, code: Int, msg: String) {
        // no-op
    }

    override fun onError(isNetError: Boolean, code: Int, errMsg: String) {
        // no-op
    }
}
