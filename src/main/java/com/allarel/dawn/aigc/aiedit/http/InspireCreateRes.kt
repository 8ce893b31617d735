/*
 * Inspiration-create response; dialogueId and icon are non-null, and message nests an
 * InspireCreateInspire.
 */
package com.allarel.dawn.aigc.aiedit.http

data class InspireCreateRes(
    val businessType: Int,
    val prologue: String? = null,
    val dialogueId: String,
    val icon: String,
    val linkName: String?,
    val key: String?,
    val message: InspireCreateInspire? = null,
)
