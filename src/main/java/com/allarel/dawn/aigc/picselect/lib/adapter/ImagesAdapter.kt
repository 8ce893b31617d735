/*
 * Shows a list of ImageViewImage items in a RecyclerView, each bound by a CommonImageViewHolder
 * inflated from common_image_view_holder. setData replaces the whole list and redraws every row,
 * and the Int callback is handed to each holder as the holder is created.
 */
package com.allarel.dawn.aigc.picselect.lib.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.picselect.R
import com.allarel.dawn.aigc.picselect.databinding.CommonImageViewHolderBinding
import com.allarel.dawn.aigc.picselect.lib.adapter.holder.CommonImageViewHolder
import com.allarel.dawn.aigc.picselect.lib.widget.ImageViewImage

class ImagesAdapter : RecyclerView.Adapter<BaseViewHolder<ImageViewImage>>() {

    /**
     * Kept private and replaced only through setData, so the item count and the bound rows always
     * come from this one list.
     */
    private val data = mutableListOf<ImageViewImage>()
    override fun getItemCount(): Int  = data.size

    /**
     * Read in onCreateViewHolder, so it should be set before the RecyclerView creates its holders.
     */
    var listener: ((Int) -> Unit)? = null

    /**
     * Copies the given items rather than keeping the caller's list, so later changes to that list
     * do not reach the adapter.
     */
    fun setData(data: List<ImageViewImage>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ImageViewImage>, position: Int) {
        holder.onBind(data[position], position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<ImageViewImage> {
        val inflate = CommonImageViewHolderBinding.bind(
            LayoutInflater.from(parent.context).inflate(
                R.layout.common_image_view_holder,
                parent,
                false
            )
        )
        val holder = CommonImageViewHolder(inflate)
        holder.listener = listener
        return holder
    }

    companion object {
        const val TAG = "ImagesAdapter"
    }
}
