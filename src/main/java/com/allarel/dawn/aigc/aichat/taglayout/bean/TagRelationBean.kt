/*
 * Mutable data class of three nullable strings, all defaulting to empty.
 */
package com.allarel.dawn.aigc.aichat.taglayout.bean

data class TagRelationBean(
    var roleNameA: String? = "",
    var roleNameB: String? = "",
    var relation: String? = ""
)
