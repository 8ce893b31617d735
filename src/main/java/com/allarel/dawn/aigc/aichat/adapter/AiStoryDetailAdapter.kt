/*
 * Shows a single text as one row, split at its first line break: the title gets the part before
 * the break and the intro gets the rest. The item count is fixed at one, so every bind fills the
 * same row from the same content.
 */
package com.allarel.dawn.aigc.aichat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.aichat.databinding.AiChatbotOriginalityStoryDetailItemBinding

/** A story's or setting's detail list (rvStoryDetailList): its text as one row, the first line as the title. */
class AiStoryDetailAdapter(private val content: String) : RecyclerView.Adapter<AiStoryDetailAdapter.Holder>() {
    class Holder(val binding: AiChatbotOriginalityStoryDetailItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(AiChatbotOriginalityStoryDetailItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // substringBefore returns the whole string when there is no '\n', so a text without a
        // break becomes all title.
        holder.binding.teStoryTitle.text = content.substringBefore('\n')
        // The "" default leaves the intro empty when there is no break; "A\nB\nC" gives title "A"
        // and intro "B\nC".
        holder.binding.teStoryIntro.text = content.substringAfter('\n', "")
    }
}
