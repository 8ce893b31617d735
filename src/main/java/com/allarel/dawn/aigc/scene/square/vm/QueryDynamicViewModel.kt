/*
 * Sends the delete and publish requests through HttpService and posts each outcome to its own
 * SingleLiveEvent for the profile's menu. Both requests go through request, where only a body code
 * of 200 is a success. A different code, a null body or a thrown exception becomes an error.
 */
package com.allarel.dawn.aigc.scene.square.vm

import androidx.lifecycle.viewModelScope
import com.allarel.dawn.aigc.base.http.bean.NewApiResponse
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.livedata.SingleLiveEvent
import com.allarel.dawn.aigc.base.viewmodel.BaseNoMVIViewModel
import com.allarel.dawn.aigc.scene.square.http.HttpService
import com.allarel.dawn.aigc.scene.square.http.NpcDeleteBean
import com.allarel.dawn.aigc.scene.square.http.PublishNpcBody
import com.allarel.dawn.aigc.scene.square.state.DeleteNpcState
import com.allarel.dawn.aigc.scene.square.state.PublishNpcState
import kotlinx.coroutines.launch
import retrofit2.Response

/** The role profile's more menu: deleting a role and asking to make a private role public. */
class QueryDynamicViewModel : BaseNoMVIViewModel() {
    private val apiService by lazy { createApiService(HttpService::class.java) }
    val deleteNpcLive = SingleLiveEvent<DeleteNpcState>()
    val publishNpcLive = SingleLiveEvent<PublishNpcState>()

    fun deleteRole(npcId: String) {
        viewModelScope.launch {
            when (val result = request { apiService.deleteNpc(NpcDeleteBean(npcId)) }) {
                is Resource.Success -> deleteNpcLive.value = DeleteNpcState.RecordSuccess()
                is Resource.Error -> deleteNpcLive.value = DeleteNpcState.RecordFailed(result)
            }
        }
    }

    fun publishNpcRequest(npcId: String, userId: String, privateStatus: String) {
        viewModelScope.launch {
            // A success with null result data posts nothing, so the observer gets no state for
            // that call.
            when (val result = request { apiService.publishNpc(PublishNpcBody(npcId, userId, privateStatus)) }) {
                is Resource.Success -> result.data?.let { publishNpcLive.value = PublishNpcState.RecordSuccess(it) }
                is Resource.Error -> publishNpcLive.value = PublishNpcState.RecordFailed(result)
            }
        }
    }

    private suspend fun <T> request(call: suspend () -> Response<NewApiResponse<T>>): Resource<T> = try {
        val body = call().body()
        // Retrofit's body() is null for a non-2xx reply. That gives an Error with a null code and
        // message.
        if (body?.code == 200) Resource.Success(body.result) else Resource.Error(body?.code, body?.message)
    } catch (e: Exception) {
        // Any exception from the call, such as a network failure, becomes an Error carrying it
        // instead of escaping the coroutine.
        Resource.Error(e)
    }
}
