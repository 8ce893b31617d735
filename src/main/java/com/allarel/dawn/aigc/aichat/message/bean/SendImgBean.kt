/*
 * Immutable image record holding a local path, an ossPath, and integer width and height.
 */
package com.allarel.dawn.aigc.aichat.message.bean

data class SendImgBean(val path: String, val ossPath: String, val width: Int, val height: Int)
