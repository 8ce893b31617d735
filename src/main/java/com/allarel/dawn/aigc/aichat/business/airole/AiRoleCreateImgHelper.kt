/*
 * Drives the AI image-generation chat screen's route into role creation, on top of the shared
 * message handling in CommonMsgHelper. Button clicks on chat messages either open the member
 * purchase sheet or start role creation with an image URL. doJumpRoleCreate uses a given URL
 * directly or lets the user pick and upload one. doRealJump then requests the gender and the
 * create config in that order inside the view model's scope, stopping with a toast on the first
 * error, and routes to the role creation page. A member-rights check can insert a type 10001
 * message, and construction refreshes the user's member resources.
 */
package com.allarel.dawn.aigc.aichat.business.airole

import android.content.Intent
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.aichat.adapter.AiEditChatbaseAdapter
import com.allarel.dawn.aigc.aichat.bean.CardBean
import com.allarel.dawn.aigc.aichat.bean.RoleInfoBean
import com.allarel.dawn.aigc.aichat.entity.AiChatInfo
import com.allarel.dawn.aigc.aichat.entity.UiMessage
import com.allarel.dawn.aigc.aichat.http.GenderReq
import com.allarel.dawn.aigc.aichat.http.GenderResp
import com.allarel.dawn.aigc.aichat.message.CommonMsgHelper
import com.allarel.dawn.aigc.aichat.message.bean.SendImgBean
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.commonbusiness.evaluate.PublishConfigManager
import com.allarel.dawn.aigc.commonbusiness.member.MemberModelManager
import com.allarel.dawn.aigc.picselect.lib.utils.PicUploadUtils
import com.allarel.dawn.aigc.role.CreateConfigResult
import com.allarel.dawn.aigc.role.NpcCreateAttr
import com.luck.picture.lib.fork.ossPath
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

/**
 * mFragment is kept as a typed public property so roleInfo can be read from it; adapter and
 * aiChatInfo go only to the superclass.
 */
class AiRoleCreateImgHelper(
    val mFragment: AiRoleCreateImgFragment,
    adapter: AiEditChatbaseAdapter,
    aiChatInfo: AiChatInfo
) : CommonMsgHelper(mFragment, adapter, aiChatInfo) {
    /**
     * Performs the two requests one after the other and then navigates. localPath is null by
     * default, and doJumpRoleCreate passes an empty string when the caller already supplied a URL.
     */
    private fun doRealJump(
        messageId: String?,
        roleInfo: RoleInfoBean?,
        url: String?,
        localPath: String? = null,
        refImgUrl: String? = null
    ) {
        Logger.d(TAG, "doRealJump messageId=$messageId,roleInfo=$roleInfo,url=$url,localPath=$localPath,refImgUrl=$refImgUrl")
        // messageVm!! throws if the view model is null; launching in viewModelScope cancels the
        // whole sequence when that view model is cleared.
        messageVm!!.viewModelScope.launch {
            // The outer catch covers exceptions thrown by the request call itself, while the inner
            // catch covers failures while reading the response, which also get logged.
            val genderRes: Resource<GenderResp?> = try {
                val response = messageVm!!.http.getGender(GenderReq(messageId ?: ""))
                val requestUrl = response.raw()?.request?.url?.toUri()?.toString()
                try {
                    if (!response.isSuccessful) {
                        // HTTP 429 is given the localized rate-limit text, and any other failing
                        // HTTP code keeps the server's status message.
                        val error = if (response.code() == 429) {
                            Resource.Error(response.code(), getString(R.string.Network_Response_Error_429))
                        } else {
                            Resource.Error(response.code(), response.message())
                        }
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, requestUrl ?: "", error.toString())
                        error
                    } else {
                        val body = response.body()
                        // Success needs both a body and body code 200; body.result may still be
                        // null and is wrapped as it is.
                        if (body != null && body.code == 200) {
                            Resource.Success(body.result)
                        } else {
                            // A failing broadcast is only printed, so the error below is still
                            // built and returned.
                            try {
                                // 607: membership has expired
                                if (body?.code == 607) {
                                    LocalBroadcastManager.getInstance(AppUtil.context)
                                        .sendBroadcast(Intent("intent.member.over.time"))
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                            val errorMessage = if (body?.code == 429) {
                                getString(R.string.Network_Response_Error_429)
                            } else {
                                body?.message
                            }
                            // The body code may be null when the body is missing; the HTTP code is
                            // kept alongside it.
                            val error = Resource.Error(body?.code, errorMessage, response.code())
                            StatisticsUtil.httpErrorLogEvent(error.errorCode, requestUrl ?: "", error.toString())
                            error
                        }
                    }
                } catch (e: Throwable) {
                    val error = Resource.Error(throwable = e)
                    // Cancellation still becomes an error result but is left out of the error
                    // statistics.
                    if (e !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, requestUrl ?: "", error.toString())
                    }
                    error
                }
            } catch (e: Throwable) {
                Resource.Error(throwable = e)
            }
            // Any gender failure shows the load-fail toast, closes the loading view and ends the
            // coroutine, so the config request is never sent.
            if (genderRes is Resource.Error) {
                showToast(
                    getString(
                        R.string.GAIEmptyView_GAIEmptyView_loadFail_message
                    )
                )
                fragment?.closeLoading()
                return@launch
            }
            // Same handling as the gender request, applied to the create-config endpoint.
            val res: Resource<CreateConfigResult?> = try {
                val response = messageVm!!.http.queryCreateConfig()
                val requestUrl = response.raw()?.request?.url?.toUri()?.toString()
                try {
                    if (!response.isSuccessful) {
                        val error = if (response.code() == 429) {
                            Resource.Error(response.code(), getString(R.string.Network_Response_Error_429))
                        } else {
                            Resource.Error(response.code(), response.message())
                        }
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, requestUrl ?: "", error.toString())
                        error
                    } else {
                        val body = response.body()
                        if (body != null && body.code == 200) {
                            Resource.Success(body.result)
                        } else {
                            try {
                                // 607: membership has expired
                                if (body?.code == 607) {
                                    LocalBroadcastManager.getInstance(AppUtil.context)
                                        .sendBroadcast(Intent("intent.member.over.time"))
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                            val errorMessage = if (body?.code == 429) {
                                getString(R.string.Network_Response_Error_429)
                            } else {
                                body?.message
                            }
                            val error = Resource.Error(body?.code, errorMessage, response.code())
                            StatisticsUtil.httpErrorLogEvent(error.errorCode, requestUrl ?: "", error.toString())
                            error
                        }
                    }
                } catch (e: Throwable) {
                    val error = Resource.Error(throwable = e)
                    if (e !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, requestUrl ?: "", error.toString())
                    }
                    error
                }
            } catch (e: Throwable) {
                Resource.Error(throwable = e)
            }
            if (res is Resource.Error) {
                showToast(
                    getString(
                        R.string.GAIEmptyView_GAIEmptyView_loadFail_message
                    )
                )
                fragment?.closeLoading()
                return@launch
            }
            // A Success carrying null data leaves result null, and that null is still passed as
            // the config extra.
            val result = (res as? Resource.Success)?.data
            // Failures during the UI work below are only printed, so they do not reach the
            // coroutine.
            runCatching {
                fragment?.closeLoading()
                // If the fragment is detached or hidden, loading is closed and nothing else
                // happens.
                if (fragment?.isAdded == true && fragment?.isVisible == true) {
                    if (genderRes is Resource.Success) {
                        // Missing gender data is treated like a failed load, and the early return
                        // also skips the navigation.
                        val genderResp = genderRes.data ?: run {
                            showToast(
                                getString(
                                    R.string.GAIEmptyView_GAIEmptyView_loadFail_message
                                )
                            )
                            return@launch
                        }
                        // Each text field comes from roleInfo and is null when roleInfo is null; a
                        // null genderType becomes 0.
                        GAIRouter.build("/gai/scene/create_role_one_create")
                            .putExtra(
                                "role_create_attr",
                                NpcCreateAttr(
                                    roleInfo?.npcName,
                                    roleInfo?.npcIntro,
                                    roleInfo?.npcSetting,
                                    roleInfo?.imageDesc,
                                    url,
                                    genderResp.genderType ?: 0,
                                    localPath,
                                    refImgUrl
                                )
                            )
                            .putExtra("role_create_config", result)
                            .putExtra("utm_source", "Ai生图页")
                            .start()
                    } else {
                        showToast(
                            getString(
                                R.string.GAIEmptyView_GAIEmptyView_loadFail_message
                            )
                        )
                    }
                }
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    /**
     * Returns true only after adding a type 10001 message that copies the digest and stamps the
     * current time. If the new-benefit flag is on, it returns false without checking the right; a
     * support type other than 0 also returns false.
     */
    override fun dealWithMemberRight(uiMessage: UiMessage): Boolean {
        if (PublishConfigManager.isNewBenefitOpen()) {
            return false
        } else if (MemberModelManager.getRightSupportType("generated.image.all") == 0) {
            addNewMsg(
                UiMessage(
                    digest = uiMessage.digest,
                    serverTime = System.currentTimeMillis(),
                    messageType = 10001,
                    receiveMessageType = 10001
                )
            )
            return true
        } else {
            return false
        }
    }

    override fun doBtnClick(btnType: Int, param: Any?, message: UiMessage) {
        // btnType 12 opens the half-screen purchase flow for the image right; every other type
        // goes to the branch below.
        if (btnType == 12) {
            reportClickEvent("获取更多次数")
            MemberModelManager.startHalfBuyAuto("generated.image.all", "2", "AI生图页")
        } else {
            // Only btnType 11 on a type 9 message acts; other combinations do nothing.
            if (btnType == 11 && message.messageType == 9) {
                reportClickEvent("确定")
                // Stays empty when no earlier image message exists
                var url: String? = ""
                (param as? String)?.let {
                    // Needs a non-empty string param and a view model; otherwise the click is
                    // ignored after the report.
                    if (messageVm != null && it.isNotEmpty()) {
                        // Scans backwards from the message just before the clicked one. If the
                        // clicked message is not in the list, indexOf gives -1, the range -2
                        // downTo 0 is empty and url stays "".
                        for (i in adapter.messages.indexOf(message) - 1 downTo 0) {
                            val tmpMessage = adapter.messages[i]
                            if (tmpMessage.messageType == 2) {
                                // The first type 2 message ends the search even if its payload is
                                // not a SendImgBean, in which case url becomes null.
                                url = (tmpMessage.messageOz as? SendImgBean)?.path
                                break
                            }
                        }
                        // The clicked param becomes the image URL, and the earlier image path
                        // becomes refImgUrl.
                        doJumpRoleCreate(message.messageId, it, url)
                    }
                }
            }
        }
    }

    fun doJumpRoleCreate(messageId: String?, url: String?, refImgUrl: String? = null) {
        // A non-empty URL skips the picker; loading is shown here because doRealJump closes it but
        // never opens it.
        if (!url.isNullOrEmpty()) {
            fragment?.showBlackTipLoading()
            doRealJump(messageId, mFragment.roleInfo, url, "", refImgUrl)
        } else {
            // fragment!! throws if the fragment is null. The callback runs after the user picks an
            // image and its upload finishes.
            PicUploadUtils.selectImgAndUpload(
                fragment!!
            ) {
                // Continues only with a non-empty uploaded path, a view model, and an attached,
                // visible fragment; the local file path goes along as localPath.
                if (!it.ossPath.isNullOrEmpty() && messageVm != null && fragment!!.isAdded && fragment!!.isVisible) {
                    doRealJump(messageId, mFragment.roleInfo, it.ossPath, it.availablePath, refImgUrl)
                } else {
                    fragment?.closeLoading()
                }
            }
        }
    }
    /**
     * Adds nothing to the superclass behaviour.
     */
    override fun doNextClick(cardBean: CardBean?, message: UiMessage?) {
        super.doNextClick(cardBean, message)
    }

    /**
     * Runs once per helper instance, after the superclass constructor.
     */
    init {
        MemberModelManager.updateUserResource()
    }
}
