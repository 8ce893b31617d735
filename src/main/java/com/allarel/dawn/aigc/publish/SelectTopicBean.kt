package com.allarel.dawn.aigc.publish

/**
 * A topic offered to a publish; its play size is shown as given.
 */
data class SelectTopicBean(
    val topicName: String? = null,
    val topicPlaySize: String? = null,
    val topicCover: String? = null
)
