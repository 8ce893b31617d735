/*
 * Publish outcome as UI state: success carries the AnswerId, failure carries the Resource.Error.
 */
package com.allarel.dawn.aigc.reward.answer

import com.allarel.dawn.aigc.base.IUiState
import com.allarel.dawn.aigc.base.http.bean.Resource

/**
 * 回答媒体发布状态
 */
sealed class AnswerMediaPublishState:IUiState {

    data class Succeed(val data:AnswerId):AnswerMediaPublishState()
    data class Failed(val err: Resource.Error):AnswerMediaPublishState()
}
