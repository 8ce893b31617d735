/*
 * Carries a nullable voice name plus an emotion defaulting to null.
 */
package com.allarel.dawn.aigc.role

data class ToneDelReq(

    val voiceName: String?,

    val emotion: String? = null,
)
