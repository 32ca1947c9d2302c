package com.garrilix.common.network

/** The state of a request that a page shows: loading, loaded, loaded with nothing, failed. */
enum class Status {
    /**
     * Reordering these constants changes their ordinal() and compareTo() results.
     */
    LOADING,
    SUCCESS,
    EMPTY,
    ERROR
}
