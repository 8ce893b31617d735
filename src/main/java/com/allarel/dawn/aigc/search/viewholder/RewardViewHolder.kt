/*
 * Binds one reward entry in the search results: onBind stores the RewardInfo on the root view's
 * tag, shows its description and shows the divider on every row but the first. A click reads that
 * tag back and opens the answer-details route with the id parsed as a Long.
 */
package com.allarel.dawn.aigc.search.viewholder

import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.base.viewmodel.ViewModelPool
import com.allarel.dawn.aigc.commonbusiness.follow.FollowViewModel
import com.allarel.dawn.aigc.search.bean.RewardInfo
import com.allarel.dawn.aigc.search.databinding.SearchRewardBinding
import kotlinx.coroutines.Job

private const val TAG = "RewardViewHolder"
class RewardViewHolder(
    lifecycleOwner: LifecycleOwner,
    val binding: SearchRewardBinding
) : BaseViewHolder<RewardInfo>(binding.root) {

    private val followViewModel by lazy { ViewModelPool.getViewModel(FollowViewModel::class.java) }
    private val scope = lifecycleOwner.lifecycleScope
    private var job: Job? = null
    private var reward: RewardInfo? = null

    init {
        binding.root.setOnClickListener {
            // The tag is set only in onBind, so a click before the first bind does nothing.
            val info = (itemView.tag as? RewardInfo) ?: return@setOnClickListener
            GAIRouter.build("/gai/reward/answer_details")
                .putExtra("id", info.id?.toLongOrNull())
                .start()
        }
    }

    override fun onBind(data: RewardInfo, position: Int) {
        binding.root.tag = data
        // The row at position 0 has no divider above it.
        binding.itemDivider.isVisible = position != 0

        binding.teRewardTitle.text = data.description
    }
}
