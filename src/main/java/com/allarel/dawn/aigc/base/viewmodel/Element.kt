/*
 * Holds four nullable fields, each defaulting to null when not supplied.
 */
package com.allarel.dawn.aigc.base.viewmodel

data class Element(
    val display: String? = null,
    val example: String? = null,
    val type: String? = null,
    val value: Int? = null
)
