/*
 * Sends GET requests through OkHttp, parses the JSON replies into typed objects with Gson and
 * passes the results to an ApiCallback. getDownloadInfo and getWithBaseResponse build a
 * parameterized BaseResponse type and hand it to getBean. getBean adds the encoded query
 * parameters and headers, enqueues the call and parses the body. Callbacks run on OkHttp's
 * background thread, and each outcome ends in onSuccess or onFailure.
 */
package com.norbetec

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.lang.reflect.Type
import java.net.URLEncoder
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class NetworkManager(client: OkHttpClient) {
    private val client: OkHttpClient = client
    private val gson: Gson = Gson()

    /**
     * Example: base "/api?x=1" with {"q": "a b"} gives "/api?x=1&q=a+b", because URLEncoder turns
     * a space into "+"; a null or empty map returns the base unchanged.
     */
    private fun buildUrlWithParams(baseUrl: String, params: Map<String, String>? = null): String {
        if (params.isNullOrEmpty()) {
            return baseUrl
        }

        val queryBuilder = StringBuilder(baseUrl)
        queryBuilder.append(if (baseUrl.contains("?")) "&" else "?")

        val queryParams = params.map { (key, value) ->
            // 对参数进行URL编码
            val encodedKey = URLEncoder.encode(key, "UTF-8")
            val encodedValue = URLEncoder.encode(value, "UTF-8")
            "$encodedKey=$encodedValue"
        }.joinToString("&")

        queryBuilder.append(queryParams)
        return queryBuilder.toString()
    }

    /**
     * type must describe T, because the object Gson builds is passed to onSuccess without a
     * checked cast.
     */
    fun <T> getBean(
        apiUrl: String,
        params: Map<String, String>? = emptyMap(),
        headers: Map<String, String>? = emptyMap(),
        type: Type,
        callback: ApiCallback<T>
    ) {
        val completeUrl = buildUrlWithParams(apiUrl, params)
        // 构建请求
        val requestBuilder = Request.Builder()
            .url(completeUrl)
            .get()

        // 添加header
        headers?.forEach { (key, value) ->
            requestBuilder.addHeader(key, value)
        }

        val request = requestBuilder.build()

        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                callback.onFailure("网络请求失败: ${e.message}")
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    // string() reads the whole body and closes it, so the body is consumed once
                    // even when the status is a failure.
                    val responseBody = response.body?.string()
                    // A non-2xx status goes to onFailure even when it carries a body, and that
                    // body is not parsed.
                    if (response.isSuccessful && responseBody != null) {
                        Log.e("okhttp_log", responseBody)
                        // Malformed JSON throws JsonSyntaxException, which the first catch below
                        // turns into onFailure.
                        val bean = gson.fromJson<T>(responseBody, type)
                        callback.onSuccess(bean)
                    } else {
                        callback.onFailure("请求失败: ${response.code} - ${response.message}")
                    }
                } catch (e: JsonSyntaxException) {
                    callback.onFailure("JSON解析失败: ${e.message}")
                } catch (e: Exception) {
                    callback.onFailure("处理响应失败: ${e.message}")
                }
            }
        })
    }

    /**
     * 示例：使用BaseResponse包装的DownLoadResponse
     */
    fun getDownloadInfo(
        apiUrl: String,
        params: Map<String, String>? = emptyMap(),
        headers: Map<String, String>? = emptyMap(),
        callback: ApiCallback<BaseResponse<DownLoadResponse>>
    ) {
        // Kotlin erases generic arguments, so getWithBaseResponse builds
        // BaseResponse<DownLoadResponse> at runtime with TypeToken.getParameterized; this lets
        // Gson fill the nested data field with the right class.
        getWithBaseResponse(apiUrl, params, headers, DownLoadResponse::class.java, callback)
    }

    /**
     * 通用方法：获取包装在BaseResponse中的数据
     */
    fun <T> getWithBaseResponse(
        apiUrl: String,
        params: Map<String, String>? = emptyMap(),
        headers: Map<String, String>? = emptyMap(),
        dataType: Class<T>,
        callback: ApiCallback<BaseResponse<T>>
    ) {
        // 获取对应类型的BaseResponse Type
        val baseResponseClass = TypeToken.getParameterized(
            BaseResponse::class.java,
            dataType
        ).type

        // 调用getBean方法
        getBean(apiUrl, params, headers, baseResponseClass, callback)
    }

    // 回调接口
    interface ApiCallback<T> {
        fun onSuccess(data: T)
        fun onFailure(error: String)
    }
}
