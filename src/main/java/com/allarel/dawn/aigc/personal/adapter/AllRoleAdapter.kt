/*
 * Extends MyCreateRoleListAdapter and replaces only view holder creation, so item types and
 * binding come from the parent class. View type 2 yields the empty-list placeholder. Every other
 * type yields an AllRoleViewHolder that receives this adapter, the inherited data list and the
 * fragment manager.
 */
package com.allarel.dawn.aigc.personal.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.personal.R
import com.allarel.dawn.aigc.personal.databinding.MyRoleViewHolderBinding
import com.allarel.dawn.aigc.personal.databinding.WorksNoDataViewHolderBinding
import com.allarel.dawn.aigc.personal.viewholder.AllRoleViewHolder
import com.allarel.dawn.aigc.personal.viewholder.RoleNoDataViewHolder
import com.allarel.dawn.aigc.personal.viewholder.RoleViewHolder
import com.allarel.dawn.aigc.role.CreateRoleBean

open class AllRoleAdapter: MyCreateRoleListAdapter() {

    companion object {
        const val TAG: String = "PrivacyRoleAdapter"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<CreateRoleBean> {
        Log.d(TAG, "onCreateViewHolder()")
        return when(viewType) {
            // empty-list placeholder
            2 -> {
                val itemBinding =
                    WorksNoDataViewHolderBinding.bind(
                        LayoutInflater.from(parent.context).inflate(
                        R.layout.works_no_data_view_holder,
                        parent, false
                    )
                    )
                RoleNoDataViewHolder(itemBinding)
            }
            // Type 1 and the else branch build identical holders, so an unrecognized type still
            // renders as a role card.
            1 -> {
                val itemBinding = MyRoleViewHolderBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.my_role_view_holder, parent, false))
                // The holder is cast up to RoleViewHolder and gets the data list and
                // fragmentManager at creation time. A fragmentManager assigned to the adapter
                // afterwards is not pushed to holders that already exist.
                val holder: RoleViewHolder = AllRoleViewHolder(itemBinding, this@AllRoleAdapter)
                holder.setMediaList(data)
                holder.fragmentManager = fragmentManager
                holder
            }
            else -> {
                val itemBinding = MyRoleViewHolderBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.my_role_view_holder, parent, false))
                val holder: RoleViewHolder = AllRoleViewHolder(itemBinding, this@AllRoleAdapter)
                holder.setMediaList(data)
                holder.fragmentManager = fragmentManager
                holder
            }
        }
    }
}
