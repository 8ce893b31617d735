/*
 * Runs the three reward requests on the IO dispatcher and turns each answer into a state on its
 * own shared flow. call wraps every request and classifies it as Success or Error; publish and
 * update results are converted to RewardBean before they are emitted.
 */
package com.allarel.dawn.aigc.commonbusiness.reward

import androidx.lifecycle.viewModelScope
import com.allarel.dawn.aigc.base.http.bean.ApiResponse
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.viewmodel.BaseNoMVIViewModel
import com.allarel.dawn.aigc.commonbusiness.reward.bean.PublishResultBean
import com.allarel.dawn.aigc.commonbusiness.reward.request.PublishRequestBody
import com.allarel.dawn.aigc.commonbusiness.reward.request.PublishUpdateBody
import com.allarel.dawn.aigc.commonbusiness.reward.state.PublishConfigState
import com.allarel.dawn.aigc.commonbusiness.reward.state.PublishState
import com.allarel.dawn.aigc.commonbusiness.reward.state.PublishUpdateState
import com.allarel.dawn.aigc.reward.RewardBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * Shared (through ViewModelPool) by the reward screens: the publish config, publishing a reward and
 * updating one, each reported on its own flow.
 */
class RewardCommonViewModel : BaseNoMVIViewModel() {

    private val service by lazy { createApiService(IRewardCommon::class.java) }
    // Its screens ask for the config before they collect: the last answer waits for them.
    val rewardConfigFlow = MutableSharedFlow<PublishConfigState>(replay = 1)
    /**
     * These two have no replay, so a result emitted while no screen is collecting is lost.
     */
    val rewardPublishFlow = MutableSharedFlow<PublishState>()
    val rewardPublishUpdateFlow = MutableSharedFlow<PublishUpdateState>()

    fun getRewardPublishConfig() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = call { service.getRewardPublishConfig() }
            // A success with null data emits nothing, so the screen gets neither a success nor a
            // failure state; the same holds for publish and update below.
            if (result is Resource.Success) result.data?.let { rewardConfigFlow.emit(PublishConfigState.PublishConfigSuccess(it)) }
            else if (result is Resource.Error) rewardConfigFlow.emit(PublishConfigState.PublishConfigFailed(result))
        }
    }

    fun publishReward(body: PublishRequestBody) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = call { service.publishReward(body) }
            if (result is Resource.Success) result.data?.let { rewardPublishFlow.emit(PublishState.PublishSuccess(it.toRewardBean())) }
            else if (result is Resource.Error) rewardPublishFlow.emit(PublishState.PublishFailed(result))
        }
    }

    fun publishUpdateReward(body: PublishUpdateBody) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = call { service.publishUpdate(body) }
            if (result is Resource.Success) result.data?.let { rewardPublishUpdateFlow.emit(PublishUpdateState.PublishUpdateSuccess(it.toRewardBean())) }
            else if (result is Resource.Error) rewardPublishUpdateFlow.emit(PublishUpdateState.PublishUpdateFailed(result))
        }
    }

    /**
     * Copies five fields into the RewardBean: id, title, description, due time and amount.
     */
    private fun PublishResultBean.toRewardBean() =
        RewardBean(id = id, title = title, description = description, dueTimestamp = dueTimestamp, rewardAmt = rewardAmt)

    /** Body code 0 is success; any other code or HTTP failure or thrown error is an error. */
    private suspend fun <T> call(request: suspend () -> Response<ApiResponse<T>>): Resource<T> = try {
        val response = request()
        val body = response.body()
        when {
            // HTTP failure is checked first and carries the HTTP code and message but no body
            // code.
            !response.isSuccessful -> Resource.Error(null, null, response.code(), response.message())
            // Success needs a body with code 0, though its data may still be null; a null body or
            // any other code, such as 500 inside an HTTP 200, gives an Error with the body's code
            // and msg plus the HTTP code.
            body != null && body.code == 0 -> Resource.Success(body.data)
            else -> Resource.Error(body?.code, body?.msg, response.code())
        }
    } catch (e: Throwable) {
        // Any thrown error, from the network or from parsing, becomes an Error holding the
        // throwable instead of escaping the coroutine.
        Resource.Error(null, null, null, null, e)
    }
}
