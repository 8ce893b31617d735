/*
 * Lists Block items with a tick icon so the user can pick some of them, and lets each block page
 * through its alternative versions. The picks live in selectedBlocks, kept in the same order as
 * data and matched by blockId. Every change to the picks is reported through onSelectionChanged as
 * selected count and total count. Picking or paging a block writes the cleaned name and content of
 * the version on screen back into that Block. A tick toggle rebinds its row with a payload, which
 * refreshes only the icon and the text colors.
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
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.picselect.lib.widget.ImageViewImage
import com.allarel.dawn.aigc.reward.R
import com.allarel.dawn.aigc.reward.databinding.WritesupportItemBinding

class WritesupportAdapter(
    private val activity: FragmentActivity,
    private val onSelectionChanged: (selectedCount: Int, totalCount: Int) -> Unit
) : RecyclerView.Adapter<WritesupportAdapter.WritesupportViewHolder>() {

    /**
     * Rows in display order; only updateData changes this list, and it also drops the old
     * selection.
     */
    private val data = mutableListOf<Block>()

    // 选中的数据按原顺序保存
    val selectedBlocks = mutableListOf<Block>()

    /**
     * Changing the flag redraws every row, because bind reads it to show or hide the tick icon;
     * the selection is left as it is.
     */
    var showChooseIcon: Boolean = true
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Reports zero selected against the current row count so the caller can reset its counters.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun clearSelection() {
        selectedBlocks.clear()
        notifyDataSetChanged()
        onSelectionChanged(0, data.size)
    }

    override fun getItemCount(): Int = data.size

    /**
     * Before every row is selected, each block's name and content are overwritten with the cleaned
     * text of the version it shows, as a single tap does. A block whose blockIndex is out of range
     * gets its text from an empty string.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun selectAll() {
        selectedBlocks.clear()
        data.forEach { block ->
            val viewBlock = if (block.blockVersionS.isNullOrEmpty()) block
            else block.blockVersionS?.getOrNull(block.blockIndex)
            block.blockName = (viewBlock?.blockName ?: "").cleanMsgTxt()
            block.blockContent = (viewBlock?.blockContent ?: "").cleanMsgTxt()
        }
        selectedBlocks.addAll(data)
        notifyDataSetChanged()
        onSelectionChanged(selectedBlocks.size, data.size)
    }

    /**
     * The old picks belong to the previous list, so they are dropped with it and the caller is
     * told nothing is selected.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateData(newData: List<Block>) {
        data.clear()
        selectedBlocks.clear()
        data.addAll(newData)
        notifyDataSetChanged()
        onSelectionChanged(0, data.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WritesupportViewHolder {
        val binding = WritesupportItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WritesupportViewHolder(binding)
    }

    override fun onBindViewHolder(holder: WritesupportViewHolder, position: Int) {
        val block = data[position]
        // Selection is matched by blockId, not by object identity.
        val isSelected = selectedBlocks.any { it.blockId == block.blockId }
        holder.bind(block, isSelected, position)
    }

    override fun onBindViewHolder(
        holder: WritesupportViewHolder,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        // A non-empty payload, sent by the tick toggle below, needs only the icon and the text
        // colors refreshed; texts, images and page controls stay as they were bound.
        if (payloads.isNotEmpty()) {
            val block = data[position]
            val isSelected = selectedBlocks.any { it.blockId == block.blockId }
            holder.binding.imChoose.setImageResource(
                if (isSelected) R.drawable.ic_checked
                else R.drawable.ic_unchecked
            )
            updateColors(holder.binding, isSelected)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    inner class WritesupportViewHolder(val binding: WritesupportItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The handler is set once per holder and finds its row through adapterPosition when it is
         * clicked, so it follows the row after rows move.
         */
        init {
            binding.imChoose.setOnClickListener {
                // A recycled or removed row has no position inside data, and the tap is ignored.
                val block = data.getOrNull(adapterPosition) ?: return@setOnClickListener
                val blockIndex = block.blockIndex
                val viewVersions = block.blockVersionS
                val viewBlock = if (viewVersions.isNullOrEmpty()) block
                else viewVersions.getOrNull(blockIndex)
                val isSelected = selectedBlocks.any { it.blockId == block.blockId }

                // Deselecting only removes the entry. Selecting first copies the cleaned name and
                // content of the version on screen into the Block, so the selected entry carries
                // that text.
                if (isSelected) {
                    // 取消选择
                    selectedBlocks.removeIf { it.blockId == block.blockId }
                    notifyItemChanged(adapterPosition, "payload_im_choose")
                    onSelectionChanged(selectedBlocks.size, data.size)
                } else {
                    // 添加选择
                    block.blockName = (viewBlock?.blockName ?: "").cleanMsgTxt()
                    block.blockContent = (viewBlock?.blockContent ?: "").cleanMsgTxt()

                    // 先移除已存在的该项
                    selectedBlocks.removeIf { it.blockId == block.blockId }

                    // 找到应该插入的位置以保持原有顺序
                    val currentIndex = data.indexOf(block)
                    // The default is the end of the list; the loop moves it in front of the first
                    // selected block that sits later in data. For data [A, B, C] with [A, C]
                    // selected, tapping B gives currentIndex 1; A is at 0 and C is at 2, so
                    // insertIndex becomes 1 and the result is [A, B, C].
                    var insertIndex = selectedBlocks.size

                    // 遍历已选项，找到第一个在data中位置更靠后的项
                    for ((index, selectedItem) in selectedBlocks.withIndex()) {
                        val selectedIndex = data.indexOf(selectedItem)
                        if (selectedIndex > currentIndex) {
                            insertIndex = index
                            break
                        }
                    }

                    // The same Block instance is stored, so paging this block later also changes
                    // the name and content held in selectedBlocks.
                    selectedBlocks.add(insertIndex, block)

                    notifyItemChanged(adapterPosition, "payload_im_choose")
                    onSelectionChanged(selectedBlocks.size, data.size)
                }
            }
        }

        fun bind(block: Block, isSelected: Boolean, position: Int) {
            binding.imChoose.visibility = if (showChooseIcon) View.VISIBLE else View.GONE

            // 处理底部线条
            val dividerLine = binding.root.findViewById<View?>(R.id.dividerLine)
            // Only the last row hides its divider; the lookup is nullable, and the step is skipped
            // when the layout has no such view.
            dividerLine?.visibility = if (position == data.lastIndex) View.GONE else View.VISIBLE

            updateColors(binding, isSelected)

            val blockVersions = block.blockVersionS
            val blockIndex = block.blockIndex
            // This is the highest version index the pager can reach. With no version list it is 0,
            // so both page buttons are disabled. With three versions it is 2, and at blockIndex 0
            // only next is enabled.
            val lastIndex = (blockVersions?.size ?: 1) - 1

            binding.preBtn.isEnabled = blockIndex > 0
            binding.nextBtn.isEnabled = blockIndex < lastIndex

            // Without versions the block shows its own text; with versions it shows the entry at
            // blockIndex, and an out-of-range index shows empty text.
            val viewBlock = if (blockVersions.isNullOrEmpty()) block
            else blockVersions.getOrNull(blockIndex)

            binding.subtitleText.text = (viewBlock?.blockName ?: "").cleanMsgTxt()
            binding.tvContent.text = (viewBlock?.blockContent ?: "").cleanMsgTxt()

            binding.pageTxt.text =
                if (!blockVersions.isNullOrEmpty()) "${blockIndex + 1}/${blockVersions.size}"
                else "1/1"

            val imgList = block.imgs?.map {
                ImageViewImage(
                    it.chatbotFieldId,
                    it.ossFiledUrl,
                    null,
                    it.width,
                    it.height
                )
            } ?: emptyList()

            // The pager is shown only when there are at least two versions.
            binding.pageLayout.visibility =
                if (!blockVersions.isNullOrEmpty() && blockVersions.size != 1) View.VISIBLE else View.GONE

            binding.answerImgLayout.setImgList(activity, imgList)

            // The handlers capture this bind's block, version list and lastIndex, and every bind
            // replaces them. Paging changes blockIndex, name and content on the Block and writes
            // the texts straight into the views without notifying the adapter.
            binding.nextBtn.doubleClick {
                if (block.blockIndex < lastIndex) {
                    block.blockIndex += 1
                    val nextBlock = blockVersions?.get(block.blockIndex)
                    block.blockName = (nextBlock?.blockName ?: "").cleanMsgTxt()
                    block.blockContent = (nextBlock?.blockContent ?: "").cleanMsgTxt()
                    binding.subtitleText.text = (nextBlock?.blockName ?: "").cleanMsgTxt()
                    binding.tvContent.text = (nextBlock?.blockContent ?: "").cleanMsgTxt()
                    binding.pageTxt.text = "${block.blockIndex + 1}/${blockVersions?.size ?: 1}"
                }
                binding.preBtn.isEnabled = block.blockIndex > 0
                binding.nextBtn.isEnabled = block.blockIndex < lastIndex
            }

            binding.preBtn.doubleClick {
                if (block.blockIndex > 0) {
                    block.blockIndex -= 1
                    val prevBlock = blockVersions?.get(block.blockIndex)
                    block.blockName = (prevBlock?.blockName ?: "").cleanMsgTxt()
                    block.blockContent = (prevBlock?.blockContent ?: "").cleanMsgTxt()
                    binding.subtitleText.text = (prevBlock?.blockName ?: "").cleanMsgTxt()
                    binding.tvContent.text = (prevBlock?.blockContent ?: "").cleanMsgTxt()
                    binding.pageTxt.text = "${block.blockIndex + 1}/${blockVersions?.size ?: 1}"
                }
                binding.preBtn.isEnabled = block.blockIndex > 0
                binding.nextBtn.isEnabled = block.blockIndex < lastIndex
            }

            binding.imChoose.setImageResource(
                if (isSelected) R.drawable.ic_checked
                else R.drawable.ic_unchecked
            )
        }
    }

    /**
     * Both title and content use color_a2eeeb on selected rows and white on other rows; bind and
     * the payload path both call this.
     */
    private fun updateColors(binding: WritesupportItemBinding, isSelected: Boolean) {
        val context = binding.root.context
        val selectedColor = context.getColor(R.color.color_a2eeeb)
        val normalColor = context.getColor(android.R.color.white)

        binding.tvContent.setTextColor(if (isSelected) selectedColor else normalColor)
        binding.subtitleText.setTextColor(if (isSelected) selectedColor else normalColor)
    }
}
