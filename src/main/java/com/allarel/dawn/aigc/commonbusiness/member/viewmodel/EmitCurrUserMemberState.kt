/*
 * Forwards the current user's member state to userMemberFlow, suspending until the flow accepts
 * it.
 */
package com.allarel.dawn.aigc.commonbusiness.member.viewmodel

import com.allarel.dawn.aigc.commonbusiness.member.state.CurrUserMemberState

internal suspend fun MemberViewModel.emitCurrUserMemberState(result: CurrUserMemberState) =
    userMemberFlow.emit(result)
