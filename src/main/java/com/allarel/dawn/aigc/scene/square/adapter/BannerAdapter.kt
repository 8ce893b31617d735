/*
 * Feeds a banner carousel from a list that setData replaces. With more than one banner it reports
 * a near-endless count and maps positions back by remainder, so scrolling never hits an end. Each
 * holder keeps its bound Banner in the root view's tag for the click handler.
 */
package com.allarel.dawn.aigc.scene.square.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.deepLinkJump
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.load
import com.allarel.dawn.aigc.scene.square.databinding.SqBannerItemBinding
import com.allarel.dawn.aigc.scene.square.http.Banner

private const val TAG = "BannerAdapter"
class BannerAdapter :
    RecyclerView.Adapter<BannerAdapter.BannerViewHolder>() {

    private val imageList = mutableListOf<Banner>()

    fun getData(): List<Banner> = imageList

    class BannerViewHolder(private val binding: SqBannerItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.doubleClick {
                // The tag is the Banner that bind stored, so each click acts on the banner
                // currently shown.
                val banner = it.tag as Banner
                Logger.d(TAG, banner.toString())
                StatisticsUtil.clickEvent(
                    PageIds.PAGE_ID_SQUARE_ALL_FRAGMENT, "Banner+${banner.id}")
                banner.transmitUri.deepLinkJump()
            }
        }
        fun bind(data: Banner, pos: Int) {
            // The tag check skips reloading the image when a recycled holder gets the same banner
            // again.
            if (binding.root.tag != data) {
                binding.root.tag = data
                binding.imgView.load(data.activityImg)
            }
        }
    }

    override fun getItemCount(): Int {
        val size = imageList.size
        // One banner gives 1 and an empty list gives 0, so neither loops, and the modulo in
        // onBindViewHolder never divides by zero.
        return if (size > 1) Int.MAX_VALUE else size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<Banner>) {
        imageList.clear()
        imageList.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        // Wraps the virtual position onto the list: with 3 banners, position 7 gives 7 % 3 = 1.
        val pos = position % imageList.size
        holder.bind(imageList[pos], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder =
        BannerViewHolder(
            SqBannerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
}
