/*
 * Pairs a non-null menu code with a non-null newVersion string.
 */
package com.allarel.dawn.aigc.commonbusiness.evaluate.entity

data class PersonalMenuConfig(
    val menuCode: String,
    val newVersion: String
)
