/*
 * Creates each registered extension once through its public no-argument constructor and returns,
 * per conversation, the ones whose filter does not reject it, in registration order. A class that
 * fails to construct is logged and skipped.
 */
package com.allarel.dawn.aigc.aiedit.ext

import com.allarel.dawn.aigc.aiedit.entity.Conversation
import com.allarel.dawn.aigc.base.utils.Logger

private const val TAG = "ConversationExtManager"

object ConversationExtManager {
    private val conversationExt: MutableList<ConversationExt> = mutableListOf()

    init {
        registerExt(UserCardExt::class.java)
        registerExt(ResetCardExt::class.java)
        registerExt(ReportCardExt::class.java)
        registerExt(TxtCardExt::class.java)
    }

    private fun registerExt(clazz: Class<out ConversationExt>) {
        try {
            val constructor = clazz.getConstructor()
            val ext = constructor.newInstance()
            conversationExt.add(ext)
        } catch (e: Exception) {
            Logger.w(TAG, "registerExt: $e")
        }
    }

    /**
     * Returns a fresh list on each call; an extension is dropped when filter returns true, and a
     * null conversation goes to filter unchanged.
     */
    fun getConversationExt(conversation: Conversation?): List<ConversationExt> {
        val list = mutableListOf<ConversationExt>()
        conversationExt.forEach {
            if (!it.filter(conversation)) {
                list.add(it)
            }
        }
        return list
    }
}
