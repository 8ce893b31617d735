/*
 * Shows one image of a recommended-picture grid as a square sized from the screen width, and on
 * the third cell overlays a mask with a "+N" count of images beyond the first three. Clicks report
 * the cell position through listener, which the owner assigns.
 */
package com.allarel.dawn.aigc.reward.viewholder

import android.view.View
import com.bumptech.glide.Glide
import com.allarel.dawn.aigc.base.utils.ScreenUtil
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.res.R
import com.allarel.dawn.aigc.reward.ImageInfo
import com.allarel.dawn.aigc.reward.databinding.RecommendPicItemBinding

class RecommendPicViewHolder(val binding: RecommendPicItemBinding) :
    BaseViewHolder<ImageInfo>(binding.root) {

    companion object {
        private const val TAG = "RecommendPicViewHolder"
    }

    init {
        // Square item scaled from a 375-wide design
        binding.root.post {
            val screenWidth = ScreenUtil.getScreenWidth()
            // Integer arithmetic: a 1080 px screen gives 1080 * 105 / 375 = 302 px per side.
            val width = screenWidth * 105 / 375
            binding.root.layoutParams?.apply {
                this.width = width
                height = width
            }
            binding.root.requestLayout()
        }
    }

    var listener: ((Int) -> Unit)? = null

    override fun onBind(data: ImageInfo, position: Int) {
        Glide.with(binding.imgReward).load(data.url)
            .placeholder(R.drawable.common_img_place_holder)
            .error(R.drawable.common_img_place_holder)
            .into(binding.imgReward)
        // Position 2 is the third cell; imagesSize 5 shows "+2", while imagesSize 3 or fewer hides
        // the overlay.
        if (position == 2) {
            if (data.imagesSize > 3) {
                binding.mask.visibility = View.VISIBLE
                binding.tvCount.visibility = View.VISIBLE
                binding.tvCount.text = "+${data.imagesSize - 3}"
            } else {
                binding.mask.visibility = View.GONE
                binding.tvCount.visibility = View.GONE
            }
        } else {
            // Every other cell hides both views, so a recycled holder drops an overlay it showed
            // before.
            binding.mask.visibility = View.GONE
            binding.tvCount.visibility = View.GONE
        }
        // A null listener means the click is ignored.
        binding.root.doubleClick {
            listener?.invoke(position)
        }
    }

}
