/*
 * Forwards each CurrUserMemberState it collects to RightsViewModel.onApiRet. A success has its
 * member bean wrapped in Resource.Success, and an error passes on its own result unchanged.
 */
package com.allarel.dawn.aigc.rights

import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.commonbusiness.member.state.CurrUserMemberState
import kotlinx.coroutines.flow.FlowCollector

class MemberStateCollector(private val model: RightsViewModel) :
    FlowCollector<CurrUserMemberState> {

    override suspend fun emit(value: CurrUserMemberState) {
        onMemberState(value)
    }

    private fun onMemberState(state: CurrUserMemberState) {
        when (state) {
            is CurrUserMemberState.Success -> {
                model.onApiRet(Resource.Success(state.memberBean))
            }

            is CurrUserMemberState.Error -> {
                model.onApiRet(state.result)
            }
        }
    }
}
