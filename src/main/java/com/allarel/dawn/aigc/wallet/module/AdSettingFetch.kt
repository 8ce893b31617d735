/*
 * Gets the rewarded-ad settings as a Resource. If the view model already holds a value it is
 * returned at once; otherwise queryRewardedSet is called. A 200 body code gives Success with the
 * body's result. Any other outcome becomes a Resource.Error. Those errors are logged through
 * StatisticsUtil with the request URL, except cancellations and failures of the request call
 * itself.
 */
package com.allarel.dawn.aigc.wallet.module

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.getString

import java.util.concurrent.CancellationException

suspend fun AdSettingFetch(vm:CoinFreeVM):Resource<*> {
    val local= vm.adSetting
    // A non-null cached value skips the request entirely; this function never assigns
    // vm.adSetting.
    if(local!=null){
        return Resource.Success(local)
    }
    return try {
        val resp = vm.http.queryRewardedSet()

        // The URL is read before the inner try so every error log below can include it, or an
        // empty string when it is absent.
        val uri=resp.raw()?.request?.url?.toUri()?.toString()

        try {
            if (resp.isSuccessful) {
                val body = resp.body()
                if (body?.code == 200) {
                    return Resource.Success(body.result)
                } else {
                    // 607: notify that the membership has expired
                    if (body?.code == 607) {
                        // A failed broadcast is only printed, so it cannot replace the error
                        // result built below.
                        runCatching {
                            LocalBroadcastManager.getInstance(AppUtil.context)
                                .sendBroadcast(Intent("intent.member.over.time"))
                        }.onFailure { e -> e.printStackTrace() }
                    }

                     // For body code 429 the server message is swapped for a localized string. In
                     // both branches the HTTP status is passed next to the body code.
                     val err=if(body?.code==429){
                        Resource.Error(
                            body?.code,
                            getString(R.string.Network_Response_Error_429),
                            resp.code()
                        )
                    }else{
                        Resource.Error(
                            body?.code,
                            body?.message,
                            resp.code()
                        )
                    }


                    StatisticsUtil.httpErrorLogEvent(
                        err.errorCode,
                        uri?:"",
                        err.toString()
                    )
                    return err
                }
            }

             // Reached only when the HTTP response was not successful; here the HTTP status serves
             // as the error code.
             Resource.Error(
                resp.code(),
                if(resp.code()==429){
                    getString(R.string.Network_Response_Error_429)
                }else{
                    resp.message()
                }
            ).also {
                StatisticsUtil.httpErrorLogEvent(
                    it.errorCode,
                    uri?:"",
                    it.toString()
                )
            }

        } catch (e: Throwable) {
            val err=Resource.Error(throwable = e)
            // A cancellation is still returned as an error but is not logged.
            if(e !is CancellationException){
                StatisticsUtil.httpErrorLogEvent(
                    err.errorCode,
                    uri?:"",
                    err.toString()
                )
            }
            return err
        }
    } catch (throwable: Throwable) {
        // Catches failures thrown by queryRewardedSet itself; these are returned without logging.
        Resource.Error(throwable = throwable)
    }
}
