/*
 * Row holder for the all-roles list. It reuses RoleViewHolder with its binding and adapter,
 * reports its source type as all_role, and reports the holder's own position as its current index.
 */
package com.allarel.dawn.aigc.personal.viewholder

import com.allarel.dawn.aigc.personal.adapter.AllRoleAdapter
import com.allarel.dawn.aigc.personal.databinding.MyRoleViewHolderBinding

class AllRoleViewHolder(val binding: MyRoleViewHolderBinding,
                        allRoleAdapter: AllRoleAdapter
) : RoleViewHolder(binding,allRoleAdapter){
    companion object{
        private val TAG = "AllRoleViewHolder"
    }
    override fun getFromType(): String = "all_role"
    override fun getCurrPosition(): Int = position

}
