/*
 * Shows a list of Block items in a RecyclerView, each row rendering cleaned name and content text,
 * an image grid built from the block's images, and a divider that is hidden on the last row.
 * updateData replaces the whole backing list and redraws every row, and bind reads that same
 * shared list to decide whether its row is last.
 */
package com.allarel.dawn.aigc.reward.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.aichat.bean.Block
import com.allarel.dawn.aigc.base.utils.cleanMsgTxt
import com.allarel.dawn.aigc.picselect.lib.widget.ImageViewImage
import com.allarel.dawn.aigc.reward.databinding.WritesupportPreviewItemBinding

class WritesupportPreviewAdapter(private val activity: FragmentActivity) :
    RecyclerView.Adapter<WritesupportPreviewAdapter.PreviewViewHolder>() {

    private val dataPreview: MutableList<Block> = mutableListOf()


    override fun getItemCount() = dataPreview.size

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(newData: List<Block>?) {
        // A null list is ignored and the current rows stay; an empty list clears every row.
        if (newData == null) return
        dataPreview.clear()
        dataPreview.addAll(newData)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PreviewViewHolder, position: Int) {
        holder.bind(dataPreview[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreviewViewHolder {
        val binding = WritesupportPreviewItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PreviewViewHolder(binding)
    }

    inner class PreviewViewHolder(private val binding: WritesupportPreviewItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(block: Block) {
            binding.subtitleText.text = cleanMsgTxt(block.blockName ?: "")
            binding.tvContent.text = cleanMsgTxt(block.blockContent ?: "")
            // Each image becomes an ImageViewImage built from its field id, URL, width and height;
            // a null image list gives an empty list.
            val list = block.imgs?.map {
                ImageViewImage(
                    it.chatbotFieldId,
                    it.ossFiledUrl,
                    null,
                    it.width,
                    it.height
                )
            }?.toMutableList() ?: mutableListOf()
            // The empty case still calls setImgList, so every bind updates the image layout,
            // including on a reused holder.
            if (list.isNotEmpty()) {
                binding.answerImgLayout.setImgList(activity, list)
            } else {
                binding.answerImgLayout.setImgList(activity, listOf())
            }
            // The last item hides its divider
            val isLastItem = bindingAdapterPosition == dataPreview.size - 1
            // With 3 rows, only position 2 hides its divider; because updateData refreshes all
            // rows, the previous last row shows its divider again after items are added.
            binding.dividerLine.visibility = if (isLastItem) View.GONE else View.VISIBLE
        }
    }

}
