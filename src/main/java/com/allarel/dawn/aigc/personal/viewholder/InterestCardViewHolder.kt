/*
 * Binds a string item to one rounded image card: it sets the corner radius, then loads the image
 * through Glide with the logo drawable as both placeholder and error image.
 */
package com.allarel.dawn.aigc.personal.viewholder

import android.util.Log
import com.bumptech.glide.Glide
import com.allarel.dawn.aigc.base.utilcode.util.SizeUtils
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.personal.databinding.InterestCardViewHolderBinding
import com.allarel.dawn.aigc.res.R

class InterestCardViewHolder(val binding: InterestCardViewHolderBinding)
    : BaseViewHolder<String>(binding.root) {

    companion object{
        private const val TAG = "InterestCardViewHolder"
        private const val INTEREST_CARD_RADIUS = 8f
    }

    override fun onBind(data: String, position: Int) {
        Log.d(TAG, "onBind() position = $position")
        // The 8 dp radius is converted to pixels for the current screen density before being set
        // on the view.
        binding.roundedImageView.cornerRadius = SizeUtils.dp2px(INTEREST_CARD_RADIUS).toFloat()
        Glide.with(binding.roundedImageView)
            .load("")
            .placeholder(R.drawable.logo)
            .error(R.drawable.logo)
            .into(binding.roundedImageView)
    }
}
