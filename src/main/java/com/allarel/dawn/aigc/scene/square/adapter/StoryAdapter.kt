/*
 * Lists stories in a RecyclerView and can append one extra simple-chat row after them. The item
 * count is the story count plus one when showSimpleChat is set, and any position past the stories
 * gets ITEM_TYPE_SIMPLE_CHAT. Story rows use StoryHolder, which gets fragmentManager when created
 * and isLock plus a last-row flag when bound. setData replaces the whole list and refreshes every
 * row.
 */
package com.allarel.dawn.aigc.scene.square.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.chat.ChatRoleId
import com.allarel.dawn.aigc.role.Story
import com.allarel.dawn.aigc.scene.square.databinding.SqStoryItemBinding
import com.allarel.dawn.aigc.scene.square.databinding.SqStorySimpleChatItemBinding

class StoryAdapter(val showSimpleChat: Boolean = false) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val list = mutableListOf<Story>()
    var isLock = false
    var fragmentManager: FragmentManager? = null
    val ITEM_TYPE_SIMPLE_CHAT = 0x100 //简约模式，npc语聊

    override fun getItemCount(): Int {
        // For example, 3 stories with showSimpleChat give 4 rows, and position 3 is the chat row.
        return list.size + if (showSimpleChat) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        //简约风格 ，最后一个展示npc语聊
        if (position > list.size - 1) {
            return ITEM_TYPE_SIMPLE_CHAT
        }
        // The default type is 0, which cannot collide with 0x100.
        return super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is StoryHolder) {
            // isLast is computed against itemCount, so when the simple-chat row is present, that
            // row holds the last index instead of a story.
            holder.bind(list[position], position, isLock, position == (itemCount - 1))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == ITEM_TYPE_SIMPLE_CHAT) {
            val simpleBinding = SqStorySimpleChatItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // Captures the first story's npcId when the holder is created; an empty list gives
            // null, and the double-click then does nothing.
            return SimpleChatHolder(list.getOrNull(0)?.npcId, simpleBinding)
        }
        val binding = SqStoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val storyHolder = StoryHolder(binding, parent.context)
        // fragmentManager is read only at creation, so it must be set before the list inflates its
        // rows.
        storyHolder.fragmentManager = fragmentManager
        return storyHolder
    }


    fun setData(stories: List<Story>) {
        list.clear()
        list.addAll(stories)
        notifyDataSetChanged()
    }

    class SimpleChatHolder(
        val npcID: String?,
        val binding: SqStorySimpleChatItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.doubleClick {
                if (npcID != null) {
                    // The same npcID fills both fields of ChatRoleId before routing to the chat
                    // scene.
                    val chatRoleId = ChatRoleId(npcID, npcID)
                    GAIRouter.build("/gai/scene/chat").putExtra("chat_id", chatRoleId).start()
                }
            }
        }

    }
}
