/*
 * Sends sample requests through HttpUtils and logs the outcome. testGet sends a GET to the feed
 * path with one parameter, and testPost sends a POST to the comment list path. Each passes an
 * anonymous callback whose success and failure branches only log which one ran. testPrintBody
 * writes a JSON request body into an okio Buffer and logs it as UTF-8 text.
 */
package com.allarel.dawn.aigc.videofeed.httpforjava;

import com.allarel.dawn.aigc.base.http.HttpUtils;
import com.allarel.dawn.aigc.base.http.bean.ApiResponse;
import com.allarel.dawn.aigc.base.http.bean.Resource;
import com.allarel.dawn.aigc.base.http.listener.ResponseCallback;
import com.allarel.dawn.aigc.videofeed.controller.module.bean.FeedModel;
import com.google.android.exoplayer2.util.Log;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

public class JavaHttpTest {
    private static final String TAG="JavaHttpTest";

    /**
     * Writing the body into a Buffer is how the content of an OkHttp RequestBody is read back as
     * text, and readUtf8 drains the buffer.
     */
    private void  testPrintBody(){
        Buffer requestBuffer = new Buffer();
        try {
            // The empty string gives a zero-length body, so the logged line holds only the prefix.
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), "");
            body.writeTo(requestBuffer);
            Log.i(TAG,"requestBody string ---------->"+requestBuffer.readUtf8());
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public void testGet(){
        Map<String,Object> params=new HashMap<>();
        params.put("qc","");
        // JSONObject(Map) turns the map entries into JSON fields, giving {"qc":""} here.
        JSONObject jsonObject=new JSONObject(params);
        // The callback gets a Resource.Error on failure or the response typed as
        // ApiResponse<FeedModel> on success, and only logs either way.
        HttpUtils.sendGetRequest("/dawn/feed",jsonObject,new ResponseCallback<ApiResponse<FeedModel>>(){

            @Override
            public void onFailed(Resource.Error error) {
                Log.d(TAG,"onError()");
            }

            @Override
            public void onSuccess(ApiResponse<FeedModel> feedModel) {
                Log.d(TAG,"onSuccess()");
            }
        });
    }

    /**
     * JSONObject.put declares the checked JSONException, which is passed on to the caller.
     */
    public void testPost() throws JSONException {
        Map<String,Object> params=new HashMap<>();
        params.put("commentId","0");
        params.put("itemId","0");
        params.put("lastId","0");

        JSONObject  jsonObject=new JSONObject();
        jsonObject.put("111","xxxx");
        jsonObject.put("222","");
        JSONObject bodyJson =new JSONObject();
        bodyJson.put("inner111","");
        bodyJson.put("inner222","");
        bodyJson.put("inner333",bodyJson);
        jsonObject.put("333",bodyJson);

        // The request body comes from the params map, so it carries commentId, itemId and lastId,
        // each the string "0".
        HttpUtils.sendPostRequest("/dawn/comment/list",new JSONObject(params), new ResponseCallback<ApiResponse<CommonResponse.DataBean>>(){

            @Override
            public void onFailed(Resource.Error error) {
                Log.d(TAG,"onFailed()");
            }

            @Override
            public void onSuccess(ApiResponse<CommonResponse.DataBean> feedModel) {
                Log.d(TAG,"onSuccess()");
            }
        });

    }
}
