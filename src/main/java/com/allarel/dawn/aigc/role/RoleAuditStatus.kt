/*
 * Audit states, each carrying its integer code from 0 through 3.
 */
package com.allarel.dawn.aigc.role

enum class RoleAuditStatus(val value: Int) {
    //审核状态(0:待审核；1:审核中；2:审核通过；3:审核失败)
    WAITTING(0),
    REVTEWING(1),
    PASS(2),
    FAILED(3)
}
