/*
 * Adapts the shared chat message helper to the role-creation chat, routing actions on messages
 * whose messageType is 11 into role editing, image generation or image upload. Role fields are
 * read from and written back to a message's blocks by the "paramName" entry of each block's
 * parameters, so getRoleInfoByMessage and doRoleInfoEdit depend on the same four keys. The upload
 * path picks an image, then requests gender and create config one after the other in the message
 * view model's scope. It opens the create-role route only when both succeed and the fragment is
 * still added and visible.
 */
package com.allarel.dawn.aigc.aichat.business.airole

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.lifecycle.viewModelScope

import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.aichat.adapter.AiEditChatbaseAdapter
import com.allarel.dawn.aigc.aichat.bean.Block
import com.allarel.dawn.aigc.aichat.bean.CardBean
import com.allarel.dawn.aigc.aichat.bean.RoleInfoBean
import com.allarel.dawn.aigc.aichat.entity.AiChatInfo
import com.allarel.dawn.aigc.aichat.entity.UiMessage
import com.allarel.dawn.aigc.aichat.http.GenderReq
import com.allarel.dawn.aigc.aichat.http.GenderResp
import com.allarel.dawn.aigc.aichat.message.CommonMsgHelper
import com.allarel.dawn.aigc.aichat.message.bean.MessageSendParam
import com.allarel.dawn.aigc.aichat.message.bean.MsgSendParam
import com.allarel.dawn.aigc.aichat.util.cleanMsgTxt
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.commonbusiness.aiedit.AiEditStartParam
import com.allarel.dawn.aigc.commonbusiness.evaluate.PublishConfigManager
import com.allarel.dawn.aigc.commonbusiness.member.MemberModelManager
import com.allarel.dawn.aigc.picselect.lib.utils.PicUploadUtils
import com.allarel.dawn.aigc.role.CreateConfigResult
import com.allarel.dawn.aigc.role.NpcCreateAttr

import java.util.concurrent.CancellationException

import com.luck.picture.lib.fork.ossPath
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

import org.json.JSONException

/**
 * 角色创作消息帮助类
 */
class AiRoleCreateMsgHelper(
    val mFragment: AiRoleCreateFragment, adapter: AiEditChatbaseAdapter, aiChatInfo: AiChatInfo
) : CommonMsgHelper(mFragment, adapter, aiChatInfo) {
    /**
     * The click is reported before the null check, so it is counted even when nothing is copied.
     * The passed content is ignored: each block contributes its cleaned name line and then its
     * cleaned content line.
     */
    override fun doCopy(content: String?, message: UiMessage?) {
        reportClickEvent("复制")
        message ?: return
        val contentSB = StringBuilder()
        message.blocks.forEach {
            contentSB.append(cleanMsgTxt(it.blockName)).append("\n")
            contentSB.append(cleanMsgTxt(it.blockContent)).append("\n")
        }
        // Each block appends at least two newlines, so the builder is empty only when the message
        // has no blocks.
        if (contentSB.isEmpty()) return
        // The last trailing newline is cut off; blocks A/a and B/b give "A\na\nB\nb".
        super.doCopy(contentSB.substring(0, contentSB.length - 1), message)
    }

    override fun doNextClick(cardBean: CardBean?, message: UiMessage?) {
        // Nothing happens while checkStreamSending() returns true, and then the click is not
        // reported either.
        if (checkStreamSending()) return
        if (message == null || message.messageType != 11) return
        reportClickEvent("生成形象图")
        // The dialog is shown only when the new-benefit switch is off and the support type for
        // "generated.image.all" is 0; in every other case generation proceeds.
        if (!PublishConfigManager.isNewBenefitOpen() && MemberModelManager.getRightSupportType("generated.image.all") == 0) {
            //余额不足
            MemberModelManager.showMemberInsufficientDialog(
                fragment.parentFragmentManager,
                R.drawable.gai_base_dialog_img_sign,
                getString(R.string.Generate_Image_Exhaust_149),
                getString(R.string.Generate_Image_Exhaust_Text1_149),
                getString(R.string.Creat_Role_More_times),
                getString(R.string.GAIComment_CommentRootView_cancel)
            ) {
                // The dialog is dismissed before the purchase flow opens, so the two do not stack.
                it.safeDismiss(true)
                MemberModelManager.startHalfBuyAuto(
                    "generated.image.all",
                    "2",
                    "Ai创作页"
                )
            }
            return
        }
        // The role info is rebuilt from the message blocks at click time, so edits already written
        // into the blocks are included.
        val roleInfoBean = getRoleInfoByMessage(message)
        val randomStr = getNextRandomStr(cardBean)
        Logger.d(TAG, "roleInfo=$roleInfoBean")
        // If the fragment is detached and has no activity, no screen opens.
        fragment.activity?.apply {
            val intent = Intent(this, AiRoleCreateImgActivity::class.java)
            intent.putExtra("tag_role_info", roleInfoBean)
            // A null random string from the card becomes an empty input.
            val startParam = AiEditStartParam(businessType = 5, messageId = message.messageId, inputContent = randomStr ?: "")
            intent.putExtra("start_param", startParam)
            startActivity(intent)
        }
    }

    /**
     * The click is reported even when the message is null or not of type 11.
     */
    override fun doModify(message: UiMessage?) {
        reportClickEvent("改写")
        if (message == null || message.messageType != 11) return
        mFragment.doJumpRoleInfoEdit(message, getRoleInfoByMessage(message))
    }

    override fun doBlockClick(block: Block, uiMessage: UiMessage) {
        // The parent handling runs first; only messages of type 11 also open the role-info editor.
        super.doBlockClick(block, uiMessage)
        //跳转修改角色信息页面
        if (uiMessage.messageType == 11) mFragment.doJumpRoleInfoEdit(
            uiMessage,
            getRoleInfoByMessage(uiMessage)
        )
    }

    /**
     * Only delegates to the parent; the annotation declares JSONException for Java callers.
     */
    @Throws(JSONException::class)
    override fun preDealRequestParam(param: MsgSendParam) {
        super.preDealRequestParam(param)
    }

    /**
     * Only button types 10 and 12 are handled; any other type is ignored.
     */
    override fun doBtnClick(btnType: Int, param: Any?, uiMessage: UiMessage) {
        when (btnType) {
            10 -> {
                reportClickEvent("上传形象图")
                // The callback gets the picked file after upload, and an empty or null ossPath is
                // treated as a failed upload.
                PicUploadUtils.selectImgAndUpload(fragment) { file ->
                    if (file.ossPath.isNullOrEmpty()) {
                        //pic upload failed
                        fragment.closeLoading()
                        return@selectImgAndUpload
                    }
                    // The callback can arrive after the page is gone, so loading is closed and no
                    // request is made in that case.
                    if (messageVm == null || !fragment.isAdded || !fragment.isVisible) {
                        //page has close
                        fragment.closeLoading()
                        return@selectImgAndUpload
                    }
                    // Role fields are taken from the message before the requests start, so later
                    // edits to the blocks do not reach this run.
                    val roleInfoBean = getRoleInfoByMessage(uiMessage)
                    // Running in viewModelScope ties both requests to the view model's lifetime.
                    messageVm!!.viewModelScope.launch {
                        // The outer catch covers a request that throws and the inner one covers
                        // reading the response. Either way the result is a Resource.Error instead
                        // of an exception leaving the coroutine.
                        val genderResult = try {
                            val response = messageVm!!.http.getGender(GenderReq(uiMessage.messageId ?: ""))
                            // The request URL is kept only for error logging and falls back to an
                            // empty string when it is absent.
                            val url = response.raw()?.request?.url?.toUri()?.toString()
                            try {
                                if (!response.isSuccessful) {
                                    // For HTTP 429 the localized 429 text replaces the server's
                                    // message; other failing codes keep response.message().
                                    val error = if (response.code() == 429) {
                                        Resource.Error(response.code(), getString(R.string.Network_Response_Error_429))
                                    } else {
                                        Resource.Error(response.code(), response.message())
                                    }
                                    StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                                    error
                                } else {
                                    val body = response.body()
                                    // Success needs both HTTP success and a body whose code is
                                    // 200; a null body falls into the error branch with a null
                                    // code.
                                    if (body != null && body.code == 200) {
                                        Resource.Success(body.result)
                                    } else {
                                        try {
                                            // 会员过期时通知刷新
                                            if (body?.code == 607) {
                                                // The broadcast is wrapped in its own try so that a
                                                // failure there still lets the error result be
                                                // built.
                                                LocalBroadcastManager.getInstance(AppUtil.context)
                                                    .sendBroadcast(Intent("intent.member.over.time"))
                                            }
                                        } catch (e: Throwable) {
                                            e.printStackTrace()
                                        }
                                        val errorMsg = if (body?.code == 429) {
                                            getString(R.string.Network_Response_Error_429)
                                        } else {
                                            body?.message
                                        }
                                        // The error keeps both the body code and the HTTP status.
                                        val error = Resource.Error(body?.code, errorMsg, response.code())
                                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                                        error
                                    }
                                }
                            } catch (e: Throwable) {
                                val error = Resource.Error(exception = e)
                                // Cancellation still turns into an error value but is not logged
                                // as an HTTP failure.
                                if (e !is CancellationException) {
                                    StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                                }
                                error
                            }
                        } catch (e: Throwable) {
                            Resource.Error(exception = e)
                        }
                        // Throws if the scope was cancelled during the request, so no toast or
                        // navigation follows a cleared view model.
                        ensureActive()
                        // A gender failure stops here, so the config request is never made.
                        if (genderResult is Resource.Error) {
                            showToast(getString(R.string.GAIEmptyView_GAIEmptyView_loadFail_message))
                            fragment.closeLoading()
                            return@launch
                        }
                        // The same response handling as the gender request, repeated for the
                        // config endpoint; a change to one should be kept in step with the other.
                        val configResult = try {
                            val response = messageVm!!.http.queryCreateConfig()
                            val url = response.raw()?.request?.url?.toUri()?.toString()
                            try {
                                if (!response.isSuccessful) {
                                    val error = if (response.code() == 429) {
                                        Resource.Error(response.code(), getString(R.string.Network_Response_Error_429))
                                    } else {
                                        Resource.Error(response.code(), response.message())
                                    }
                                    StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                                    error
                                } else {
                                    val body = response.body()
                                    if (body != null && body.code == 200) {
                                        Resource.Success(body.result)
                                    } else {
                                        try {
                                            // 会员过期时通知刷新
                                            if (body?.code == 607) {
                                                LocalBroadcastManager.getInstance(AppUtil.context)
                                                    .sendBroadcast(Intent("intent.member.over.time"))
                                            }
                                        } catch (e: Throwable) {
                                            e.printStackTrace()
                                        }
                                        val errorMsg = if (body?.code == 429) {
                                            getString(R.string.Network_Response_Error_429)
                                        } else {
                                            body?.message
                                        }
                                        val error = Resource.Error(body?.code, errorMsg, response.code())
                                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                                        error
                                    }
                                }
                            } catch (e: Throwable) {
                                val error = Resource.Error(exception = e)
                                if (e !is CancellationException) {
                                    StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                                }
                                error
                            }
                        } catch (e: Throwable) {
                            Resource.Error(exception = e)
                        }
                        ensureActive()
                        if (configResult is Resource.Error) {
                            showToast(getString(R.string.GAIEmptyView_GAIEmptyView_loadFail_message))
                            fragment.closeLoading()
                            return@launch
                        }
                        // The cast result may be null, and null is still passed on as the config
                        // extra.
                        val createConfig = if (configResult is Resource.Success<*>) (configResult.data as CreateConfigResult?) else null
                        try {
                            // Loading is closed before the visibility check, so it is also closed
                            // when the page has gone away in the meantime.
                            fragment.closeLoading()
                            if (!fragment.isAdded || !fragment.isVisible) return@launch
                            if (genderResult is Resource.Success<*>) {
                                // A successful response with no data is treated like a failure.
                                if (genderResult.data == null) {
                                    showToast(getString(R.string.GAIEmptyView_GAIEmptyView_loadFail_message))
                                    return@launch
                                }
                                // A missing gender type defaults to 0.
                                val genderType = (genderResult.data as GenderResp).genderType ?: 0
                                // The attribute takes name, intro and setting from the blocks, an
                                // empty fourth value, the uploaded ossPath, the gender and the
                                // file's local availablePath, in that order.
                                GAIRouter.build("/gai/scene/create_role_one_create").apply {
                                    putExtra(
                                        "role_create_attr", NpcCreateAttr(
                                            roleInfoBean.npcName,
                                            roleInfoBean.npcIntro,
                                            roleInfoBean.npcSetting,
                                            "",
                                            file.ossPath,
                                            genderType,
                                            file.availablePath
                                        )
                                    )
                                    putExtra("role_create_config", createConfig)
                                    putExtra("utm_source", "Ai创作页")
                                    start()
                                }
                            } else showToast(getString(R.string.GAIEmptyView_GAIEmptyView_loadFail_message))
                        } catch (e: Throwable) {
                            // An exception while building or starting the route is only printed;
                            // loading has already been closed above.
                            e.printStackTrace()
                        }
                    }
                }
            }
            //获取更多生成次数
            12 -> {
                // Opens the same purchase flow as the insufficient-balance dialog, but without any
                // balance check.
                reportClickEvent("获取更多次数")
                MemberModelManager.startHalfBuyAuto(
                    "generated.image.all",
                    "2",
                    "AI创作页"
                )
            }
        }
    }

    override fun getHighSettings(): List<Block>? {
        // Returns null when the message view model is absent.
        return messageVm?.highSettingList
    }

    override fun doNatureBtnClick(type: Int) {
        // The parent handler runs first for every type; types 16 and 1 then add their own
        // behaviour.
        super.doNatureBtnClick(type)
        when (type) {
            16 -> {
                //帮我生成
                mFragment.moveSettingDown(0)
                reportClickEvent("帮我生成")
                sendMsg(
                    MessageSendParam(getString(R.string.Creat_Role_chatbot_help_create_button_240)),
                    null,
                    0,
                    11
                )
            }
            //高级设置
            1 -> {
                mFragment.showHighSetting()
                reportClickEvent("高级设置")
            }
        }
    }

    /**
     * Writes an edited role back into the blocks of the first type-11 message with that id. A null
     * or empty id, a null role or no match leaves everything unchanged. Only the four known
     * paramName keys are overwritten, and blocks with other keys stay as they are.
     */
    fun doRoleInfoEdit(messageId: String?, roleInfo: RoleInfoBean?) {
        messageId ?: return
        if (messageId.isEmpty()) return
        roleInfo ?: return
        val roleInfoMessageIndex =
            adapter.messages.indexOfFirst { it.messageId == messageId && it.messageType == 11 }
        if (roleInfoMessageIndex < 0) return
        adapter.messages[roleInfoMessageIndex].blocks.forEach {
            when (it.blockParams?.getString("paramName")) {
                "npcName" -> it.blockContent = roleInfo.npcName
                "npcIntro" -> it.blockContent = roleInfo.npcIntro
                "npcSetting" -> it.blockContent = roleInfo.npcSetting
                "imageDesc" -> it.blockContent = roleInfo.imageDesc
            }
        }
        // Only the changed row is redrawn, not the whole list.
        adapter.notifyItemChanged(roleInfoMessageIndex)
    }

    fun moveSettingDown() {
    }


    /**
     * Starts from a new RoleInfoBean, so fields with no matching block keep the bean's defaults.
     * Both the content and the block title are cleaned for each known key. If a key appears in two
     * blocks, the later block wins. Blocks without parameters or with other keys are skipped.
     */
    fun getRoleInfoByMessage(uiMessage: UiMessage): RoleInfoBean {
        val roleInfoBean = RoleInfoBean()
        uiMessage.blocks.forEach {
            when (it.blockParams?.getString("paramName")) {
                "npcName" -> {
                    roleInfoBean.npcName = cleanMsgTxt(it.blockContent)
                    roleInfoBean.npcNameTitle = cleanMsgTxt(it.blockName)
                }
                "npcIntro" -> {
                    roleInfoBean.npcIntro = cleanMsgTxt(it.blockContent)
                    roleInfoBean.npcIntroTitle = cleanMsgTxt(it.blockName)
                }
                "npcSetting" -> {
                    roleInfoBean.npcSetting = cleanMsgTxt(it.blockContent)
                    roleInfoBean.npcSettingTitle = cleanMsgTxt(it.blockName)
                }
                "imageDesc" -> {
                    roleInfoBean.imageDesc = cleanMsgTxt(it.blockContent)
                    roleInfoBean.imageDescTitle = cleanMsgTxt(it.blockName)
                }
            }
        }
        return roleInfoBean
    }

}
