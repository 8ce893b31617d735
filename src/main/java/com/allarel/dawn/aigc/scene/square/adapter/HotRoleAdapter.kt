/*
 * Feeds a RecyclerView of QueryHomePageNpsBean items and picks one of three holders for each
 * position. Position 0 always gets FollowNoDataViewHolder. A final item flagged isLast gets
 * HotRoleFooterViewHolder. Every other item gets a HotRoleViewHolder that carries the adapter's
 * fragment. setData either replaces or appends to data, and RecyclerView's attach and detach
 * events are passed on to each holder's own methods.
 */
package com.allarel.dawn.aigc.scene.square.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.scene.square.R
import com.allarel.dawn.aigc.scene.square.databinding.GaiSquareFollowNoDataBinding
import com.allarel.dawn.aigc.scene.square.databinding.HotRoleViewHolderBinding
import com.allarel.dawn.aigc.scene.square.holder.FollowNoDataViewHolder
import com.allarel.dawn.aigc.scene.square.holder.HotRoleFooterViewHolder
import com.allarel.dawn.aigc.scene.square.holder.HotRoleViewHolder
import com.allarel.dawn.aigc.scene.square.http.QueryHomePageNpsBean

class HotRoleAdapter : RecyclerView.Adapter<BaseViewHolder<QueryHomePageNpsBean>>() {
    /**
     * Copied into each HotRoleViewHolder when it is created, so it must be set before the list
     * first lays out; holders made earlier keep the value they got.
     */
    var fragment: Fragment? = null
    val data = mutableListOf<QueryHomePageNpsBean>()

    companion object {
        const val TAG = "FollowAdapter"
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Position 0 is checked first, so even a one-item list whose item is flagged isLast yields 2,
     * not 5. Example: three items with the third flagged isLast give types 2, 1, 5.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return 2
        } else if (data.size == position + 1 && data[position].isLast == true) {
            return 5
        }
        return 1
    }

    /**
     * With isMore true, the old size is captured before the append so the insert notice starts at
     * the first new row: 10 existing plus 5 new notifies positions 10 to 14. Otherwise the list is
     * replaced and fully refreshed.
     */
    fun setData(data: List<QueryHomePageNpsBean>, isMore: Boolean = false) {
        val position = this.data.size
        if (!isMore) {
            this.data.clear()
        }
        this.data.addAll(data)
        if (isMore) {
            notifyItemRangeInserted(position, data.size)
        } else {
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<QueryHomePageNpsBean>, position: Int) {
        holder.onBind(data[position], position)
    }

    /**
     * The viewType numbers must match getItemViewType: 2 builds the no-data holder, 5 builds the
     * footer, and any other value builds a role holder.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<QueryHomePageNpsBean> {
        return when(viewType){
            2 ->{
                val binding: GaiSquareFollowNoDataBinding = GaiSquareFollowNoDataBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.gai_square_follow_no_data, parent, false)
                )
                    FollowNoDataViewHolder(binding)
            }
            5 ->{
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_list_footer, parent, false)

                HotRoleFooterViewHolder(view)
            }
            else ->{
                val binding: HotRoleViewHolderBinding = HotRoleViewHolderBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.hot_role_view_holder, parent, false)
                )
                HotRoleViewHolder(binding).apply {
                    this.fragment = this@HotRoleAdapter.fragment
                }
            }
        }


    }

    /**
     * Both lifecycle hooks call super first and then pass the event to the holder.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder<QueryHomePageNpsBean>) {
        super.onViewAttachedToWindow(holder)
        holder.onViewAttachedToWindow()
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder<QueryHomePageNpsBean>) {
        super.onViewDetachedFromWindow(holder)
        holder.onViewDetachedFromWindow()
    }
}
