/*
 * UI state for a list load: success carries one page of items with an end flag, a paging key and a
 * total, and failure wraps a Resource.Error.
 */
package com.allarel.dawn.aigc.base.recyclerview

import com.allarel.dawn.aigc.base.IUiState
import com.allarel.dawn.aigc.base.http.bean.Resource

sealed class ListUiState<T> : IUiState {
    //data Fine
    data class ListDataSuccess<T>(
        val datas: List<T>,//当前页面的数据
        val isEnd: Boolean = false,//是否是列表的结尾
        val lastKey: Any? = null, //当前结果的偏移量值。
        val total: Int = 0,//数据总和
    ) : ListUiState<T>()

    //data error
    data class ListDataFail<T>(val result: Resource.Error) : ListUiState<T>()

}
