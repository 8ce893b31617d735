/*
 * Shows GoodInfo goods as rows whose background depends on whether MemberModelManager.isRolePlus
 * accepts the item's roleId, and forwards taps to itemClickListener. setData replaces the whole
 * list and redraws everything. onCreateViewHolder decides once per holder whether it is in
 * single-item mode, and bind applies the styling and click handler for each position.
 */
package com.allarel.dawn.aigc.my.member.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.commonbusiness.member.MemberModelManager
import com.allarel.dawn.aigc.commonbusiness.member.entity.GoodInfo
import com.allarel.dawn.aigc.my.member.R
import com.allarel.dawn.aigc.my.member.databinding.MemerRightsGoodsItemBinding

class RightsGoodsAdapter : RecyclerView.Adapter<RightsGoodsAdapter.RightsGoodsHolder>() {

    /**
     * Replaced only through setData, which copies the given items, so later changes to the
     * caller's list do not show here.
     */
    private var list: MutableList<GoodInfo> = mutableListOf()
    var itemClickListener: ItemClickListener? = null

    override fun getItemCount(): Int {
        return list.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(stories: List<GoodInfo>?) {
        // A null argument leaves the list empty instead of keeping the old items.
        list.clear()
        if (stories != null) {
            list.addAll(stories)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RightsGoodsHolder, position: Int) {
        holder.bind(list[position],position)
    }

    inner class RightsGoodsHolder(val isSingle: Boolean, val binding: MemerRightsGoodsItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("NotifyDataSetChanged")
        fun bind(bean: GoodInfo, position: Int) {
            if (MemberModelManager.isRolePlus(bean.roleId)) {
                // isSingle is fixed when the holder is created and is not re-read on bind.
                if (isSingle) {
                    binding.root.setBackgroundResource(R.drawable.member_rights_good_level2_bg2)
                    binding.ivTxt.isVisible = true
                    val layoutParams = binding.root.layoutParams
                    layoutParams?.let {
                        it.width = ViewGroup.LayoutParams.MATCH_PARENT
                        binding.root.layoutParams = it
                    }
                } else {
                    binding.root.setBackgroundResource(R.drawable.member_rights_good_level2_bg)
                }
            } else {
                binding.root.setBackgroundResource(R.drawable.member_rights_good_level1_bg)
            }
            binding.root.doubleClick{
                // The listener is read when the click fires, so one assigned after binding still
                // receives it.
                itemClickListener?.onClick(position,bean)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RightsGoodsHolder {
        return RightsGoodsHolder(
            list.size <= 1,
            MemerRightsGoodsItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
