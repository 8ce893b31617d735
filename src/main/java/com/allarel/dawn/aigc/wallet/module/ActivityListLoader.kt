/*
 * Loads the going-activities list, then concurrently fetches participation status for the items at
 * positions 1 to 3 and an invite code for the item at position 0, writing the results back into
 * those Activity objects. Each Retrofit response passes through toResource, which gives
 * Resource.Success only when HTTP succeeds and the body code is 200; otherwise it builds a
 * Resource.Error and logs it via StatisticsUtil. A failed main or join-status call ends execute
 * with that error, while a failed invite-code call only leaves inviteCode unset.
 */
package com.allarel.dawn.aigc.wallet.module

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.bean.NewApiResponse
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.commonbusiness.member.entity.Activity
import com.allarel.dawn.aigc.commonbusiness.member.entity.ActivityResp
import com.allarel.dawn.aigc.commonbusiness.member.entity.InviteCodeResp
import com.allarel.dawn.aigc.commonbusiness.member.entity.JoinStatusResp
import com.allarel.dawn.aigc.commonbusiness.member.entity.JoinedStatusReq
import com.allarel.dawn.aigc.wallet.module.CoinFreeVM.InviteCodeRequest

import java.util.concurrent.CancellationException

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

import retrofit2.Response

/**
 * 活动列表加载 + 后续聚合请求：
 *   1. 主接口 goingActivities —— 失败/异常时直接返回其错误
 *   2. 第 2~4 个活动 id 批量查参与状态
 *   3. 首个活动 id（includeFirst 为 true 时）查 InviteCode
 *
 * 聚合语义：
 * - 2、3 两个请求并发；
 * - 参与状态请求失败 → 整体返回该错误；邀请码请求失败 → 忽略；
 * - 否则 → data 为已回填参与状态/inviteCode 的 ActivityData。
 */
class ActivityListLoader(
    private val includeFirst: Boolean,
    private val vm: CoinFreeVM,
) {

    suspend fun execute(): Resource<*> {
        // 1) 主接口
        val main: Resource<*> = try {
            vm.http.goingActivities().toResource()
        } catch (e: Throwable) {
            Resource.Error(throwable = e)
        }
        // A non-success main result is returned unchanged, so callers see the original error.
        if (main !is Resource.Success<*>) return main

        val acList = (main.data as? ActivityResp)?.acSort()
        // A missing, unparseable or empty list gives Success with null data, not an error.
        if (acList.isNullOrEmpty()) return Resource.Success(null)

        // With includeFirst false, no invite code is requested and ActivityData gets null as its
        // first element.
        val firstItem: Activity? = if (includeFirst) acList.getOrNull(0) else null
        val secondItem: Activity? = acList.getOrNull(1)
        val thirdItem: Activity? = acList.getOrNull(2)
        val fiveItem: Activity? = acList.getOrNull(3)
        // Example: ids [a, "", c, d] give ids [c, d]; the item with the empty id stays in the
        // result and can still get a status, because statuses are matched by activityType.
        val ids: List<String> = listOfNotNull(secondItem, thirdItem, fiveItem)
            .mapNotNull { it.id }
            .filter { it.isNotEmpty() }
        val firstId: String? = firstItem?.id?.takeIf { it.isNotEmpty() }

        // 2) 聚合子接口：两个请求并发（参与状态、邀请码）
        val (joinStatus, inviteCode) = coroutineScope {
            // With no usable ids the request is skipped and joinStatus is null, which falls
            // through to the success path.
            val joinDeferred = ids.takeIf { it.isNotEmpty() }?.let { joinIds ->
                async {
                    try {
                        vm.http.joinStatus(JoinedStatusReq(joinIds)).toResource()
                    } catch (e: Throwable) {
                        Resource.Error(throwable = e)
                    }
                }
            }
            val inviteDeferred = firstId?.let { id ->
                async { InviteCodeRequest(vm, id).invoke() }
            }
            // Awaiting inside coroutineScope means execute resumes only after both requests have
            // finished.
            joinDeferred?.await() to inviteDeferred?.await()
        }

        (inviteCode as? Resource.Success<*>)?.let {
            // The invite code is applied before the join-status error check, so firstItem is
            // changed even when execute then returns an error.
            firstItem?.inviteCode = (it.data as? InviteCodeResp)?.inviteCode
        }
        if (joinStatus is Resource.Error) return joinStatus
        (joinStatus as? Resource.Success<*>)?.let {
            (it.data as? JoinStatusResp)?.activities?.forEach { rsp ->
                when (rsp.activityType) {
                    // Types 2, 3 and 13 update the second, third and fourth items; any other type
                    // is ignored.
                    2 -> secondItem?.participationStatus = rsp.participationStatus
                    3 -> thirdItem?.participationStatus = rsp.participationStatus
                    13 -> {
                        fiveItem?.participationStatus = rsp.participationStatus
                        // Each reward tier takes status and amount from the payment desc with the
                        // same tierId, and a tier with no match keeps its values.
                        fiveItem?.rewardDescs?.forEach { info ->
                            rsp.paymentDescs?.find { payment ->
                                payment.tierId == info.tierId
                            }?.let { payment ->
                                info.status = payment.status
                                info.amount = payment.amount
                            }
                        }
                    }
                }
            }
        }
        // The fourth item is passed separately, and null items are dropped from the second/third
        // list.
        return Resource.Success(
            ActivityData(
                firstItem,
                listOfNotNull(secondItem, thirdItem).toMutableList(),
                fiveItem
            )
        )
    }

    /** 将响应映射为 Resource 并上报错误；CancellationException 不上报。 */
    private fun Response<*>.toResource(): Resource<*> {
        // Read before the try so every error log can include the URL, or an empty string when it
        // is absent.
        val url = raw()?.request?.url?.toUri()?.toString()
        return try {
            if (isSuccessful) {
                val body = body() as? NewApiResponse<*>
                // HTTP success alone is not enough: the body must be a NewApiResponse with code
                // 200.
                if (body != null && body.code == 200) {
                    Resource.Success(body.result)
                } else {
                    try {
                        // A failure while sending the broadcast is only printed, so the error
                        // result is still built.
                        if (body?.code == 607) {
                            LocalBroadcastManager.getInstance(AppUtil.getContext())
                                .sendBroadcast(Intent("intent.member.over.time"))
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                    val message =
                        if (body?.code == 429) getString(R.string.Network_Response_Error_429) else body?.message
                    Resource.Error(
                        body?.code,
                        message,
                        code(),
                    )
                        .apply {
                            StatisticsUtil.httpErrorLogEvent(this.errorCode, url ?: "", this.toString())
                        }
                }
            } else {
                // HTTP failures carry the HTTP status code; for 429 the message is replaced by a
                // localized string.
                val message =
                    if (code() == 429) getString(R.string.Network_Response_Error_429) else message()
                Resource.Error(
                    code(),
                    message,
                ).apply {
                    StatisticsUtil.httpErrorLogEvent(this.errorCode, url ?: "", this.toString())
                }
            }
        } catch (e: Throwable) {
            Resource.Error(throwable = e).apply {
                // Cancellation still becomes an error result but is not logged.
                if (e !is CancellationException) {
                    StatisticsUtil.httpErrorLogEvent(this.errorCode, url ?: "", this.toString())
                }
            }
        }
    }
}
