/*
 * Request sent to uploadFiles: a business type, an optional business id and a nullable file list.
 */
package com.allarel.dawn.aigc.aichat.http

data class AiEditFileUploadReq(
    val belongBussType: Int,
    val belongBussId: String?,
    val files: List<AiEditUploadFile>?
)
