/*
 * Static HTTP helpers come in two styles. getRequest and postRequest block on an instrumented
 * HttpURLConnection and return the body text. sendGetRequest, sendPostRequest and
 * sendPostStringRequest build an OkHttp request against HttpEnv's base URL and enqueue it on the
 * pooled client. Their results flow through sendRequestByOKHttpClient into dispatchResponse and
 * handleResponse. Those two parse the body into the callback's declared type and route it to
 * onSuccess or onFailed by the ApiResponse code. Firebase Performance wraps both transports.
 */
package com.allarel.dawn.aigc.base.http;

import android.text.TextUtils;

import com.allarel.dawn.aigc.base.http.bean.ApiResponse;
import com.allarel.dawn.aigc.base.http.bean.Resource;
import com.allarel.dawn.aigc.base.http.listener.ResponseCallback;
import com.allarel.dawn.aigc.base.utilcode.util.JsonUtil;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class HttpUtils {
    /**
     * Only exactly 200 counts as success for the blocking helpers; any other status, including 201
     * or 204, makes them read the error stream instead.
     */
    private static final int RESPONSE_OK = 200;
    private static final int CODE_OK = 0;

    /**
     * Public entry for a body string fetched elsewhere; parsing and routing match the OkHttp path,
     * so a null callback makes the call do nothing.
     */
    public static void dispatchResponse(String response, final ResponseCallback callback) {
        handleResponse(response, callback);
    }

    /**
     * Builds a query-like string by text substitution: {"a":"1","b":"2"} loses its braces, then
     * commas become &, colons become = and quotes are dropped, giving a=1&b=2. Every comma or
     * colon inside a key or value is replaced as well, and nothing is URL-encoded.
     */
    private static String changeJsonToArguments(JSONObject arguments){
        String tempString=arguments.toString();
        tempString=tempString.substring(1,tempString.length()-1);
        tempString=tempString.replace(",","&");
        tempString=tempString.replace(":","=");
        tempString=tempString.replace("\"","");
        return tempString;
    }

    /**
     * Blocks the calling thread until the body is read; it returns the body for success and error
     * statuses alike, so the return value alone cannot tell them apart, and it returns "" when
     * there is no error body.
     */
    public static String getRequest(String url) throws IOException {
        URL getUrl=new URL(url);
        HttpURLConnection urlConnection=null;
        String result="";
        try{
            urlConnection= (HttpURLConnection) FirebasePerfUrlConnection.instrument(getUrl.openConnection());
            urlConnection.setRequestMethod("GET");
            // Connect gives up after 10 s and each read after 15 s; the resulting IOException
            // reaches the caller, since only the finally block runs.
            urlConnection.setConnectTimeout(10000);
            urlConnection.setReadTimeout(15000);
            // 设置请求属性
            urlConnection.setRequestProperty("Content-Type", "application/json");
            urlConnection.setRequestProperty("Accept", "application/json");
            // 检查响应码
            if (urlConnection.getResponseCode() == RESPONSE_OK) {
                result = readResponse(urlConnection.getInputStream());
            } else {
                // The error stream can be null when the server sends no body; readResponse turns
                // that into an empty string.
                result = readResponse(urlConnection.getErrorStream());
            }
        }finally {
            // Disconnecting in finally releases the connection even when reading the status or
            // body throws; a failure while disconnecting is only printed.
            if (urlConnection != null) {
                try {
                    urlConnection.disconnect();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

        }
        return result;
    }

    /**
     * Plain concatenation with no separator handling, so exactly one of base URL and path must
     * carry the joining slash; a base ending in "/" plus "v1/chat" joins correctly, while slashes
     * on both sides double it.
     */
    private static String getRequestUrl(String path) {
        String baseUrl = HttpEnv.INSTANCE.getBaseUrl();
        return new StringBuffer(baseUrl).append(path).toString();
    }

    /**
     * Gson builds an instance of callback.getType(), which must be an ApiResponse subtype; code 0
     * goes to onSuccess, and any other code goes to onFailed with that code and msg.
     */
    private static <T> void handleResponse(String response, ResponseCallback<T> callback) {
        try {
            Object result = JsonUtil.parseJsonWithGson(response, callback.getType());
            ApiResponse apiResponse = (ApiResponse) result;
            if (apiResponse.getCode() == 0){
                callback.onSuccess((T) result);
            } else {
                Resource.Error error = new Resource.Error(apiResponse.getCode(),apiResponse.getMsg(),null,null,new Exception(apiResponse.getMsg()));
                callback.onFailed(error);
            }
        } catch (Exception e) {
            // A null callback already threw at callback.getType() and is silently dropped here.
            if (callback != null) {
                Resource.Error error = new Resource.Error(null,null,null,null,e);
                callback.onFailed(error);
            }
        }
    }

    /**
     * 发送POST请求
     *
     * @param url         目的url
     * @param requestBody json string
     * @return 请求result
     * @throws IOException
     */
    public static String postRequest(String url, String requestBody) throws IOException {
        URL postUrl = new URL(url);
        HttpURLConnection urlConnection = null;
        String result = "";
        try {
            urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(postUrl.openConnection());
            urlConnection.setRequestMethod("POST");
            // setDoOutput(true) must be set before getOutputStream() can send a body.
            urlConnection.setDoOutput(true);
            urlConnection.setConnectTimeout(10000);
            urlConnection.setReadTimeout(15000);
            // 设置请求属性
            urlConnection.setRequestProperty("Content-Type", "application/json");
            urlConnection.setRequestProperty("Accept", "application/json");

            // 写入请求体
            if (requestBody != null && !requestBody.isEmpty()) {
                // try-with-resources closes the stream, completing the body, before the response
                // code is read.
                try (OutputStream os = urlConnection.getOutputStream()) {
                    byte[] input = requestBody.getBytes(StandardCharsets.UTF_8);
                    os.write(input, 0, input.length);
                }
            }

            // 检查响应码
            if (urlConnection.getResponseCode() == RESPONSE_OK) {
                result = readResponse(urlConnection.getInputStream());
            } else {
                result = readResponse(urlConnection.getErrorStream());
            }
        } finally {
            if (urlConnection != null) {
                try {
                    urlConnection.disconnect();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    // 读取响应的辅助方法
    private static String readResponse(final InputStream inputStream) throws IOException {
        // Decodes as UTF-8 and joins lines with no separator, so a body "a\nb" comes back as "ab";
        // a null stream yields "" instead of an exception.
        if (inputStream == null) {
            return "";
        }

        StringBuilder response = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(inputStream, StandardCharsets.UTF_8))) {
            String responseLine;
            while ((responseLine = reader.readLine()) != null) {
                response.append(responseLine);
            }
        }
        return response.toString();
    }

    /**
     * Each argument pair is sent as a request header, not a query parameter. An empty value
     * becomes a header with an empty value.
     */
    public static <T> Request sendGetRequest(final String path,
                                             JSONObject arguments,
                                             ResponseCallback<T> callback) throws IllegalArgumentException {
        if (TextUtils.isEmpty("path")) {
            throw new IllegalArgumentException("sendAsyncRequest() path is empty");
        }

        // A missing callback is rejected before any request is built or sent.
        if (callback == null) {
            throw new IllegalArgumentException("sendAsyncRequest() callback is null");
        }

        Request.Builder builder = new Request.Builder();
        // Null or empty arguments send the request with no extra headers.
        if (arguments != null && arguments.length() > 0) {
            Iterator<String> keys = arguments.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                builder.addHeader(key, arguments.optString(key));
            }
        }

        // No method is set, so the builder's default GET is used.
        Request request = builder
                .url(getRequestUrl(path))
                .build();

        // The call is enqueued asynchronously; the returned Request is the one handed to OkHttp,
        // and the result arrives later through callback on an OkHttp worker thread.
        sendRequestByOKHttpClient(request, callback);
        return request;
    }

    public static <T> Request sendPostRequest(final String path,
                                              JSONObject body,
                                              ResponseCallback<T> callback) throws IllegalArgumentException {
        if (TextUtils.isEmpty("path")) {
            throw new IllegalArgumentException("sendAsyncRequest() path is empty");
        }

        // Unlike the GET variant, a body is mandatory; an empty JSONObject is allowed and posts
        // "{}".
        if (body == null) {
            throw new IllegalArgumentException("sendAsyncRequest() params is null");
        }

        if (callback == null) {
            throw new IllegalArgumentException("sendAsyncRequest() callback is null");
        }

        String url = getRequestUrl(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("Content-Type, application/json"), body.toString());
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .addHeader("Content-Type", "application/json")
                .build();

        sendRequestByOKHttpClient(request, callback);
        return request;
    }

    /**
     * 通过字符串发送请求
     */
    public static <T> Request sendPostStringRequest(final String path,
                                              String body,
                                              ResponseCallback<T> callback) throws IllegalArgumentException {
        if (TextUtils.isEmpty("path")) {
            throw new IllegalArgumentException("sendAsyncRequest() path is empty");
        }

        // The string is posted as-is with no JSON check; an empty string passes and produces an
        // empty body.
        if (body == null) {
            throw new IllegalArgumentException("sendAsyncRequest() params is null");
        }

        if (callback == null) {
            throw new IllegalArgumentException("sendAsyncRequest() callback is null");
        }

        String url = getRequestUrl(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("Content-Type, application/json"), body);
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .addHeader("Content-Type", "application/json")
                .build();

        sendRequestByOKHttpClient(request, callback);
        return request;
    }

    /**
     * Uses the shared pooled client, so timeouts and other client settings come from OKHttpPool
     * rather than from this class.
     */
    private static <T> void sendRequestByOKHttpClient(final Request request, final ResponseCallback<T> callback) {
        OkHttpClient client = OKHttpPool.Companion.getInstance().getOKHttpClient();
        final Call call = client.newCall(request);
        FirebasePerfOkHttpClient.enqueue(call, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // Transport failures such as no connection or a timeout carry only the
                // IOException, with no HTTP code.
                if (callback != null) {
                    Resource.Error error = new Resource.Error(null,null,null,null,e);
                    callback.onFailed(error);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A 2xx body is read with string(), which also closes it; a 2xx whose ApiResponse
                // code is nonzero still ends in onFailed through handleResponse.
                if (response.isSuccessful()) {
                    HttpUtils.dispatchResponse(response.body().string(), callback);
                } else {
                    // A non-2xx body is never read; closing frees the connection, and code() and
                    // message() stay readable afterwards.
                    response.close();
                    if (callback != null) {
                        // For example, a 429 becomes an Error whose code is 429 and whose
                        // exception message is the HTTP status message.
                        Resource.Error error = new Resource.Error(response.code(),null,null,null,new Exception(response.message()));
                        callback.onFailed(error);
                    }
                }
            }
        });
    }

}
