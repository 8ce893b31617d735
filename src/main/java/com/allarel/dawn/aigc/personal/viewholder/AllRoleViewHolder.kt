package com.allarel.dawn.aigc.personal.viewholder

import com.allarel.dawn.aigc.personal.adapter.AllRoleAdapter
import com.allarel.dawn.aigc.personal.databinding.MyRoleViewHolderBinding

class AllRoleViewHolder(val binding: MyRoleViewHolderBinding,
                        allRoleAdapter: AllRoleAdapter
) : RoleViewHolder(binding,allRoleAdapter){
    companion object{
        private val TAG = "AllRoleViewHolder"
    }
    override val fromType: String = "all_role"
    /**
     * Read on every access, so it reflects the holder's current position.
     */
    override val currPosition: Int
        get() = position

}
