/*
 * Shows one CardBean as a page of item_swipe_card. The rotated container loads the url through
 * Glide, with card_default shown while loading and on error. A double-click reports this bind's
 * position and bean to itemClickListener. The end-marker card hides the container, so its page
 * shows no image.
 */
package com.allarel.dawn.aigc.scene.square.module.profile.topprofile.swipecardmodule

import android.view.View

import com.bumptech.glide.Glide
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.scene.square.R
import com.allarel.dawn.aigc.scene.square.databinding.ItemSwipeCardBinding

class CardViewHolder(val itemView: View) : BaseViewHolder<CardBean>(itemView) {

    companion object {
        private const val TAG = "CardViewHolder"
    }

    private var binding: ItemSwipeCardBinding = ItemSwipeCardBinding.bind(itemView)

    init {
        binding.container.rotation = 6f
    }

    /**
     * ProfileImageAdapter assigns this once at creation; while it is null, double-clicks do
     * nothing.
     */
    var itemClickListener: ((position: Int, bean: CardBean) -> Unit)? = null

    override fun onBind(data: CardBean, position: Int) {
        Logger.d(TAG, "onBind() position = $position    url = ${data.url}")
        if (data.isLastCard) {
            binding.container.visibility = View.GONE
        } else {
            binding.container.visibility = View.VISIBLE

            Glide.with(binding.root)
                .load(data.url)
                .placeholder(R.drawable.card_default)
                .error(R.drawable.card_default)
                .into(binding.iv)

            binding.container.doubleClick {
                itemClickListener?.invoke(position, data)
            }
        }
    }



}
