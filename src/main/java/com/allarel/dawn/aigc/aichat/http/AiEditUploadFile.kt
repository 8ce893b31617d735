/*
 * Pairs an uploaded file's id with an integer file type code.
 */
package com.allarel.dawn.aigc.aichat.http

data class AiEditUploadFile(
    val ossFiledId: String,
    val fileType: Int,
)
