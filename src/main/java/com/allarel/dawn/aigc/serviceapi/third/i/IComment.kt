/*
 * Pairs an Activity-based comment action with a Boolean support check.
 */
package com.allarel.dawn.aigc.serviceapi.third.i

import android.app.Activity

interface IComment {
    fun comment(activity: Activity)

    fun support(): Boolean
}
