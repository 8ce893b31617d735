package com.allarel.dawn.aigc.scene.adventure.http

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 描述:剧本列表数据
 */
@Parcelize
data class StoryListData(
    val id: String?,
    val templateDesc: String?,
    val templateTitle: String?,
    val templateTagList: List<Tag>?,
    val chapterCount: Int?,
    val usedCount: Int?,
    val imgUrl: String?,
    var isEnd: Boolean = false,//是否是剧本的结尾
    val isLoadAll: Boolean = false,//是否加载全部
    val storyTitle: String? = "",   //剧本标题
    val openingOfStory: String? = "",   //剧本开篇文本
    val storyDesc: String? = "",   //剧本描述
    val globalStorySetting: String? = "",   //剧本全局设定
    val nodeList: List<NodeList>? = null  //剧本流程列表
) : Parcelable
