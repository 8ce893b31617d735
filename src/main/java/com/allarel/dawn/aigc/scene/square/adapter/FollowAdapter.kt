/*
 * Drives the follow feed list. setData either replaces the items or appends a further page. Each
 * item's view type picks a role, story, daily or footer holder, which binds itself through onBind.
 * shareSuccess bumps the stored forward count and sends a payload, so that only a daily holder's
 * share text is rewritten.
 */
package com.allarel.dawn.aigc.scene.square.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.scene.square.R
import com.allarel.dawn.aigc.scene.square.databinding.FollowDailyViewHolderBinding
import com.allarel.dawn.aigc.scene.square.databinding.FollowRoleViewHolderBinding
import com.allarel.dawn.aigc.scene.square.databinding.FollowStoryViewHolderBinding
import com.allarel.dawn.aigc.scene.square.entity.RoleFollowData
import com.allarel.dawn.aigc.scene.square.holder.BaseFollowViewHolder
import com.allarel.dawn.aigc.scene.square.holder.FollowDailyViewHolder
import com.allarel.dawn.aigc.scene.square.holder.FollowRoleViewHolder
import com.allarel.dawn.aigc.scene.square.holder.FollowStroyViewHolder
import com.allarel.dawn.aigc.scene.square.holder.FooterViewHolder

class FollowAdapter : RecyclerView.Adapter<BaseViewHolder<RoleFollowData>>() {

    companion object {
        const val TAG = "FollowAdapter"

        /**
         * Payload sent by shareSuccess; the payload variant of onBindViewHolder reads it as a
         * request to refresh only the share count.
         */
        const val UPDATE_FOLLOW_SHARE = "update_follow_share"
    }

    /**
     * Read only when role, story and daily holders are created. It must be set before the first
     * layout, because holders created earlier keep the value they got.
     */
    var fragment: Fragment? = null

    private val items = mutableListOf<RoleFollowData>()

    fun getData(): List<RoleFollowData> = items

    override fun getItemCount(): Int = items.size

    /**
     * The footer flag wins over feedType. With isLast true the type is 5; otherwise feedType 1
     * gives 1, 2 or 4 gives 2, and any other value gives 3.
     */
    override fun getItemViewType(position: Int): Int {
        if (items[position].isLast == true) {
            return 5
        }
        return when (items[position].feedType) {
            1 -> 1 // 角色
            2, 4 -> 2 // 故事
            else -> 3 // 日签
        }
    }

    /**
     * lastPosition is the old size and marks where appended items start. For example, 10 items
     * plus 5 more gives notifyItemRangeInserted(10, 5). Without isMore the list is replaced and
     * redrawn.
     */
    fun setData(data: List<RoleFollowData>, isMore: Boolean = false) {
        val lastPosition = items.size
        if (!isMore) {
            items.clear()
        }
        items.addAll(data)
        if (isMore) {
            notifyItemRangeInserted(lastPosition, data.size)
        } else notifyDataSetChanged()
    }

    // 分享成功后的修改
    fun shareSuccess(roleFollowData: RoleFollowData) {
        val position =
            items.indexOfFirst { it.dynamicInfo?.dynamicId == roleFollowData.dynamicInfo?.dynamicId }
        // Nothing changes when no item has a matching dynamicId.
        if (position == -1) return
        // A null forwardCount stays null; otherwise it goes up by one.
        items.getOrNull(position)?.forwardCount = items.getOrNull(position)?.forwardCount?.plus(1)
        notifyItemChanged(position, UPDATE_FOLLOW_SHARE)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<RoleFollowData> {
        return when (viewType) {
            1 -> {
                FollowRoleViewHolder(
                    FollowRoleViewHolderBinding.bind(
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.follow_role_view_holder, parent, false
                        )
                    )
                ).apply { this.fragment = this@FollowAdapter.fragment }
            }

            2 -> {
                FollowStroyViewHolder(
                    FollowStoryViewHolderBinding.bind(
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.follow_story_view_holder, parent, false
                        )
                    )
                ).apply { this.fragment = this@FollowAdapter.fragment }
            }

            5 -> {
                FooterViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.layout_list_footer, parent, false
                    )
                )
            }

            else -> {
                FollowDailyViewHolder(
                    FollowDailyViewHolderBinding.bind(
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.follow_daily_view_holder, parent, false
                        )
                    )
                ).apply { this.fragment = this@FollowAdapter.fragment }
            }
        }
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<RoleFollowData>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payload, the base implementation calls the two-argument onBindViewHolder, which
        // runs a full onBind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val type = payloads[0]
            when {
                type is Int -> return
                // Only daily holders react to UPDATE_FOLLOW_SHARE; for other holders the payload
                // leaves the row unchanged.
                holder is FollowDailyViewHolder -> {// 只更新 每日精选的分享数内容
                    if (type == UPDATE_FOLLOW_SHARE) holder.binding.tvShareCount.text =
                        items.getOrNull(position)?.forwardCount.toString()
                }
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<RoleFollowData>, position: Int) {
        holder.onBind(items[position], position)
    }

    /**
     * After the base handling, attach and detach are passed to the holder's own hooks.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder<RoleFollowData>) {
        super.onViewAttachedToWindow(holder)
        holder.onViewAttachedToWindow()
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder<RoleFollowData>) {
        super.onViewDetachedFromWindow(holder)
        holder.onViewDetachedFromWindow()
    }
}
