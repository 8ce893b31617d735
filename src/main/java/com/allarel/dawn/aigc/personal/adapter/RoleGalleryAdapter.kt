/*
 * Shows up to ten roles followed by one creation entry, and shows nothing at all when roles is
 * empty.
 */
package com.allarel.dawn.aigc.personal.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.personal.databinding.PersonRoleGalleryCreateBinding
import com.allarel.dawn.aigc.personal.databinding.PersonRoleGalleryItemBinding
import com.allarel.dawn.aigc.role.CreateRoleBean

class RoleGalleryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var roles = mutableListOf<CreateRoleBean>()

    override fun getItemCount(): Int {
        if (roles.isEmpty()) return 0
        // Adds one slot for the creation entry: 3 roles give 4 items, and 15 roles give 11,
        // because only ten roles are shown.
        return 1 + (if (roles.size <= 10) roles.size else 10)
    }

    override fun getItemViewType(position: Int): Int {
        // 最后一项为创建入口
        if (position == itemCount - 1) {
            // The last position always gets type 17, which onCreateViewHolder maps to the create
            // holder; every other position gets the default type 0.
            return 17
        }
        return super.getItemViewType(position)
    }

    fun hasMoreThanTen(): Boolean {
        return roles.size > 10
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RoleGalleryHolder) {
            // getOrNull skips binding if roles shrank without a notification.
            roles.getOrNull(position)?.let { holder.bind(it, position, itemCount - 1) }
        } else if (holder is RoleCreateHolder) {
            // itemCount - 2 is the last shown role: with 15 roles it is index 9, so the create
            // entry receives that role's stylesUrl.
            holder.bind(hasMoreThanTen(), position, itemCount - 1, roles.getOrNull(itemCount - 2)?.stylesUrl)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        return if (viewType == 17) {
            RoleCreateHolder(PersonRoleGalleryCreateBinding.inflate(inflater, parent, false))
        } else {
            RoleGalleryHolder(PersonRoleGalleryItemBinding.inflate(inflater, parent, false))
        }
    }
}
