/*
 * Specializes the common message helper for the AI creation page. Copying also logs a click named
 * after the message kind. Saving is left to the base class. The tracking page parameters are
 * rebuilt on each call.
 */
package com.allarel.dawn.aigc.aichat.message

import com.allarel.dawn.aigc.aichat.adapter.AiEditChatbaseAdapter
import com.allarel.dawn.aigc.aichat.entity.AiChatInfo
import com.allarel.dawn.aigc.aichat.entity.UiMessage
import com.allarel.dawn.aigc.aichat.fragment.BaseAiEditFragment

/**
 * AI创作页消息辅助
 */
open class AiEditHelperAiCreate(fragment: BaseAiEditFragment, adapter: AiEditChatbaseAdapter, aiChatInfo: AiChatInfo) :
    CommonMsgHelper(fragment, adapter, aiChatInfo) {

    /**
     * 复制
     */
    override fun doCopy(content: String?, message: UiMessage?) {
        super.doCopy(content, message)
        // Only inspiration (4) and story (7) messages log a click; a null message or any other
        // type adds none.
        when(message?.messageType){
            MessageManager.MSG_TYPE_PROMET_INSPIRE -> {
                //复制灵感
                click("复制灵感")
            }
            MessageManager.MSG_TYPE_PROMET_STORY -> {
                //复制故事
                click("复制故事")
            }
        }
    }


    /**
     * 保存
     */
    override fun doSave(message: UiMessage?, success: () -> Unit) {
        super.doSave(message, success)
    }



    /**
     * 埋点SLSpageParam
     */
    override fun getSlsPageParam(ext: Map<String, String>?): MutableMap<String, String> {
        val slsParams = mutableMapOf<String, String>()
        slsParams.put("url","aiEditActivity")
        slsParams.put("utm_source","创意文本页")
        slsParams.put("page_name","AI创作页")
        // Caller entries are added last, so an ext key such as page_name replaces the fixed value.
        ext?.let { slsParams.putAll(ext) }
        return slsParams
    }
}
