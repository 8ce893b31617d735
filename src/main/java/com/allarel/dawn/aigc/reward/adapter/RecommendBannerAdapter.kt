/*
 * Adapts a list of BannerBean to the youth banner library, inflating banner_viewholder for each
 * page and handing the item and its position to BannerViewHolder.
 */
package com.allarel.dawn.aigc.reward.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.allarel.dawn.aigc.reward.R
import com.allarel.dawn.aigc.reward.databinding.BannerViewholderBinding
import com.allarel.dawn.aigc.reward.http.bean.BannerBean
import com.allarel.dawn.aigc.reward.viewholder.BannerViewHolder
import com.youth.banner.adapter.BannerAdapter

class RecommendBannerAdapter(list: List<BannerBean>)  : BannerAdapter<BannerBean, BannerViewHolder>(list){
    override fun onBindView(holder: BannerViewHolder?, data: BannerBean?, position: Int, size: Int) {
        // Reads the item from mDatas by position instead of the data argument; the guard skips
        // binding when the list is null or empty or the holder is null.
        if (mDatas != null && mDatas.isNotEmpty() && holder != null) {
            holder.onBind(mDatas[position],position)
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val binding = BannerViewholderBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.banner_viewholder, parent, false)
        )
        return BannerViewHolder(binding)
    }


}
