/*
 * Carries a lab switch flag, plus a nullable jump URL and a nullable LabName.
 */
package com.allarel.dawn.aigc.commonbusiness.evaluate.entity

data class LabVo(
    val labSwitch: Boolean,
    val jumpUrl: String?,
    val labName: LabName?
)
