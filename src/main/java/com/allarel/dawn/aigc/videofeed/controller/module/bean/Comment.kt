/*
 * Holds one comment's author, time, like and reply counts, and its text as a list of typed
 * DescriptionBean segments; @Parcelize generates the Parcelable code.
 */
package com.allarel.dawn.aigc.videofeed.controller.module.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field is a nullable var with a default, so a no-argument construction works, but callers
 * must still handle null.
 */
@Parcelize
data class Comment (
    /**
     * 嵌套评论内需要回复的父级评论id(区分回复二级评论与回复二级评论下的子评论)
     */
    var commentId: String? = "",
    var createTime: String? = "",
    var id: String? = "",
    var imgUrl: String? = "",
    var isFavorite: Boolean? = false,
    var languagesType: Int? = 0,
    var likeCount: Int? = 0,
    var mediaId:Int? = 0,
    var nickname: String? = "",
    /**
     * 本条评论被回复的评论id
     */
    var parentId: String? = "",
    var parentNickname: String? = "",
    var sonCount: Int? = 0,
    var textList: List<DescriptionBean>? = listOf(),
    var userId: String? = "",
):Parcelable
