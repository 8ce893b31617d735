package com.allarel.dawn.aigc.commonbusiness.aiedit

import com.didi.drouter.api.GAIRouter

/**
 * Opens the AI editor ("/gai/ai/edit_chat") with its AiEditStartParam: business type 2 edits an
 * inspiration, type 3 writes a text that is handed back (an answer or a reward post).
 */
object AiEditManager {
    private const val EDIT_PATH = "/gai/ai/edit_chat"

    private fun start(param: AiEditStartParam) {
        GAIRouter.build(EDIT_PATH).putExtra("start_param", param).start()
    }

    fun startAiInspireCreate(recordId: String? = null) {
        start(AiEditStartParam(businessType = 2, recordId = recordId))
    }

    fun startAiReward(utmSource: String? = null, activeSource: String? = null, activeId: String? = null) {
        start(AiEditStartParam(businessType = 3, utm_Source = utmSource, activeSource = activeSource, activeId = activeId))
    }

    fun startAiAnswer(
        questionId: Long, messageId: String?, answer: String?,
        utmSource: String?, activeSource: String?, activeId: String?
    ) {
        start(
            AiEditStartParam(
                businessType = 3, recordId = questionId.toString(), inputContent = answer,
                messageId = messageId, utm_Source = utmSource, activeSource = activeSource, activeId = activeId
            )
        )
    }
}
