/*
 * View holder for CreateRoleBean lists that shows only the root of a works-no-data layout binding;
 * binding a role changes nothing, so the layout appears as declared.
 */
package com.allarel.dawn.aigc.personal.viewholder

import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.personal.databinding.WorksNoDataViewHolderBinding
import com.allarel.dawn.aigc.role.CreateRoleBean

class RoleNoDataViewHolder(val binding: WorksNoDataViewHolderBinding):BaseViewHolder<CreateRoleBean>(binding.root) {

    companion object {
        private const val TAG = "WorksNoDataViewHolder"
    }
    override fun onBind(data: CreateRoleBean, position: Int) {
    }
}
