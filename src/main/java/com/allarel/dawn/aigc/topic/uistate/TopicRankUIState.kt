/*
 * UI states for two separate loads, the topic list and an H5 URL, each with its own success and
 * failure case.
 */
package com.allarel.dawn.aigc.topic.uistate

import com.allarel.dawn.aigc.base.IUiState
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.topic.Topic

sealed class TopicRankUIState : IUiState {
    data class Success(
        val topicList: List<Topic>
    ) : TopicRankUIState()

    data class Failed(val result: Resource.Error) : TopicRankUIState()

    data class getH5UrlSuccess(
        val url: String,
        val type: String,
    ) : TopicRankUIState()

    /**
     * Unlike Failed, this case carries only a nullable message, not a Resource.Error.
     */
    data class getH5UrlFailed(
        val error:String?
    ):TopicRankUIState()
}
