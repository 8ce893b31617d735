/*
 * Shows the top blocks of the personal page (wallet, subscription, lab and task) in a
 * RecyclerView, picking a layout for each item from its blockType. setDataList swaps in a new list
 * and redraws everything. getItemViewType returns the item's blockType, and onCreateViewHolder
 * maps it to one of four holders. Each holder attaches a click through doubleClick that passes the
 * item's version to the shared listener, shows or hides a red-dot indicator from isShowRedLittle,
 * and fills its text. The listener is read when a click happens, so it can be set or replaced
 * after items are bound.
 */
package com.allarel.dawn.aigc.personal.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.allarel.dawn.aigc.base.utils.dxmDigitBoldFont
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.bean.MineTopBlockItem
import com.allarel.dawn.aigc.commonbusiness.evaluate.PublishConfigManager
import com.allarel.dawn.aigc.personal.R
import com.allarel.dawn.aigc.personal.databinding.ItemMineBlockMyLabBinding
import com.allarel.dawn.aigc.personal.databinding.ItemMineBlockMySubscribeBinding
import com.allarel.dawn.aigc.personal.databinding.ItemMineBlockMyTaskBinding
import com.allarel.dawn.aigc.personal.databinding.ItemMineBlockMyWalletBinding
import com.allarel.dawn.aigc.personal.module.authorbottom.OnMineTopBlockItemClickListener

class MineTopBlockAdapter :
    RecyclerView.Adapter<BaseViewHolder<MineTopBlockItem>>() {

    /**
     * The adapter keeps the list reference given to setDataList, without copying it, and reads
     * item count, view type and bound data from it.
     */
    private var dataInner: List<MineTopBlockItem> = listOf()
    override fun getItemCount(): Int = dataInner.size

    override fun getItemViewType(position: Int): Int {
        // The view type is the item's blockType itself, so it must match one of the TYPE_
        // constants. For example, blockType 3 gives a MyTaskHolder, and an unknown value such as 7
        // falls through to the subscription layout.
        return dataInner[position].blockType
    }

    //点击事件
    var onMineTopBlockItemClickListener: OnMineTopBlockItemClickListener? = null

    //设置数据
    @SuppressLint("NotifyDataSetChanged")
    fun setDataList(data: List<MineTopBlockItem>) {
        dataInner = data
        // A full refresh is used because the new list can differ from the old one in size, order
        // and types, so item-level change notifications cannot be derived.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseViewHolder<MineTopBlockItem>, position: Int) {
        // When the list is empty, binding is skipped and the holder keeps whatever it showed
        // before.
        if (dataInner.size > 0) {
            holder.onBind(dataInner[position], position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<MineTopBlockItem> {
        return when (viewType) {
            TYPE_MY_WALLET -> {
                val binding = ItemMineBlockMyWalletBinding.bind(
                    (LayoutInflater.from(parent.context).inflate(
                        R.layout.item_mine_block_my_wallet,
                        parent,
                        false
                    ))
                )
                MyWalletHolder(binding)
            }

            TYPE_MY_SUBSCRIBE -> {
                val binding = ItemMineBlockMySubscribeBinding.bind(
                    (LayoutInflater.from(parent.context).inflate(
                        R.layout.item_mine_block_my_subscribe,
                        parent,
                        false
                    ))
                )
                MySubscribeHolder(binding)
            }

            TYPE_LAB -> {
                val binding = ItemMineBlockMyLabBinding.bind(
                    (LayoutInflater.from(parent.context).inflate(
                        R.layout.item_mine_block_my_lab,
                        parent,
                        false
                    ))
                )
                MyLabHolder(binding)
            }

            TYPE_MY_TASK -> {
                val binding = ItemMineBlockMyTaskBinding.bind(
                    (LayoutInflater.from(parent.context).inflate(
                        R.layout.item_mine_block_my_task,
                        parent,
                        false
                    ))
                )
                MyTaskHolder(binding)
            }

            else -> {
                val binding = ItemMineBlockMySubscribeBinding.bind(
                    (LayoutInflater.from(parent.context).inflate(
                        R.layout.item_mine_block_my_subscribe,
                        parent,
                        false
                    ))
                )
                MySubscribeHolder(binding)
            }
        }
    }

    inner class MyWalletHolder(private val binding: ItemMineBlockMyWalletBinding) :
        BaseViewHolder<MineTopBlockItem>(binding.root) {

        override fun onBind(mData: MineTopBlockItem, position: Int) {
            // The listener is resolved when the click happens, and a null listener makes the click
            // do nothing.
            binding.root.doubleClick {
                onMineTopBlockItemClickListener?.myWalletClick(mData.version)
            }
            // A failure while applying the digit font is only logged, and the balance text below
            // is still set.
            try {
                binding.rlWalletIntro.typeface = dxmDigitBoldFont
            } catch (e: Exception) {
                e.printStackTrace()
            }
            //钱包余额
            binding.ivWalletNew.visibility = if (mData.isShowRedLittle) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // The balance string is shown exactly as the item supplies it, with no formatting
            // here.
            binding.rlWalletIntro.text = mData.balance
        }
    }

    inner class MySubscribeHolder(private val binding: ItemMineBlockMySubscribeBinding) :
        BaseViewHolder<MineTopBlockItem>(binding.root) {

        override fun onBind(mData: MineTopBlockItem, position: Int) {
            binding.root.doubleClick {
                onMineTopBlockItemClickListener?.mySubscribeClick(mData.version)
            }
            //会员权益
            binding.ivMemberNew.visibility = if (mData.isShowRedLittle) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // The subtitle depends on the benefit switch as it stands at bind time, so a change to
            // the switch shows only after the item is bound again.
            if (PublishConfigManager.isNewBenefitOpen()) {
                binding.teMemberIntro.text =
                    getString(com.allarel.dawn.aigc.base.R.string.Subscription_Charge_xcoin_59_270)
            } else {
                binding.teMemberIntro.text = getString(com.allarel.dawn.aigc.base.R.string.User_Center_Member_text1_212)
            }
        }
    }

    inner class MyLabHolder(private val binding: ItemMineBlockMyLabBinding) :
        BaseViewHolder<MineTopBlockItem>(binding.root) {

        override fun onBind(mData: MineTopBlockItem, position: Int) {
            binding.root.doubleClick {
                onMineTopBlockItemClickListener?.myLabClick(mData.version)
            }
            // Only the lab block takes its title from the item. The other blocks use fixed string
            // resources or the balance.
            binding.teLab.text = mData.title
            //实验室
            binding.ivLabNew.visibility = if (mData.isShowRedLittle) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    inner class MyTaskHolder(private val binding: ItemMineBlockMyTaskBinding) :
        BaseViewHolder<MineTopBlockItem>(binding.root) {

        override fun onBind(mData: MineTopBlockItem, position: Int) {
            binding.root.doubleClick {
                onMineTopBlockItemClickListener?.myTaskClick(mData.version)
            }
            //任务
            binding.ivTaskNew.visibility = if (mData.isShowRedLittle) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Same benefit switch as the subscription block, choosing between two task subtitles
            // at bind time.
            if (PublishConfigManager.isNewBenefitOpen()) {
                binding.teTaskIntro.text =
                    getString(com.allarel.dawn.aigc.base.R.string.Subscription_Charge_xcoin_60_270)
            } else {
                binding.teTaskIntro.text =
                    getString(com.allarel.dawn.aigc.base.R.string.Personal_Center_Task_Subtitle)
            }
        }
    }

    /**
     * These values must equal the blockType values in the data, because they are compared directly
     * in onCreateViewHolder.
     */
    companion object {
        //钱包
        const val TYPE_MY_WALLET = 0
        //会员订阅
        const val TYPE_MY_SUBSCRIBE = 1
        //实验室
        const val TYPE_LAB = 2
        //任务
        const val TYPE_MY_TASK = 3
    }
}
