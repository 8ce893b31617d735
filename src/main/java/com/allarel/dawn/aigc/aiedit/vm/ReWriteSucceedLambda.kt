/*
 * Handles a finished rewrite: for reWriteType 1 it removes the messageId from savedInspireMsgId,
 * then emits Succeed on reWriteState.
 */
package com.allarel.dawn.aigc.aiedit.vm

import com.allarel.dawn.aigc.aiedit.entity.AiRewiteParam
import com.allarel.dawn.aigc.aiedit.entity.ReWriteState

internal suspend fun AiEditViewModel.reWriteSucceedLambda(param: AiRewiteParam) {
    if (param.reWriteType == 1) {
        param.messageId?.let { savedInspireMsgId.remove(it) }
    }
    reWriteState.emit(ReWriteState.Succeed(param))
}
