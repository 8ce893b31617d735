/*
 * Starts the role-creation page, opens the release flow and fetches the role-creation config.
 * showAI runs in the activity's lifecycle scope. If the caller supplies a role, it uses only that
 * role. Otherwise it loads the user's first page of roles and the config through the first
 * registered IAIService. It then routes by the jump code to the media picker, adventure creation,
 * AI chat or AiReleaseActivity. getRequestID reports every HTTP or business failure it can
 * classify to statistics and returns null on any failure, so callers only need a null check.
 */
package com.allarel.dawn.aigc.scene.role.serviceloader

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.dialog.DialogUtil
import com.allarel.dawn.aigc.base.http.ApiServiceBuilder
import com.allarel.dawn.aigc.base.http.bean.NewApiResponse
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.picselect.PicSelectBuilder
import com.allarel.dawn.aigc.role.CreateConfigResult
import com.allarel.dawn.aigc.role.CreateRoleBean
import com.allarel.dawn.aigc.scene.role.searvice.ApiService
import com.allarel.dawn.aigc.scene.role.view.AiReleaseActivity
import com.allarel.dawn.aigc.serviceapi.ai.IAIService
import com.allarel.dawn.aigc.serviceapi.personal.IRoleSelectService
import java.util.ServiceLoader
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

class AIReleaseService : IAIService {

    /**
     * The activity argument is not used; navigation goes through the router, with gender_type
     * fixed at -1.
     */
    override fun createRole(fragmenty: FragmentActivity) {
        GAIRouter.build("/gai/scene/create_role").putExtra(
            "gender_type",
            -1
        ).start()
    }

    override fun showAI(
        jump: Int,
        createRoleBean: CreateRoleBean?,
        fragmenty: FragmentActivity,
        jumpCallback: (() -> Unit)?
    ) {
        // Only the first registered IRoleSelectService is used; if none is registered, showAI
        // returns without doing anything.
        val roleService = ServiceLoader
            .load(IRoleSelectService::class.java)
            .elementAtOrNull(0)
        roleService?:return
        fragmenty.lifecycleScope.launch {
            val roleList = arrayListOf<CreateRoleBean>()
            // Stays true when a role is supplied, since the list then holds just that one role;
            // otherwise it is set from the size of the fetched page.
            var isEnd = true
            // Assigned exactly once on each branch; it is always null when a role was supplied, so
            // only the fetched-list path carries a real config.
            val requestId:CreateConfigResult?
            if(createRoleBean!=null){
                roleList.add(createRoleBean)
                requestId = null
            }else{
                val userId = AccountManager.getUserInfo()?.id ?: ""
                // A missing user yields an empty id, which stops here before any loading dialog is
                // shown.
                if (userId.isEmpty()) {
                    Logger.e("AIReleaseService", "get role list  usr id is empty")
                    return@launch
                }
                DialogUtil.showLoadingDialog(fragmenty)
                val roles = roleService.getRoleList(page = 1, pageSize = 100, userId = userId)
                // The config comes from the first registered IAIService, not from a direct call,
                // and it is fetched after the role list rather than in parallel with it.
                requestId = ServiceLoader.load(IAIService::class.java).elementAtOrNull(0)?.getRequestID()
                // The dialog is closed before the null check, so it is dismissed on both the
                // failure path and the success path.
                DialogUtil.closeLoading()
                if (roles == null || requestId == null) {
                    Logger.e("AIReleaseService", "get role list is empty,requestId=$requestId")
                    showToast(R.string.Common_Network_toast2)
                    return@launch
                }
                // The page size is 100, so exactly 100 roles gives false (more pages may exist),
                // while 37 roles gives true.
                isEnd = roles.size < 100
                roleList.addAll(roles)
            }

            // The activity can finish while the requests are suspended; nothing below may touch it
            // once it is finishing or destroyed.
            if (fragmenty.isFinishing || fragmenty.isDestroyed)return@launch
            // This static reference is set before every branch below, including the routes that do
            // not open AiReleaseActivity.
            AiReleaseActivity.preActivity = fragmenty

            if(createRoleBean!=null){
                when (jump) {
                    3 -> {
                        // Jump 3 first opens the media picker; the publish page opens only after
                        // the user finishes selecting, and roleList[0] is the supplied role.
                        selectPic(
                            fragmenty = fragmenty,
                            selectRoleBean = roleList[0],
                            roleList = roleList,
                            isEnd = isEnd,
                            page = "/gai/publish/main",
                            jumpCallback = jumpCallback
                        )
                    }

                    4 -> {
                        // Jump 4 goes straight to adventure creation with the supplied role
                        // preselected, and the same one-item list is passed as the first page.
                        GAIRouter.build("/gai/scene/create_adventure")
                            .putExtra("tag_publish_page_type", "role")
                            .putExtra("public_select_role", roleList[0])
                            .putParcelableArrayList("first_page_roles",ArrayList(roleList))
                            .putExtra("first_page_role_is_end", isEnd)
                            .start()
                    }

                    else -> {
                        val intent = Intent(fragmenty, AiReleaseActivity::class.java)
                        intent.putExtra("jump", jump)
                        intent.putExtra("isEnd", isEnd)
                        // On this branch requestId is always null, so the extra carries no config.
                        intent.putExtra("role_request_config",requestId)
                        intent.putParcelableArrayListExtra("roleList",ArrayList(roleList))
                        fragmenty.startActivity(intent)
                    }
                }
            }else{
                when (jump) {
                    // Codes 6, 7 and 8 run the callback before routing to AI chat, passing the
                    // fetched list and the config.
                    6,7,8 -> {
                        jumpCallback?.invoke()
                        GAIRouter.build("/gai/aichat/main")
                            .putExtra("jump", jump)
                            .putExtra("isEnd", isEnd)
                            .putExtra("role_request_config",requestId)
                            .putParcelableArrayList("roleList", ArrayList(roleList))
                            .start()
                    }

                    else -> {
                        // Any other code opens AiReleaseActivity without the config extra.
                        val intent = Intent(fragmenty, AiReleaseActivity::class.java)
                        intent.putExtra("jump", jump)
                        intent.putExtra("isEnd", isEnd)
                        intent.putParcelableArrayListExtra("roleList",ArrayList(roleList))
                        fragmenty.startActivity(intent)
                    }
                }
            }
        }
    }

    /**
     * Configures a compressing picker with up to 9 items, no camera and a duration range of 5 to
     * 300 seconds. The result block runs jumpCallback and then routes to page with the role, the
     * list and the chosen media, so the callback never runs if the user picks nothing.
     */
    private fun selectPic(fragmenty: FragmentActivity,
                          selectRoleBean: CreateRoleBean?,
                          roleList: List<CreateRoleBean>,
                          isEnd: Boolean,
                          page: String,
                          jumpCallback: (() -> Unit)?){
        PicSelectBuilder()
            .setCompressAble(true)
            .setParamBlock { useSelector ->
                useSelector.setMaxSelectNum(9)
                    .isDisplayCamera(false)
                    .setSelectMaxDurationSecond(300)
                    .setSelectMinDurationSecond(5)
            }
            .setActivity(fragmenty)
            .setResultBlock { selectedMedia ->
                jumpCallback?.invoke()
                GAIRouter.build(page)
                    .putExtra("tag_publish_page_type", "role")
                    .putExtra("public_select_role", selectRoleBean)
                    .putParcelableArrayList("first_page_roles",ArrayList(roleList))
                    .putExtra("first_page_role_is_end", isEnd)
                    .putParcelableArrayList("public_select_medias",selectedMedia)
                    .start()
            }
            .build()
    }


    /**
     * Queries the creation config and returns its result only when the HTTP call succeeds and the
     * body code is 200. HTTP errors, business errors and exceptions are logged to statistics and
     * turned into null.
     */
    override suspend fun getRequestID(): CreateConfigResult? {
        val service = ApiServiceBuilder.build(classT = ApiService::class.java)
        try {
            val resp = service.queryCreateConfig()

            // Used only to label the error events; it is an empty string when the raw request or
            // its URL is unavailable.
            val url = resp.raw()?.request?.url?.toUri()?.toString() ?: ""
            try {
                //http离线
                if (!resp.isSuccessful) {
                    // Status 429 gets a localized message; any other failing status keeps the
                    // server's HTTP message.
                    val errorResource = if (resp.code() == 429) {
                        Resource.Error(
                            resp.code(),
                            getString(R.string.Network_Response_Error_429)
                        )
                    } else {
                        Resource.Error(
                            resp.code(),
                            resp.message()
                        )
                    }
                    StatisticsUtil.httpErrorLogEvent(
                        errorResource.errorCode,
                        url, errorResource.toString()
                    )
                    return null
                }

                val body = resp.body()
                // A null body fails this test and falls into the business-error path below with a
                // null error code.
                if (body?.code == 200) {
                    return body.result
                }

                //http业务错误
                val bizErrorCode = body?.code
                // Business code 429 also gets the localized rate-limit message; other codes keep
                // the body's message, which is null if the body is null.
                val bizErrorMessage = if (body?.code == 429) {
                    getString(R.string.Network_Response_Error_429)
                } else {
                    body?.message
                }
                val resource = Resource.Error(
                    errorCode = bizErrorCode,
                    errorMsg = bizErrorMessage,
                    httpCode = resp.code()
                )

                // Code 607 additionally sends a local broadcast; a failure to send it is only
                // printed and does not stop the logging below.
                if (body?.code == 607) {
                    try {
                        // 发送广播
                        val intent = Intent("intent.member.over.time")
                        LocalBroadcastManager.getInstance(AppUtil.getContext()).sendBroadcast(intent)
                    } catch (tr: Throwable) {
                        tr.printStackTrace()
                    }
                }

                StatisticsUtil.httpErrorLogEvent(
                    resource.errorCode,
                    url, resource.toString()
                )
                return null
            } catch (tr: Throwable) {
                // kotlinx's CancellationException on the JVM is this same java.util.concurrent
                // class, so coroutine cancellation is matched here.
                val resource = Resource.Error(
                    throwable = tr
                )

                //这里的异常忽略了，不断正在协程的异常，CancellationException的作用的主动取消，不属于真正的异常
                if (tr !is CancellationException) {
                    StatisticsUtil.httpErrorLogEvent(
                        resource.errorCode,
                        url, resource.toString()
                    )
                }
                return null
            }
        } catch (tr: Throwable) {
            // Catches failures from the request itself or from reading the URL; these return null
            // without any statistics event, and cancellation is swallowed too.
            return null
        }
    }
}
