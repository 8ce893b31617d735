/*
 * Lists the roles the user has created in a RecyclerView, with a second row type for items flagged
 * isEnd. setDataList either replaces the list or appends a page to it. addConnectSize and
 * changeFollowSize change the counters of the first bean whose npcId matches, in place, and
 * refresh only that row. Normal rows get a RoleViewHolder that is given the adapter, the data list
 * and the fragmentManager when it is created, so fragmentManager should be set before rows are
 * first laid out.
 */
package com.allarel.dawn.aigc.personal.adapter

import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.personal.R
import com.allarel.dawn.aigc.personal.databinding.MyRoleViewHolderBinding
import com.allarel.dawn.aigc.personal.databinding.WorksNoDataViewHolderBinding
import com.allarel.dawn.aigc.personal.viewholder.RoleNoDataViewHolder
import com.allarel.dawn.aigc.personal.viewholder.RoleViewHolder
import com.allarel.dawn.aigc.role.CreateRoleBean

open class MyCreateRoleListAdapter : RecyclerView.Adapter<BaseViewHolder<CreateRoleBean>>() {

    /**
     * This is copied into each RoleViewHolder only when the holder is created, so setting it later
     * does not reach holders that already exist.
     */
    var fragmentManager: FragmentManager? = null
    var isHome: Boolean = false
    var data: MutableList<CreateRoleBean> = mutableListOf()

    /**
     * 增加连接数
     */
    fun addConnectSize(npcId: String) {
        val size = data.size
        // Only the first bean with a matching npcId is incremented, and the loop stops there. If
        // no bean matches, nothing changes and nothing is notified.
        for (i in 0 until size) {
            val bean = data[i]
            if (bean.npcId == npcId) {
                bean.connectCount++
                notifyItemChanged(i)
                break
            }
        }
    }

    /**
     * 修改或增加关注数
     */
    fun changeFollowSize(operateType : String , npcId: String) {
        val size = data.size
        for (i in 0 until size) {
            val bean = data[i]
            if (bean.npcId == npcId) {
                // Any operateType other than ADD or REDUCE leaves the counts unchanged but still
                // refreshes the matched row.
                if (operateType == ADD){
                    bean.followCount++
                }else if (operateType == REDUCE){
                    // The follow count never goes below zero, so a REDUCE on a count of 0 leaves
                    // it at 0.
                    if (bean.followCount>0){
                        bean.followCount--
                    }
                }
                notifyItemChanged(i)
                break
            }
        }
    }

    override fun getItemCount(): Int = data.size

    override fun getItemViewType(position: Int): Int {
        Log.d(TAG, "getItemViewType() = $position")
        return if (data.size == 0){
            NORMAL_TYPE
        }else{
            // An item flagged isEnd is drawn with the no-data layout. getOrNull makes an
            // out-of-range position fall back to NORMAL_TYPE instead of throwing.
            if (data.getOrNull(position)?.isEnd == true){
                NO_DATA_TYPE
            }else{
                NORMAL_TYPE
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setDataList(list: List<CreateRoleBean>, more: Boolean = false) {
        if (!more){
            data.clear()
            data.addAll(list)
            notifyDataSetChanged()
        } else {
            // When appending, only the new range is announced. For example, with 10 existing rows
            // and 5 new ones, positions 10 to 14 are reported as inserted.
            val oldSize = data.size
            data.addAll(list)
            notifyItemRangeInserted(oldSize,list.size)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<CreateRoleBean>, position: Int) {
        // When the list is empty, binding is skipped and the holder keeps its previous content.
        if (data.size > 0) {
            holder.onBind(data[position] , position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<CreateRoleBean> {
        Log.d(TAG, "onCreateViewHolder()")
        return when (viewType) {
            NO_DATA_TYPE -> {
                val binding = WorksNoDataViewHolderBinding.bind(
                    (LayoutInflater.from(parent.context).inflate(
                        R.layout.works_no_data_view_holder,
                        parent,
                        false
                    ))
                )
                RoleNoDataViewHolder(binding)
            }
            else -> {
                val binding = MyRoleViewHolderBinding.bind(
                    (LayoutInflater.from(parent.context).inflate(
                        R.layout.my_role_view_holder,
                        parent,
                        false
                    ))
                )
                // The holder receives the adapter itself and the adapter's data list when it is
                // created.
                RoleViewHolder(binding , this).apply {
                    setMediaList(this@MyCreateRoleListAdapter.data)
                    fragmentManager = this@MyCreateRoleListAdapter.fragmentManager
                }
            }
        }
    }

    companion object {
        private const val TAG = "MyCreateRoleListAdapter"
        const val NORMAL_TYPE = 1
        const val NO_DATA_TYPE = 2
        const val ADD = "add"
        const val REDUCE = "reduce"
    }
}
