/*
 * UI state for a topic's media list: a batch of TopicMediaModel items, or a Resource.Error.
 */
package com.allarel.dawn.aigc.topic.uistate

import com.allarel.dawn.aigc.base.IUiState
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.record.TopicMediaModel

sealed class TopicMediaListUIState : IUiState {
    /**
     * The defaults treat a result as having new data and not being the end; isLoadMore has no
     * default, so every caller must set it.
     */
    data class Success(
        val recordList: List<TopicMediaModel>,
        val queryType: Int = 1,
        val isLoadMore: Boolean,
        val hasNewData: Boolean = true,
        val isEnd: Boolean = false
    ) : TopicMediaListUIState()

    data class Failed(val result: Resource.Error) : TopicMediaListUIState()
}
