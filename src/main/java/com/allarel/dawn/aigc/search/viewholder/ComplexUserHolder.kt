/*
 * Each bind rebuilds the user list by hand: one UserViewHolder per user is inflated straight into
 * listView and kept in rows. The RecyclerView's attach and detach calls on this holder are passed
 * on to every row in rows.
 */
package com.allarel.dawn.aigc.search.viewholder

import android.view.LayoutInflater
import com.allarel.dawn.aigc.base.utils.debounceClick
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.search.databinding.ComplexLayoutUserBinding
import com.allarel.dawn.aigc.search.databinding.UserViewHolderBinding
import com.allarel.dawn.aigc.search.module.searchtab.fragment.CompositeSearchFragment

/**
 * The users section of the composite results: one user row each (as the user tab shows them);
 * "more" opens the user tab.
 */
class ComplexUserHolder(
    val binding: ComplexLayoutUserBinding,
    private val fra: CompositeSearchFragment
) : BaseViewHolder<List<UserInfo>>(binding.root) {

    private val rows = mutableListOf<UserViewHolder>()

    init {
        binding.userLabel.setText(com.allarel.dawn.aigc.base.R.string.GAISearch_SearchResultSubpage_user)
        binding.moreView.debounceClick { fra.goUserTab() }
    }

    override fun onBind(data: List<UserInfo>, position: Int) {
        this.data = data
        // Clearing first keeps a recycled holder from stacking rows from an earlier bind: binding
        // 3 users and then 2 leaves 2 rows.
        binding.listView.removeAllViews()
        rows.clear()
        val inflater = LayoutInflater.from(binding.root.context)
        data.forEachIndexed { index, user ->
            val row = UserViewHolder(fra.viewLifecycleOwner, UserViewHolderBinding.inflate(inflater, binding.listView, true))
            row.onBind(user, index)
            rows.add(row)
        }
    }

    override fun onViewAttachedToWindow() {
        rows.forEach { it.onViewAttachedToWindow() }
    }

    override fun onViewDetachedFromWindow() {
        rows.forEach { it.onViewDetachedFromWindow() }
    }
}
