/*
 * Inspiration-create request; businessType is required, and every other field defaults to null.
 */
package com.allarel.dawn.aigc.aiedit.http

data class InspireCreateReq(
    val businessType: Int,
    val recordId: String? = null,
    val question: String? = null,
    val questionId: String? = null,
    val inputContent: String? = null,
    val aigcStoryRecordId: String? = null
)
