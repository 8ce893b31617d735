/*
 * Outcome of a rewrite: the rewrite parameters on success, otherwise a wrapped error.
 */
package com.allarel.dawn.aigc.aichat.entity

import com.allarel.dawn.aigc.base.http.bean.Resource

sealed class ReWriteState{
    data class Succeed(val param: AiRewiteParam): ReWriteState()
    data class Error(val error: Resource.Error): ReWriteState()
}
