/*
 * Callback receiving a CommentResult, with a shared comment-count key constant.
 */
package com.allarel.dawn.aigc.serviceapi.comment;

public interface OnCommentListener {

    String COMMENT_COUNT_KEY = "comment_count_key";

    void onCommentListener(CommentResult result);
}
