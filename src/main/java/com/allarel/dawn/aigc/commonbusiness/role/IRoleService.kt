/*
 * Retrofit service with one suspending POST. It sends an NpcPayReq and returns the raw Response
 * around NewApiResponse<NpcPayResp>, so callers can check both the HTTP status and the body code.
 */
package com.allarel.dawn.aigc.commonbusiness.role

import com.allarel.dawn.aigc.base.http.bean.NewApiResponse
import com.allarel.dawn.aigc.commonbusiness.pay.bean.NpcPayReq
import com.allarel.dawn.aigc.commonbusiness.pay.bean.NpcPayResp
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface IRoleService {
    /**
     * 查询npc付费信息
     */
    @POST("/dialogue/npc/queryGoodInfo")
     suspend fun queryNpcInfo(
        @Body req: NpcPayReq
    ): Response<NewApiResponse<NpcPayResp>>
}
