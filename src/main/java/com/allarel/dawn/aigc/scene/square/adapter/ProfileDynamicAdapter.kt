/*
 * Shows a profile's Content feed as SqDailyItemBinding rows held by ProfileDailyHolder, all of one
 * view type. setData replaces the list and addData appends to it, and both store isEnd, which is
 * passed to each bind together with isLock. After a share, comment or like succeeds, the matching
 * row is found by id and its count is changed in place. A payload string is then posted, so the
 * payload overload of onBindViewHolder redraws only that count instead of rebinding the whole row.
 */
package com.allarel.dawn.aigc.scene.square.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.scene.square.databinding.SqDailyItemBinding
import com.allarel.dawn.aigc.square.Content

class ProfileDynamicAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Handed to each holder right after it is created; holders made before this is set keep
     * whatever value it had then.
     */
    var fragmentManager: FragmentManager? = null

    private var isEnd: Boolean = false
    /**
     * Passed into each ProfileDailyHolder's constructor, so setOnVideoClickListener must run
     * before the first rows are created for every holder to receive it.
     */
    private var interactiveClickListener: InteractiveClickListener? = null

    val list: MutableList<Content> = mutableListOf()

    // 局部刷新使用的 payload
    private val UPDATE_SHARE = "update_share"
    /**
     * These strings are compared with == in the payload bind, so each notifyItemChanged call must
     * pass exactly one of them.
     */
    private val UPDATE_COMMENT = "update_comment"
    private val UPDATE_LIKE = "update_like"

    // 锁定状态
    var isLock: Boolean = false

    @SuppressLint("NotifyDataSetChanged")
    fun setData(stories: List<Content>, isEnd: Boolean) {
        this.isEnd = isEnd
        list.clear()
        list.addAll(stories)
        notifyDataSetChanged()
    }

    /**
     * favoriteCount is only decremented while it is above 0: 3 becomes 2, but 0 or a null count
     * stays as it is. favorite is cleared in every case.
     */
    fun cancelLikeSuccess(content: Content) {
        val index = list.indexOfFirst { it.id == content.id }
        if (index == -1) return
        val favoriteCount = list.getOrNull(index)?.favoriteCount ?: 0
        if (favoriteCount > 0) {
            list.getOrNull(index)?.favoriteCount = favoriteCount - 1
        }
        list.getOrNull(index)?.favorite = false
        notifyItemChanged(index, UPDATE_LIKE)
    }


    /**
     * isEnd is updated here, but only rows bound after this call receive the new value; rows
     * already shown are not notified.
     */
    fun addData(stories: List<Content>, isEnd: Boolean) {
        this.isEnd = isEnd
        val start = list.size
        list.addAll(stories)
        notifyItemRangeInserted(start, stories.size)
    }


    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemId(position: Int): Long {
        return list[position].id
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        // An empty payload list means a full bind, which the base class routes to the two-argument
        // onBindViewHolder. Only the first payload is examined. An Int payload is ignored, and a
        // matching string updates just one count view. Unknown strings, and holders of any other
        // type, are left untouched.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val payload = payloads[0]
            // 针对部分字段更新的处理
            when (payload) {
                is Int -> {
                    // Int 类型的 payload 不做处理
                }

                else -> {
                    if (holder is ProfileDailyHolder) {
                        // shareCount
                        if (payload == UPDATE_SHARE) {
                            holder.binding.teDailyShare.text = list.getOrNull(position)?.shareCount.toString()
                            return
                        }
                        // commentCount
                        if (payload == UPDATE_COMMENT) {
                            holder.binding.teDailyComment.text = list.getOrNull(position)?.commentCount.toString()
                            return
                        }

                        // likeCount
                        if (payload == UPDATE_LIKE) {
                            // UPDATE_LIKE also refreshes the holder's like state through
                            // updateLikeStatus, not only the count text.
                            list.getOrNull(position)?.let {
                                holder.binding.teDailyLike.text = it.favoriteCount.toString()
                                holder.updateLikeStatus(it)
                            }
                        }
                    }

                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: SqDailyItemBinding =
            SqDailyItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProfileDailyHolder(
            binding,
            parent.context,
            interactiveClickListener
        ).apply {
            this.fragmentManager = this@ProfileDynamicAdapter.fragmentManager
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ProfileDailyHolder -> {
                holder.bind(list, position, isEnd, isLock)
            }
        }
    }

    fun setOnVideoClickListener(interactiveClickListener: InteractiveClickListener) {
        this.interactiveClickListener = interactiveClickListener
    }

    interface InteractiveClickListener {
        fun onVideoClick(contentUri: String, content: Content)
        fun onPreViewClick(images: List<String>, content: Content, position: Int = 0)
        fun onLikeClick(content: Content)
        fun onCancelLikeClick(content: Content)
        fun onShareClick(content: Content)
    }

    /**
     * A null shareCount stays null, but the row is still notified. Example: a shareCount of 4
     * becomes 5, and only the share text is redrawn.
     */
    fun shareSuccess(content: Content) {
        val index = list.indexOfFirst { it.id == content.id }
        if (index == -1) return
        list.getOrNull(index)?.shareCount?.plus(1)?.let {
            list.getOrNull(index)?.shareCount = it
        }
        notifyItemChanged(index, UPDATE_SHARE)
    }

    fun sendCommentSuccess(content: Content) {
        val index = list.indexOfFirst { it.id == content.id }
        if (index == -1) return
        list.getOrNull(index)?.commentCount?.plus(1)?.let {
            list.getOrNull(index)?.commentCount = it
        }
        notifyItemChanged(index, UPDATE_COMMENT)
    }

    /**
     * Unlike cancelLikeSuccess, a null favoriteCount stays null here and there is no bound check:
     * 7 becomes 8, and favorite is set to true.
     */
    fun sendLikeSuccess(content: Content) {
        val index = list.indexOfFirst { it.id == content.id }
        if (index == -1) return
        val favoriteCount = list.getOrNull(index)?.favoriteCount
        list.getOrNull(index)?.favoriteCount = favoriteCount?.plus(1)
        list.getOrNull(index)?.favorite = true
        notifyItemChanged(index, UPDATE_LIKE)
    }

    //获取列表中所有的dynamicId
    fun getAllDataIds(): List<String>? {
        // Returns null for an empty list, but returns an empty list when every entry's dynamicId
        // is null or empty, so callers must handle both results.
        return if (list.isNotEmpty()) {
            val dynamicIds = mutableListOf<String>()
            for (content in list) {
                if (!content.dynamicId.isNullOrEmpty()) {
                    dynamicIds.add(content.dynamicId!!)
                }
            }
            dynamicIds
        } else {
            null
        }
    }

}
