/*
 * Runs four network calls for the role screen on the IO dispatcher: one reads a resource record,
 * one submits a task, one polls a task's status and one requests a style refresh. Each call
 * follows the same path. The HTTP response becomes a Resource.Success or a Resource.Error,
 * failures are sent to StatisticsUtil, and the result is posted to the SingleLiveEvent that
 * belongs to that call. The methods share only the lazily built apiService and keep no other state
 * between calls, so a caller observes the field that matches the method it invoked.
 */
package com.allarel.dawn.aigc.scene.role.viewmodel

import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.OKHttpPool
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.livedata.SingleLiveEvent
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.viewmodel.BaseNoMVIViewModel
import com.allarel.dawn.aigc.scene.role.response.Submit
import com.allarel.dawn.aigc.scene.role.response.UnlimitedRefreshStyleRequest
import com.allarel.dawn.aigc.scene.role.searvice.ApiService
import com.allarel.dawn.aigc.scene.role.state.FreeCountState
import com.allarel.dawn.aigc.scene.role.state.StatusState
import com.allarel.dawn.aigc.scene.role.state.SubmitState
import com.allarel.dawn.aigc.scene.role.state.UnlimitedRefreshStyleState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import java.util.concurrent.CancellationException

/**
 * All work runs in viewModelScope, so any request still in flight is cancelled when the view model
 * is cleared.
 */
class UnlimitedRefreshStyleViewModel : BaseNoMVIViewModel() {

    /**
     * The first request method that runs builds this through the base class's createApiService,
     * and all four methods reuse it after that.
     */
    private val apiService by lazy {
        createApiService(ApiService::class.java)
    }

    /**
     * Receives the outcome of unlimitedRefreshStyleRequest; a failure posts a bare RecordFailed
     * with no error details.
     */
    val liveData: SingleLiveEvent<UnlimitedRefreshStyleState> = SingleLiveEvent()
    /**
     * Receives the outcome of submitRequest; a failure carries the Resource.Error, its code (0 if
     * absent) and its text.
     */
    val submitLiveData: SingleLiveEvent<SubmitState> = SingleLiveEvent()
    /**
     * Receives the outcome of getResourceByCode.
     */
    val freeCountLiveData: SingleLiveEvent<FreeCountState> = SingleLiveEvent()
    /**
     * Receives the outcome of statusRequest; a failure carries the error and its code, or 0 if
     * there is none.
     */
    val statusStateLiveData: SingleLiveEvent<StatusState> = SingleLiveEvent()

    /**
     * Overrides the base class to supply the pool's long-timeout client for this view model's
     * requests.
     */
    override fun getOKHttpClient(): OkHttpClient {
        return OKHttpPool.instance.getLongTimeOkHttpClient()
    }

    /**
     * Fetches the record for a fixed resource code and posts FreeCountState. Unlike the other
     * three calls, the body counts as a success only when its code is 0, not 200.
     */
    fun getResourceByCode() {
        viewModelScope.launch(Dispatchers.IO) {
            // runCatching catches exceptions thrown by the call itself, which the second fold
            // lambda turns into Resource.Error. The first lambda handles a response that actually
            // arrived.
            val resultResourceData = kotlin.runCatching {
                apiService.getResourceByCode("generate.character.image")
            }.fold({

                // Declared outside the try so the catch block can still log it; if reading the URL
                // throws, it stays null and an empty string is logged.
                var logUrl: String? = null
                val result = try {
                    logUrl = it.raw()?.request?.url?.toUri()?.toString()
                    // A non-2xx HTTP status ends here, and the error is built from that status and
                    // the reason phrase.
                    if (!it.isSuccessful) {
                        var error = Resource.Error(null, null, it.code(), it.message())
                        // A 429 status replaces the server's reason phrase with the app's
                        // localized rate-limit text.
                        if (it.code() == 429) {
                            error = Resource.Error(
                                errorCode = it.code(),
                                errorMsg = getString(R.string.Network_Response_Error_429)
                            )
                        }
                        // In this branch the logged httpCode is the error's errorCode, which holds
                        // the HTTP status; for example, HTTP 503 is logged as 503.
                        StatisticsUtil.httpErrorLogEvent(
                            httpCode = error.errorCode,
                            url = logUrl ?: "",
                            errorMsg = error.toString()
                        )
                        // return@fold leaves the success lambda early, so this error becomes the
                        // value of fold.
                        return@fold error
                    }
                    val response = it.body()
                    // Only a non-null body with code 0 is a success. Its data may still be null,
                    // which is handled when posting.
                    if (response != null && response.code == 0) return@fold Resource.Success(response.data)
                    // Wrapped so that a failure while broadcasting the code-607 event is only
                    // printed, and the error result is still built and returned.
                    try {
                        if (response?.code == 607) {
                            //用户权益过期广播
                            LocalBroadcastManager.getInstance(AppUtil.context)
                                .sendBroadcast(Intent("intent.member.over.time"))
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                    // A successful HTTP response whose body code is not 0 reaches this point. With
                    // a null body, both the code and the message are null.
                    var msg = response?.msg
                    // Example: HTTP 200 with body code 429 gives errorCode 429, the localized
                    // rate-limit text and httpCode 200.
                    if (response?.code == 429) {
                        msg = getString(R.string.Network_Response_Error_429)
                    }
                    val error = Resource.Error(
                        errorCode = response?.code,
                        errorMsg = msg,
                        httpCode = it.code()
                    )
                    // Here the logged httpCode is the body code, not the HTTP status; when the
                    // body is null it is null.
                    StatisticsUtil.httpErrorLogEvent(
                        httpCode = error.errorCode,
                        url = logUrl ?: "",
                        errorMsg = error.toString()
                    )
                    error
                } catch (error: Throwable) {
                    val e = Resource.Error(exception = error)
                    // Coroutine cancellation is not logged as an HTTP error, but it still becomes
                    // a Resource.Error.
                    if (error !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(
                            httpCode = e.errorCode,
                            url = logUrl ?: "",
                            errorMsg = e.toString()
                        )
                    }
                    e
                }
                result
            }, {
                // Exceptions thrown by the call itself become an error without being sent to
                // StatisticsUtil, unlike those caught above.
                Resource.Error(exception = it)
            })
            // A success with null data posts nothing, so observers get no update in that case.
            if (resultResourceData is Resource.Success) {
                val data = resultResourceData.data
                if (data != null) {
                    freeCountLiveData.postValue(FreeCountState.RecordSuccess(data))
                }
            } else if (resultResourceData is Resource.Error) {
                // postValue is used because this code runs on the IO dispatcher, off the main
                // thread.
                freeCountLiveData.postValue(FreeCountState.RecordFailed(resultResourceData))
            }
        }
    }

    /**
     * Polls the status of one task and posts StatusState.
     */
    fun statusRequest(taskId: String) {
        // An empty task id returns at once, with no request and no post.
        if (TextUtils.isEmpty(taskId)) {
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            val resultResourceData = kotlin.runCatching {
                apiService.status(taskId)
            }.fold({

                var logUrl: String? = null
                val result = try {
                    logUrl = it.raw()?.request?.url?.toUri()?.toString()
                    if (!it.isSuccessful) {
                        var error = Resource.Error(errorCode = it.code(), errorMsg = it.message())
                        if (it.code() == 429) {
                            error = Resource.Error(
                                errorCode = it.code(),
                                errorMsg = getString(R.string.Network_Response_Error_429)
                            )
                        }
                        StatisticsUtil.httpErrorLogEvent(
                            httpCode = error.errorCode,
                            url = logUrl ?: "",
                            errorMsg = error.toString()
                        )
                        return@fold error
                    }
                    val response = it.body()
                    // Here success means body code 200, with the payload taken from result;
                    // getResourceByCode instead expects code 0 and reads data.
                    if (response != null && response.code == 200) return@fold Resource.Success(response.result)
                    try {
                        if (response?.code == 607) {
                            //用户权益过期广播
                            LocalBroadcastManager.getInstance(AppUtil.context)
                                .sendBroadcast(Intent("intent.member.over.time"))
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                    // This response type names its text field message rather than msg.
                    var msg = response?.message
                    if (response?.code == 429) {
                        msg = getString(R.string.Network_Response_Error_429)
                    }
                    val error = Resource.Error(
                        errorCode = response?.code,
                        errorMsg = msg,
                        httpCode = it.code()
                    )
                    StatisticsUtil.httpErrorLogEvent(
                        httpCode = error.errorCode,
                        url = logUrl ?: "",
                        errorMsg = error.toString()
                    )
                    error
                } catch (error: Throwable) {
                    val e = Resource.Error(exception = error)
                    if (error !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(
                            httpCode = e.errorCode,
                            url = logUrl ?: "",
                            errorMsg = e.toString()
                        )
                    }
                    e
                }
                result
            }, {
                Resource.Error(exception = it)
            })
            // As in getResourceByCode, a success with a null result posts nothing.
            if (resultResourceData is Resource.Success) {
                val data = resultResourceData.data
                if (data != null) {
                    statusStateLiveData.postValue(StatusState.RecordSuccess(data))
                }
            } else if (resultResourceData is Resource.Error) {
                // An error built from an exception may have no errorCode, and then 0 is passed.
                statusStateLiveData.postValue(
                    StatusState.RecordFailed(
                        resultResourceData,
                        resultResourceData.errorCode ?: 0,
                    )
                )
            }
        }
    }

    /**
     * Sends the given Submit body and posts SubmitState. Success needs body code 200 and yields
     * the body's result.
     */
    fun submitRequest(submit: Submit) {
        viewModelScope.launch(Dispatchers.IO) {
            // A thrown exception ends as SubmitState.RecordFailed with code 0 if the error has no
            // code.
            val resultResourceData = kotlin.runCatching {
                apiService.submit(submit)
            }.fold({

                var logUrl: String? = null
                val result = try {
                    logUrl = it.raw()?.request?.url?.toUri()?.toString()
                    if (!it.isSuccessful) {
                        var error = Resource.Error(errorCode = it.code(), errorMsg = it.message())
                        if (it.code() == 429) {
                            error = Resource.Error(
                                errorCode = it.code(),
                                errorMsg = getString(R.string.Network_Response_Error_429)
                            )
                        }
                        StatisticsUtil.httpErrorLogEvent(
                            httpCode = error.errorCode,
                            url = logUrl ?: "",
                            errorMsg = error.toString()
                        )
                        return@fold error
                    }
                    val response = it.body()
                    if (response != null && response.code == 200) return@fold Resource.Success(response.result)
                    try {
                        if (response?.code == 607) {
                            //用户权益过期广播
                            LocalBroadcastManager.getInstance(AppUtil.context)
                                .sendBroadcast(Intent("intent.member.over.time"))
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                    var msg = response?.message
                    if (response?.code == 429) {
                        msg = getString(R.string.Network_Response_Error_429)
                    }
                    val error = Resource.Error(
                        errorCode = response?.code,
                        errorMsg = msg,
                        httpCode = it.code()
                    )
                    StatisticsUtil.httpErrorLogEvent(
                        httpCode = error.errorCode,
                        url = logUrl ?: "",
                        errorMsg = error.toString()
                    )
                    error
                } catch (error: Throwable) {
                    val e = Resource.Error(exception = error)
                    if (error !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(
                            httpCode = e.errorCode,
                            url = logUrl ?: "",
                            errorMsg = e.toString()
                        )
                    }
                    e
                }
                result
            }, {
                Resource.Error(exception = it)
            })
            if (resultResourceData is Resource.Success) {
                val data = resultResourceData.data
                if (data != null) {
                    submitLiveData.postValue(SubmitState.RecordSuccess(data))
                }
            } else if (resultResourceData is Resource.Error) {
                // The failure state also gets the error's toString text, the same text form used
                // when the error is logged.
                submitLiveData.postValue(
                    SubmitState.RecordFailed(
                        resultResourceData,
                        resultResourceData.errorCode ?: 0,
                        resultResourceData.toString()
                    )
                )
            }
        }
    }


    /**
     * Builds the refresh request on the calling thread from the given fields, then sends it on the
     * IO dispatcher and posts UnlimitedRefreshStyleState.
     */
    fun unlimitedRefreshStyleRequest(
        requestId: String,
        genderType: Int,
        imgDesc: String,
        imgUrl: String,
        referencePositionArray: java.util.ArrayList<Int>
    ) {
        val request = UnlimitedRefreshStyleRequest()
        request.requestId = requestId
        request.genderType = genderType
        request.imgDesc = imgDesc
        request.imgUrl = imgUrl
        request.referencePositionArray = referencePositionArray
        // The request object is fully set before the launch, so the coroutine only reads it.
        viewModelScope.launch(Dispatchers.IO) {
            // Exceptions thrown by the call end as RecordFailed, like any other error.
            val resultResourceData = kotlin.runCatching {
                apiService.unlimitedRefreshStyle(request)
            }.fold({

                var logUrl: String? = null
                val result = try {
                    logUrl = it.raw()?.request?.url?.toUri()?.toString()
                    if (!it.isSuccessful) {
                        var error = Resource.Error(errorCode = it.code(), errorMsg = it.message())
                        if (it.code() == 429) {
                            error = Resource.Error(
                                errorCode = it.code(),
                                errorMsg = getString(R.string.Network_Response_Error_429)
                            )
                        }
                        StatisticsUtil.httpErrorLogEvent(
                            httpCode = error.errorCode,
                            url = logUrl ?: "",
                            errorMsg = error.toString()
                        )
                        return@fold error
                    }
                    val response = it.body()
                    // Uses the same success rule as submitRequest and statusRequest: body code
                    // 200, with the payload taken from result.
                    if (response != null && response.code == 200) return@fold Resource.Success(response.result)
                    try {
                        if (response?.code == 607) {
                            //用户权益过期广播
                            LocalBroadcastManager.getInstance(AppUtil.context)
                                .sendBroadcast(Intent("intent.member.over.time"))
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                    var msg = response?.message
                    if (response?.code == 429) {
                        msg = getString(R.string.Network_Response_Error_429)
                    }
                    val error = Resource.Error(
                        errorCode = response?.code,
                        errorMsg = msg,
                        httpCode = it.code()
                    )
                    StatisticsUtil.httpErrorLogEvent(
                        httpCode = error.errorCode,
                        url = logUrl ?: "",
                        errorMsg = error.toString()
                    )
                    error
                } catch (error: Throwable) {
                    val e = Resource.Error(exception = error)
                    if (error !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(
                            httpCode = e.errorCode,
                            url = logUrl ?: "",
                            errorMsg = e.toString()
                        )
                    }
                    e
                }
                result
            }, {
                Resource.Error(exception = it)
            })
            if (resultResourceData is Resource.Success) {
                val data = resultResourceData.data
                if (data != null) {
                    liveData.postValue(UnlimitedRefreshStyleState.RecordSuccess(data))
                }
            } else if (resultResourceData is Resource.Error) {
                // Every failure maps to the same RecordFailed object, so the error code and
                // message are not passed on to observers of this field.
                liveData.postValue(
                    UnlimitedRefreshStyleState.RecordFailed
                )
            }
        }
    }

}
