/*
 * Shows a fixed list of strings as clickable text rows and reports the tapped string through the
 * onSelect callback given at construction. The list is set once for the adapter's life and may be
 * null, in which case no rows appear.
 */
package com.allarel.dawn.aigc.reward.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.reward.R

class FlowStyleAdapter(private val list: List<String>?, val context:Context,private val onSelect:(String?)->Unit) : RecyclerView.Adapter<FlowStyleAdapter.MyHolder>() {


    /**
     * A null list counts as zero items.
     */
    override fun getItemCount() = list?.size ?: 0

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.text.text = list?.get(position) ?: ""
        // The handler reads the position captured when this row was bound, not the holder's
        // current position.
        holder.text.setOnClickListener {
            val str = list?.get(position)
            onSelect(str)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        // Inflates with the constructor's context rather than the parent's.
        val view =
            LayoutInflater.from(context).inflate(R.layout.answer_chat_profile_item_radio, parent, false)
        return MyHolder(view)
    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val text: TextView = itemView.findViewById(R.id.value_view)
    }

}
