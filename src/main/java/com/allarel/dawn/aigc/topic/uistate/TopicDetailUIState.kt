/*
 * UI state for loading a topic's detail: either the loaded TopicDetail or the Resource.Error from
 * the failure.
 */
package com.allarel.dawn.aigc.topic.uistate

import com.allarel.dawn.aigc.base.IUiState
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.topic.bean.TopicDetail

sealed class TopicDetailUIState : IUiState {
    data class Success(
        val topicDetail: TopicDetail
    ) : TopicDetailUIState()

    data class Failed(val result: Resource.Error) : TopicDetailUIState()
}
