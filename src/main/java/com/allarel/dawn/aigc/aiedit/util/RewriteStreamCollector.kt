/*
 * Collects a stream of generation results and writes it into one receiving message as chunks
 * arrive. emit picks the mode from the helper. With an AiStoryCmdHelper, every text chunk is
 * appended to the body. Otherwise the helper is cast to AiStoryHelper and chunks are split into
 * title and body by their opening tags. The parse state and builders come in through the
 * constructor, so the caller creates them for each request.
 */
package com.allarel.dawn.aigc.aiedit.util

import com.allarel.dawn.aigc.aiedit.entity.StreamResultData
import com.allarel.dawn.aigc.aiedit.entity.UiMessage
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.utils.Logger
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class RewriteStreamCollector(
    val helper: BaseEditHelper,
    val receive: UiMessage,
    val state: Ref.IntRef,
    val titleBuilder: StringBuilder,
    val contentBuilder: StringBuilder
) : FlowCollector<Resource<StreamResultData?>?> {

    /**
     * Plain-text mode: handleResult uses only the caller's builder, and the state and title
     * builder are created fresh here.
     */
    constructor(helper: AiStoryCmdHelper, message: UiMessage, builder: StringBuilder) :
            this(helper, message, Ref.IntRef(), StringBuilder(), builder)

    /**
     * The cast relies on the helper type alone; any helper that is not an AiStoryHelper would fail
     * the cast in handleResource.
     */
    override suspend fun emit(value: Resource<StreamResultData?>?) {
        if (helper is AiStoryCmdHelper) {
            handleResult(value as Resource<StreamResultData>)
            return
        }
        handleResource(value)
    }

    /**
     * Unlike doSendMsg, the first title chunk is kept in titleBuilder and the body is passed
     * through cleanMsgTxt. For example, chunks <theme>, Dawn, <article>, Once leave titleBuilder
     * holding <theme>Dawn and contentBuilder holding <article>Once.
     */
    private suspend fun handleResource(res: Resource<StreamResultData?>?) {
        val helper = helper as AiStoryHelper
        if (res is Resource.Success) {
            val data = res.data ?: return
            val streamData = data.streamContent ?: return
            val bussType = data.bussType
            // The end check sees each chunk before the marker filter, so the end chunk can finish
            // the message.
            if (helper.checkStreamEnd(streamData, bussType, receive, data.result)) {
                return
            }
            if (StreamUtils.isStreamBegin(streamData) || StreamUtils.isStreamEnd(streamData)) {
                return
            }
            try {
                // State only moves forward: -1 waiting, 0 title, 1 body. Every title chunk goes
                // into titleBuilder until the body starts.
                if (state.element == -1) {
                    if (streamData.startsWith(AiStoryHelper.TAG_TITLE_START)) {
                        state.element = 0
                        titleBuilder.append(streamData)
                        receive.message.setExt("title", titleBuilder.toString())
                    } else if (streamData.startsWith(AiStoryHelper.TAG_CONTENT_START)) {
                        state.element = 1
                    }
                } else if (state.element == 0) {
                    if (streamData.startsWith(AiStoryHelper.TAG_CONTENT_START)) {
                        state.element = 1
                    } else {
                        titleBuilder.append(streamData)
                    }
                }
                if (state.element == -1) {
                    return
                }
                Logger.d(helper.TAG, "state=${state.element}")
                if (state.element == 0) {
                    if (!helper.vm?.historyTitle.isNullOrEmpty()) {
                        receive.message.setExt("title", helper.vm?.historyTitle)
                    } else {
                        receive.message.setExt(
                            "title", cleanMsgTxt(titleBuilder.toString())
                        )
                    }
                } else if (state.element == 1) {
                    contentBuilder.append(streamData)
                    receive.message.txtContent = cleanMsgTxt(contentBuilder.toString())
                }
                // Each handled chunk removes the type-0 message and refreshes the receiving
                // message in the adapter.
                helper.removeSloginMsg()
                helper.adapter?.onStream(receive)
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Cmd mode has no tags. Every non-marker chunk is appended, and the cleaned full text replaces
     * the message body. Non-success values are ignored.
     */
    private fun handleResult(resource: Resource<StreamResultData>) {
        when (resource) {
            is Resource.Success -> {
                val streamContent = resource.data?.streamContent ?: return

                //聊天完成
                if (helper.checkStreamEnd(streamContent, resource.data?.bussType, receive, resource.data?.result)) {
                    return
                }

                //流开启结束标志过滤掉
                if (StreamUtils.isStreamBegin(streamContent) || StreamUtils.isStreamEnd(streamContent)) return

                try {
                    contentBuilder.append(streamContent)
                    receive.message.txtContent = cleanMsgTxt(contentBuilder.toString())
                    helper.adapter?.onStream(receive)
                } catch (e: Exception) {
                    //ignore
                }
            }

            else -> {}
        }
    }
}
