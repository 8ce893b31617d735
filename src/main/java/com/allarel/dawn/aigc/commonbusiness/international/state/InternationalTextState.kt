/*
 * Result of one translation call: either the translated string or the Resource.Error explaining
 * the failure.
 */
package com.allarel.dawn.aigc.commonbusiness.international.state

import com.allarel.dawn.aigc.base.http.bean.Resource

sealed class InternationalTextState {
    data class InternationalTextSuccess(
        val data: String,
    ) : InternationalTextState()

    data class InternationalTextFailed(
        val error: Resource.Error
    ) : InternationalTextState()
}
