/*
 * Holds the binding for the list's extra "more" row and adds no behaviour.
 */
package com.allarel.dawn.aigc.scene.chat.adapter

import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.scene.chat.databinding.ChatIntiListMoreBinding

class IntiLevelMoreHolder(
    val binding: ChatIntiListMoreBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

}
