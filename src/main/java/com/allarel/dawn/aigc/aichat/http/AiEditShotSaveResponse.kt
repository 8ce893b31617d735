/*
 * Carries a saved shot's id plus optional title, content and version.
 */
package com.allarel.dawn.aigc.aichat.http

data class AiEditShotSaveResponse(
    val shotId: String,
    val shotTitle:String?,
    val shotContent: String?,
    val versionCode: String?,
)
