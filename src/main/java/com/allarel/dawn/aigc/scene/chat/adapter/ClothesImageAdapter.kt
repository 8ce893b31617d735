/*
 * Shows clothes images in a list where at most one item is selected. The selection is stored as
 * the isSelected flag on each Clothes object. Selection changes come from setSelectImage or a
 * double-click on an image. Both clear every other flag, redraw all rows and pass the chosen item
 * to onItemPreview. getSelectedItem reads the flags back.
 */
package com.allarel.dawn.aigc.scene.chat.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.loadImg
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.scene.chat.R
import com.allarel.dawn.aigc.scene.chat.databinding.ItemReplacementImageBinding
import com.allarel.dawn.aigc.scene.chat.http.Clothes

class ClothesImageAdapter : RecyclerView.Adapter<BaseViewHolder<Clothes>>() {

    /**
     * With no listener set, selections still change but nobody is told.
     */
    var onItemPreview: OnImageSelectPreviewListener? = null
    private var items = ArrayList<Clothes>()

    private fun setOnlySelect(position: Int) {
        // mapIndexed is used only for its side effect. A position outside the list clears every
        // flag.
        items.mapIndexed { index, clothes -> clothes.isSelected = position == index }
        notifyDataSetChanged()

    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun getSelectedItem(): Clothes? {
        val index = items.indexOfFirst { it.isSelected }
        // Returns null before any selection, or after an out-of-range position has cleared all
        // flags.
        return if (index == -1) null else items[index]
    }

    fun setSelectImage(position: Int) {
        setOnlySelect(position)
        // The position must be in range: items[position] throws after the flags have already been
        // cleared.
        onItemPreview?.onImageSelect(items[position])
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(newItems: ArrayList<Clothes>) {
        // Keeps the caller's list itself, so existing isSelected flags carry over and flag changes
        // write into the caller's objects.
        items = newItems
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseViewHolder<Clothes>, position: Int) {
        // Holders of any other type are left unbound.
        when (holder) {
            is ImageViewHolder -> {
                holder.onBind(items[position], position)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ImageViewHolder {
        return ImageViewHolder(
            ItemReplacementImageBinding.bind(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_replacement_image, parent, false)))
    }


    inner class ImageViewHolder(val binding: ItemReplacementImageBinding) :
        BaseViewHolder<Clothes>(binding.root) {
        override fun onBind(item: Clothes, position: Int) {
            // The marker shows the flag as it was at bind time. setOnlySelect refreshes it by
            // redrawing all rows.
            binding.viewSelect.setBackgroundResource(
                if (item.isSelected) {
                    com.allarel.dawn.aigc.base.R.drawable.common_ic_selected_main_theme
                } else {
                    com.allarel.dawn.aigc.base.R.drawable.common_ic_no_select_main_theme
                }
            )
            // A new handler replaces the old one on each bind, capturing this row's position and
            // item.
            binding.ivReplacementImg.doubleClick {
                setOnlySelect(position)
                onItemPreview?.onImageSelect(item)
            }
            // Nothing is loaded for a null or empty URL, and the view's image and any load still
            // running into it are cleared.
            if(!item.clothesUrl.isNullOrEmpty()){
                binding.ivReplacementImg.loadImg(item.clothesUrl)

            } else {
                Glide.with(binding.ivReplacementImg).clear(binding.ivReplacementImg)
            }
        }

    }

    interface OnImageSelectPreviewListener {
        fun onImageSelect(clothes: Clothes)
    }
}
