/*
 * Shows users through UserViewHolder, builds each holder with the adapter's LifecycleOwner, and
 * forwards attach and detach events to the holders. Beside the rows it keeps a list of seen ids,
 * so addData skips users that are already shown or have no id. setData resets both and takes its
 * list without filtering.
 */
package com.allarel.dawn.aigc.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.search.R
import com.allarel.dawn.aigc.search.databinding.UserViewHolderBinding
import com.allarel.dawn.aigc.search.viewholder.UserViewHolder

class SearchUserAdapter(private val lifecycleOwner: LifecycleOwner) :
    RecyclerView.Adapter<BaseViewHolder<UserInfo>>() {

    private val data = mutableListOf<UserInfo>()
    /**
     * This holds the ids of rows in data and is used only for the duplicate check; contains scans
     * the whole list.
     */
    private val set = mutableListOf<String>()

    fun addData(list: List<UserInfo>) {
        val size = data.size
        val ls = mutableListOf<UserInfo>()
        // skip users without id or already shown
        for (userInfo in list) {
            val id = userInfo.id
            if (!id.isNullOrEmpty() &&!set.contains(id)) {
                ls.add(userInfo)
                set.add(id)
            }
        }
        // If every incoming user is filtered out, nothing is inserted or notified. With ids a and
        // b shown, adding b, c and a user with no id appends only c and notifies position 2.
        if (ls.isNotEmpty()) {
            data.addAll(ls)
            notifyItemRangeInserted(size, ls.size)
        }
    }

    override fun getItemCount(): Int = data.size

    fun setData(list: List<UserInfo>) {
        set.clear()
        this.data.clear()
        this.data.addAll(list)
        for (userInfo in data) {
            val id = userInfo.id
            // Users without an id are still shown but not recorded, and repeated ids are kept as
            // given.
            if (!id.isNullOrEmpty()) set.add(id)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseViewHolder<UserInfo>, position: Int) {
        holder.onBind(data[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<UserInfo> {
        return UserViewHolder(
            lifecycleOwner,
            UserViewHolderBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.user_view_holder, parent, false)
            )
        )
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder<UserInfo>) {
        super.onViewAttachedToWindow(holder)
        holder.onViewAttachedToWindow()
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder<UserInfo>) {
        super.onViewDetachedFromWindow(holder)
        holder.onViewDetachedFromWindow()
    }
}
