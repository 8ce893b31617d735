/*
 * Callback for size changes keyed by a sign string, with type as one of three constants.
 */
package com.allarel.dawn.aigc.base

interface ISizeChange {
    companion object{
        const val SIZE_CHANGE_TYPE_MODIFY = 0x0
        const val SIZE_CHANGE_TYPE_ADD = 0x1
        const val SIZE_CHANGE_TYPE_DELETE = 0x2
    }

    fun onSizeModify(sign: String, size: Int = 0, type: Int = 0)
}
