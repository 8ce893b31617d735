/*
 * Turns each streamed emission into calls on a StreamHelper's callbacks. Errors call error.
 * Successes without data or messageContent are skipped. Text chunks are appended to the helper's
 * shared contentBuilder, and the cleaned full text is sent with code 5. Begin and end markers send
 * code 0 or 6 with the cleaned text so far, and the marker itself is not appended.
 */
package com.allarel.dawn.aigc.aichat.message

import android.util.Log
import com.allarel.dawn.aigc.aichat.entity.StreamResultData
import com.allarel.dawn.aigc.aichat.util.StreamUtils
import com.allarel.dawn.aigc.aichat.util.cleanMsgTxt
import com.allarel.dawn.aigc.base.http.bean.Resource
import kotlinx.coroutines.flow.FlowCollector

class StreamResultCollector(private val helper: StreamHelper) :
    FlowCollector<Resource<StreamResultData>> {
    override suspend fun emit(value: Resource<StreamResultData>) {
        when (value) {
            is Resource.Error -> {
                helper.error.invoke()
            }

            is Resource.Success -> {
                val data = value.data ?: return
                val content = data.messageContent ?: return
                Log.d("StreamHelper", "content=${content}")
                when {
                    StreamUtils.isStreamBegin(content) -> {
                        // contentBuilder is cleared only by sendStreamMsg, so this reports
                        // whatever text has arrived since the send started.
                        val title = cleanMsgTxt(helper.contentBuilder.toString())
                        // 0: 流开始
                        helper.streamCallback.invoke(0, title, data)
                    }

                    StreamUtils.isStreamEnd(content) -> {
                        val title = cleanMsgTxt(helper.contentBuilder.toString())
                        // 6: 流结束
                        helper.streamCallback.invoke(6, title, data)
                    }

                    else -> {
                        helper.contentBuilder.append(content)
                        // cleanMsgTxt runs on the whole buffer each time, not on the single chunk.
                        val streamContent = cleanMsgTxt(helper.contentBuilder.toString())
                        // 5: 流内容
                        helper.streamCallback.invoke(
                            5,
                            streamContent,
                            data
                        )
                    }
                }
            }
        }
    }
}
