/*
 * Builds one shared list of conversation extensions the first time this object is used, creating
 * each listed class through its no-argument constructor, and gives callers the ones that do not
 * filter out a given conversation. The list keeps registration order, so results come back in that
 * order. The speech card is registered only when ttsEnable() is true at that moment.
 */
package com.allarel.dawn.aigc.scene.chat.ext

import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.scene.chat.entity.Conversation
import com.allarel.dawn.aigc.scene.chat.util.ttsEnable

internal object ConversationExtManager {

    private val conversationExt = mutableListOf<ConversationExt>()

    init {
        registerExt(StoryCardExt::class.java)
        registerExt(NpcCardExt::class.java)
        registerExt(ResetCardExt::class.java)
        registerExt(ReportCardExt::class.java)
        registerExt(TxtCardExt::class.java)
        if (ttsEnable())
            registerExt(TtsCardExt::class.java)
        registerExt(InspireCardExt::class.java)
        registerExt(StyleCardExt::class.java)
    }

    /**
     * A class that cannot be created this way is logged and skipped, so one bad extension does not
     * stop the others from loading.
     */
    private fun registerExt(clazz: Class<out ConversationExt>) {
        try {
            val constructor = clazz.getConstructor()
            val ext = constructor.newInstance() as ConversationExt
            conversationExt.add(ext)
        } catch (e: Exception) {
            Logger.w("ConversationExtManager", "registerExt: $e")
        }
    }

    fun getConversationExt(conversation: Conversation?): MutableList<ConversationExt> {
        val list = mutableListOf<ConversationExt>()
        for (ext in conversationExt) {
            // filter returns true to exclude, so only extensions that answer false for this
            // conversation (possibly null) are returned in a new list.
            if (!ext.filter(conversation)) {
                list.add(ext)
            }
        }

        return list
    }

}
