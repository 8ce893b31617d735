/*
 * Extends the shared message helper for a bounty-question editing flow. When a streamed reply
 * ends, doStreamEndPreDeal appends a tag block built from the view model's recommended tags plus
 * the user's selected tags. When the user confirms, doOver reads the chosen tag ids and custom
 * names from that block and turns every other block into plain text. It then saves the message
 * JSON to the server and, on success, opens RewardPreviewDialog. rewardType is shared state:
 * preDealRequestParam adds it to each outgoing request, and doOver passes it to the dialog.
 */
package com.allarel.dawn.aigc.reward.aiedit

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.allarel.dawn.aigc.aichat.adapter.AiEditChatbaseAdapter
import com.allarel.dawn.aigc.aichat.bean.Block
import com.allarel.dawn.aigc.aichat.entity.AiChatInfo
import com.allarel.dawn.aigc.aichat.entity.UiMessage
import com.allarel.dawn.aigc.aichat.fragment.BaseAiEditFragment
import com.allarel.dawn.aigc.aichat.message.CommonMsgHelper
import com.allarel.dawn.aigc.aichat.message.bean.MsgSendParam
import com.allarel.dawn.aigc.aichat.taglayout.bean.TagBean
import com.allarel.dawn.aigc.base.utils.cleanMsgTxt
import com.allarel.dawn.aigc.aichat.util.getMsgSaveJson
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.reward.http.bean.RewardTag
import com.allarel.dawn.aigc.reward.viewmodel.RewardAiEditModel
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.concurrent.CancellationException

class RewardPublishMsgHelper(
    fragment: BaseAiEditFragment,
    adapter: AiEditChatbaseAdapter,
    aiChatInfo: AiChatInfo,
) : CommonMsgHelper(fragment, adapter, aiChatInfo) {

    /**
     * Passed to getMsgSaveJson in doOver when building the save payload.
     */
    override fun getAiEditVersion() = 1
    /**
     * Null when the fragment has no activity; doStreamEndPreDeal then adds no recommended tags.
     */
    var rewardVm = fragment.activity?.let { ViewModelProvider(it).get(RewardAiEditModel::class.java) }
    /**
     * Added to each request by preDealRequestParam and passed to the preview dialog; this class
     * never changes it from 0.
     */
    var rewardType = 0

    override fun doOver(message: UiMessage?) {
        super.doOver(message)
        // Nothing is saved without a message id, because that id is handed to the preview dialog.
        if (message == null) return
        if (message.messageId.isNullOrEmpty()) return

        reportClickEvent("设为悬赏问题")
        // Collects the preview text; each block's text is followed by "\n\n", and the final one is
        // trimmed before the dialog opens.
        val networkSb = StringBuilder()

        val materialNames = ArrayList<String>()
        val recommendRewardIds = ArrayList<String>()

        val block = message.blocks

        block?.forEach {
            // This is the block built by doStreamEndPreDeal. Only selected itemType 3 entries
            // under an itemType 7 group count: entries without originObj are user-written names,
            // and the rest carry a RewardTag whose id is kept. The block adds no text to
            // networkSb.
            if (it.blockId == BLOCK_ID_REWARD_TAG) {//标签数据特殊，不在 blockName，blockContent 里，在 items里

                it.items?.forEach { childBlock ->
                    if (childBlock.itemType == 7) {

                        childBlock.items?.forEach { tagItem ->
                            //是悬赏题
                            if (tagItem.itemType == 3 && tagItem.select) {
                                if (tagItem.originObj == null) {//自定义的
                                    materialNames.add(tagItem.content ?: "")
                                } else {
                                    (tagItem.originObj as? RewardTag)?.apply {
                                        recommendRewardIds.add(this.id.toString())
                                    }
                                }
                            }
                        }
                    }
                }
                // Acts as continue, moving on to the next block.
                return@forEach
            }

            val blockName = it.blockName.cleanMsgTxt()

            // Types 1 and 3 add their cleaned content; type 2 adds its name and its selected tags;
            // any other block type adds nothing.
            if (it.blockType == 1 || it.blockType == 3) {
                val blockContent = (it.blockContent ?: "").cleanMsgTxt()
                if (blockContent.isNotEmpty()) {
                    networkSb.append(blockContent)
                    networkSb.append("\n\n")
                }
            } else if (it.blockType == 2) {

                val tagSb = StringBuilder()

                it.items?.forEach { l1 ->
                    when (l1.itemType) {
                        // Types 2 and 3 are tags in their own right, while 4, 5 and 7 are groups
                        // whose children are passed to appendTag. Example: selected children "A"
                        // and "B" give "A、B", so networkSb gets "Name\nA、B\n\n".
                        2, 3 -> {
                            appendTag(tagSb, l1)
                        }

                        4, 5, 7 -> {
                            l1.items?.forEach { l2 ->
                                appendTag(tagSb, l2)
                            }
                        }

                    }
                }

                val tagContent = tagSb.toString()
                if (tagContent.isNotEmpty()) {
                    networkSb.append(blockName + "\n" + tagContent)
                    networkSb.append("\n\n")
                }
            }
        }

        // Empty when no block had text or selected tags; a load-failure toast is shown and no
        // request is sent.
        if (networkSb.isEmpty()) {
            showToast(R.string.GAIEmptyView_GAIEmptyView_loadFail_message)
            return
        }
        // If getMsgSaveJson returns null, or messageVm is null, nothing further happens and no
        // toast is shown.
        val jsonObj = getMsgSaveJson(message, getAiEditVersion())
        jsonObj?.apply {
            put("sessionId", aiChatInfo.dialogueId)
            put("bussType", aiChatInfo.businessType)

            messageVm?.apply {
                // Inside these apply blocks `this` is messageVm, so the helper is captured
                // explicitly for use after the request.
                val that = this@RewardPublishMsgHelper

                // The loading shown here is closed in the final try once the request result is
                // known.
                fragment.showBlackTipLoading()
                // Runs in messageVm's scope, so it can finish after the fragment is gone; hence
                // the isAdded/isVisible check below.
                viewModelScope.launch {
                    // Yields Resource.Success only for an HTTP success whose body code is 200;
                    // every other outcome, including thrown exceptions, becomes Resource.Error.
                    val requestNetworkResource = try {
                        val requestBody = jsonObj.toString()
                            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                        val response = http.saveRewardData(requestBody)
                        // Used only for error logging; an empty string is logged when it is
                        // unavailable.
                        val requestUrl = response.raw()?.request?.url?.toUri()?.toString()
                        try {
                            if (response.isSuccessful) {
                                val body = response.body()
                                if (body != null && body.code == 200) {
                                    Resource.Success(body.result)
                                } else {
                                    try {
                                        // Body code 607 sends the local broadcast; a failure while
                                        // sending is printed and does not stop the error from
                                        // being built.
                                        if (body?.code == 607) {
                                            LocalBroadcastManager.getInstance(AppUtil.context)
                                                .sendBroadcast(Intent("intent.member.over.time"))
                                        }
                                    } catch (e: Throwable) {
                                        e.printStackTrace()
                                    }
                                    val error = Resource.Error(
                                        body?.code,
                                        if (body?.code == 429) {
                                            getString(R.string.Network_Response_Error_429)
                                        } else {
                                            body?.message
                                        },
                                        response.code()
                                    )
                                    StatisticsUtil.httpErrorLogEvent(
                                        error.errorCode,
                                        requestUrl ?: "",
                                        error.toString()
                                    )
                                    error
                                }
                            } else {
                                // HTTP-level failure; a 429 likewise gets the localized message,
                                // and other codes use the HTTP status message.
                                val error = if (response.code() == 429) {
                                    Resource.Error(response.code(), getString(R.string.Network_Response_Error_429))
                                } else {
                                    Resource.Error(response.code(), response.message())
                                }
                                StatisticsUtil.httpErrorLogEvent(
                                    error.errorCode,
                                    requestUrl ?: "",
                                    error.toString()
                                )
                                error
                            }
                        } catch (e: Throwable) {
                            val error = Resource.Error(throwable = e)
                            // A cancellation still becomes an error result but is not logged.
                            if (e !is CancellationException) {
                                StatisticsUtil.httpErrorLogEvent(
                                    error.errorCode,
                                    requestUrl ?: "",
                                    error.toString()
                                )
                            }
                            error
                        }
                    } catch (e: Throwable) {
                        // Catches failures while building the body or making the call; these are
                        // not logged.
                        Resource.Error(throwable = e)
                    }
                    try {
                        that.fragment.closeLoading()

                        // Loading is closed even if the fragment is gone; the dialog or toast is
                        // shown only when it is added and visible.
                        if (!that.fragment.isAdded || !that.fragment.isVisible) return@launch
                        // Length above 2 ensures the trailing "\n\n" can be cut. Example:
                        // "Title\nA\n\n" (9 chars) becomes "Title\nA".
                        if (networkSb.count() > 2) {
                            if (requestNetworkResource is Resource.Success) {
                                RewardPreviewDialog.show(
                                    that.fragment.parentFragmentManager,
                                    message.messageId ?: "",
                                    that.rewardType,
                                    recommendRewardIds,
                                    materialNames,
                                    networkSb.substring(0, networkSb.count() - 2),
                                    that.aiChatInfo.activeId,
                                    that.aiChatInfo.activeSource
                                )
                            } else {
                                // Any failure shows this generic toast, not the server's message.
                                showToast(getString(R.string.GAIEmptyView_GAIEmptyView_loadFail_message))
                            }
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Adds rewardType after the base processing; nothing is added when param.json is null.
     */
    override fun preDealRequestParam(param: MsgSendParam) {
        super.preDealRequestParam(param)
        param.json?.put("rewardType", rewardType)
    }

    /**
     * Appends a block with id BLOCK_ID_REWARD_TAG, which doOver later detects by that id.
     */
    override fun doStreamEndPreDeal(receive: UiMessage, dataStr: String?) {
        super.doStreamEndPreDeal(receive, dataStr)
        val tags = rewardVm?.tags
        // A multi-choice group of itemType 7, the type doOver looks for, capped at 8 entries.
        val mainBlock = TagBean().apply {
            itemType = 7
            itemKey = getString(R.string.Bounty_edit_text3_210)
            max = 8
            multiChoose = true
            isBussModel = true
            refItemId = 1

            inputItem = TagBean().apply {
                itemType = 1
                content = getString(R.string.Bounty_Editquestion_Personalized_210)
            }
        }
        val lable1OptionList = mutableListOf<TagBean>()
        mainBlock.items = lable1OptionList

        // Shared by both loops, so recommended plus custom tags never exceed max. Example: 6
        // recommended tags leave room for 2 custom ones; with 10 recommended, only the first 8 are
        // added and no custom ones.
        var curCount = 0
        tags?.forEach {
            // Skips the remaining tags without adding them, but the loop still runs to the end.
            if (curCount >= mainBlock.max) return@forEach
            curCount++
            lable1OptionList.add(TagBean().apply {
                // Recommended tags start selected and keep their RewardTag in originObj, from
                // which doOver sends the ids.
                itemType = 3
                select = true
                content = it.name
                originObj = it
            })
        }

        // Custom tags are the selected children of any item with itemId 1. They have no originObj,
        // so doOver reports them by name.
        receive.blocks.forEach {
            it.items?.forEach { itBlock ->
                if (itBlock.itemId == 1) {
                    itBlock.items?.forEach { selfAdd ->
                        if (selfAdd.select) {
                            if (curCount < mainBlock.max) {
                                curCount++
                                lable1OptionList.add(TagBean().apply {
                                    itemType = 3
                                    select = true
                                    content = selfAdd.content
                                })
                            }
                        }
                    }
                }
            }
        }

        // doOver checks blockId before blockType, so this block is never turned into text even
        // though its type is 2.
        val rewardBlock = Block(
            blockName = getString(R.string.Bounty_edit_text3_210),
            blockType = 2,
            blockId = BLOCK_ID_REWARD_TAG,
            items = mutableListOf(mainBlock)
        )

        receive.blocks.add(rewardBlock)
    }

    /**
     * Types 2 and 3 add their content only when selected, and type 6 adds "roleA/roleB -
     * relation". Empty or null labels are skipped, so no extra "、" separators appear. Example: "X"
     * followed by a relation gives "X、A/B - friend".
     */
    private fun appendTag(sb: StringBuilder, tag: TagBean) {
        val labelName = when (tag.itemType) {
            2 -> {
                if (tag.select) {
                    tag.content
                } else ""
            }

            3 -> {
                if (tag.select) {
                    tag.content
                } else ""
            }

            6 -> {//关系图谱
                tag.relation?.let {
                    "${it.roleNameA}/${it.roleNameB} - ${it.relation}"
                } ?: ""
            }

            else -> {
                ""
            }
        }
        if (!labelName.isNullOrEmpty()) {
            if (sb.isNotEmpty()) {
                sb.append("、")
            }
            sb.append(labelName)
        }
    }

    /**
     * Used by doStreamEndPreDeal to mark the block it appends, and by doOver to find that block.
     */
    companion object {
        //设置悬赏的标签 block 的id
        val BLOCK_ID_REWARD_TAG = "-100"
    }

}
