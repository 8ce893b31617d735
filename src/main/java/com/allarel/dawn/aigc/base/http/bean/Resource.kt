package com.allarel.dawn.aigc.base.http.bean

import java.io.IOException

/**
 * Result of a request: Success carries the body's data, Error what went wrong.
 */
sealed class Resource<out T> {

    data class Success<out T>(val data: T?) : Resource<T>()

    /**
     * errorCode/errorMsg come from the body envelope (or stand in for the HTTP status), httpCode/
     * httpMsg from the HTTP response, throwable from a call that threw.
     */
    data class Error(
        val errorCode: Int? = null,
        val errorMsg: String? = null,
        val httpCode: Int? = null,
        val httpMsg: String? = null,
        val throwable: Throwable? = null
    ) : Resource<Nothing>() {
        constructor(exception: Throwable) : this(throwable = exception)

        /** The request never got an answer: no connection, timeout, unknown host. */
        fun isNetworkError(): Boolean = throwable is IOException

        /** An answer came back but was not a success, or handling it failed. */
        fun isServerError(): Boolean = !isNetworkError()

        /** One line with every field that is set, for error reports. */
        fun printErrorInfo(): String = listOfNotNull(
            errorCode?.let { "errorCode=$it" },
            errorMsg?.let { "errorMsg=$it" },
            httpCode?.let { "httpCode=$it" },
            httpMsg?.let { "httpMsg=$it" },
            throwable?.let { "throwable=$it" }
        ).joinToString(", ")
    }
}
