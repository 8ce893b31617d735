/*
 * Closed result of joining: a Resource.Error, or JoinActivityRes on success.
 */
package com.allarel.dawn.aigc.wallet.module

import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.commonbusiness.member.entity.JoinActivityRes

sealed class JoinState{

    data class Error(val err:Resource.Error):JoinState()

    data class Success(val data: JoinActivityRes):JoinState()

}
