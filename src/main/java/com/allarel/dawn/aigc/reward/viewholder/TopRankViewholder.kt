/*
 * Binds one ranked entry into a list row. It loads the avatar with Glide, using the same default
 * drawable as placeholder and on error. It shows the nickname underlined and the rank after a
 * "TOP·" prefix, and passes taps on the row, through the doubleClick helper, to the owner's
 * listener with the bound position.
 */
package com.allarel.dawn.aigc.reward.viewholder

import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import com.bumptech.glide.Glide
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.res.R
import com.allarel.dawn.aigc.reward.RewardTopRank
import com.allarel.dawn.aigc.reward.databinding.RewardRankItemBinding

class TopRankViewholder(val binding: RewardRankItemBinding) : BaseViewHolder<RewardTopRank>(binding.root) {
    companion object {
        private const val TAG = "TopRankViewholder"
    }

    /**
     * Set by whoever owns this holder; it receives the position captured at bind time, and while
     * it is null a tap does nothing.
     */
    var listener:((Int)->Unit)?=null


    override fun onBind(data: RewardTopRank, position: Int) {

        Glide.with(binding.avatar).load(data.avatarUrl)
            .placeholder(R.drawable.common_img_default)
            .error(R.drawable.common_img_default)
            .into(binding.avatar)

        binding.tvName.text = data.nickname
        val nickname= data.nickname?:""

        // A null or empty nickname is shown as plain empty text, with no span. Otherwise the
        // underline spans from index 0 to the full length, so "Ann" is underlined across all 3
        // characters.
        if(nickname.isEmpty()){
            binding.tvName.text = nickname
        }else{
            val spaContent = SpannableString(nickname)
            spaContent.setSpan(
                UnderlineSpan(),
                0,
                nickname.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvName.text = spaContent
        }

        binding.tvTopRank.text="TOP·${data.rank}"

        // The handler is set again on each bind, so a recycled row reports its latest position
        // rather than a stale one.
        binding.root.doubleClick {
            listener?.invoke(position)
        }


    }
}
