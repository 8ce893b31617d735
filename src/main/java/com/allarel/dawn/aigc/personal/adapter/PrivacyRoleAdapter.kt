/*
 * Builds holders for a role list the same way PayRoleAdapter does, but uses PrivacyRoleViewHolder
 * for cards. View type 2 gets a RoleNoDataViewHolder. Every other type gets a card holder that
 * receives this adapter, its data and its fragmentManager.
 */
package com.allarel.dawn.aigc.personal.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.personal.databinding.MyRoleViewHolderBinding
import com.allarel.dawn.aigc.personal.databinding.WorksNoDataViewHolderBinding
import com.allarel.dawn.aigc.personal.viewholder.PrivacyRoleViewHolder
import com.allarel.dawn.aigc.personal.viewholder.RoleNoDataViewHolder
import com.allarel.dawn.aigc.role.CreateRoleBean

class PrivacyRoleAdapter : MyCreateRoleListAdapter() {

    companion object {
        const val TAG = "PrivacyRoleAdapter"
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<CreateRoleBean> {
        Log.d(TAG, "onCreateViewHolder()")

        // Any type other than 2 falls to else and renders as a role card.
        return when (viewType) {
            // empty placeholder item
            2 -> {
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
                PrivacyRoleViewHolder(it, this).apply {
                    // Inside apply the qualified this@PrivacyRoleAdapter is required, because an
                    // unqualified fragmentManager would name the holder's own property and assign
                    // it to itself.
                    setMediaList(this@PrivacyRoleAdapter.data)
                    fragmentManager = this@PrivacyRoleAdapter.fragmentManager
                }
            }
        }

    }


}
