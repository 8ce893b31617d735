/*
 * Fetches tone info for one id through safeApiCall and returns the untyped Resource.
 */
package com.allarel.dawn.aigc.scene.chat.tts

import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.role.ToneInfoReq

internal suspend fun TtsCloneSetVM.fetchToneInfo(id: String): Resource<*> {
    return safeApiCall { http.toneInfo(ToneInfoReq(id)) }
}
