/*
 * Asks the Play in-app review library for a review flow and, once that request completes, launches
 * the flow on the given activity. Both steps are asynchronous, so comment returns at once and
 * outcomes only reach the completion listeners, which log them. support returns true, so the
 * caller treats rating as available.
 */
package com.allarel.aigc.google

import android.app.Activity
import androidx.annotation.Keep
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.serviceapi.third.i.IComment
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory

@Keep
class GoogleCommentImpl : IComment {
    override fun comment(activity: Activity) {
        val manager = ReviewManagerFactory.create(activity)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo: ReviewInfo? = task.result
                // A task can succeed yet give no ReviewInfo, and launchReviewFlow needs one, so
                // the code logs and stops here.
                if (reviewInfo == null) {
                    Logger.e("comment", "reviewInfo is null")
                    return@addOnCompleteListener
                }
                val flow = manager.launchReviewFlow(activity, reviewInfo)
                flow.addOnCompleteListener { _ ->
                    Logger.i("comment", "launchReviewFlow complete")
                }
            } else {
                try {
                    // A null exception or one of another type makes this cast throw; the catch
                    // below absorbs that instead of crashing.
                    val error = task.exception as ReviewException
                    val reviewErrorCode = error.errorCode
                    Logger.e("comment", "error code = $reviewErrorCode")
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun support(): Boolean {
        return true
    }
}
