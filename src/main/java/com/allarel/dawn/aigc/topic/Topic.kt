package com.allarel.dawn.aigc.topic

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Every property has a default, so a Topic can be built with no arguments; id then defaults to "0"
 * and mediaId to 0.
 */
@Parcelize
data class Topic(
    val coverUrl: String = "",   //封面
    val head: Boolean = false,
    val hot: Boolean = false,   //是否热门
    val hotScore: Int = 0,   //热门得分
    val hotTrend: Int = 0,   //热门趋势
    val id: String = "0",   //obj id
    val mediaId: Long = 0,  //话题id
    val new: Boolean = false,  //是否最新
    val nickname: String = "",  //昵称
    val topNo: Int = 0, //排名
    val topicName: String = "", //话题名
    val userId: String = "",    //用户id
) : Parcelable
