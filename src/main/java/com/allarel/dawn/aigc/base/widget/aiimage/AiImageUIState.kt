/*
 * UI states for the image flow: the submit call succeeds or fails, the status poll succeeds or
 * fails, and one more state covers an existing task. Every state carries the payload string, and
 * all but the two submit states also carry a taskId.
 */
package com.allarel.dawn.aigc.base.widget.aiimage

import com.allarel.dawn.aigc.base.IUiState
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.bean.AiCreateImageResponse
import com.allarel.dawn.aigc.bean.AiCreateImageStatusBean

sealed class AiImageUIState : IUiState {

    data class AiCreateImageSuccess(
        val aiCreateImageResponse: AiCreateImageResponse,
        val payload: String
    ) : AiImageUIState()

    data class AiCreateImageFailed(
        val result: Resource.Error,
        val payload: String
    ) : AiImageUIState()

    /**
     * The status bean is nullable, so a success state may hold no status body.
     */
    data class AiCreateImageStateSuccess(
        val aiCreateImageStatusBean: AiCreateImageStatusBean?,
        val payload: String,
        val taskId: String
    ) : AiImageUIState()


    data class AiCreateImageStateFailed(
        val result: Resource.Error,
        val payload: String,
        val taskId: String
    ) : AiImageUIState()


    /**
     * Unlike the other states, this one also carries a nullable selectId.
     */
    data class AiCreateExistState(
        val aiCreateImageStatusBean: AiCreateImageStatusBean?,
        val payload: String,
        val taskId: String,
        val selectId: String?
    ) : AiImageUIState()
}
