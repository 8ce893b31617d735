/*
 * Sealed result of a rewrite request: either the rewrite parameters on success or a Resource.Error
 * on failure.
 */
package com.allarel.dawn.aigc.aiedit.entity

import com.allarel.dawn.aigc.base.http.bean.Resource

//AI改写
sealed class ReWriteState {
    data class Succeed(val param: AiRewiteParam): ReWriteState()
    data class Error(val error: Resource.Error): ReWriteState()
}
