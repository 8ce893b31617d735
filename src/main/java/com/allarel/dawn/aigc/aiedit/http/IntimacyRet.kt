/*
 * Intimacy result holding a nullable value, a popup flag and an optional product code.
 */
package com.allarel.dawn.aigc.aiedit.http

data class IntimacyRet(
    val intimacy: String?,
    val isPopup: Boolean,
    val intimacyProductCode: String?
)
