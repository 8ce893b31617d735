/*
 * Binds the empty-state item of the follow feed, setting title and content from one of two string
 * pairs chosen by the bound item's noDataSource flag.
 */
package com.allarel.dawn.aigc.scene.square.holder

import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.scene.square.databinding.GaiSquareFollowNoDataBinding
import com.allarel.dawn.aigc.scene.square.http.QueryHomePageNpsBean

// 关注、无数据

internal class FollowNoDataViewHolder(
    val binding: GaiSquareFollowNoDataBinding
) : BaseFollowViewHolder<QueryHomePageNpsBean>(binding.root) {
    companion object{
        private const val TAG = "FollowNoDataViewHolder"
    }
    override fun onBind(data: QueryHomePageNpsBean, position: Int) {
        Logger.d(TAG, "onBind() position = $position")
        binding.apply {
            // A null noDataSource counts as false and shows the second pair.
            if(data.noDataSource ?: false) {
                // The empty-string fallback covers getString returning null.
                tvTitle.text = getString(R.string.home_Following_tab_Empty_tips_02_730) ?: ""
                tvContent.text = getString(R.string.home_Following_tab_Empty_tips_03_730) ?: ""
            } else {
                tvTitle.text = getString(R.string.home_Following_tab_Empty_tips_730) ?: ""
                tvContent.text = getString(R.string.home_Following_tab_Empty_tips_01_730) ?: ""
            }
        }
    }
}
