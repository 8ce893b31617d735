/*
 * Pairs each audit state with an integer code, 0 through 3.
 */
package com.allarel.dawn.aigc.scene.square.module.profile.topprofile.moremodule

enum class AUDIT_STATE(val value: Int) {
    NO_AUDIT(0),    // 未审核
    AUDITING(1),    // 审核中
    PASS(2),        // 审核通过
    NOPASS(3)       // 审核不通过
}
