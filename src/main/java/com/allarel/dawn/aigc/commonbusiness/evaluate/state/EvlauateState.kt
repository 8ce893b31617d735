/*
 * Outcome of a review submission: a failure with an optional error, or a success carrying a
 * Boolean.
 */
package com.allarel.dawn.aigc.commonbusiness.evaluate.state

import com.allarel.dawn.aigc.base.http.bean.Resource

sealed class EvlauateState{
    data class  EvlauateFailed(val error: Resource.Error? = null): EvlauateState()
    data class  EvlauateSuccess(val result: Boolean): EvlauateState()

}
