/*
 * Holds one feed media item as a parcelable record: author, counters, play links, moderation and
 * reward data. Most fields are var, so callers can update counts and flags in place.
 * correctedCover prefers coverUrl and falls back to the cover link inside playData's videoBase.
 * size reads the first play info entry.
 */
package com.allarel.dawn.aigc.videofeed.controller.module.bean

import android.os.Parcelable
import android.util.Size
import com.allarel.dawn.aigc.common.data.user.UserInfo
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable implementation from the primary constructor properties only.
 */
@Parcelize
data class FeedMediaModel(
    var allowDownload: Int? = 0,//是否允许下载
    var author: UserInfo? = UserInfo(),//视频作者信息
    var authorId: Long? = 0,//视频作者id
    var commentCount: Int? = 0,//视频评论数
    var commentType: Int? = 0,//评论类型
    var comment: Comment? = null,//热门评论
    val coverUrl: String? = "",//视频封面
    var description: String? = "",//视频描述
    var favorite: Boolean? = false,//是否点赞
    var favoriteCount: Int? = 0,//视频点赞数
    var id: String? = "",//媒体id
    var mediaSource: Int? = 0,//媒体source
    var mediaType: Int? = 201,//媒体类型
    var otherMsg: OtherMsg? = null,//其他信息
    var fromMsg: String? = null,//媒体自身自带的msg消息
    var playBgUri: String? = "",//视频播放高斯模糊背景图
    var playUri: String? = "",//视频播放资源链接
    var playData: PlayDataBean? = null,//视频资源详情
    var showType: Int? = 0,//能否公开
    var statementType: Int? = 0,//声明类型
    var title: String? = "",//标题
    var playUrl: String? = "",//视频播放链接
    var isEnd: Boolean? = false,//是否结束展示页面
    var shareCount: Int? = 0,//分享数
    var viewCount: Int? = 0,//观看数
    var releaseTime: Long? = null,//发布时间
    var publishTime: Long? = null,//发布时间
    var isFollowPage: Boolean? = false,//是否为订阅页面
    var from: Int? = 0,//区分页面来源
    var pageType: String? = null,//来源页面
    var nsfwVo: NsfwVo? = null,//图片过滤
    var isRewardType: Boolean? = false,//是否是奖励类型
    var rewardId: String? = null,//奖励Id
    var offerId: String? = null,//奖励关联的offerId
    var lanCodeStr: String? = "",//媒体翻译语种，Str
    var mediaSubStatus: Int? = 0,//媒体子状态
    var fromId: String? = null,//来源source
    var isReleationType: Boolean? = false//是否是关联类型
) : Parcelable {
    /**
     * 返回矫正后的封面链接
     */
    fun correctedCover(): String {
        // A non-empty coverUrl wins outright, so the playData cover is only consulted when
        // coverUrl is null or "".
        if (coverUrl.isNullOrEmpty().not()) {
            return coverUrl.toString()
        }

        // If playData, videoBase or coverURL is null, or the link is empty, an empty string is
        // returned rather than null.
        return if (playData?.videoBase?.coverURL.isNullOrEmpty()) {
            ""
        } else {
            playData?.videoBase?.coverURL.toString()
        }
    }

    /**
     * 返回宽高
     */
    fun size(): Size {
        // Only the first playInfo entry is used, and an empty or missing list gives null here.
        val playInfo = playData?.playInfoList?.playInfo?.firstOrNull()
        // A missing width or height becomes 0; for example, with no playData the result is Size(0,
        // 0).
        return Size(playInfo?.width ?: 0, playInfo?.height ?: 0)
    }
}
