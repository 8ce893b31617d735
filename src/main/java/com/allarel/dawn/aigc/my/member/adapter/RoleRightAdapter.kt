/*
 * Lists Resource items with a single row layout, role_right_viewholder, giving each
 * RoleRightViewHolder the adapter's fragment, which may be null. Callers fill data directly and
 * must notify the adapter themselves. onBindViewHolder skips any position beyond the current list
 * size.
 */
package com.allarel.dawn.aigc.my.member.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.commonbusiness.member.entity.Resource
import com.allarel.dawn.aigc.my.member.R
import com.allarel.dawn.aigc.my.member.viewholder.RoleRightViewHolder

class RoleRightAdapter(val fragment: Fragment?):  RecyclerView.Adapter<RoleRightViewHolder>(){


    val data = mutableListOf<Resource>()
    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: RoleRightViewHolder, position: Int) {
        if (data.size > position) {
            holder.onBind(data[position], position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoleRightViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.role_right_viewholder, parent, false)
       // The fragment is set on each holder once, at creation.
       return RoleRightViewHolder(view).apply { this.fragment = this@RoleRightAdapter.fragment }

    }
}
