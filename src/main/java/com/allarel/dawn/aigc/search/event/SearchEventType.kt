/*
 * Integer codes for search events, where BASE_EVENT is 1000 and the specific events run
 * consecutively from 1001 to 1004.
 */
package com.allarel.dawn.aigc.search.event

object SearchEventType {

    const val BASE_EVENT = 1000
    const val LOAD_HOT_SUCCESS = 1001
    const val SEARCH_WORD_CLICK = 1002 // 搜索词点击
    const val SEARCH_BOX_CLICK = 1003// 搜索框点击
    const val SEARCH_BOX_TEXT_CHANGED = 1004 //搜索框输入文字改变
}
