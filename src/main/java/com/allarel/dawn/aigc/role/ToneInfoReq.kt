/*
 * Carries one voice name, which unlike sibling requests is non-null.
 */
package com.allarel.dawn.aigc.role

data class ToneInfoReq(

    val voiceName: String
)
