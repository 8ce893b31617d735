/*
 * Supplies the story strip of a recommendation card. setData replaces the whole list and the role,
 * then refreshes every row. At most five stories are shown, and the fifth is flagged to show its
 * more tail when extras exist.
 */
package com.allarel.dawn.aigc.scene.square.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.role.Role
import com.allarel.dawn.aigc.role.Story
import com.allarel.dawn.aigc.scene.square.databinding.SqRecommendStoryItemBinding

class RecommendStoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val list = mutableListOf<Story>()

    private var role: Role? = null

    /**
     * Caps the count at five, so seven stories show five rows.
     */
    override fun getItemCount(): Int = if (list.size > 5) 5 else list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RecommendStoryHolder) {
            // The third flag is true only for the last shown row when more than five stories
            // exist. The fourth flag marks a role with exactly one story.
            holder.bind(list[position], position, position == itemCount - 1 && showMore(), list.size == 1)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            SqRecommendStoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecommendStoryHolder(binding, list.size == 1)
    }

    fun setData(role: Role, stories: List<Story>) {
        list.clear()
        list.addAll(stories)
        this.role = role
        notifyDataSetChanged()
    }

    fun showMore(): Boolean {
        return list.size > 5
    }

}
