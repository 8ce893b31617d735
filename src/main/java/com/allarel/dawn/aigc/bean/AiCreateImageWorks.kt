/*
 * Describes one generated work; all fields are mutable and default to empty or zero.
 */
package com.allarel.dawn.aigc.bean

data class AiCreateImageWorks(
    var workId: String = "",
    var resourceUrl: String = "",
    var status: Int = 0,
    var reportable: Int = 0
)
