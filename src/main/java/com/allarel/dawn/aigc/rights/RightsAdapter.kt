/*
 * A RecyclerView adapter that lists Resource entries, with one RightsHolder per entry. Both
 * setData overloads rebuild the list from scratch, keep only entries whose constraintNum is not
 * zero, and then refresh every row. Each holder receives the FragmentManager and the rightType
 * value current at the moment it is created.
 */
package com.allarel.dawn.aigc.rights

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.commonbusiness.member.entity.MemberBean
import com.allarel.dawn.aigc.commonbusiness.member.entity.Resource
import com.allarel.dawn.aigc.my.member.databinding.PersonRightsGroupBinding

class RightsAdapter(val supportManager: FragmentManager) :
    RecyclerView.Adapter<RightsHolder>() {
    /**
     * Read only when a holder is created, so set it before setData; holders that already exist
     * keep the old value.
     */
    var rightType: Int = 0
    /**
     * The filtered rows; only setData changes its contents.
     */
    private val list = ArrayList<Resource>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RightsHolder {
        val binding = PersonRightsGroupBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return RightsHolder(binding, supportManager, rightType)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(listData: List<Resource>) {
        this.list.clear()
        listData.forEach {
            // Example: constraintNum values 3, 0 and 5 leave two rows, positions 0 and 1.
            if (it.constraintNum != 0) {
                this.list.add(it)
            }
        }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(bean: MemberBean) {
        // The same filtering as the list overload, applied to the bean's resourceList.
        val listData = bean.resourceList
        this.list.clear()
        listData.forEach {
            if (it.constraintNum != 0) {
                this.list.add(it)
            }
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RightsHolder, position: Int) {
        // Positions index the filtered list, not the list passed to setData.
        holder.bind(list[position])
    }

}
