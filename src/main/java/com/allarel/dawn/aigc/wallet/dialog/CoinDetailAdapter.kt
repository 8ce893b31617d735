/*
 * Feeds a RecyclerView with one fixed header row followed by one row per ValidityDetail, each
 * showing its source label, its remaining amount as a whole number, and its expiry time or a
 * never-expires text. setData replaces the whole backing list and redraws every row. Positions are
 * shifted by one throughout, so adapter position 0 is the header and list index i sits at position
 * i + 1.
 */
package com.allarel.dawn.aigc.wallet.dialog

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.base.utils.TimeUtil
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.toDoubleOrDefault
import com.allarel.dawn.aigc.commonbusiness.member.bean.ValidityDetail
import com.allarel.dawn.aigc.my.member.R
import com.allarel.dawn.aigc.my.member.databinding.MemberCoinDetailHeaderBinding
import com.allarel.dawn.aigc.my.member.databinding.MemberCoinDetailItemBinding

/**
 * Any value other than 0 works here, since it only has to differ from the item type that
 * getItemViewType returns.
 */
private const val VIEW_TYPE_HEADER = 11

class CoinDetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val list = mutableListOf<ValidityDetail>()

    override fun getItemCount(): Int {
        // The extra slot is the header, so an empty list still shows the header alone.
        return list.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) VIEW_TYPE_HEADER else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemHolder) {
            // Header holders carry no data; item position 3 reads list[2] because of the header
            // offset.
            holder.bindData(list[position - 1])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_HEADER -> HeaderHolder(MemberCoinDetailHeaderBinding.inflate(inflater, parent, false))
            else -> ItemHolder(MemberCoinDetailItemBinding.inflate(inflater, parent, false))
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<ValidityDetail>) {
        list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }

    class ItemHolder(private val binding: MemberCoinDetailItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindData(data: ValidityDetail) {
            binding.sourceView.text = data.sourceBusinessTypeDisplay
            // The parsed double is truncated toward zero by toInt, so a remaining amount of 12.9
            // shows as 12.
            binding.numView.text = data.remainingAmount.toDoubleOrDefault(0.0).toInt().toString()
            // A null or non-positive expiry counts as no expiry and shows the forever text instead
            // of a date.
            val expireTime = data.expireTime ?: 0L
            binding.dateView.text = if (expireTime > 0L) {
                TimeUtil.timeFormat(expireTime, "yyyy.MM.dd HH:mm:ss")
            } else {
                getString(R.string.member_coin_forever)
            }
        }
    }

    class HeaderHolder(binding: MemberCoinDetailHeaderBinding) : RecyclerView.ViewHolder(binding.root)
}
