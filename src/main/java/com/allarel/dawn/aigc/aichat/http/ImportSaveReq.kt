package com.allarel.dawn.aigc.aichat.http

/**
 * Body of the external-save calls: the imported text, as the user pasted it.
 */
data class ImportSaveReq(
    val content: String,
)
