/*
 * Shows a nullable list of nullable strings as plain text labels, one per row.
 */
package com.allarel.dawn.aigc.scene.adventure.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.scene.adventure.R

class StoryFlowStyleAdapter(
    private val list: List<String?>?, private val context: Context
) : RecyclerView.Adapter<StoryFlowStyleAdapter.MyHolder>() {

    override fun getItemCount(): Int {
        // A null list counts as empty, and onBindViewHolder binds a null or missing entry as an
        // empty string, so neither case throws.
        return list?.size ?: 0
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.text.text = list?.getOrNull(position) ?: ""
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        // Inflates with the context given to the constructor, not the parent's.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.story_stencil_flow_item, parent, false)
        return MyHolder(view)
    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val text: TextView = itemView.findViewById(R.id.label_value_view)
    }
}
