/*
 * Lays out a horizontal strip of story template cards and load-all entries. getItemViewType picks
 * the layout from each item's isLoadAll flag, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder hands the item to that holder's bind. Tapping a card passes the item and its
 * current position to onTagClick, and tapping a load-all entry calls onLoadAllClick. Each card
 * holds its own one-line flow list of tag names.
 */
package com.allarel.dawn.aigc.scene.adventure.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.base.language.GaiLanguageUtils
import com.allarel.dawn.aigc.base.recyclerview.TagFlowLayout.FlowLayoutManager
import com.allarel.dawn.aigc.base.recyclerview.TagFlowLayout.NestedRecyclerView
import com.allarel.dawn.aigc.base.utils.format
import com.allarel.dawn.aigc.base.utils.getDxmDigitBoldFont
import com.allarel.dawn.aigc.scene.adventure.R
import com.allarel.dawn.aigc.scene.adventure.http.StoryListData
import com.allarel.dawn.aigc.scene.adventure.view.RoleMoreView

class TopHorizontalAdapter(
    private val items: List<StoryListData>,
    private val onTagClick: (StoryListData, Int) -> Unit, // 参数：(数据, 当前位置)
    private val onLoadAllClick: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Multiplies dp by screen density and truncates; 16 dp at density 2.75 gives 44 px.
     */
    private fun View.dpToPx(dp: Int): Int =
        (dp * resources.displayMetrics.density).toInt()

    companion object {
        private const val TYPE_TAG = 0
        private const val TYPE_LOAD_ALL = 1
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The view type comes only from isLoadAll, so a load-all entry must itself be an element
        // of items and counts in getItemCount.
        return if (items[position].isLoadAll ) TYPE_LOAD_ALL else TYPE_TAG
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_LOAD_ALL) {
            val view = inflater.inflate(R.layout.item_top_horizontal_all, parent, false)
            LoadAllViewHolder(view)
        } else {
            val view = inflater.inflate(R.layout.item_top_horizontal, parent, false)
            TagViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = items[position]
        when (holder) {
            is TagViewHolder -> holder.bind(data)
            is LoadAllViewHolder -> holder.bind()
        }
    }

    // 普通标签 ViewHolder
    inner class TagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        private val flowLayout: NestedRecyclerView = itemView.findViewById(R.id.flowLayout)
        private val imageView: ImageView = itemView.findViewById(R.id.imageView)
        private val tvInfo: TextView = itemView.findViewById(R.id.tvInfo)
        private val viewDivider: ImageView = itemView.findViewById(R.id.view)
        private val tvCount: TextView = itemView.findViewById(R.id.tvCount)

        private val btnUse: TextView = itemView.findViewById(R.id.btnUse) // 使用按钮

        fun bind(item: StoryListData) {
            val params = itemView.layoutParams as ViewGroup.MarginLayoutParams
            // Only the first position gets a 16 dp start margin; the else branch resets it to 0
            // because a recycled holder may have been bound at position 0 before.
            if (bindingAdapterPosition == 0) {
                params.marginStart = itemView.dpToPx(16)
            } else {
                params.marginStart = 0
            }
            itemView.layoutParams = params

            // If the digit font fails to load, the stack trace is printed and the default typeface
            // stays.
            try {
                tvInfo?.typeface = getDxmDigitBoldFont()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            tvTitle.text = item.templateTitle
            tvInfo.text = "${item.chapterCount}"
            // The usage count goes through format() and is placed into a string resource from the
            // base module.
            tvCount.text =
                tvTitle.context.getString(
                    com.allarel.dawn.aigc.base.R.string.Creat_Story_usage_label_240,
                    item.usedCount.format()
                )

            // A new layout manager and tag adapter are made on every bind, and maxLines = 1 keeps
            // the tags to one row. A null templateTagList gives a null list, which
            // StoryFlowStyleAdapter shows as empty.
            val layoutManager = FlowLayoutManager()
            flowLayout.layoutManager = layoutManager
            flowLayout.maxLines = 1

            val tags = item.templateTagList?.map { it.tagName }
            flowLayout.adapter = StoryFlowStyleAdapter(tags, tvTitle.context)

            itemView.setOnClickListener {
                // bindingAdapterPosition is read when the tap happens, not at bind time, so it
                // reports where the card is at the moment of the tap.
                onTagClick(item, bindingAdapterPosition)
            }
        }
    }

    inner class LoadAllViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val moreView: RoleMoreView = itemView.findViewById(R.id.more_view)
        private val moreIcon: ImageView = itemView.findViewById(R.id.more_icon)

        fun bind() {
            // Visibility is set inside post, so it changes on a later pass of the UI thread's
            // queue rather than during binding; the more view is hidden when isEnglish() returns
            // true.
            moreView.post {
                moreView.visibility = if (GaiLanguageUtils.isEnglish()) View.GONE else View.VISIBLE
            }
            itemView.setOnClickListener { onLoadAllClick() }
        }
    }
}
