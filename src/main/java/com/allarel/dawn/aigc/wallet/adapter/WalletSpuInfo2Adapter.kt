/*
 * Shows a list of SpuSubGood goods followed by one extra footer row holding free text.
 * getItemCount and getItemViewType reserve the last position for the footer, onCreateViewHolder
 * builds a FooterViewHolder for it, and onBindViewHolder gives that holder descTxt instead of a
 * good. Goods rows are bound by InnerHolder through the item2 view binding.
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
import com.allarel.dawn.aigc.my.member.databinding.FeatureGroupFeatureListItem2Binding

class WalletSpuInfo2Adapter() : CommonAdapter<SpuSubGood>() {

    /**
     * Always one more than the goods count, so an empty list still shows the footer alone.
     */
    override fun getItemCount(): Int {
        return super.getItemCount() + 1
    }

    /**
     * Type 100 marks the footer. With 3 goods, positions 0 to 2 are type 2 and position 3 is the
     * footer.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position >= datas.size) 100 else 2
    }

    override fun getLayoutId(): Int {
        return R.layout.feature_group_feature_list_item2
    }

    override fun createViewHolder(itemView: View): CommonHolder<SpuSubGood> {
        val binding = FeatureGroupFeatureListItem2Binding.bind(itemView)
        return InnerHolder(binding)
    }

    inner class InnerHolder(private val binding: FeatureGroupFeatureListItem2Binding) :
        CommonHolder<SpuSubGood>(binding.root) {
        /**
         * The spec and day-spec views are hidden whenever their text is null or empty, so blank
         * entries take no space. The price is shown as the coin number turned into a string.
         */
        override fun bind(data: SpuSubGood, position: Int) {
            binding.run {
                teBuyPrice.text = data.goodsCoinNum.toString()
                teFeatureIntro.text = data.goodsSpec
                teFeatureIntro.isVisible = !data.goodsSpec.isNullOrEmpty()
                teDayIntro.text = data.goodsDaySpec
                teDayIntro.isVisible = !data.goodsDaySpec.isNullOrEmpty()
                teFeatureNameNum.text = data.goodsName

                ivFeature.load(data.image, com.allarel.dawn.aigc.res.R.drawable.common_img_default)
                teBuyPrice?.let {
                    // If applying the bold digit font fails, the error is printed and ignored, and
                    // the price keeps its current typeface.
                    try {
                        it.typeface = dxmDigitBoldFont
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }


    /**
     * Footer text. Assigning it redraws only the last row, which getItemViewType always treats as
     * the footer.
     */
    var descTxt: String? = null
        set(value) {
            field = value
            notifyItemChanged(itemCount - 1)
        }


    /**
     * The footer position has no matching element in datas, so its holder is bound here and never
     * reaches the base binding.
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
                    R.layout.feature_group_feature_list_footter2, parent, false
                )
                FooterViewHolder(view)
            }

            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    class FooterViewHolder(itemView: View) : CommonHolder<SpuSubGood>(itemView) {
        /**
         * Null when the footer layout has no descView. In that case bindTxt does nothing.
         */
        var descView: TextView? = itemView.findViewById<TextView>(R.id.descView)
        fun bindTxt(txt: String?) {
            descView?.text = txt
        }
    }
}
