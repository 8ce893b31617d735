package com.allarel.dawn.aigc.publish.viewmodel

import com.allarel.dawn.aigc.base.IUiState
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.publish.bean.MusicRecordData

/**
 * What the publish screen hears from PublishViewModel: the music list page, and how a publish
 * ended (the new dynamic's id on success).
 */
sealed class PublishUiState : IUiState {
    data class getMusicListSuccess(val musicRecordData: MusicRecordData, val currentPage: Int) : PublishUiState()
    data class getMusicListFailed(val result: Resource.Error) : PublishUiState()
    data class PublishPicFailed(val result: Resource.Error) : PublishUiState()
    data class PublishSuccess(val dynamicId: String?) : PublishUiState()
    data class PublishFailed(val result: Resource.Error) : PublishUiState()
}
