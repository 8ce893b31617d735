/*
 * Value holder that pairs a nullable country code with a nullable remark.
 */
package com.allarel.dawn.aigc.pay

data class Detail(
    val countryCode: String?,
    val remark: String?
)
