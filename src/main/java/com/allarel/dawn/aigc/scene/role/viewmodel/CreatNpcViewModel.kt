/*
 * Backs the NPC create, edit and detail screens by sending five kinds of request through a lazily
 * built ApiService on Dispatchers.IO inside viewModelScope, and posting each outcome to one of
 * four observable streams. Every request method runs the same nested try blocks to turn the
 * Retrofit response into a Resource. Success needs both a 2xx HTTP status and a body whose own
 * code is 200; anything else becomes a Resource.Error, which is also reported through
 * StatisticsUtil. A body code of 607 also fires a local broadcast, and 429 at either level is
 * given a localized message. Create and update share liveData, and an update clears the cached
 * create-role data when it succeeds.
 */
package com.allarel.dawn.aigc.scene.role.viewmodel

import android.content.Intent
import android.util.Log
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
import com.allarel.dawn.aigc.role.QueryNpcDetail
import com.allarel.dawn.aigc.scene.role.response.CreateNpcResponse
import com.allarel.dawn.aigc.scene.role.response.GenderDesc
import com.allarel.dawn.aigc.scene.role.response.clearCreateRoleCache
import com.allarel.dawn.aigc.scene.role.searvice.ApiService
import com.allarel.dawn.aigc.scene.role.state.CreatNpcState
import com.allarel.dawn.aigc.scene.role.state.LableState
import com.allarel.dawn.aigc.scene.role.state.QueryNpcState
import com.allarel.dawn.aigc.scene.role.state.TranslateRiskState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import java.util.concurrent.CancellationException

/**
 * Holds no per-request state; each call launches its own coroutine, so overlapping calls post to
 * the same stream in whatever order they finish.
 */
class CreatNpcViewModel : BaseNoMVIViewModel() {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first requests from several IO
     * coroutines still build a single instance.
     */
    private val apiService: ApiService by lazy { createApiService(ApiService::class.java) }
    /**
     * Receives the results of both generateGenderDescRequest and updateNpcRequest: RecordSuccess
     * with the non-null result, or RecordFailed carrying the full Resource.Error.
     */
    val liveData = SingleLiveEvent<CreatNpcState>()
    /**
     * Detail results; a failure posts the bare RecordFailed object, so the error code and message
     * do not reach the observer.
     */
    val queryNpcliveData = SingleLiveEvent<QueryNpcState>()
    /**
     * Results of translateRisk; as with detail, a failure carries no Resource.
     */
    val transliveData = SingleLiveEvent<TranslateRiskState>()
    /**
     * Label list results; a failure carries the Resource.Error, as on liveData.
     */
    val lableData = SingleLiveEvent<LableState>()

    /**
     * 角色创建
     */
    fun generateGenderDescRequest(response: CreateNpcResponse) {
        // Runs on the IO dispatcher, so results go out with postValue; the coroutine is cancelled
        // along with viewModelScope.
        viewModelScope.launch(Dispatchers.IO) {
            // The outer try covers the suspend call itself. An exception thrown there, such as a
            // network failure, lands in the outer catch and is returned as an error without being
            // logged to statistics.
            val resource = try {
                val httpResponse = apiService.createNpc(response)
                // The URL of the request that produced this response, used only as the statistics
                // key; a null falls back to an empty string when logging.
                val url = httpResponse.raw()?.request?.url?.toUri()?.toString()
                try {
                    // A transport-level failure: the body is not read, and the error code is the
                    // HTTP status. For example, a 500 with its reason phrase becomes Error(500,
                    // that phrase).
                    if (!httpResponse.isSuccessful) {
                        // HTTP 429 replaces the server's reason phrase with the localized
                        // rate-limit string.
                        val error = if (httpResponse.code() == 429) {
                            Resource.Error(httpResponse.code(), getString(R.string.Network_Response_Error_429))
                        } else {
                            Resource.Error(httpResponse.code(), httpResponse.message())
                        }
                        // Each HTTP-level error is logged with its code, the request URL and the
                        // error's string form before it is returned.
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                        error
                    } else {
                        val body = httpResponse.body()
                        // A 2xx status is not enough. The parsed body's own code must be 200, so a
                        // missing body or, for example, body code 429 goes to the error branch.
                        if (body != null && body.code == 200) {
                            Resource.Success(body.result)
                        } else {
                            // 607: membership expired
                            try {
                                // The broadcast is sent in addition to returning the error, and a
                                // failure while sending it is caught here so it cannot replace the
                                // server error with an exception.
                                if (body?.code == 607) {
                                    LocalBroadcastManager.getInstance(AppUtil.context)
                                        .sendBroadcast(Intent("intent.member.over.time"))
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                            // Body code 429 gets the same localized text as HTTP 429; any other
                            // code keeps the server's message, which is null when the body is
                            // missing.
                            val message = if (body?.code == 429) {
                                getString(R.string.Network_Response_Error_429)
                            } else {
                                body?.message
                            }
                            // Here the body code comes first and the HTTP status third. For
                            // example, HTTP 200 with body code 607 gives Error(607, body message,
                            // 200), and a null body gives a null body code.
                            val error = Resource.Error(body?.code, message, httpResponse.code())
                            StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                            error
                        }
                    }
                } catch (e: Throwable) {
                    // This catch handles exceptions raised while the response is being inspected;
                    // the URL is already known here, so they can be logged with it.
                    val error = Resource.Error(throwable = e)
                    // Cancellation is still turned into an error and posted below, but it is kept
                    // out of the statistics.
                    if (e !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                    }
                    error
                }
            } catch (e: Throwable) {
                // Reached when the API call itself throws, cancellation included; no URL exists
                // yet, so nothing is logged.
                Resource.Error(throwable = e)
            }
            // A success whose result is null posts nothing, so observers get no event at all for
            // that call.
            if (resource is Resource.Success) {
                if (resource.data != null) {
                    liveData.postValue(CreatNpcState.RecordSuccess(resource.data!!))
                }
            } else if (resource is Resource.Error) {
                // Only a fixed tag and word go to logcat; the details travel in the posted
                // Resource.Error.
                Log.w("角色创建", "Error")
                liveData.postValue(CreatNpcState.RecordFailed(resource))
            }
        }
    }



    /**
     * 选中标签
     */
    fun npcDescriptionLabelsRequest() {
        // Same response mapping as generateGenderDescRequest, applied to the label request, which
        // takes no arguments; results go to lableData.
        viewModelScope.launch(Dispatchers.IO) {
            val resource = try {
                val httpResponse = apiService.npcDescriptionLabels()
                val url = httpResponse.raw()?.request?.url?.toUri()?.toString()
                try {
                    if (!httpResponse.isSuccessful) {
                        val error = if (httpResponse.code() == 429) {
                            Resource.Error(httpResponse.code(), getString(R.string.Network_Response_Error_429))
                        } else {
                            Resource.Error(httpResponse.code(), httpResponse.message())
                        }
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                        error
                    } else {
                        val body = httpResponse.body()
                        if (body != null && body.code == 200) {
                            Resource.Success(body.result)
                        } else {
                            // 607: membership expired
                            try {
                                if (body?.code == 607) {
                                    LocalBroadcastManager.getInstance(AppUtil.context)
                                        .sendBroadcast(Intent("intent.member.over.time"))
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                            val message = if (body?.code == 429) {
                                getString(R.string.Network_Response_Error_429)
                            } else {
                                body?.message
                            }
                            val error = Resource.Error(body?.code, message, httpResponse.code())
                            StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                            error
                        }
                    }
                } catch (e: Throwable) {
                    val error = Resource.Error(throwable = e)
                    if (e !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                    }
                    error
                }
            } catch (e: Throwable) {
                Resource.Error(throwable = e)
            }
            if (resource is Resource.Success) {
                if (resource.data != null) {
                    lableData.postValue(LableState.RecordSuccess(resource.data!!))
                }
            } else if (resource is Resource.Error) {
                // A failure carries the whole Resource.Error, so the screen can read its code and
                // message.
                lableData.postValue(LableState.RecordFailed(resource))
            }
        }
    }

    /**
     * 角色详情
     */
    fun queryNpcDetail(npcId: String) {
        // Fetches a single NPC; the id is wrapped in a QueryNpcDetail request body and goes
        // through the same error mapping.
        viewModelScope.launch(Dispatchers.IO) {
            val resource = try {
                val httpResponse = apiService.queryNpcDetail(QueryNpcDetail(npcId))
                val url = httpResponse.raw()?.request?.url?.toUri()?.toString()
                try {
                    if (!httpResponse.isSuccessful) {
                        val error = if (httpResponse.code() == 429) {
                            Resource.Error(httpResponse.code(), getString(R.string.Network_Response_Error_429))
                        } else {
                            Resource.Error(httpResponse.code(), httpResponse.message())
                        }
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                        error
                    } else {
                        val body = httpResponse.body()
                        if (body != null && body.code == 200) {
                            Resource.Success(body.result)
                        } else {
                            // 607: membership expired
                            try {
                                if (body?.code == 607) {
                                    LocalBroadcastManager.getInstance(AppUtil.context)
                                        .sendBroadcast(Intent("intent.member.over.time"))
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                            val message = if (body?.code == 429) {
                                getString(R.string.Network_Response_Error_429)
                            } else {
                                body?.message
                            }
                            val error = Resource.Error(body?.code, message, httpResponse.code())
                            StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                            error
                        }
                    }
                } catch (e: Throwable) {
                    val error = Resource.Error(throwable = e)
                    if (e !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                    }
                    error
                }
            } catch (e: Throwable) {
                Resource.Error(throwable = e)
            }
            if (resource is Resource.Success) {
                if (resource.data != null) {
                    queryNpcliveData.postValue(QueryNpcState.RecordSuccess(resource.data!!))
                }
            } else if (resource is Resource.Error) {
                // Every kind of failure collapses into one RecordFailed object; the code, message
                // and throwable built above are dropped at this point.
                queryNpcliveData.postValue(QueryNpcState.RecordFailed)
            }
        }
    }
    /**
     * 角色词条校验
     */
    fun translateRisk(genderDesc: GenderDesc) {
        // Checks the description through translateRisk with the same response mapping; success and
        // failure both land on transliveData.
        viewModelScope.launch(Dispatchers.IO) {
            val resource = try {
                val httpResponse = apiService.translateRisk(genderDesc)
                val url = httpResponse.raw()?.request?.url?.toUri()?.toString()
                try {
                    if (!httpResponse.isSuccessful) {
                        val error = if (httpResponse.code() == 429) {
                            Resource.Error(httpResponse.code(), getString(R.string.Network_Response_Error_429))
                        } else {
                            Resource.Error(httpResponse.code(), httpResponse.message())
                        }
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                        error
                    } else {
                        val body = httpResponse.body()
                        if (body != null && body.code == 200) {
                            Resource.Success(body.result)
                        } else {
                            // 607: membership expired
                            try {
                                if (body?.code == 607) {
                                    LocalBroadcastManager.getInstance(AppUtil.context)
                                        .sendBroadcast(Intent("intent.member.over.time"))
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                            val message = if (body?.code == 429) {
                                getString(R.string.Network_Response_Error_429)
                            } else {
                                body?.message
                            }
                            val error = Resource.Error(body?.code, message, httpResponse.code())
                            StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                            error
                        }
                    }
                } catch (e: Throwable) {
                    val error = Resource.Error(throwable = e)
                    if (e !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                    }
                    error
                }
            } catch (e: Throwable) {
                Resource.Error(throwable = e)
            }
            if (resource is Resource.Success) {
                // Copying to a local lets the null check guard the value passed on, so no !! is
                // needed; a null result again posts nothing.
                val data = resource.data
                if (data != null) {
                    transliveData.postValue(TranslateRiskState.RecordSuccess(data))
                }
            } else if (resource is Resource.Error) {
                // As with the detail query, the failure state holds no error details.
                transliveData.postValue(TranslateRiskState.RecordFailed)
            }
        }
    }


    /**
     * Answers the base class's getOKHttpClient hook with OKHttpPool's long-timeout client.
     */
    override fun getOKHttpClient(): OkHttpClient {
        return OKHttpPool.instance.getLongTimeOkHttpClient()
    }


    /**
     * 更新角色
     */
    fun updateNpcRequest(response: CreateNpcResponse) {
        // Edits an existing NPC with the same response mapping as creation and reports on the same
        // liveData, so observers receive the same state types for create and update.
        viewModelScope.launch(Dispatchers.IO) {
            val resource = try {
                val httpResponse = apiService.updateNpc(response)
                val url = httpResponse.raw()?.request?.url?.toUri()?.toString()
                try {
                    if (!httpResponse.isSuccessful) {
                        val error = if (httpResponse.code() == 429) {
                            Resource.Error(httpResponse.code(), getString(R.string.Network_Response_Error_429))
                        } else {
                            Resource.Error(httpResponse.code(), httpResponse.message())
                        }
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                        error
                    } else {
                        val body = httpResponse.body()
                        if (body != null && body.code == 200) {
                            Resource.Success(body.result)
                        } else {
                            // 607: membership expired
                            try {
                                if (body?.code == 607) {
                                    LocalBroadcastManager.getInstance(AppUtil.context)
                                        .sendBroadcast(Intent("intent.member.over.time"))
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                            val message = if (body?.code == 429) {
                                getString(R.string.Network_Response_Error_429)
                            } else {
                                body?.message
                            }
                            val error = Resource.Error(body?.code, message, httpResponse.code())
                            StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                            error
                        }
                    }
                } catch (e: Throwable) {
                    val error = Resource.Error(throwable = e)
                    if (e !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                    }
                    error
                }
            } catch (e: Throwable) {
                Resource.Error(throwable = e)
            }
            if (resource is Resource.Success) {
                // The cache is cleared on any success, before the null-result check, so a success
                // with null data still clears it but posts nothing.
                clearCreateRoleCache()
                if (resource.data != null) {
                    liveData.postValue(CreatNpcState.RecordSuccess(resource.data!!))
                }
            } else if (resource is Resource.Error) {
                // Same log tag and failure state as creation, so on liveData a failed update looks
                // the same as a failed create.
                Log.w("角色创建", "Error")
                liveData.postValue(CreatNpcState.RecordFailed(resource))
            }
        }
    }

}
