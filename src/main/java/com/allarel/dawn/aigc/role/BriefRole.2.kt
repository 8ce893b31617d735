package com.allarel.dawn.aigc.role

/**
 * Compile-time constant, so its value is inlined wherever it is read.
 */
const val funLogout = true

/** Profile image if set, otherwise the style image, otherwise an empty string. */
val BriefRole?.avatarUrl: String
    get() = this?.profileUrl ?: (this?.stylesUrl ?: "")
