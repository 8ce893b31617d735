/*
 * Models the outcomes a history view model can emit: paged story and inspiration lists, imports of
 * either kind, and detail lookups. Each operation has a success variant carrying its payload and a
 * failure variant carrying a Resource.Error.
 */
package com.allarel.dawn.aigc.aiedit.vm

import com.allarel.dawn.aigc.aiedit.http.AiInspirationBean
import com.allarel.dawn.aigc.aiedit.http.AiInspirationDetailBean
import com.allarel.dawn.aigc.aiedit.http.AiStoryDetailBean
import com.allarel.dawn.aigc.aiedit.http.ImportAiInspirationBean
import com.allarel.dawn.aigc.aiedit.http.ImportStoryBean
import com.allarel.dawn.aigc.aiedit.http.StoryBean
import com.allarel.dawn.aigc.base.IUiState
import com.allarel.dawn.aigc.base.http.bean.Resource

/**
 * Sealed, so a when over these states can be exhaustive, and adding a variant forces every such
 * when to handle it.
 */
sealed class AiHistoryUIState : IUiState {
    /**
     * isEnd is a nullable Boolean, so a collector must handle null separately from true and false.
     */
    data class StoryHistorySuccess(val data: List<StoryBean>, val isEnd: Boolean?): AiHistoryUIState()
    data class StoryHistoryFailed(val result: Resource.Error): AiHistoryUIState()
    data class AiInspirationHistorySuccess(val data: List<AiInspirationBean>, val isEnd: Boolean?): AiHistoryUIState()
    data class AiInspirationHistoryFailed(val result: Resource.Error): AiHistoryUIState()
    data class ImportStorySuccess(val importStoryBean: ImportStoryBean): AiHistoryUIState()
    data class ImportStoryFailed(val result: Resource.Error): AiHistoryUIState()
    data class ImportInspirationSuccess(val importAiInspirationBean: ImportAiInspirationBean): AiHistoryUIState()
    data class ImportAiInspirationFailed(val result: Resource.Error): AiHistoryUIState()
    /**
     * Detail variants hold a single bean rather than a list and carry no isEnd flag.
     */
    data class GetStoryDetailSuccess(val data: AiStoryDetailBean): AiHistoryUIState()
    data class GetStoryDetailFailed(val result: Resource.Error): AiHistoryUIState()
    data class GetInspirationDetailSuccess(val data: AiInspirationDetailBean): AiHistoryUIState()
    data class GetInspirationDetailFailed(val result: Resource.Error): AiHistoryUIState()
}
