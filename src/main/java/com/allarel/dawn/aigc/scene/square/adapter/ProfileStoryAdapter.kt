/*
 * Lists Story items as StoryHolder rows. When isShowAll is true, one extra trailing row of type
 * TYPE_ALL_STORY is added and built as a StoryAllHolder that is given allList. Both kinds of
 * holder get the fragment's childFragmentManager, and isLock is passed to each StoryHolder bind.
 */
package com.allarel.dawn.aigc.scene.square.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.role.Story
import com.allarel.dawn.aigc.scene.square.databinding.SqStoryItemBinding
import com.allarel.dawn.aigc.scene.square.databinding.SqStoryMoreItemBinding

private const val TYPE_ALL_STORY = 1001

class ProfileStoryAdapter(val fragment: Fragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var list: MutableList<Story> = mutableListOf()
    /**
     * Changing this alters getItemCount and the type of the last row, so the caller must notify
     * the adapter afterwards; this class does not do it.
     */
    var isShowAll: Boolean = false
    val allList: ArrayList<Story> = arrayListOf()

    var isLock = false // 默认为未锁定状态

    @SuppressLint("NotifyDataSetChanged")
    fun setData(stories: List<Story>) {
        list.clear()
        list.addAll(stories)
        notifyDataSetChanged()
    }

    /**
     * Example: three stories with isShowAll true give a count of 4, and position 3 becomes the
     * extra row.
     */
    override fun getItemCount(): Int {
        return if (isShowAll) {
            // 已展开，添加作品总数 Item
            list.size + 1
        } else {
            list.size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only StoryHolder is bound here; the StoryAllHolder row gets allList when it is created
        // and nothing at bind time.
        when (holder) {
            is StoryHolder -> {
                holder.bind(list[position], position, isLock)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_ALL_STORY -> {
                val binding = SqStoryMoreItemBinding.inflate(inflater, parent, false)
                StoryAllHolder(binding, allList, fragment.childFragmentManager)
            }

            else -> {
                val binding = SqStoryItemBinding.inflate(inflater, parent, false)
                StoryHolder(binding, parent.context).apply {
                    fragmentManager = fragment.childFragmentManager
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The extra row sits at index list.size, one past the last story; every other row uses the
        // base type.
        return if (isShowAll && position == list.size) {
            // 最后一个 Item，表示 作品总数 View
            TYPE_ALL_STORY
        } else {
            super.getItemViewType(position)
        }
    }
}
