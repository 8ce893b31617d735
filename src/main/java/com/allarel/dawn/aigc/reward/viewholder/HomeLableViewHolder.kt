/*
 * Shows a label string and, on a click through doubleClick, opens the search page via GAIRouter
 * with the reward category preselected and the label as the keyword.
 */
package com.allarel.dawn.aigc.reward.viewholder

import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.reward.databinding.RewardHomeLabelViewholderBinding

class HomeLableViewHolder(val binding: RewardHomeLabelViewholderBinding) :
    BaseViewHolder<String>(binding.root) {
    companion object {
        private const val TAG = "HomeLableViewHolder"
    }

    override fun onBind(data: String, position: Int) {
        binding.tvLabel.text = data
        binding.root.doubleClick {
            GAIRouter.build("/gai/search/search_page")
                .putExtra("default_category", "reward")
                .putExtra("default_key_word", "#$data")
                .start()
        }
    }

}
