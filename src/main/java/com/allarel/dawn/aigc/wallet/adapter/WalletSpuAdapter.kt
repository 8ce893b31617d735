/*
 * Renders SpuGood items as product cards and reports purchase taps back through buyBlock with the
 * row position. bind sets the new badge, the auto-sized name, the image with a default
 * placeholder, the spec mark and the first goods entry's coin count. It then waits for a layout
 * pass with a nonzero width before letting ViewUtils.autoSuitViews adjust the card.
 */
package com.allarel.dawn.aigc.wallet.adapter

import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.widget.TextViewCompat
import com.allarel.dawn.aigc.base.recyclerview.CommonAdapter
import com.allarel.dawn.aigc.base.recyclerview.CommonHolder
import com.allarel.dawn.aigc.base.utilcode.util.ViewUtils
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getDxmDigitBoldFont
import com.allarel.dawn.aigc.base.utils.load
import com.allarel.dawn.aigc.commonbusiness.member.entity.SpuGood
import com.allarel.dawn.aigc.my.member.R
import com.allarel.dawn.aigc.my.member.databinding.WalletSpuViewholderBinding

class WalletSpuAdapter : CommonAdapter<SpuGood>() {

    /**
     * Set by the owner to handle purchases. While it is null, taps on the buy area do nothing. It
     * receives the position captured when the row was bound.
     */
    var buyBlock: ((position: Int) -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.wallet_spu_viewholder

    override fun createViewHolder(itemView: View): CommonHolder<SpuGood> {
        val binding = WalletSpuViewholderBinding.bind(itemView)
        return WalletRightViewHolder(binding)
    }

    // 支付sp holder
    inner class WalletRightViewHolder(val binding: WalletSpuViewholderBinding) : CommonHolder<SpuGood>(binding.root) {

        override fun bind(mData: SpuGood, position: Int) {
            // The badge shows only when newFlag is exactly 1; any other value, including 0, hides
            // it.
            binding.ivNew.visibility = if (mData.newFlag == 1) View.VISIBLE else View.GONE
            binding.rightName.text = mData.name.toString()
            // The name shrinks from 12dp down to 5dp in 1dp steps so it fits the view.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(binding.rightName, 5, 12, 1, TypedValue.COMPLEX_UNIT_DIP)
            binding.ivImg.load(mData.image, com.allarel.dawn.aigc.res.R.drawable.common_img_default)

            binding.mark.text = mData.imageSpec
            // A null or empty goods list shows "0".
            binding.coinNum.text = "${mData.goodsList?.firstOrNull()?.goodsCoinNum ?: 0}"

            binding.coinNum?.let {
                try {
                    it.typeface = getDxmDigitBoldFont()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            binding.bottomBg.doubleClick {
                buyBlock?.invoke(position)
            }

            // 待布局加载完成后调整自动适配视图宽度
            binding.root.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // A width of 0 means the row has not been measured yet, so the listener stays
                    // registered. Once a real width arrives, it removes itself before resizing, so
                    // the adjustment runs once for this listener.
                    if (binding.root.width > 0) {
                        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        ViewUtils.autoSuitViews(binding.root)
                    }
                }
            })
        }
    }

}
