/*
 * Sealed outcome of a chat send: success carries the resulting messages and extra flags, error
 * carries the failure, and both expose msgType for branching.
 */
package com.allarel.dawn.aigc.scene.chat.entity

import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.scene.chat.http.MSG_SEMI_PROLOGUE

sealed class SendState(open val msgType: Int?) {
    data class Succeed(
        val input: String?,
        override val msgType: Int?,
        val message: List<UiMessage>,
        val pop: Boolean,
        val stream: Boolean = false,
        val extra: SendExtra
    ) : SendState(msgType) {
        /***
         * 章节已经完结
         */
        fun isChapterFull(): Boolean {
            return extra.fullEnd
        }

        /***
         * 章节已经到达限制
         */
        fun isChapterReach(): Boolean {
            // The chapter limit counts as reached only for a positive chapter, for example 3, and
            // never for a semi-prologue message; null or 0 gives false.
            if (extra.chapter != null && (extra.chapter ?: 0) > 0) {
                if (msgType == MSG_SEMI_PROLOGUE) return false
                return true
            }
            return false
        }
    }

    data class Error(
        override val msgType: Int?,
        val digest: String,
        val error: Resource.Error,
        val isContinue: Boolean
    ) : SendState(msgType)
}
