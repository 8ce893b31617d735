/*
 * Collects streamed replies for edit helpers in one of two modes chosen by the helper's runtime
 * type. For an AiStoryCmdHelper, handleResult appends every chunk that is not a marker straight to
 * the content. For any other helper, handleResource runs the same think/content state machine as
 * ReWriteStreamCollector, using the AiInspireHelper state constants on message.streamState. Chunk
 * text builds up in caller-supplied builders, so txtContent and thinkContent always hold the full
 * text so far.
 */
package com.allarel.dawn.aigc.aiedit.util

import com.allarel.dawn.aigc.aiedit.entity.StreamResultData
import com.allarel.dawn.aigc.aiedit.entity.UiMessage
import com.allarel.dawn.aigc.base.http.bean.Resource
import kotlinx.coroutines.flow.FlowCollector

class SendStreamCollector(
    val helper: BaseEditHelper,
    val message: UiMessage,
    val thinkBuilder: StringBuilder,
    val contentBuilder: StringBuilder
) : FlowCollector<Any> {
    /**
     * The caller's builder becomes contentBuilder, and thinking text goes into a new private
     * builder.
     */
    constructor(helper: AiStoryCmdHelper, message: UiMessage, builder: StringBuilder) :
            this(helper, message, StringBuilder(), builder)

    override suspend fun emit(value: Any) {
        // The mode follows the runtime type of helper, not the constructor that was used.
        if (helper is AiStoryCmdHelper) {
            handleResult(value as Resource<StreamResultData>)
            return
        }
        handleResource(value as Resource<out Any?>)
    }

    /**
     * Non-Success resources, null data and null streamContent are ignored. When checkStreamEnd
     * returns true, processing of the chunk ends there.
     */
    suspend fun handleResource(resource: Resource<out Any?>) {
        if (resource is Resource.Success) {
            val data = resource.data as StreamResultData? ?: return
            val streamContent = data.streamContent ?: return
            if (helper.checkStreamEnd(
                    streamContent,
                    (resource.data as? StreamResultData)?.bussType,
                    message,
                    (resource.data as? StreamResultData)?.result
                )
            ) {
                return
            }
            // Thinking mode starts only from DEFAULT, on a begin marker with bussType "deepseek".
            // The end marker then moves the state to waiting and redraws the message.
            if (message.streamState == AiInspireHelper.STREAM_STATE_DEFAULT
                && StreamUtils.isStreamBegin(streamContent)
                && (resource.data as? StreamResultData)?.bussType == "deepseek"
            ) {
                message.streamState = AiInspireHelper.STREAM_STATE_THINK
            } else if (message.streamState == AiInspireHelper.STREAM_STATE_THINK
                && StreamUtils.isStreamEnd(streamContent)
            ) {
                message.streamState = AiInspireHelper.STREAM_STATE_CONTENT_WAITING
                helper.adapter?.onStream(message)
            } else if (message.streamState == AiInspireHelper.STREAM_STATE_CONTENT_WAITING
                && !StreamUtils.isStreamBegin(streamContent)
            ) {
                message.streamState = AiInspireHelper.STREAM_STATE_CONTENT_LOADING
            }

            // Begin and end markers are checked after the transitions, so they change the state
            // but never reach the text.
            if (StreamUtils.isStreamBegin(streamContent)
                || StreamUtils.isStreamEnd(streamContent)
            ) return

            if (message.streamState == AiInspireHelper.STREAM_STATE_THINK) {
                thinkBuilder.append(streamContent)
                message.message.thinkContent = thinkBuilder.toString()
            }
            if (message.streamState == AiInspireHelper.STREAM_STATE_CONTENT_LOADING) {
                contentBuilder.append(streamContent)
                message.message.txtContent = contentBuilder.toString()
            }
            helper.adapter?.onStream(message)
        }
    }

    /**
     * No state machine runs here. For example, chunks "a" then "b" give txtContent "ab", and
     * non-Success resources are ignored.
     */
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

                // An exception while appending or redrawing is swallowed, so the failing chunk is
                // skipped and collection goes on with the next one.
                try {
                    contentBuilder.append(streamContent)
                    message.message.txtContent = contentBuilder.toString()
                    helper.adapter?.onStream(message)
                } catch (e: Exception) {
                    //ignore
                }
            }

            else -> {}
        }
    }
}
