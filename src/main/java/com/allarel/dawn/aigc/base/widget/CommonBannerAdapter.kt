/*
 * Supplies banner pages to CommonBanner's pager as an endless loop. With two or more entries it
 * reports Int.MAX_VALUE items and binds each position to the entry at position modulo list size;
 * zero or one entry is shown as is. Each page keeps its Banner in the root view's tag, which the
 * click handler reads to log a statistics event and open the entry's transmitUri.
 */
package com.allarel.dawn.aigc.base.widget

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.base.databinding.CommonBannerItemBinding
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.deepLinkJump
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.load
import com.allarel.dawn.aigc.res.R

private const val TAG = "BannerAdapter"

class BannerAdapter : RecyclerView.Adapter<BannerAdapter.BannerViewHolder>() {


    private val imageList = mutableListOf<Banner>()

    val data: List<Banner>
        get() = imageList

    override fun getItemCount(): Int {
        val size = imageList.size
        return if (size <= 1) {
            size
        } else {
            // Gives the pager practically unlimited pages in either direction from the middle
            // start.
            Int.MAX_VALUE
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<Banner>) {
        imageList.clear()
        imageList.addAll(data)
        // Every position may map to a different entry after a change, so the whole set is rebound.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        holder.bind(imageList[position % imageList.size], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val binding = CommonBannerItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return BannerViewHolder(binding)
    }

    class BannerViewHolder(private val binding: CommonBannerItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.doubleClick {
                // Reads the tag set in bind, so a tap acts on the entry currently shown in this
                // recycled holder.
                val data = it.tag as Banner
                Logger.d(TAG, data.toString())
                StatisticsUtil.clickEvent(PageIds.PAGE_ID_SQUARE_ALL_FRAGMENT, "Banner+${data.id}")
                data.transmitUri.deepLinkJump()
            }
        }


        fun bind(data: Banner, pos: Int) {
            // Skips reloading the image when an equal Banner is already bound, such as when a
            // recycled page lands on the same entry again.
            if (binding.root.tag != data) {
                binding.root.tag = data
                binding.imgView.load(data.activityImg, R.drawable.common_img_default)
            }

        }
    }

}
