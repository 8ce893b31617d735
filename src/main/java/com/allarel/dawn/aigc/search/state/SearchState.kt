/*
 * Search outcome as success, empty or error; each case carries an isMore flag.
 */
package com.allarel.dawn.aigc.search.state

import com.allarel.dawn.aigc.base.IUiState
import com.allarel.dawn.aigc.base.http.bean.Resource

sealed class SearchState : IUiState {
    /**
     * T is erased at runtime, so matching code sees only Success<*>.
     */
    data class Success<T>(val data: List<T>, val pageToken: String, val hasMore: Boolean, val isMore: Boolean) : SearchState()
    data class Empty(val word: String, val isMore: Boolean) : SearchState()
    data class Error(val error: Resource.Error, val isMore: Boolean) : SearchState()
}
