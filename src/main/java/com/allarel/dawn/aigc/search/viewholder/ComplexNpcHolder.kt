package com.allarel.dawn.aigc.search.viewholder

import com.allarel.dawn.aigc.base.utils.debounceClick
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.search.R
import com.allarel.dawn.aigc.search.databinding.SearchComplexLayoutNpcBinding
import com.allarel.dawn.aigc.search.module.searchtab.fragment.CompositeSearchFragment

/**
 * The roles section of the composite results: the names of the roles that match, the first in
 * the role row; the row and "more" open the role tab.
 */
class ComplexNpcHolder(
    val binding: SearchComplexLayoutNpcBinding,
    private val fra: CompositeSearchFragment
) : BaseViewHolder<List<String>>(binding.root) {

    init {
        binding.userLabel.setText(R.string.search_npc)
        binding.moreView.debounceClick { fra.goNpcTab() }
        binding.roleHolder.root.debounceClick { fra.goNpcTab() }
    }

    override fun onBind(data: List<String>, position: Int) {
        this.data = data
        binding.roleHolder.nameView.text = data.firstOrNull()
        binding.roleHolder.descView.text = data.drop(1).joinToString(", ")
    }
}
