/*
 * Picks a rating implementation from the build channel and starts it when it supports rating. The
 * Google and Google-test channels get GoogleCommentImpl, built by reflection on every call. Any
 * other channel, or a failed construction, gets DefaultCommentImpl, whose support returns false.
 */
package com.allarel.aigc.thirdimpl.comment

import android.annotation.SuppressLint
import android.app.Activity
import com.allarel.aigc.google.GoogleCommentImpl
import com.allarel.dawn.aigc.base.channel.ChannelUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.serviceapi.third.ICommentService
import com.allarel.dawn.aigc.serviceapi.third.i.IComment

class CommentServiceImpl : ICommentService {

    @SuppressLint("LogNotTimber")
    private fun getCommentImpl(): IComment {
        return when (ChannelUtil.channelType) {
            ChannelUtil.ChannelType.GOOGLE, ChannelUtil.ChannelType.GOOGLETEST -> {
                try {
                    GoogleCommentImpl::class.java
                        .getConstructor().newInstance() as IComment
                } catch (e: Exception) {
                    e.printStackTrace()
                    DefaultCommentImpl()
                }
            }

            else -> {
                DefaultCommentImpl()
            }
        }
    }

    @SuppressLint("LogNotTimber")
    override fun launchComment(activity: Activity): Boolean {
        val iComment = getCommentImpl()
        Logger.i("CommentServiceImpl", "commentImpl $iComment")
        // True means the review request was started, not that it finished; with DefaultCommentImpl
        // this is false.
        return if (iComment.support()) {
            iComment.comment(activity)
            true
        } else {
            false
        }
    }
}
