package com.garrilix.common.network

/** A page that a data-bound default page (loading, empty, error) calls back to retry. */
interface BindResultListener {
    /**
     * Called from the default page to retry; implementers should start the load again here.
     */
    fun onBindResult()
}
