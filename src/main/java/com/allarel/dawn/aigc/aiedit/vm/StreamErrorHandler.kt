/*
 * Logs a stream failure, clears both streaming flags and removes every pending callback and
 * message from streamHandler.
 */
package com.allarel.dawn.aigc.aiedit.vm

import com.allarel.dawn.aigc.base.utils.Logger

internal suspend fun AiEditViewModel.streamErrorHandler(error: Throwable) {
    Logger.e(TAG, "sendStreamMsg: $error")

    streaming = false
    messageStreaming = false
    streamHandler.removeCallbacksAndMessages(null)
}
