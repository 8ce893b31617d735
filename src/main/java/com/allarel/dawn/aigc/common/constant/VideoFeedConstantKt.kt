@file:JvmName("VideoFeedConstantKt")

package com.allarel.dawn.aigc.common.constant

/**
 *
 * 文件描述：信息流常量
 */
// 信息流id key
const val FEED_ID_KEY = "feed_id_key"

// 页码 key
const val PAGE_NUMBER_KEY = "page_number_key"

// 信息流视频数据 key
const val MEDIA_LIST_KEY = "meida_list_key"

// 媒资id key
const val MEDIA_ID_KEY = "media_id_key"

// 信息流id集合 key
const val MEDIA_ID_LIST_KEY = "media_id_list_key"

// 信息流类型 key
const val MEDIA_TYPE_KEY = "media_type_key"

// 关注信息流标识 key
const val FOLLOW_FEED_FLAG_KEY = "follow_feed_flag_key"

// 当前播放视频下标 key
const val CURRENT_VIDE_INDEX_KEY = "current_video_index_key"

// 从哪个页面进入的 key
const val MEDIA_FROM_PAGE_KEY = "media_from_page_key"

// 信息流详情类型
const val MEDIA_DETAIL_TYPE = 2

// 分享类型
const val SHARE_TYPE = 4

// 话题类型
const val TOPIC_TYPE = 1

// 从哪里跳转来的
const val FROM_KEY = "from"

// 1 非首页 2 首页
const val NO_HOME_STATE = 1
/**
 * Type codes recur across groups (1, 2, 3, 5), so a number means something only together with the
 * key it was stored under.
 */
const val HOME_STATE = 2
/**
 * Holds NO_HOME_STATE or HOME_STATE.
 */
const val HOME_STATE_KEY = "home_state_key"

// 5: 我的发布
const val MEDIA_ID_DYNAMIC_TYPE= 5
// 1: 来源于信息流
const val MEDIA_FEED_TYPE= 1
// 3: 来源于多个媒资
const val MEDIA_ID_LIST_TYPE= 3
// 来源于作品里角色卡跳转
const val NPC_ID_KEY= "npc_id_key"
// 收藏夹传入 record_type
const val FAVORITE_RECORD_TYPE = 2

// 隐私 record_type
const val PRIVACY_RECORD_TYPE = 3

// 公开 record_type
const val PUBLIC_RECORD_TYPE = 5

/**
 * The value is the standard utm_source parameter name, without the _key suffix.
 */
const val UTM_SOURCE_KEY = "utm_source"
