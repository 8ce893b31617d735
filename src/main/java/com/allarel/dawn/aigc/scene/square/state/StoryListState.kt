/*
 * Sealed UI states for a story list load, holding either the Content items or the Resource.Error.
 */
package com.allarel.dawn.aigc.scene.square.state

import com.allarel.dawn.aigc.base.IUiState
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.square.Content

sealed class StoryListState : IUiState {

    /**
     * An empty list is still a success.
     */
    data class RecordSuccess(val data: List<Content>) : StoryListState()
    data class RecordFailed(val result: Resource.Error) : StoryListState()
}
