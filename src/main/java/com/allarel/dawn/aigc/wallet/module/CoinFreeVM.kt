package com.allarel.dawn.aigc.wallet.module

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.commonbusiness.member.entity.JoinActivityRes
import com.allarel.dawn.aigc.commonbusiness.member.entity.JoinReq

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

class CoinFreeVM {

    class InviteCodeRequest(private val vm: CoinFreeVM, private val s: String) {
        suspend fun invoke(): Resource<*> {
            // Anything thrown before the inner try, such as the call itself, becomes an unlogged
            // Error.
            return runCatching {
                val response = vm.http.inviteCode(JoinReq(s))
                // The request URL serves as the log identifier, with an empty string when it is
                // absent.
                val requestId = response.raw()?.request()?.url()?.uri()?.toString()
                try {
                    if (response.isSuccessful) {
                        val body = response.body()
                        if (body != null && body.code == 200) {
                            Resource.Success(body.result)
                        } else {
                            try {
                                // Code 607 also sends the member-over-time broadcast. A failing
                                // broadcast is swallowed so the Error result is still returned and
                                // logged.
                                if (body?.code == 607) {
                                    LocalBroadcastManager.getInstance(AppUtil.context)
                                        .sendBroadcast(
                                            Intent("intent.member.over.time")
                                        )
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                            // The HTTP call succeeded but the body reported failure, so the body
                            // code is the error code and the HTTP status rides along. A body code
                            // of 429 replaces the server message with the local string.
                            Resource.Error(body?.code, if (body?.code == 429) getString(R.string.Network_Response_Error_429) else body?.message, response.code()).also { error ->
                                StatisticsUtil.httpErrorLogEvent(error.errorCode, requestId ?: "", error.toString())
                            }
                        }
                    } else {
                        // This is an HTTP-level failure, so the HTTP status is the error code. A
                        // 429 status uses the local string instead of the reason phrase.
                        Resource.Error(
                            response.code(),
                            if (response.code() == 429) getString(R.string.Network_Response_Error_429) else response.message(),
                        ).also { error ->
                            StatisticsUtil.httpErrorLogEvent(error.errorCode, requestId ?: "", error.toString())
                        }
                    }
                } catch (e: Throwable) {
                    // Cancellation still yields an Error result but is not logged.
                    // java.util.concurrent.CancellationException is the type that coroutine
                    // cancellation throws on the JVM.
                    Resource.Error(exception = e).also { error ->
                        if (e !is CancellationException) {
                            StatisticsUtil.httpErrorLogEvent(error.errorCode, requestId ?: "", error.toString())
                        }
                    }
                }
            }.getOrElse { e ->
                Resource.Error(exception = e)
            }
        }
    }

    class JoinActivityJob(
        private val activity: com.allarel.dawn.aigc.commonbusiness.member.entity.Activity,
        private val vm: CoinFreeVM
    ) {
        suspend fun invoke(scope: CoroutineScope) {
            when (val result = runCatching {
                val response = vm.http.join(JoinReq(activity.id.orEmpty()))
                val requestId = response.raw()?.request()?.url()?.uri()?.toString()
                try {
                    if (response.isSuccessful) {
                        val body = response.body()
                        if (body != null && body.code == 200) {
                            Resource.Success(body.result)
                        } else {
                            try {
                                // Code 607 also sends the member-over-time broadcast. A failing
                                // broadcast is swallowed so the Error result is still returned and
                                // logged.
                                if (body?.code == 607) {
                                    LocalBroadcastManager.getInstance(AppUtil.context).sendBroadcast(
                                        Intent("intent.member.over.time")
                                    )
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                            Resource.Error(body?.code, if (body?.code == 429) getString(R.string.Network_Response_Error_429) else body?.message, response.code()).also { error ->
                                StatisticsUtil.httpErrorLogEvent(error.errorCode, requestId ?: "", error.toString())
                            }
                        }
                    } else {
                        Resource.Error(
                            response.code(),
                            if (response.code() == 429) getString(R.string.Network_Response_Error_429) else response.message(),
                        ).also { error ->
                            StatisticsUtil.httpErrorLogEvent(error.errorCode, requestId ?: "", error.toString())
                        }
                    }
                } catch (e: Throwable) {
                    // Cancellation still yields an Error result but is not logged.
                    // java.util.concurrent.CancellationException is the type that coroutine
                    // cancellation throws on the JVM.
                    Resource.Error(exception = e).also { error ->
                        if (e !is CancellationException) {
                            StatisticsUtil.httpErrorLogEvent(error.errorCode, requestId ?: "", error.toString())
                        }
                    }
                }
            }.getOrElse {
                Resource.Error(exception = it)
            }) {
                is Resource.Error -> {
                    vm.joinRet.emit(JoinState.Error(result))
                }

                is Resource.Success -> {
                    // A successful response with no result is shown as a load failure.
                    val data = result.data as JoinActivityRes?
                    //若报名接口返回null，提示网络错误
                    if (data == null) {
                        vm.joinRet.emit(JoinState.Error(Resource.Error(msg = getString(R.string.GAIEmptyView_GAIEmptyView_loadFail_message))))
                    } else {
                        // The activity's type overwrites the server value before the type checks
                        // below.
                        data.type = activity.activityType
                        val hasFreePrizeActivityReceived = data.type == 13
                        vm.joinRet.emit(JoinState.Success(data))

                        if (hasFreePrizeActivityReceived) {
                            // 更新签到状态
                            val normalData = activity.apply {
                                rewardDescs?.find { it.tierId == data.rewardDesc?.tierId }?.let {
                                    it.status = 4
                                    if (!data.rewardDesc?.amount.isNullOrEmpty()) {
                                        it.amount = data.rewardDesc?.amount
                                    }
                                }
                            }
                            // The published state is a copy with type 2 whose matching reward gets
                            // the same status and amount change.
                            vm.signState.value = normalData.copy(
                                type = 2,
                                rewardDescs = normalData.rewardDescs?.map {
                                    if (it.tierId == (data.rewardDesc?.tierId ?: "")) {
                                        it.copy(amount = data.rewardDesc?.amount.takeIf { !it.isNullOrEmpty() } ?: it.amount, status = 4)
                                    } else it
                                })
                        }

                        // The refresh runs 800 ms later in the given scope and is not awaited, so
                        // invoke returns first.
                        if (data.type == 2 || hasFreePrizeActivityReceived) {
                            scope.async {
                                delay(800)
                                vm.memberVM.getAccountAmount()
                            }
                        }
                    }
                }
            }
        }
    }
}
