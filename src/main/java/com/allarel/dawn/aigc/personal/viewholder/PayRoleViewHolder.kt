/*
 * Specializes RoleViewHolder for the paid role list by answering its two hooks: the current
 * adapter position and the "pay_role" origin tag.
 */
package com.allarel.dawn.aigc.personal.viewholder

import com.allarel.dawn.aigc.personal.adapter.PayRoleAdapter
import com.allarel.dawn.aigc.personal.databinding.MyRoleViewHolderBinding

class PayRoleViewHolder(val binding: MyRoleViewHolderBinding, privacyRoleAdapter: PayRoleAdapter)
    : RoleViewHolder(binding, privacyRoleAdapter) {

    override fun getCurrPosition(): Int {
        return position
    }

    override fun getFromType(): String {
        return "pay_role"
    }
}
