/*
 * Opens comments for one item by one author from an Activity and Intent, with an optional
 * listener.
 */
package com.allarel.dawn.aigc.serviceapi.comment

import android.app.Activity
import android.content.Intent

interface ICommentService {
    fun showComment(
        activity: Activity,
        intent: Intent,
        authorId: String,
        itemId: String,
        commentListener: OnCommentListener? = null
    )

    companion object {
        // Holds the same string as IAIService.ID_KEY.
        const val ID_KEY = "id_key"
    }
}
