/*
 * Loads a role's goods for RolePayDialog. refreshNpc turns the HTTP call into a Resource and logs
 * failures, while reqInfo launches it and emits the outcome on roleState as a RoleState.
 */
package com.allarel.dawn.aigc.commonbusiness.role

import android.content.Intent
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.viewmodel.BaseNoMVIViewModel
import com.allarel.dawn.aigc.commonbusiness.pay.bean.NpcPayReq
import com.allarel.dawn.aigc.commonbusiness.pay.bean.NpcPayResp
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

private const val TAG = "RolePayVM"

class RolePayVM : BaseNoMVIViewModel() {
    private val http: IRoleService by lazy {
        createApiService(IRoleService::class.java)
    }

    /**
     * This flow has no replay and no buffer. emit waits for active collectors, and a state emitted
     * while none are collecting is dropped.
     */
    val roleState: MutableSharedFlow<RoleState> = MutableSharedFlow()
    suspend fun refreshNpc(npcId: String): Resource<NpcPayResp> {
        return try {
            val response = http.queryNpcInfo(NpcPayReq(npcId))
            // The request URL is used only for error logging, and an empty string is logged when
            // it is unavailable.
            val url = response.raw()?.request?.url?.toUri()?.toString()
            try {
                if (!response.isSuccessful) {
                    // A non-2xx HTTP status produces an error with the HTTP code. For 429 the
                    // message is a localized string instead of the server's status message.
                    val error = if (response.code() == 429) {
                        Resource.Error(response.code(), getString(R.string.Network_Response_Error_429))
                    } else {
                        Resource.Error(response.code(), response.message())
                    }
                    StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                    return error
                }
                val body = response.body()
                // Success needs both a body and an application code of 200. For example, an HTTP
                // 200 whose body code is 607 falls through to the error path below.
                if (body != null && body.code == 200) {
                    return Resource.Success(body.result)
                }
                val code = body?.code
                try {
                    // 607: membership expired, notify listeners
                    if (code == 607) {
                        // A failure to broadcast is printed and swallowed, so the error below is
                        // still built and returned.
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
                // The error carries the body code and message plus the HTTP status, and the body
                // code is null when the body is missing.
                val error = Resource.Error(body?.code, message, response.code())
                StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                error
            } catch (e: Throwable) {
                val error = Resource.Error(throwable = e)
                // Cancellation still returns an Error but is not logged.
                if (e !is CancellationException) {
                    StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                }
                error
            }
        } catch (e: Throwable) {
            // Exceptions from the call itself or the URL lookup end up here and are returned
            // without logging.
            Resource.Error(throwable = e)
        }
    }
    fun reqInfo(npcId: String) {
        viewModelScope.launch {
            val resource = refreshNpc(npcId)
            if (resource is Resource.Error) {
                roleState.emit(RoleState.Error(resource))
            } else {
                // Any resource that is not an Error is read as Success. A Success with null data
                // is emitted as an empty Resource.Error.
                val data = (resource as Resource.Success).data
                val state = data?.let { tempInfo ->
                    RoleState.Success(tempInfo)
                } ?: RoleState.Error(
                    Resource.Error()
                )
                roleState.emit(state)
            }
        }
    }
}
