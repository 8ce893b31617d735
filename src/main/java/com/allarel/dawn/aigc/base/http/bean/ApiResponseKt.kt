/*
 * Turns Retrofit responses into Resource values. toNewResource reads NewApiResponse bodies, where
 * code 200 means success, and toResource reads ApiResponse bodies, where code 0 means success. In
 * both, an HTTP failure or a body with any other code becomes Resource.Error and is logged through
 * StatisticsUtil with the request URL. checkMemberRightError runs on the body code first, so code
 * 607 sends a local broadcast. Exceptions are caught by runCatching and wrapped the same way, and
 * safeApiCall gives any suspend call that returns a Resource the same catch-all wrapping.
 */
package com.allarel.dawn.aigc.base.http.bean

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.HttpConst
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.showToast
import java.util.concurrent.CancellationException
import retrofit2.Response

/**
 * Catches every Throwable, including coroutine cancellation, so a cancelled call comes back as
 * Resource.Error instead of propagating.
 */
suspend inline fun <T> safeApiCall(call: suspend () -> Resource<out T>): Resource<out T?> {
    return try {
        call.invoke()
    } catch (e: Throwable) {
        Resource.Error(throwable = e)
    }
}

fun <R> Response<NewApiResponse<R>>.toNewResource(noteServerError: Boolean = false): Resource<R> {
    // Read before runCatching so that every error log can name the request; a null URL is logged
    // as an empty string.
    val httpErrorUrl = raw()?.request?.url?.toUri()?.toString()
    return runCatching {
        if (isSuccessful) {
            val body = body()
            if (body?.code == 200) {
                return@runCatching Resource.Success(body.result)
            } else {
                val model = body?.code
                checkMemberRightError(model)
                val msg = if (body?.code == 429) {
                    getString(R.string.Network_Response_Error_429)
                } else body?.message

                // A toast shows only when the caller opts in and there is text, so a null or empty
                // message stays silent.
                if (noteServerError && !msg.isNullOrEmpty()) {
                    showToast(msg)
                }
                // Passes the body code, the message and the HTTP status from code() to
                // Resource.Error, then logs its errorCode and toString() with the URL.
                return@runCatching (Resource.Error(body?.code, msg, code()).apply {
                    StatisticsUtil.httpErrorLogEvent(errorCode, httpErrorUrl ?: "", toString())
                })
            }
        } else {
            Resource.Error(
                code(),
                if (code() == HttpConst.HTTP_ERROR_429) getString(R.string.Network_Response_Error_429) else message()
            ).apply {
                StatisticsUtil.httpErrorLogEvent(errorCode, httpErrorUrl ?: "", toString())
            }
        }
    }.getOrElse {
        Resource.Error(throwable = it).apply {
            // Cancellation is still returned as an error but is left out of the statistics log.
            if (it !is CancellationException)
                StatisticsUtil.httpErrorLogEvent(errorCode, httpErrorUrl ?: "", toString())
        }
    }
}

fun <R> Response<ApiResponse<R>>.toResource(noteServerError: Boolean = false): Resource<R> {
    val httpErrorUrl = raw()?.request?.url?.toUri()?.toString()
    return runCatching {
        if (isSuccessful) {
            val body = body()
            if (body?.code == 0) {
                return@runCatching Resource.Success(body.data)
            } else {
                val model = body?.code
                checkMemberRightError(model)
                val msg = if (body?.code == 429) {
                    getString(R.string.Network_Response_Error_429)
                } else body?.msg

                if (noteServerError && !msg.isNullOrEmpty()) {
                    showToast(msg)
                }
                return@runCatching (Resource.Error(body?.code, msg, code()).apply {
                    StatisticsUtil.httpErrorLogEvent(errorCode, httpErrorUrl ?: "", toString())
                })
            }
        } else {
            (if (code() == HttpConst.HTTP_ERROR_429) {
                Resource.Error(code(), getString(R.string.Network_Response_Error_429))
            } else {
                Resource.Error(null, null, code(), message())
            }).apply {
                StatisticsUtil.httpErrorLogEvent(errorCode, httpErrorUrl ?: "", toString())
            }
        }
    }.getOrElse {
        Resource.Error(throwable = it).apply {
            if (it !is CancellationException)
                StatisticsUtil.httpErrorLogEvent(errorCode, httpErrorUrl ?: "", toString())
        }
    }
}

/**
 * Any failure while broadcasting is printed and swallowed, so it cannot break response parsing.
 */
fun checkMemberRightError(code: Int?) {
    runCatching {
        if (code == 607) {
            LocalBroadcastManager.getInstance(AppUtil.context)
                .sendBroadcast(Intent("intent.member.over.time"))
        }
    }.onFailure {
        it.printStackTrace()
    }
}
