/*
 * Request sent to articleSlotSave: a shot id with an optional title, content and version code.
 */
package com.allarel.dawn.aigc.aichat.http

data class AiEditShotSaveReq(
    val shotId: String,
    val shotTitle: String?,
    val shotContent: String?,
    val versionCode: String?
)
