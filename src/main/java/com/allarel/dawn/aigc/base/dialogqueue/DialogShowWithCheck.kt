/*
 * Declares one method that hands a Boolean outcome to a callback block instead of returning it.
 */
package com.allarel.dawn.aigc.base.dialogqueue

interface DialogShowWithCheck {
    fun ansyShowWithCheck(block: (Boolean)->Unit)
}
