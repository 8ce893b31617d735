/*
 * Mutable data class for one work item; every field has a default, so Works() builds an empty
 * instance, and only isFail is read-only afterwards.
 */
package com.allarel.dawn.aigc.scene.role.response

data class Works(
    var workId: String = "",
    var resourceUrl: String = "",
    var choose: Boolean = false,
    var page: Int = 0,
    var pageItem: Int = 0,
    var status: Int = 0,
    var isLocal: Boolean = false,
    val isFail: Boolean = false,
    var temporaryLocalImage: String = ""
)
