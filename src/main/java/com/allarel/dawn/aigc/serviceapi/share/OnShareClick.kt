/*
 * Optional IShareService.share listener with parameterless unLike and unSeeAuthor callbacks.
 */
package com.allarel.dawn.aigc.serviceapi.share

interface OnShareClick {
    fun unLike()
    fun unSeeAuthor()
}
