package com.allarel.dawn.aigc.web.common

/** The window's insets the web page lays out around: bars and cutout sides, and the keyboard's bottom. */
data class InsetsInfo(val left: Int, val top: Int, val right: Int, val imeBottom: Int, val sysBarBottom: Int)
