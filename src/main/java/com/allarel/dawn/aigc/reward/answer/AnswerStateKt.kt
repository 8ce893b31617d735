/*
 * Maps a reward's media type to a code: 3 gives 2, and any other value gives 1.
 */
package com.allarel.dawn.aigc.reward.answer

import com.allarel.dawn.aigc.reward.AnswerMediaPublishParam

fun AnswerMediaPublishParam.mediaMimeType(): Int = when (this.mediaType) {
    3 -> 2
    else -> 1
}
