/*
 * Titled variant of BaseOz whose getOzType always reports type 0.
 */
package com.allarel.dawn.aigc.aichat.entity

data class StoryOz(
    var title: String? = null
) : BaseOz() {
    override fun getOzType(): Int {
        return 0
    }
}
