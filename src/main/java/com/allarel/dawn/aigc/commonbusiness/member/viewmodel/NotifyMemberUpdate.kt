/*
 * Top-level suspend wrapper that delegates member-update notification to MemberModelManager.
 */
package com.allarel.dawn.aigc.commonbusiness.member.viewmodel

import com.allarel.dawn.aigc.commonbusiness.member.MemberModelManager

suspend fun notifyMemberUpdate() {
    MemberModelManager.notifyMemberUpdate()
}
