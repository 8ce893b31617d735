/*
 * Holds three nullable name strings for a lab: chStr, jpStr and enStr.
 */
package com.allarel.dawn.aigc.commonbusiness.evaluate.entity

data class LabName(
    val chStr: String?,
    val jpStr: String?,
    val enStr: String?
)
