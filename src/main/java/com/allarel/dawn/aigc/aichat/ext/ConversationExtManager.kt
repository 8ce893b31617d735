/*
 * Instantiates each listed extension class once, through its no-argument constructor, when the
 * object is first used, and returns a new list of those whose filter() is false, in registration
 * order.
 */
package com.allarel.dawn.aigc.aichat.ext

import com.allarel.dawn.aigc.base.utils.Logger

private val TAG : String = "ConversationExtManager"

object  ConversationExtManager{
    private val conversationExt: MutableList<ConversationExt> = mutableListOf()
    init {
        registerExt(UserCardExt::class.java)
        registerExt(ResetCardExt::class.java)
        registerExt(ReportCardExt::class.java)
        registerExt(TxtCardExt::class.java)
    }
    private fun registerExt( clazz: Class<out ConversationExt>){
        try {
            val ext = clazz.getConstructor().newInstance()
            conversationExt.add(ext)
        } catch (e: Exception) {
            // A failing class is logged and skipped, and later registrations still run.
            Logger.w(TAG, "registerExt: $e")
        }
    }

    fun getConversationExt(): List<ConversationExt> {
        val ext = mutableListOf<ConversationExt>()
        for (value in conversationExt) {
            if (value.filter()){
                continue
            }
            ext.add(value)
        }
        return ext
    }
}
