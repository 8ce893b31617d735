/*
 * Loads one page of roles created by the user through IAuthorService and opens a dialog to pick a
 * role. getRoleList sends page minus one to the request and turns the HTTP response into a
 * Resource.Success or Resource.Error. Errors are logged with StatisticsUtil, and the result is
 * then reduced to a plain list: the content on success, an empty list when the data is missing or
 * has size zero, and null on any failure. openRoleSelectDialog passes an already loaded first page
 * and its end flag to the dialog.
 */
package com.allarel.dawn.aigc.personal.serviceloader

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.ApiServiceBuilder
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.personal.module.loaddata.service.IAuthorService
import com.allarel.dawn.aigc.personal.select.RoleSelectDialog
import com.allarel.dawn.aigc.role.CreateRoleBean
import com.allarel.dawn.aigc.serviceapi.personal.IRoleSelectService
import java.util.concurrent.CancellationException

class RoleSelectServiceImpl : IRoleSelectService {

    override suspend fun getRoleList(
        page: Int,
        pageSize: Int,
        userId: String,
    ): List<CreateRoleBean>? {
        val service = ApiServiceBuilder.build(classT = IAuthorService::class.java)
        val resource = try {
            // The request index is one lower than the caller's page, so page 1 requests index 0.
            val response = service.getCreateRoles(page - 1, pageSize)
            // The URL is used only for error logging, and a missing URL is logged as an empty
            // string.
            val url = response.raw()?.request?.url?.toUri()?.toString()
            try {
                if (response.isSuccessful) {
                    val body = response.body()
                    // A successful HTTP status is not enough on its own, because the body's own
                    // code must also be 200.
                    if (body != null && body.code == 200) {
                        Resource.Success(body.result)
                    } else {
                        // 607: membership expired, notify the app
                        try {
                            if (body?.code == 607) {
                                LocalBroadcastManager.getInstance(AppUtil.getContext())
                                    .sendBroadcast(Intent("intent.member.over.time"))
                            }
                        } catch (e: Throwable) {
                            // A failed broadcast is only printed, so the error result below is
                            // still built and returned.
                            e.printStackTrace()
                        }
                        // A body code of 429 gets a localized rate-limit message instead of the
                        // server's text.
                        val message = if (body?.code == 429) {
                            getString(R.string.Network_Response_Error_429)
                        } else {
                            body?.message
                        }
                        // Keeps both the body code and the HTTP status, for example HTTP 200
                        // carrying body code 500.
                        val error = Resource.Error(body?.code, message, response.code())
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                        error
                    }
                } else {
                    // For a non-2xx status, the HTTP status becomes the error code, and 429 again
                    // gets the localized text.
                    val error = if (response.code() == 429) {
                        Resource.Error(response.code(), getString(R.string.Network_Response_Error_429))
                    } else {
                        Resource.Error(response.code(), response.message())
                    }
                    StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                    error
                }
            } catch (e: Throwable) {
                val error = Resource.Error(throwable = e)
                // Cancellation, which includes coroutine cancellation, is still turned into an
                // error result but is not logged.
                if (e !is CancellationException) {
                    StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                }
                error
            }
        } catch (e: Throwable) {
            // Exceptions thrown by getCreateRoles itself land here and are returned as errors
            // without logging.
            Resource.Error(throwable = e)
        }
        return if (resource is Resource.Success) {
            val data = resource.data
            // Size zero counts as empty whatever content holds, so size 0 yields emptyList().
            if (data == null || data.size == 0) {
                emptyList()
            } else {
                data.content
            }
        } else {
            // Null marks a failed request, as distinct from emptyList for a successful empty page.
            null
        }
    }

    override fun openRoleSelectDialog(
        context: Context,
        manager: FragmentManager,
        firstPageBeans: List<CreateRoleBean>?,
        firstPageDataEnd: Boolean,
        selectRoleBean: CreateRoleBean?,
        callback: (CreateRoleBean) -> Unit
    ) {
        // The preloaded first page and its end flag are set on the dialog before it is shown.
        val roleSelectDialog = RoleSelectDialog(
            selectRoleBean = selectRoleBean,
            selectBlock = callback
        ).apply {
            this.firstPageBeans = firstPageBeans
            this.firstPageIsEnd = firstPageDataEnd
        }
        roleSelectDialog.showSafe(manager, "RoleSelectDialog")
    }
}
