/*
 * Holds one feed entry about a followed role: its text, images or video, linked npc, story or
 * dynamic info, publisher, counters, like state, a sort value and an isLast flag.
 */
package com.allarel.dawn.aigc.scene.square.entity

/**
 * Every property has a default, so RoleFollowData() builds an empty entry, and since all are in
 * the primary constructor, equals, hashCode and copy cover each one.
 */
data class RoleFollowData(
    var content: String? = null,
    var feedID: Long? = 0L,
    var feedType: Int? = 1,
    var imageInfoList: MutableList<ImageInfo>? = null,
    var isNew: Boolean? = false,
    var npcInfo: NpcInfo? = null,
    var storyInfo: StoryInfo? = null,
    var dynamicInfo: DynamicInfo?=null,
    var publishTimestamp: Long? = 0L,
    var publisherInfo: PublisherInfo? = null,
    var title: String? = null,
    var videoInfo: VideoInfo? = null,
    var forwardCount: Int? = 0,
    var commentCount: Int? = 0,
    var likeCount: Int? = 0,
    var like: Boolean? = false,
    var sort:Long? = 0L,
    var isLast:Boolean? = false,
)
