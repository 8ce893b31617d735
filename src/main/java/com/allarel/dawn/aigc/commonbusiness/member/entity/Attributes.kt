/*
 * Holds a single optional fortune_level string as an attributes payload.
 */
package com.allarel.dawn.aigc.commonbusiness.member.entity

data class Attributes(
    val fortune_level: String?
)
