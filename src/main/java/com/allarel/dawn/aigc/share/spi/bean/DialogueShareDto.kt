/*
 * Carries the dialogue entries to be shared, along with an optional story id.
 */
package com.allarel.dawn.aigc.share.spi.bean

data class DialogueShareDto(val storyId: String? = null, val dialogueInfoDtos: List<DialogueInfo>)
