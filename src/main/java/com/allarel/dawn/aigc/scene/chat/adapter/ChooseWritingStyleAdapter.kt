/*
 * Shows a list of Element items as selectable cards, each with a title and an example line. The
 * selection is kept as a value in cur, not as a position. Each bind compares the row's value with
 * cur to set its selected state, background and title color. A click stores the new value, rebinds
 * all rows and reports the clicked element through onSelect. A null list shows no rows.
 */
package com.allarel.dawn.aigc.scene.chat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.base.utilcode.util.ResourceUtils
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.scene.chat.R
import com.allarel.dawn.aigc.scene.chat.http.Element

class ChooseWritingStyleAdapter(
    private val list: List<Element>?,
    val context: Context,
    private var cur: Int?,
    private val onSelect: (Element?) -> Unit
) : RecyclerView.Adapter<ChooseWritingStyleAdapter.MyHolder>() {

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }


    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // A row with no display text hides its title, and one with no example hides its example
        // line, so empty fields take no space.
        if (list?.get(position)?.display.isNullOrEmpty()){
            holder.title.visibility = View.GONE
        }else{
            holder.title.visibility = View.VISIBLE
            holder.title.text = list?.get(position)?.display?:""

        }
        if (list?.get(position)?.example.isNullOrEmpty()){
            holder.example.visibility = View.GONE
        }else{
            holder.example.visibility = View.VISIBLE
            holder.example.text = list?.get(position)?.example?:""
        }
        // Rows match by value, so two elements with the same value are both highlighted.
        holder.root.isSelected = cur == list?.get(position)?.value
        // 修改背景色&字体色
        if (cur == list?.get(position)?.value){
            holder.root.background = ResourceUtils.getDrawable(R.drawable.selected_item_10dp_background)
            holder.title.setTextColor(getColor(R.color.color_00d9d1))
        } else {
            holder.root.background = ResourceUtils.getDrawable(R.drawable.no_selected_item_10dp_background)
            holder.title.setTextColor(getColor(R.color.white))
        }
        // The element is kept on the view so that the click handler reads the element bound at
        // click time rather than a captured position.
        holder.root.tag = list?.get(position)


        holder.root.setOnClickListener {
            val elem = it.tag as? Element
            cur = elem?.value
            // Clicking an element whose value is -1 skips the highlight and refresh but still
            // calls onSelect. The old row stays highlighted until the next rebind, which then
            // highlights only rows whose value is -1.
            if (cur != -1) {
                holder.root.background = ResourceUtils.getDrawable(R.drawable.selected_item_10dp_background)
                // Rebinding every row is what moves the unselected background onto the row that
                // was highlighted before.
                notifyDataSetChanged()
            }
            onSelect(elem)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.new_style_item, parent, false)
        return MyHolder(view)
    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title = itemView.findViewById<TextView>(R.id.title)
        val example = itemView.findViewById<TextView>(R.id.example)
        val root = itemView.findViewById<LinearLayout>(R.id.root)
    }
}
