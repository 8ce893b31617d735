/*
 * Rewrites outgoing OkHttp requests whose host matches the OSS CDN domain into freshly presigned
 * OSS URLs. On each request it builds the OSSClient if it does not exist yet; that fetch blocks
 * the OkHttp thread while a coroutine loads the OSS config. The config sets the bucket, the CDN
 * host and the first credentials. Fields are shared between intercept calls and the credential
 * provider. Every failure path sends the original request unchanged.
 */
package com.allarel.pika.glide

import android.content.Intent
import android.net.Uri

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken
import com.alibaba.sdk.android.oss.model.GeneratePresignedUrlRequest
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.bean.ApiResponse
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AliOssConfigBean
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.oss.GAIOSSUtil

import java.util.concurrent.CancellationException

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import okhttp3.Interceptor
import okhttp3.Response as OkHttpResponse

import retrofit2.Response

class GlideUrlIntercept : Interceptor {

    val TAG = "GlideUrlIntercept"
    /**
     * Bucket used for every presign request; set only by a successful initClient.
     */
    var bunketName: String? = null
    /**
     * Host a request must have to be re-signed; null until initClient succeeds, so no host matches
     * before then.
     */
    var cdnName: String? = null
    var client: OSSClient? = null
    /**
     * Config from initClient, handed to the credential provider on its first call and then
     * cleared, so later calls fetch a fresh config.
     */
    var firstLogToken: AliOssConfigBean? = null
    /**
     * Last complete token, returned again when a refetched config lacks the key id, secret or
     * security token.
     */
    var lastFeedToken: OSSFederationToken? = null

    /**
     * Fetches the OSS config on a background coroutine and blocks the calling thread until it is done.
     */
    private fun getSlsToken(): AliOssConfigBean? {
        val lock = java.lang.Object()
        var tokenLog: AliOssConfigBean? = null
        // finished is set under lock after tokenLog is assigned, so the waiting thread sees
        // tokenLog once it sees finished.
        var finished = false
        GlobalScope.launch {
            val resource = try {
                val response = GAIOSSUtil.ossViewModel.apiService.getAliOssConfig("USER_AVATAR")
                parseSlsResponse(response)
            } catch (e: Throwable) {
                Resource.Error(throwable = e)
            }
            when (resource) {
                is Resource.Success -> {
                    Logger.i(TAG, "refreshTokenLog() success token log = ${resource.data}")
                    tokenLog = resource.data
                }
                is Resource.Error -> {
                    Logger.i(TAG, "refreshTokenLog error message = $resource")
                }
            }
            synchronized(lock) {
                finished = true
                lock.notifyAll()
            }
        }
        try {
            synchronized(lock) {
                // The request may complete before this thread starts waiting
                while (!finished) {
                    lock.wait()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return tokenLog
    }

    /**
     * Maps the Retrofit result to a Resource: HTTP success with body code 0 gives Success.
     * Anything else gives Error, which is logged to statistics. For example, HTTP 200 with body
     * code 429 gives an Error carrying the localized 429 message and httpCode 200.
     */
    private fun parseSlsResponse(response: Response<ApiResponse<AliOssConfigBean?>>): Resource<AliOssConfigBean> {
        val urlString = response.raw()?.request?.url?.toUri()?.toString()
        return try {
            if (response.isSuccessful) {
                val body = response.body()
                if (body?.code == 0) {
                    Resource.Success(body.data)
                } else {
                    val errorMessage = if (body?.code == 429) getString(R.string.Network_Response_Error_429) else body?.msg
                    try {
                        // Membership expired
                        if (body?.code == 607) {
                            LocalBroadcastManager.getInstance(AppUtil.getContext())
                                .sendBroadcast(Intent("intent.member.over.time"))
                        }
                    } catch (t: Throwable) {
                        t.printStackTrace()
                    }
                    val error = Resource.Error(
                        errorCode = body?.code, errorMsg = errorMessage, httpCode = response.code()
                    )
                    StatisticsUtil.httpErrorLogEvent(error.httpCode , urlString ?: "", error.toString())
                    error
                }
            } else {
                val error = if (response.code() == 429) {
                    Resource.Error(httpCode = response.code(), errorMsg = getString(R.string.Network_Response_Error_429))
                } else {
                    Resource.Error(null, null, response.code(), response.message())
                }
                StatisticsUtil.httpErrorLogEvent(error.httpCode , urlString ?: "", error.toString())
                error
            }
        } catch (e: Throwable) {
            val error = Resource.Error(throwable = e)
            // Coroutine cancellations still return Error but are not reported to statistics.
            if (e !is CancellationException) {
                StatisticsUtil.httpErrorLogEvent(error.errorCode , urlString ?: "", error.toString())
            }
            error
        }
    }

    /**
     * Synchronized so concurrent intercepts do not each fetch a config and build separate clients.
     */
    @Synchronized
    fun initClient() {
        if (client != null) {
            return
        }
        val slsLog = getSlsToken()
        // An incomplete config leaves client null, so the next intercept calls getSlsToken again.
        if (slsLog?.accessKeyId.isNullOrEmpty() || slsLog?.accessKeySecret.isNullOrEmpty() || slsLog?.securityToken.isNullOrEmpty() || slsLog?.endpoint.isNullOrEmpty()) {
            return
        }
        Logger.d(TAG, "initClient,log=$slsLog")
        bunketName = slsLog?.bucketName
        firstLogToken = slsLog
        cdnName = slsLog?.cdnDomain
        val credentialProvider = object : OSSFederationCredentialProvider() {
            override fun getFederationToken(): OSSFederationToken? {
                // The first call reuses the config from initClient; each later call blocks on a
                // new fetch.
                val log = firstLogToken ?: getSlsToken()
                Logger.d(TAG, "getFederationToken,mLog=$log,firstLogToken=$firstLogToken")
                firstLogToken = null
                if (log == null) {
                    return null
                }
                // An incomplete refetch falls back to the previous token, which is null if none
                // was ever built.
                return if (log.accessKeyId.isNullOrEmpty() || log.accessKeySecret.isNullOrEmpty() || log.securityToken.isNullOrEmpty()) {
                    lastFeedToken
                } else {
                    lastFeedToken = OSSFederationToken(
                        log.accessKeyId.orEmpty(),
                        log.accessKeySecret.orEmpty(),
                        log.securityToken.orEmpty(),
                        log.expiration
                    )
                    lastFeedToken
                }
            }
        }
        client = OSSClient(
            AppUtil.getContext(),
            slsLog?.endpoint,
            credentialProvider
        )
    }

    override fun intercept(chain: Interceptor.Chain): OkHttpResponse {
        val url = chain.request().url.toString()
        Logger.d(TAG, "intercept,url=$url")
        initClient()
        // Without a client, requests pass through untouched.
        if (client == null) {
            return chain.proceed(chain.request())
        }

        val uri = Uri.parse(AppUtil.clearOssParam(url))
        val pathKey = uri.path
        if (pathKey.isNullOrEmpty()) {
            return chain.proceed(chain.request())
        }
        // Only URLs on the configured CDN host are re-signed; all other hosts pass through.
        if (cdnName != uri.host) {
            return chain.proceed(chain.request())
        }
        Logger.d(TAG, "presignConstrainedObjectURL,pathKey=$pathKey,bunketName=$bunketName")
        // The object key is the path without its leading slash, so "/a/b.png" becomes "a/b.png".
        val request = GeneratePresignedUrlRequest(bunketName, pathKey.substring(1, pathKey.length))
        request.expiration = 3600L
        val queryParameterNames = uri.queryParameterNames
        for (it in queryParameterNames) {
            // The old signature parameters are dropped so they are not copied into the new signed
            // URL; the SDK supplies fresh ones.
            if (it == "OSSAccessKeyId") {
                continue
            }
            if (it == "Signature") {
                continue
            }
            if (it == "Expires") {
                continue
            }
            // Only the first value of a repeated parameter is kept, and empty values are skipped.
            // For example, "?x=1&x=2&y=" adds only x=1.
            val queryParameter = uri.getQueryParameters(it).getOrNull(0)
            if (!queryParameter.isNullOrEmpty()) {
                Logger.d(TAG, "presignConstrainedObjectURL,addQueryParameter it=$it,value=$queryParameter")
                request.addQueryParameter(it, queryParameter)
            }
        }
        var result: String? = null
        try {
            result = client?.presignConstrainedObjectURL(request)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        Logger.d(TAG, "presignConstrainedObjectURL,result=$result")
        // A presign that throws or yields nothing falls back to the original URL.
        if (result.isNullOrEmpty()) {
            return chain.proceed(chain.request())
        }
        return chain.proceed(chain.request().newBuilder().url(result).build())
    }
}
