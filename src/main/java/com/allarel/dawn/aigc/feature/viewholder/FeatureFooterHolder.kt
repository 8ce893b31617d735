package com.allarel.dawn.aigc.feature.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.allarel.dawn.aigc.my.member.databinding.FeatureNoMoreItemBinding

/**
 * 功能页底部
 **/
class FeatureFooterHolder(
    private val binding: FeatureNoMoreItemBinding,
) : RecyclerView.ViewHolder(binding.root)
