/*
 * Lists Resource items in right_value_view_holder rows, binding each by position and passing
 * roleRightListener into every RightValueViewHolder it creates. Callers fill data directly and
 * notify the adapter themselves.
 */
package com.allarel.dawn.aigc.my.member.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.commonbusiness.member.entity.Resource
import com.allarel.dawn.aigc.my.member.R
import com.allarel.dawn.aigc.my.member.viewholder.RightValueViewHolder

class RoleValueAdapter : RecyclerView.Adapter<RightValueViewHolder>() {

    val data = mutableListOf<Resource>()
    var roleRightListener: ((Int) -> Unit)? = null
    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: RightValueViewHolder, position: Int) {
        if (data.size > position) {
            holder.onBind(data[position], position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RightValueViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.right_value_view_holder, parent, false)
        // The listener is copied when a holder is made, so holders created before
        // roleRightListener is assigned or changed keep the earlier value.
        return RightValueViewHolder(view).apply { this.roleRightListener=this@RoleValueAdapter.roleRightListener }
    }

}
