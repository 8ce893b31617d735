/*
 * Fallback rating implementation: comment does nothing and support returns false, so launchComment
 * reports false.
 */
package com.allarel.aigc.thirdimpl.comment

import android.app.Activity
import com.allarel.dawn.aigc.serviceapi.third.i.IComment

class DefaultCommentImpl : IComment {
    override fun comment(activity: Activity) {}

    override fun support(): Boolean {
        return false
    }
}
