/*
 * Holds shared helpers for the AI chat screens: request and edit type constants, an error-state
 * shortcut for StateLayout, and serializers that turn a UiMessage's blocks and their tag items
 * into org.json objects. Serialization runs getMsgSaveJson → getBlocksJson → getBlockJson →
 * getJsonObject → addInputItem. The isBussModel and isSaveModel flags are passed down every level
 * and decide which fields are written. The rest handles text cleanup, a delayed scroll that brings
 * a view fully into its RecyclerView, prologue detection, and creating and bumping message
 * digests.
 */
package com.allarel.dawn.aigc.aichat.util

import android.app.Activity
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.aichat.bean.Block
import com.allarel.dawn.aigc.aichat.entity.UiMessage
import com.allarel.dawn.aigc.aichat.message.Message
import com.allarel.dawn.aigc.scene.chat.message.MessageDirection
import com.allarel.dawn.aigc.aichat.taglayout.bean.TagBean
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.base.widget.StateLayout
import com.allarel.dawn.aigc.commonbusiness.evaluate.PublishConfigManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID

/**
 * This is the only message type for which isContinueType returns true.
 */
const val MSG_SERVER_TYPE_REWRITE = 10

const val REQ_TYPE_GET_STORY_CMD = 11

const val REQ_TYPE_GET_STORY_CONTENT = 12

const val REWRITE_TYPE_INSPIRE = 1

/**
 * 分镜重写
 */
const val REWRITE_TYPE_STORY_CMD = 2

/**
 * 剧情重写
 */
const val REWRITE_TYPE_STORY = 3

const val EDIT_TYPE_INSPIRE = 1

/**
 * 故事分镜
 */
const val EDIT_TYPE_STORY_CMD = 2

/**
 * 剧情编辑
 */
const val EDIT_TYPE_STORY = 3

val STORY_OFFSET = getDp(60.5)

/**
 * Negative offset given as yOffset to both error views in extError.
 */
val STATE_ERROR_OFFSET = getDp(-82)

/**
 * One top-level scope, created when the file's values first initialize and reachable from any
 * importer; MainScope runs its coroutines on the main dispatcher.
 */
val mainScope: CoroutineScope = MainScope()

fun isContinueType(messageType: Int) = messageType == MSG_SERVER_TYPE_REWRITE

/**
 * Returns true whatever story is.
 */
fun isChatPremium(story: Boolean = true) = true

/**
 * netError picks the network-error view; otherwise the load-fail view is shown with its retry
 * button. Both forward the click to errorClick.
 */
fun StateLayout.extError(netError: Boolean = false, errorClick: () -> Unit) {
    if (netError) {
        showNetError(yOffset = STATE_ERROR_OFFSET, onErrorClick = { errorClick() })
    } else {
        showLoadFailError(false, yOffset = STATE_ERROR_OFFSET, isShowButton = true, onErrorClick = { errorClick() })
    }
}

fun streamOpen() = PublishConfigManager.isStreamMsg(true)

/**
 * Always serializes in save mode. The result is {digest, chatbotMessageId, type,
 * cardInfo:{blockList}}.
 */
fun getMsgSaveJson(uiMessage: UiMessage, version: Int): JSONObject {
    val json = JSONObject()
    json.put("digest", uiMessage.digest)
    json.put("chatbotMessageId", uiMessage.messageId)
    json.put("type", uiMessage.messageType)
    val cardInfoJson = JSONObject()
    // cardInfoJson is attached before it is filled; org.json keeps the reference, so the later
    // blockList put still shows up. When getBlocksJson returns null, put removes the key, so
    // cardInfo stays empty.
    json.put("cardInfo", cardInfoJson)
    val blockJson = getBlocksJson(uiMessage.blocks, version, isSaveModel = true)
    cardInfoJson.put("blockList", blockJson)
    Logger.d("AAA", "getMsgSaveJson: $json")
    return json
}

/**
 * Drops null blocks and blocks that getBlockJson finds invalid. Returns null instead of an empty
 * array, e.g. for [null, a block with no name, content or items].
 */
fun getBlocksJson(block: List<Block?>, version: Int, isBussModel: Boolean = false, isSaveModel: Boolean = false): JSONArray? {
    Log.d("AAA", "getBlocksJson.block=$block,isBussModel=$isBussModel")
    val blockJson = JSONArray()
    block.forEach {
        val json = getBlockJson(it, version, isBussModel, isSaveModel)
        if (json != null) {
            blockJson.put(json)
        }
    }
    return if (blockJson.length() > 0) {
        blockJson
    } else {
        null
    }
}

/**
 * A block counts as valid only if it has a non-empty name, non-empty content or at least one
 * serialized item. The save-mode fields below never make it valid on their own.
 */
fun getBlockJson(block: Block?, version: Int, isBussModel: Boolean = false, isSaveModel: Boolean = false): JSONObject? {
    if (block == null) {
        return null
    }
    val json = JSONObject()
    var isValid = false
    if (!block.blockName.isNullOrEmpty()) {
        json.put("title", block.blockName)
        isValid = true
    }
    if (!block.blockContent.isNullOrEmpty()) {
        json.put("content", block.blockContent)
        isValid = true
    }
    if (isSaveModel) {
        json.put("blockType", block.blockType)
        json.put("versionCode", block.versionCode)
        json.put("shotId", block.shotId)
    }
    val contentJsonArr = JSONArray()
    // Only items whose isBussModel equals the flag are written, so business and non-business items
    // come out in separate passes over the same block.
    block.items?.forEach { item ->
        if (item.isBussModel == isBussModel) {
            val itemJson = getJsonObject(item, version, isBussModel, isSaveModel)
            if (itemJson != null) {
                contentJsonArr.put(itemJson)
                isValid = true
            }
        }
    }
    // contentJson is left out entirely when no item serialized.
    if (contentJsonArr.length() > 0) {
        json.put("contentJson", contentJsonArr)
    }
    Logger.d("AAA", "getBlockJson,isValid=$isValid,json: $json,block=$block")
    return if (isValid) {
        json
    } else {
        null
    }
}

/**
 * Only item types 5, 2 and 4 produce output; any other type falls through to null and getBlockJson
 * skips it.
 */
fun getJsonObject(tagBean: TagBean, version: Int, isBussModel: Boolean = false, isSaveModel: Boolean = false): JSONObject? {
    when (tagBean.itemType) {
        // Children of type 6 with a non-null relation become {roleNameA, roleNameB, relation}.
        // Send mode puts them in selectedContent; save mode puts them in relationItems, along with
        // refItemId and a copy of relations.
        5 -> {
            // relation items (type 6) of this tag
            val relationArr = JSONArray()
            tagBean.items?.forEach {
                if (it.itemType == 6) {
                    it.relation?.let { relation ->
                        relationArr.put(JSONObject().apply {
                            put("roleNameA", relation.roleNameA)
                            put("roleNameB", relation.roleNameB)
                            put("relation", relation.relation)
                        })
                    }
                }
            }
            return JSONObject().apply {
                put("itemId", tagBean.itemId)
                put("itemKey", tagBean.itemKey)
                put("itemType", tagBean.itemType)
                put("mulitChoose", tagBean.multiChoose)
                if (!isSaveModel) {
                    put("selectedContent", relationArr)
                } else {
                    put("refItemId", tagBean.refItemId)
                    put("relationItems", relationArr)
                    put("relations", JSONArray().apply {
                        tagBean.relations?.forEach {
                            put(it)
                        }
                    })
                }
                addInputItem(this, tagBean)
            }
        }
        // Has three outputs. Save mode writes the full option list. Send mode for non-business
        // items writes a one-element selectedContent. Business mode writes a one-element
        // selectedValue.
        2 -> {
            return JSONObject().apply {
                put("itemId", tagBean.itemId)
                put("itemType", tagBean.itemType)
                put("itemKey", tagBean.itemKey)
                put("canUsrInput", tagBean.canUsrInput)
                if (isSaveModel) {
                    put("items", JSONArray().apply {
                        tagBean.items?.forEach {
                            put(JSONObject().apply {
                                put("select", it.select)
                                put("content", it.content)
                                put("value", it.value)
                            })
                        }
                    })
                } else if (!isBussModel) {
                    val contentArr = JSONArray()
                    // Typed text wins when non-empty. With content "A": empty input gives ["A"],
                    // input "B" gives ["B"]. A null content gives [""].
                    if (tagBean.canUsrInput) {
                        val inputContent = tagBean.inputItem?.inputingContent
                        if (inputContent.isNullOrEmpty()) {
                            contentArr.put(tagBean.content ?: "")
                        } else {
                            contentArr.put(inputContent)
                        }
                    } else {
                        contentArr.put(tagBean.content ?: "")
                    }
                    put("selectedContent", contentArr)
                } else {
                    // return@forEach ends only the current iteration, so scanning continues and
                    // the last item whose content matches wins. No match or a null value leaves 0.
                    var wishEnd = 0
                    tagBean.items?.forEach {
                        if (it.content == tagBean.content) {
                            wishEnd = it.value ?: 0
                            return@forEach
                        }
                    }
                    val valueJsonArr = JSONArray()
                    valueJsonArr.put(wishEnd)
                    put("selectedValue", valueJsonArr)
                }
                addInputItem(this, tagBean)
            }
        }
        4 -> {
            return JSONObject().apply {
                // Only the "sample" style adds each child's sample value to the output objects.
                val sample = tagBean.itemStyle == "sample"
                put("itemId", tagBean.itemId)
                put("itemKey", tagBean.itemKey)
                put("itemType", tagBean.itemType)
                put("itemStyle", tagBean.itemStyle)
                put("mulitChoose", tagBean.multiChoose)
                if (!isSaveModel) {
                    val contentArr = JSONArray()
                    tagBean.items?.forEach {
                        // Type 3 children count when selected and non-empty; type 1 children count
                        // when their inputingContent is non-empty. Version 1 writes plain strings,
                        // e.g. ["X","Y"]. Any other version writes objects, e.g.
                        // [{"content":"X"},{"content":"Y"}].
                        if (it.itemType == 3) {
                            if (it.select && !it.content.isNullOrEmpty()) {
                                if (version == 1) {
                                    contentArr.put(it.content ?: "")
                                } else {
                                    contentArr.put(JSONObject().apply {
                                        put("content", it.content ?: "")
                                        if (sample) {
                                            put("sample", it.sample)
                                        }
                                    })
                                }
                            }
                        } else if (it.itemType == 1) {
                            if (!it.inputingContent.isNullOrEmpty()) {
                                if (version == 1) {
                                    contentArr.put(it.inputingContent)
                                } else {
                                    contentArr.put(JSONObject().apply {
                                        put("content", it.inputingContent ?: "")
                                        if (sample) {
                                            put("sample", it.sample)
                                        }
                                    })
                                }
                            }
                        }
                    }
                    put("selectedContent", contentArr)
                } else {
                    // The save form stores every type 3 child with its select flag; type 1 input
                    // children are not part of this list.
                    put("items", JSONArray().apply {
                        tagBean.items?.forEach {
                            if (it.itemType == 3) {
                                put(JSONObject().apply {
                                    put("select", it.select)
                                    put("content", it.content)
                                    if (sample) {
                                        put("sample", it.sample)
                                    }
                                })
                            }
                        }
                    })
                }
                addInputItem(this, tagBean)
            }
        }
        else -> {}
    }
    return null
}

/**
 * Writes only inputItem.content, with "" for null, and never inputingContent; the key is absent
 * when there is no inputItem.
 */
private fun addInputItem(obj: JSONObject, tagBean: TagBean) {
    if (tagBean.inputItem != null) {
        val inputItem = JSONObject().apply {
            put("content", tagBean.inputItem?.content ?: "")
        }
        obj.put("inputItem", inputItem)
    }
}

/**
 * Strips every span from '<' to the next '>' and then trims; null gives "". For example "<b>Hi</b>
 * " becomes "Hi"; an unclosed '<' is kept.
 */
fun cleanMsgTxt(text: String?): String {
    return (text?.replace("<[^>]*>".toRegex(), "") ?: "").trim()
}

/**
 * After 600 ms, finds the nearest RecyclerView ancestor and scrolls it just enough to show the
 * view's bottom edge.
 */
fun delayScroll(view: View) {
    view.postDelayed({
        val context = view.context
        // Only Activity contexts are checked; for other context types the scroll proceeds.
        if (context is Activity && (context.isFinishing || context.isDestroyed)) {
            return@postDelayed
        }
        var parent = view.parent
        var rv: RecyclerView? = null
        // Climbs parents until a RecyclerView is found or a non-View parent such as the view root
        // ends the walk; no RecyclerView means nothing happens.
        while (parent != null && rv == null) {
            if (parent is RecyclerView) {
                rv = parent
                break
            } else if (parent is View) {
                parent = parent.parent
            } else {
                break
            }
        }
        rv?.run {
            val pPosition = IntArray(2)
            getLocationInWindow(pPosition)
            //左上角标的垂直坐标
            val pTop = pPosition[1]
            //获取底部位置
            val vPosition = IntArray(2)
            view.getLocationInWindow(vPosition)
            //左上角标的垂直坐标
            val vTop = vPosition[1]
            Logger.d("AAAAA", "pTop=$pTop,pHeight=$height")
            Logger.d("AAAAA", "vTop=$vTop,vHeight=${view.height}")
            // Distance the view's bottom extends past the list's bottom in window coordinates.
            // With list top 100 and height 1000 (bottom 1100), and view top 1050 and height 120
            // (bottom 1170), it scrolls by 70. Zero or negative means the view is already fully
            // shown.
            val offset = vTop + view.height - (pTop + height)
            if (offset > 0) {
                smoothScrollBy(0, offset)
            }
        }
    }, 600)

}

/**
 * Exactly sequence "1" of a received message counts; a sent message never does.
 */
fun Message.isPrologue() = this.direction == MessageDirection.Receive && this.sequenceNo == "1"

/**
 * A random UUID string; it has hyphens but no underscores, so its first digestIncrement appends
 * "_1".
 */
fun generalNewDigest(): String {
    return UUID.randomUUID().toString()
}

/**
 * Treats the text after the last '_' as a version counter. "abc" gives "abc_1" and "abc_1" gives
 * "abc_2". A non-numeric last part counts as 0, so "a_b" gives "a_1".
 */
fun digestIncrement(digest: String): String {
    val digestList = digest.split("_")
    if (digestList.size == 1) {
        return "${digest}_1"
    }
    val ver = digestList.lastOrNull()?.toIntOrNull() ?: 0
    val start = digest.substringBeforeLast("_")
    return "${start}_${ver + 1}"
}
