/*
 * Rank type keys, reachable from Java as static fields of the TopicRespKt class.
 */
@file:JvmName("TopicRespKt")

package com.allarel.dawn.aigc.search.bean

const val RANK_TYPE_TOPIC_HOT = "TOPIC_HOT"      // 话题热度

const val RANK_TYPE_TOPIC_CREATE = "TOPIC_CREATE" // 话题创建
