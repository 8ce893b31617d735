/*
 * Mutable holder for a single nullable image URL, null by default.
 */
package com.allarel.dawn.aigc.aichat.message.bean

class ImgOz {
    var url: String? = null
}
