package com.garrilix.common.network

/** A request's state for a page: its [status], the result [data] and, on failure, [message]. */
class ApiResource<T>(val status: Status, val data: T?, val message: String?) {

    companion object {
        @JvmStatic
        fun <T> loading(data: T?): ApiResource<T> = ApiResource(Status.LOADING, data, null)

        @JvmStatic
        fun <T> success(data: T?): ApiResource<T> = ApiResource(Status.SUCCESS, data, null)

        @JvmStatic
        fun <T> empty(data: T?): ApiResource<T> = ApiResource(Status.EMPTY, data, null)

        @JvmStatic
        fun <T> error(message: String?): ApiResource<T> = ApiResource(Status.ERROR, null, message)
    }
}
