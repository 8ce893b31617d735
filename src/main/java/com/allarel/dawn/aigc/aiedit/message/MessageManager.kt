/*
 * Turns a UiMessage, or a bare type code and direction, into the BaseMessage subclass that renders
 * it, and keeps the type codes, string keys and a shared version counter. getBaseMessage is the
 * single lookup: direction and type come from the message when one is given, and any code without
 * a case ends in MSG_UNKNOW.
 */
package com.allarel.dawn.aigc.aiedit.message

import com.allarel.dawn.aigc.aiedit.entity.UiMessage
import com.allarel.dawn.aigc.aiedit.message.viewholder.MSG_AI_EDIT_START
import com.allarel.dawn.aigc.aiedit.message.viewholder.MSG_INSPIRE_MESSAGE
import com.allarel.dawn.aigc.aiedit.message.viewholder.MSG_RESEND
import com.allarel.dawn.aigc.aiedit.message.viewholder.MSG_STORY_CMD_RECEIVE
import com.allarel.dawn.aigc.aiedit.message.viewholder.MSG_STORY_CONTENT_RECEIVE
import com.allarel.dawn.aigc.aiedit.message.viewholder.MSG_TXT_RECEIVE
import com.allarel.dawn.aigc.aiedit.message.viewholder.MSG_TXT_SEND
import com.allarel.dawn.aigc.aiedit.message.viewholder.MSG_TXT_STORY_SEND
import com.allarel.dawn.aigc.aiedit.message.viewholder.MSG_UNKNOW

object MessageManager {

    const val MSG_EXT_KEY = "key"
    const val MSG_EXT_KEY_TITLE = "title"
    const val MSG_EXT_KEY_PROLOGUE = "prologue"
    const val MSG_EXT_KEY_ICON = "icon"
    const val MSG_EXT_KEY_ARTICLE_ID = "article_id"
    const val MSG_EXT_KEY_SET_SCALE = "set_scale"
    const val MSG_EXT_KEY_GROUP_ID = "group_id"
    const val MSG_EXT_LINK_NAME = "link_name"
    const val MSG_EXT_HAS_THINK = "has_think"
    /**
     * Codes 4 and 6 have no constant here, and 5 has no case in getBaseMessage, so it maps to
     * MSG_UNKNOW.
     */
    const val MSG_TYPE_INSPIRE_START = 0
    const val MSG_TYPE_TXT = 1
    const val MSG_TYPE_TXT_STORY = 2
    const val MSG_TYPE_INSPIRE_CONTENT = 3
    const val MSG_TYPE_THINK = 5
    const val MSG_TYPE_STORY_SET_CONTENT = 7
    const val MSG_TYPE_STORY_CONTENT = 8
    const val MSG_TYPE_UNKNOWN = 9999
    const val MSG_TYPE_RETRY = 9
    fun getBaseMessage(uiMessage: UiMessage? = null, msgType: Int = MSG_TYPE_UNKNOWN, isSend: Boolean = false): BaseMessage {
        // A given uiMessage decides direction and type; the parameters are used when it is null.
        val isSend =
            if (uiMessage != null) uiMessage.message?.direction == MessageDirection.Send else isSend
        val msgType = if (uiMessage != null) uiMessage.message?.uiMsgType ?: msgType else msgType
        when (msgType) {
            MSG_TYPE_INSPIRE_START -> return MSG_AI_EDIT_START(uiMessage)
            MSG_TYPE_TXT -> return if (isSend) MSG_TXT_SEND(uiMessage) else MSG_TXT_RECEIVE(
                uiMessage
            )

            // A received story text renders like inspire content: type 2 with isSend false and
            // type 3 both give MSG_INSPIRE_MESSAGE.
            MSG_TYPE_TXT_STORY -> return if (isSend) MSG_TXT_STORY_SEND(uiMessage) else MSG_INSPIRE_MESSAGE(
                uiMessage
            )

            MSG_TYPE_INSPIRE_CONTENT -> return MSG_INSPIRE_MESSAGE(uiMessage)

            MSG_TYPE_STORY_SET_CONTENT -> return MSG_STORY_CMD_RECEIVE(uiMessage)
            MSG_TYPE_STORY_CONTENT -> return MSG_STORY_CONTENT_RECEIVE(uiMessage)
        }
        when(msgType){
            MSG_TYPE_RETRY -> return  MSG_RESEND(uiMessage)
        }
        return MSG_UNKNOW(uiMessage)
    }

    /**
     * The inspire start message counts as text too.
     */
    fun isTxtContent(uiMessage: UiMessage): Boolean {
        val msgType = uiMessage.message.uiMsgType
        return msgType == MSG_TYPE_TXT || msgType == MSG_TYPE_TXT_STORY || msgType == MSG_TYPE_INSPIRE_START
    }

    var version = 0
    /**
     * Each read increments and returns the counter, so the first read gives 1 and the second 2.
     */
    val msgVersion: Int
        get() = ++version
}
