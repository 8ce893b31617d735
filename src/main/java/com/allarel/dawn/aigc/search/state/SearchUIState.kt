package com.allarel.dawn.aigc.search.state

import com.allarel.dawn.aigc.base.IUiState
import com.allarel.dawn.aigc.search.bean.SearchResult

/**
 * 搜索界面状态 单向数据流 更新UI状态
 */
sealed class SearchUIState : IUiState {

    //搜索页默认词成功
    data class DefaultWordSuccess(val data:List<String>, val isHotSearch:Boolean = true) : SearchUIState()

    //搜索页默认词失败
    data object DefaultWordFailed : SearchUIState()

    //搜索成功
    data class CommonSearchSuccess(val searchResult: SearchResult,val isLoadMore:Boolean = false,val isUser:Boolean = false) : SearchUIState()

    //搜索失败
    data class CommonSearchFailed(val isLoadMore: Boolean =false, val isUser:Boolean= false) : SearchUIState()

}
