/*
 * Shows a grid of GridImageItem entries, each with a load state, a single-selection mark, and
 * preview and report buttons. submitList supplies the list, and onBindViewHolder hands each entry
 * to ImageViewHolder. The holder draws the state and asks aiLoadImageTaskManager to load the
 * image. The success or failure callback writes loadingState back onto the item, reports it
 * through onImageChange and redraws the holder. Selection, preview, report and state changes all
 * go out through onItemPreview, and each carries the current payload.
 */
package com.allarel.dawn.aigc.base.widget.aiimage

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.databinding.ViewAiLoadImageGridBinding
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.dp
import com.allarel.dawn.aigc.base.utils.expandTouch
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.bean.GridImageItem

/**
 * When aiLoadImageTaskManager is null, no image load starts and cancelAllTasks only resets the
 * states.
 */
class AiLoadImageAdapter(
    var aiLoadImageTaskManager: AiLoadImageTaskManager? = null
) : RecyclerView.Adapter<BaseViewHolder<GridImageItem>>() {
    interface OnImageReportPreviewListener {
        fun onImagePreview(gridImageItem: GridImageItem, items: MutableList<GridImageItem>)
        fun onImageReport(gridImageItem: GridImageItem)
        fun onImageSelect(gridImageItem: GridImageItem, payload: String)
        fun onImageChange(gridImageItem: GridImageItem, payload: String)
    }

    var onItemPreview: OnImageReportPreviewListener? = null

    private var items: MutableList<GridImageItem> = mutableListOf()

    /**
     * Passed unchanged to onImageSelect and onImageChange so the listener can tell where the
     * callback came from.
     */
    var payload: String = ""

    /**
     * Clears every other item's flag, so at most one item stays selected. With items A, B, C and
     * position 1, only B ends up selected.
     */
    private fun setOnlySelect(position: Int) {
        for (i in 0..<items.size) {
            items[i].isSelected = position == i
        }
        notifyDataSetChanged()
    }

    /**
     * Resets every item to the loading state but does not notify the adapter, so the views change
     * only on the next rebind.
     */
    fun cancelAllTasks() {
        aiLoadImageTaskManager?.cancelAll()
        items.forEach { it.loadingState = 0 }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Returns the first selected item, or null when none is selected or the list is empty.
     */
    fun getSelectedItem(): GridImageItem? {
        val pos = items.indexOfFirst {
            it.isSelected
        }
        if (pos == -1) return null
        return items[pos]
    }

    /**
     * Matches by id, not by reference; an item whose id is not in the list changes nothing and
     * fires no callback.
     */
    fun setSelectImage(item: GridImageItem) {
        val pos = items.indexOfFirst { it.id == item.id }

        if (pos != -1) {
            setOnlySelect(pos)
            onItemPreview?.onImageSelect(item, payload)
        }
    }


    /**
     * Keeps the given list itself, so later changes the caller makes to it show up here after the
     * next notify.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun submitList(newItems: MutableList<GridImageItem>) {
        this.items = newItems
        notifyDataSetChanged()
    }

    /**
     * onCreateViewHolder only ever creates ImageViewHolder, so this check passes for every row.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<GridImageItem>, position: Int) {
        if (holder is ImageViewHolder) {
            holder.onBind(items[position], position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        return ImageViewHolder(
            ViewAiLoadImageGridBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_ai_load_image_grid, parent, false)
            )
        )
    }

    inner class ImageViewHolder(val binding: ViewAiLoadImageGridBinding) :
        BaseViewHolder<GridImageItem>(binding.root) {

        /**
         * Both callbacks re-read the item at the holder's current position, because the holder may
         * have been recycled to another row by the time the load finishes.
         */
        private fun loadImage(item: GridImageItem, imageView: ImageView) {
            aiLoadImageTaskManager?.loadImage(item.imageUrl.toString(), imageView, {
                // -1 is RecyclerView.NO_POSITION, which means the holder is no longer bound to a
                // row.
                if (bindingAdapterPosition == -1)
                    return@loadImage
                val i = items.getOrNull(bindingAdapterPosition)
                // A different URL means the row now shows another image, so this result is
                // dropped.
                if (i?.imageUrl == item.imageUrl) {
                    // Guards against repeated success callbacks, so onImageChange fires only once
                    // per transition into the loaded state.
                    if (i?.loadingState != 1) {
                        i?.loadingState = 1
                        onItemPreview?.onImageChange(i!!, payload)
                        i?.let { setStatus(it) }
                    } else {
                        return@loadImage
                    }
                }
            }, {
                if (bindingAdapterPosition == -1)
                    return@loadImage
                val i = items.getOrNull(bindingAdapterPosition)
                if (i?.imageUrl == item.imageUrl) {
                    if (i?.loadingState != 2) {
                        i?.loadingState = 2
                        onItemPreview?.onImageChange(i!!, payload)
                        i?.let { setStatus(it) }
                    } else {
                        return@loadImage
                    }
                }
            })
        }

        // loadingState: 0 loading, 1 loaded, 2 load failed, 3 violation
        private fun setStatus(item: GridImageItem) {
            // States 0 and 2 leave the violation views alone, and state 1 leaves teLoad alone;
            // onBind hides them first.
            when (item.loadingState) {
                0 -> {
                    binding.apply {
                        rlLoadAndError.isVisible = true
                        lavLoading.isVisible = true
                        lavLoading.playAnimation()
                        teLoad.isVisible = true

                        ivLoadError.isVisible = false
                        teLoadError.isVisible = false
                        teTryAgain.isVisible = false
                    }
                }

                1 -> {
                    binding.apply {
                        rlLoadAndError.isVisible = false
                        lavLoading.pauseAnimation()
                        ivViolation.isVisible = false
                        teViolation.isVisible = false
                    }
                }

                2 -> {
                    binding.apply {
                        rlLoadAndError.isVisible = true
                        lavLoading.isVisible = false
                        lavLoading.pauseAnimation()
                        teLoad.isVisible = false

                        ivLoadError.isVisible = true
                        teLoadError.isVisible = true
                        teTryAgain.isVisible = false
                        // Retry appears only when there is a URL to load again.
                        if (item.imageUrl.isNullOrEmpty().not()) {
                            teTryAgain.isVisible = true
                            teTryAgain.doubleClick {
                                item.loadingState = 0
                                onItemPreview?.onImageChange(item, payload)
                                // Rebinding runs onBind with loadingState 0, which shows the
                                // spinner and calls loadImage again.
                                notifyDataSetChanged()
                            }
                        }
                    }
                }

                3 -> {
                    binding.apply {
                        rlLoadAndError.isVisible = false
                        lavLoading.pauseAnimation()
                        ivViolation.isVisible = true
                        teViolation.isVisible = true
                    }
                }
            }
        }

        override fun onBind(item: GridImageItem, position: Int) {
            // Views are recycled, so every overlay is hidden before setStatus shows the right
            // ones.
            binding.rlLoadAndError.isVisible = false
            binding.ivViolation.isVisible = false
            binding.teViolation.isVisible = false
            binding.ivSelect.isVisible = false
            binding.ivAiImg.tag = item.imageUrl
            binding.viewSelect.setBackgroundResource(
                if (item.isSelected) R.drawable.common_ic_selected
                else R.drawable.common_ic_no_select
            )

            binding.ivSelect.isVisible = item.isSelected

            // Uses the position captured at bind time, and only a loaded image (state 1) can be
            // selected.
            binding.ivAiImg.doubleClick {
                if (item.loadingState == 1) {
                    setOnlySelect(position)
                    onItemPreview?.onImageSelect(item, payload)
                }
            }
            // The larger tap area forwards its click to imEnLarge, so both open the same preview.
            binding.imEnLargeClick.doubleClick {
                binding.imEnLarge.callOnClick()
            }
            binding.imEnLarge.doubleClick {
                onItemPreview?.onImagePreview(item, items)
            }
            binding.imReport.expandTouch(30.dp)
            binding.imReport.doubleClick {
                onItemPreview?.onImageReport(item)
            }

            setStatus(item)

            // Items without a URL keep whatever state setStatus drew and never start a load.
            if (item.imageUrl.isNullOrEmpty().not()) {
                loadImage(item, binding.ivAiImg)
            }
        }
    }
}
