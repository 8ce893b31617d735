package com.allarel.dawn.aigc.aiedit.util

import com.allarel.dawn.aigc.aiedit.entity.StreamResultData
import com.allarel.dawn.aigc.aiedit.entity.UiMessage
import com.allarel.dawn.aigc.base.http.bean.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Streams rewritten text into an existing item; only Success results are handled, and begin/end
 * markers are never shown.
 */
class RewriteStreamCollector(
    private val helper: AiStoryCmdHelper,
    private val message: UiMessage,
    private val builder: StringBuilder
) : FlowCollector<Resource<StreamResultData>> {
    override suspend fun emit(value: Resource<StreamResultData>) {
        handleResult(value)
    }

    private fun handleResult(resource: Resource<StreamResultData>) {
        when (resource) {
            is Resource.Success -> {
                val streamContent = resource.data?.streamContent ?: return

                //聊天完成
                if (helper.checkStreamEnd(streamContent, resource.data?.bussType, message, resource.data?.result)) {
                    return
                }

                //流开启结束标志过滤掉
                if (StreamUtils.isStreamBegin(streamContent) || StreamUtils.isStreamEnd(streamContent)) return

                // UI update errors are swallowed so one bad chunk does not stop collection.
                try {
                    builder.append(streamContent)
                    // The whole accumulated text is cleaned on every chunk, so cleaning rules that
                    // span chunk boundaries still apply.
                    message.message.txtContent = cleanMsgTxt(builder.toString())
                    helper.adapter?.onStream(message)
                } catch (e: Exception) {
                    //ignore
                }
            }

            else -> {}
        }
    }
}
