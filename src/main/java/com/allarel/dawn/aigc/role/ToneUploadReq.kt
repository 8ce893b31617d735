/*
 * objectKey must be non-null; only voiceName may be omitted, defaulting null.
 */
package com.allarel.dawn.aigc.role

data class ToneUploadReq(

    val voiceName: String? = null,

    val emotion: String?,

    val objectKey: String,

    val promptText: String?,
)
