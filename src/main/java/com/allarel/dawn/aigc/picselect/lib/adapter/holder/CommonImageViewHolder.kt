/*
 * Binds an ImageViewImage to a grid cell. After layout, it sizes the cell from its own width,
 * loads the image with Glide using one drawable for both placeholder and error, and reports
 * double-clicks through listener with the bound position.
 */
package com.allarel.dawn.aigc.picselect.lib.adapter.holder

import com.bumptech.glide.Glide
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.dp
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.picselect.databinding.CommonImageViewHolderBinding
import com.allarel.dawn.aigc.picselect.lib.widget.ImageViewImage
import com.allarel.dawn.aigc.res.R

class CommonImageViewHolder(val binding: CommonImageViewHolderBinding) :
    BaseViewHolder<ImageViewImage>(binding.root) {

    companion object {
        private const val TAG = "CommonImageViewHolder"
    }

    /**
     * Read at click time, so a listener assigned after onBind still receives the click.
     */
    var listener:((position: Int) -> Unit)? = null

    override fun onBind(data: ImageViewImage, position: Int) {
        Logger.d(TAG, "onBind()")
        // Posted because the root width is only known after layout. For example, at density 3 a
        // 120px wide cell with 8.dp equal to 24px gets a height of 96px.
        binding.root.post {
            binding.root.layoutParams?.let {
                it.height = binding.root.width - 8.dp.toInt()
                binding.root.requestLayout()
            }
        }
        Glide.with(binding.imgView)
            .load(data.imgUrl ?:"")
            .placeholder(R.drawable.common_img_black_default)
            .error(R.drawable.common_img_black_default)
            .into(binding.imgView)
        // The position is captured at bind time, and each rebind installs a new handler with the
        // new position.
        binding.root.doubleClick {
            listener?.invoke(position)
        }
    }
}
