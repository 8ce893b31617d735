/*
 * Builds the view holders for a role list, overriding only holder creation from
 * MyCreateRoleListAdapter. View type 2 gets a RoleNoDataViewHolder on the shared no-data layout.
 * Every other type gets a PayRoleViewHolder on the role card layout, which receives this adapter,
 * its data list and its fragmentManager before it is returned.
 */
package com.allarel.dawn.aigc.personal.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.personal.databinding.MyRoleViewHolderBinding
import com.allarel.dawn.aigc.personal.databinding.WorksNoDataViewHolderBinding
import com.allarel.dawn.aigc.personal.viewholder.PayRoleViewHolder
import com.allarel.dawn.aigc.personal.viewholder.RoleNoDataViewHolder
import com.allarel.dawn.aigc.role.CreateRoleBean

class PayRoleAdapter : MyCreateRoleListAdapter() {

    companion object {
        const val TAG = "PayRoleAdapter"
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<CreateRoleBean> {
        Log.d(TAG, "onCreateViewHolder()")

        // Any type other than 2 falls to else, so a new view type renders as a role card unless it
        // gets its own branch.
        return when (viewType) {
            // empty placeholder item
            2 -> {
                // attachToParent is false because RecyclerView attaches each returned item view
                // itself.
                WorksNoDataViewHolderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).let {
                    RoleNoDataViewHolder(it)
                }
            }
            else -> MyRoleViewHolderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).let {
                PayRoleViewHolder(it, this).apply {
                    setMediaList(this@PayRoleAdapter.data)
                    fragmentManager = this@PayRoleAdapter.fragmentManager
                }
            }
        }

    }


}
