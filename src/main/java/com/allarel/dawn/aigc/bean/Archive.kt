/*
 * Holds nullable subtitle and content text, both defaulting to empty strings.
 */
package com.allarel.dawn.aigc.bean

class Archive(
    var subTitle: String? = "",
    var content: String? = ""
)
