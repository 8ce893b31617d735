/*
 * Describes one grid image with its load state, whose codes are defined as top-level constants.
 */
package com.allarel.dawn.aigc.bean

data class GridImageItem(
    var imageUrl: String? = "",
    var id: String? = "",
    var loadingState: Int = LOADING, //0 加载中  1：加载成功   2：加载失败   3：图片违规  4:网络错误
    var isSelected: Boolean = false
)

/**
 * Because loadingState defaults to LOADING, a new item reads as still loading until it is updated.
 */
const val LOADING: Int = 0
const val LOAD_SUCCESS: Int = 1
const val LOAD_FAIL: Int = 2
const val LOAD_IMAGE_VIOLATION: Int = 3    //图片违规
const val LOAD_NET_FAIL: Int=4    //网络错误

const val ERROR_CODE_NO_INTERESTS: Int = 607
