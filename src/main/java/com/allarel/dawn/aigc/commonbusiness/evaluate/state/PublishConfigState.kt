/*
 * Outcome of loading the public config: a failure with an optional error, or a success with an
 * Any? payload that callers must cast.
 */
package com.allarel.dawn.aigc.commonbusiness.evaluate.state

import com.allarel.dawn.aigc.base.http.bean.Resource

sealed class PublishConfigState{


    data class  PublishConfigFailed(val error: Resource.Error? = null): PublishConfigState()
    data class  PublishConfigSuccess(val evlauateConfigResp: Any? = null): PublishConfigState()
}
