/*
 * Factory function that builds a new WithdrawItemAdapter on every call, so callers never share an
 * instance.
 */
package com.garrilix.jxjb.withdraw.fragment

import com.garrilix.jxjb.withdraw.adapter.WithdrawItemAdapter

internal object WithdrawAdapterFactory : Function0<WithdrawItemAdapter> {
    override fun invoke(): WithdrawItemAdapter {
        return WithdrawItemAdapter()
    }
}
