/*
 * Plain request payload pairing a voice name with a description; both may be null.
 */
package com.allarel.dawn.aigc.role

data class CloneRenameReq(
    val voiceName: String?,
    val description: String?
)
