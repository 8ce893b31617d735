/*
 * Lists SpuSubGood goods and adds a single footer row whose text comes from descTxt. The footer
 * sits at the position just past the goods. getItemViewType gives it type 100, onCreateViewHolder
 * inflates it from its own layout, and onBindViewHolder fills it. All other rows go through the
 * base adapter and InnerHolder with the first item binding.
 */
package com.allarel.dawn.aigc.wallet.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible

import com.allarel.dawn.aigc.base.recyclerview.CommonAdapter
import com.allarel.dawn.aigc.base.recyclerview.CommonHolder
import com.allarel.dawn.aigc.base.utils.dxmDigitBoldFont
import com.allarel.dawn.aigc.base.utils.load
import com.allarel.dawn.aigc.commonbusiness.member.entity.SpuSubGood
import com.allarel.dawn.aigc.my.member.R
import com.allarel.dawn.aigc.my.member.databinding.FeatureGroupFeatureListItemBinding

class WalletSpuInfoAdapter() : CommonAdapter<SpuSubGood>() {

    /**
     * Adds the footer row, so zero goods still give one row.
     */
    override fun getItemCount(): Int {
        return super.getItemCount() + 1
    }

    /**
     * Any position at or past datas.size is the footer. With 2 goods, position 2 returns 100 and
     * positions 0 and 1 return 2.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position >= datas.size) 100 else 2
    }

    override fun getLayoutId(): Int {
        return R.layout.feature_group_feature_list_item
    }

    override fun createViewHolder(itemView: View): CommonHolder<SpuSubGood> {
        val binding = FeatureGroupFeatureListItemBinding.bind(itemView)
        return InnerHolder(binding)
    }

    inner class InnerHolder(private val binding: FeatureGroupFeatureListItemBinding) :
        CommonHolder<SpuSubGood>(binding.root) {
        /**
         * The spec and day-spec views are hidden when their text is null or empty.
         */
        override fun bind(data: SpuSubGood, position: Int) {
            binding.run {
                teBuyPrice.text = data.goodsCoinNum.toString()
                teFeatureIntro.text = data.goodsSpec
                teFeatureIntro.isVisible = !data.goodsSpec.isNullOrEmpty()
                teDayIntro.text = data.goodsDaySpec
                teDayIntro.isVisible = !data.goodsDaySpec.isNullOrEmpty()
                teFeatureNameNum.text = data.goodsName
                teBuyPrice?.let {
                    // If setting the bold digit font throws, the trace is printed and binding goes
                    // on to load the image.
                    try {
                        it.typeface = dxmDigitBoldFont
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                ivFeature.load(data.image, com.allarel.dawn.aigc.res.R.drawable.common_img_default)
            }
        }
    }

    /**
     * Setting this notifies position itemCount - 1, which is the footer's position, so only the
     * footer rebinds.
     */
    var descTxt: String? = null
        set(value) {
            field = value
            notifyItemChanged(itemCount - 1)
        }


    /**
     * Rows are told apart by holder type, not by position. A FooterViewHolder takes descTxt and
     * skips the base binding.
     */
    override fun onBindViewHolder(holder: CommonHolder<SpuSubGood>, position: Int, payloads: MutableList<Any>) {
        when (holder) {
            is FooterViewHolder -> {
                holder.bindTxt(descTxt)
            }

            else -> {
                super.onBindViewHolder(holder, position, payloads)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonHolder<SpuSubGood> {
        return when (viewType) {
            100 -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.feature_group_feature_list_footter, parent, false
                )
                FooterViewHolder(view)
            }

            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    class FooterViewHolder(itemView: View) : CommonHolder<SpuSubGood>(itemView) {
        /**
         * Finds the footer text view by the id teFeatureNameNum. If the lookup returns null,
         * bindTxt does nothing.
         */
        var descView: TextView? = itemView.findViewById<TextView>(R.id.teFeatureNameNum)
        fun bindTxt(txt: String?) {
            descView?.text = txt
        }
    }
}
