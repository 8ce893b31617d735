/*
 * Launches an in-app comment prompt from an Activity, returning a Boolean.
 */
package com.allarel.dawn.aigc.serviceapi.third

import android.app.Activity

interface ICommentService {
    /**
     * 应用内弹出评论
     */
    fun launchComment(activity: Activity): Boolean
}
