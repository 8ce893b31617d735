/*
 * Specializes RoleViewHolder for the non-public role list, returning the adapter position as the
 * current position and "no_public_role" as the origin tag.
 */
package com.allarel.dawn.aigc.personal.viewholder

import com.allarel.dawn.aigc.personal.adapter.PrivacyRoleAdapter
import com.allarel.dawn.aigc.personal.databinding.MyRoleViewHolderBinding

class PrivacyRoleViewHolder(val binding: MyRoleViewHolderBinding, privacyRoleAdapter: PrivacyRoleAdapter)
    : RoleViewHolder(binding, privacyRoleAdapter) {

    companion object{
        private const val TAG = "NoPublicRoleViewHolder"
    }

    override fun getCurrPosition(): Int {
        return position
    }

    override fun getFromType(): String {
        return "no_public_role"
    }
}
