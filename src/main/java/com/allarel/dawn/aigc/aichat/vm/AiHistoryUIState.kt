/*
 * Models the results a history screen can receive for two kinds of records, inspirations and
 * stories: loading a list, importing directly and loading details. Each operation has a success
 * state and a failure state that wraps a Resource.Error, and list successes also carry a nullable
 * isEnd flag.
 */
package com.allarel.dawn.aigc.aichat.vm

import com.allarel.dawn.aigc.aichat.http.AiInspirationBean
import com.allarel.dawn.aigc.aichat.http.AiInspirationDetailBean
import com.allarel.dawn.aigc.aichat.http.AiStoryDetailBean
import com.allarel.dawn.aigc.aichat.http.StoryBean
import com.allarel.dawn.aigc.base.IUiState
import com.allarel.dawn.aigc.base.http.bean.Resource

/**
 * Because the class is sealed, a when over these states can be exhaustive without an else branch.
 */
sealed class AiHistoryUIState : IUiState {


    /**
     * 灵感列表
     */
    data class AiInspirationHistorySuccess(val data: MutableList<AiInspirationBean>,val isEnd:Boolean?) :
        AiHistoryUIState()

    /**
     * Carries the error from a failed inspiration list load.
     */
    data class AiInspirationHistoryFailed(val result: Resource.Error) : AiHistoryUIState()

    /**
     * 直接导入灵感
     */
    class ImportInspirationSuccess : AiHistoryUIState()

    data class ImportAiInspirationFailed(val result: Resource.Error) : AiHistoryUIState()

    /**
     * 灵感详情
     */
    data class GetInspirationDetailSuccess(val data: AiInspirationDetailBean) : AiHistoryUIState()

    data class GetInspirationDetailFailed(val result: Resource.Error) : AiHistoryUIState()


    /**
     * 故事列表
     */
    data class StoryHistorySuccess(val data: MutableList<StoryBean>,val isEnd:Boolean?) :
        AiHistoryUIState()


    data class StoryHistoryFailed(val result: Resource.Error) : AiHistoryUIState()

    /**
     * 直接导入故事
     */
    class ImportStorySuccess : AiHistoryUIState()

    /**
     * The import success states hold no data and are plain classes compared by identity, while
     * this failure is a data class compared by its error.
     */
    data class ImportStoryFailed(val result: Resource.Error) : AiHistoryUIState()

    /**
     * 故事详情
     */
    data class GetStoryDetailSuccess(val data: AiStoryDetailBean) : AiHistoryUIState()

    /**
     * Carries the error from a failed story detail load.
     */
    data class GetStoryDetailFailed(val result: Resource.Error) : AiHistoryUIState()

}
