/*
 * Binds one GoodInfo into a row of the feature list. onBind styles the price with a bold digit
 * font, picks the icon from the item's code, and fills the name and remark from the first
 * multilingual entry and the price from the first price entry. A double click on the name or the
 * remark opens FeatureIntroDialog with that entry. A double click on the price passes the whole
 * item to the buy listener, if one was given.
 */
package com.allarel.dawn.aigc.feature.viewholder

import android.content.Context

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.dxmDigitBoldFont
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.commonbusiness.member.entity.GoodInfo
import com.allarel.dawn.aigc.feature.adapter.FeatureListAdapter
import com.allarel.dawn.aigc.feature.dialog.FeatureIntroDialog
import com.allarel.dawn.aigc.my.member.R
import com.allarel.dawn.aigc.my.member.databinding.FeatureListItemBinding

/**
 * 功能列表rv
 **/
class FeatureViewHolder(
    val binding: FeatureListItemBinding,
    val context: Context,
    val onBuyFeatureClickListener: FeatureListAdapter.OnBuyFeatureClickListener? = null
) : BaseViewHolder<GoodInfo>(binding.root) {

    var fragment: Fragment? = null

    override fun onBind(data: GoodInfo, position: Int) {
        // If loading or applying the font fails, the error is only printed, so the rest of the row
        // still binds.
        binding.teBuyPrice?.let {
            try {
                val typeface = dxmDigitBoldFont
                it.typeface = typeface
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        //通过code判断
        when (data.code) {
            // An item whose code matches none of the three constants gets no icon background,
            // which also removes any icon left by an earlier item.
            IMAGE_TO_IMG ->
                binding.ivFeature.setBackgroundResource(R.drawable.icon_feature_img_image)
            TEXT_TO_IMG ->
                binding.ivFeature.setBackgroundResource(R.drawable.icon_feature_text_image)
            STORY_CHAT ->
                binding.ivFeature.setBackgroundResource(R.drawable.icon_feature_dialogue)
            else -> binding.ivFeature.background = null
        }
        data.multilingual?.let {
            if (it.isNotEmpty()) {
                val multilingual = it[0]

                //名字
                binding.teFeatureNameNum.text = null
                // Clearing first means that a reused row whose new name is null or empty shows no
                // text and opens no dialog for the item it held before.
                binding.teFeatureNameNum.setOnClickListener(null)
                multilingual.name?.let { name ->
                    if (name.isNotEmpty()) {
                        binding.teFeatureNameNum.text = multilingual.name
                        //功能介绍
                        binding.teFeatureNameNum.doubleClick {
                            // The cast needs the holder's context to be an AppCompatActivity, and
                            // any other context throws when the dialog is opened. showSafe
                            // receives its fragment manager and a fixed tag.
                            val featureDialog = FeatureIntroDialog()
                            featureDialog.data = multilingual
                            featureDialog.showSafe(
                                (context as AppCompatActivity).supportFragmentManager,
                                "FeatureIntroDialog"
                            )
                        }
                    }
                }
                binding.teFeatureIntro.text = multilingual.remark
                // The remark text is set even when it is null, but the dialog listener is attached
                // only for a non-empty remark.
                binding.teFeatureIntro.setOnClickListener(null)

                //功能介绍
                multilingual.remark?.let { remark ->
                    if (remark.isNotEmpty()) {
                        binding.teFeatureIntro.doubleClick {
                            val featureDialog = FeatureIntroDialog()
                            featureDialog.data = multilingual
                            featureDialog.showSafe(
                                (context as AppCompatActivity).supportFragmentManager,
                                "FeatureIntroDialog"
                            )
                        }
                    }
                }
            }
        }

        data.price?.let {
            //当有多个价格的时候， 默认次取一条价格
            if (it.isNotEmpty()) {
                // When there are several prices only the first is shown, and toInt makes the label
                // a whole number with no decimal part.
                val price = it[0]
                //设置价格
                binding.teBuyPrice.text = price.price.toInt().toString()
                binding.teBuyPrice.doubleClick {
                    // The listener is nullable, so without one the double click does nothing.
                    onBuyFeatureClickListener?.buyFeaturePackage(data)
                }
            }
        }
    }

    /**
     * These codes are compared with GoodInfo.code in onBind to choose the row's icon.
     */
    companion object {
        private const val TAG = "RoleRightViewHolder"
        const val TEXT_TO_IMG = "in2xtti50xcoin5" //文字转图片
        const val IMAGE_TO_IMG = "in2xtti80xcoin5"//以图生图
        const val STORY_CHAT = "in2xstory10xcoin20"  //剧情互动
    }
}
