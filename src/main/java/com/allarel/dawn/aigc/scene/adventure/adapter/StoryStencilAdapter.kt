/*
 * Lists story templates in a footer-capable list. Each holder binds the cover, title, chapter
 * count, formatted use count and a flow of tag names. The use button passes the bound template to
 * the listener set through setOnItemClickListener. The template rides on the button's tag, which
 * bind resets, so the handler made once per holder always reports the item shown now.
 */
package com.allarel.dawn.aigc.scene.adventure.adapter

import android.view.View
import com.allarel.dawn.aigc.base.R as BaseR
import com.allarel.dawn.aigc.base.recyclerview.CommonFooterAdapter
import com.allarel.dawn.aigc.base.recyclerview.CommonHolder
import com.allarel.dawn.aigc.base.recyclerview.TagFlowLayout.FlowLayoutManager
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.format
import com.allarel.dawn.aigc.scene.adventure.R
import com.allarel.dawn.aigc.scene.adventure.databinding.StoryStencilItemBinding
import com.allarel.dawn.aigc.scene.adventure.http.StoryListData
import com.bumptech.glide.Glide

/**
 * Story templates of StoryStencilActivity: cover, title, tags, chapters and use count of each
 * template; "use" hands the template to the item click listener.
 */
class StoryStencilAdapter : CommonFooterAdapter<StoryListData>() {

    interface OnItemClickListener {
        fun onItemClick(data: StoryListData)
    }

    /**
     * Null until set; a tap before then is dropped.
     */
    private var listener: OnItemClickListener? = null
    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun getLayoutId(): Int = R.layout.story_stencil_item

    override fun createViewHolder(itemView: View): CommonHolder<StoryListData> =
        StencilHolder(StoryStencilItemBinding.bind(itemView))

    inner class StencilHolder(val binding: StoryStencilItemBinding) : CommonHolder<StoryListData>(binding.root) {
        init {
            // The layout manager and click handler are set once per holder, not on each bind; the
            // handler reads the template from the button's tag.
            binding.listFlowLayout.layoutManager = FlowLayoutManager()
            binding.btnUse.doubleClick { (it.tag as? StoryListData)?.let { data -> listener?.onItemClick(data) } }
        }

        override fun bind(mData: StoryListData, position: Int) {
            super.bind(mData, position)
            binding.btnUse.tag = mData
            Glide.with(binding.imageviewPic).load(mData.imgUrl).into(binding.imageviewPic)
            binding.tvTitle.text = mData.templateTitle
            // A null chapterCount shows as 0.
            binding.tvInfo.text = "${mData.chapterCount ?: 0}"
            binding.tvCount.text = binding.tvCount.context.getString(BaseR.string.Creat_Story_usage_label_240, mData.usedCount.format())
            val tags = mData.templateTagList?.map { it.tagName }
            // Hidden when the tag list is null or empty; an adapter is still set, given null for a
            // null list.
            binding.listFlowLayout.visibility = if (tags.isNullOrEmpty()) View.GONE else View.VISIBLE
            // A new adapter is made on every bind, so a recycled holder never shows the previous
            // template's tags.
            binding.listFlowLayout.adapter = StoryFlowStyleAdapter(tags, binding.listFlowLayout.context)
        }
    }
}
