/*
 * Retrofit service that posts a raw request body to one comment-list path and parses the reply
 * into one of two bean types.
 */
package com.allarel.dawn.aigc.comment.service;

import com.allarel.dawn.aigc.comment.bean.FirstComment;
import com.allarel.dawn.aigc.comment.bean.SecondComment;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CommentServer {
    @POST("/dawn/comment/list")
    Call<FirstComment> firstComment(@Body RequestBody body);

    /**
     * Shares the path of firstComment; Retrofit parses this reply as SecondComment instead.
     */
    @POST("/dawn/comment/list")
    Call<SecondComment> secondComment(@Body RequestBody body);
}
