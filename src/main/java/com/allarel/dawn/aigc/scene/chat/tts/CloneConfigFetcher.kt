/*
 * Requests clone configs over http through safeApiCall, passing a detail query with a null
 * argument.
 */
package com.allarel.dawn.aigc.scene.chat.tts

import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.role.QueryNpcDetail

internal suspend fun TtsCloneSetVM.fetchCloneConfigs(): Resource<*> {
    return safeApiCall {
        http.cloneConfig(
            QueryNpcDetail(null)
        )
    }
}
