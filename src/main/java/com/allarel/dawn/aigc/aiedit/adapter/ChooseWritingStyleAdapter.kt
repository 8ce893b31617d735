/*
 * Shows writing style elements as selectable cards and reports a tap through onSelect. cur holds
 * the value of the chosen element; each bind compares it with the row's value to pick the
 * highlighted or plain background and title colour. A tap stores the tapped element's value in
 * cur, redraws all rows unless that value is -1, and then passes the element to onSelect. A null
 * list shows no rows.
 */
package com.allarel.dawn.aigc.aiedit.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.aiedit.R
import com.allarel.dawn.aigc.aiedit.http.Element
import com.allarel.dawn.aigc.base.utilcode.util.ResourceUtils
import com.allarel.dawn.aigc.base.utils.getColor

class ChooseWritingStyleAdapter(
    private val list: List<Element>?,
    val context: Context,
    private var cur: Int?,
    private val onSelect: ((Element?) -> Unit)
) : RecyclerView.Adapter<ChooseWritingStyleAdapter.MyHolder>() {
    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById<TextView>(R.id.title)
        val example: TextView = itemView.findViewById<TextView>(R.id.example)
        val root: LinearLayout = itemView.findViewById<LinearLayout>(R.id.root)
    }

    override fun getItemCount() = list?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.aiedit_new_style_item, parent, false)
        return MyHolder(view)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // Title and example are each hidden when their text is null or empty and shown again
        // otherwise, since holders are reused across rows.
        if (list?.get(position)?.display.isNullOrEmpty()) {
            holder.title.visibility = View.GONE
        } else {
            holder.title.visibility = View.VISIBLE
            holder.title.text = list?.get(position)?.display ?: ""
        }

        val example = list?.get(position)?.example
        if (example.isNullOrEmpty()) {
            holder.example.visibility = View.GONE
        } else {
            holder.example.visibility = View.VISIBLE
            holder.example.text = example
        }
        holder.root.isSelected = cur == list?.get(position)?.value

        if (cur == list?.get(position)?.value) {
            holder.root.background = ResourceUtils.getDrawable(
                R.drawable.aiedit_selected_item_10dp_background
            )
            holder.title.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.color_00D9D1))

        } else {
            holder.root.background = ResourceUtils.getDrawable(
                R.drawable.aiedit_no_selected_item_10dp_background
            )
            holder.title.setTextColor(getColor(R.color.white))

        }
        // The element is kept in the tag so the click reads the element bound last, not a position
        // captured at bind time.
        holder.root.tag = list?.get(position)
        holder.root.setOnClickListener {
            val element = it.tag as? Element
            this.cur = element?.value
            // For value -1 cur still changes but no row is redrawn, so the current highlights stay
            // until the next bind; onSelect runs either way, with null if the tag is not an
            // Element.
            if (element?.value != -1) {
                holder.root.background = ResourceUtils.getDrawable(R.drawable.aiedit_selected_item_10dp_background)
                notifyDataSetChanged()
            }
            onSelect.invoke(element)
        }
    }
}
