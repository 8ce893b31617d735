/*
 * Shows a list of Element styles as selectable cards and reports taps through onSelect. The
 * selected card is the one whose value equals cur. Binding gives that card the selected background
 * and highlight title color, and gives the other cards the plain background and a white title. A
 * tap stores the tapped element's value in cur and, unless that value is -1, redraws the whole
 * list so the highlight moves.
 */
package com.allarel.dawn.aigc.aichat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.aichat.R
import com.allarel.dawn.aigc.aichat.http.Element
import com.allarel.dawn.aigc.base.utilcode.util.ResourceUtils
import com.allarel.dawn.aigc.base.utils.getColor

//new选择的style
class ChooseWritingStyleAdapter(private val list: List<Element>?, val context: Context, private var cur: Int?,private val onSelect:(select:Element?)->Unit) : RecyclerView.Adapter<ChooseWritingStyleAdapter.MyHolder>() {
    override fun getItemCount(): Int {
        // A null list shows no rows.
        return list?.size ?: 0
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // An empty or null display hides the title view instead of leaving a blank line; the
        // example text below is treated the same way.
        if(list?.get(position)?.display.isNullOrEmpty()){
            holder.title.visibility = View.GONE
        }else{
            holder.title.visibility = View.VISIBLE
            holder.title.text = list?.get(position)?.display ?: ""
        }

        if(list?.get(position)?.example.isNullOrEmpty()){
            holder.example.visibility = View.GONE
        }else{
            holder.example.visibility = View.VISIBLE
            holder.example.text = list?.get(position)?.example ?: ""
        }

        holder.root.isSelected = (cur == list?.get(position)?.value)

        // The background and color are set on both branches because recycled views keep whatever
        // style they last had.
        if(cur == list?.get(position)?.value){
            holder.root.background = ResourceUtils.getDrawable(R.drawable.ai_chatbot_selected_item_10dp_background)
            holder.title.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.color_00D9D1))
        }else{
            holder.root.background = ResourceUtils.getDrawable(R.drawable.ai_chatbot_no_selected_item_10dp_background)
            holder.title.setTextColor(getColor(R.color.white))
        }

        // The bound element is stored on the view so the click handler reads the item shown at tap
        // time, not a captured position.
        holder.root.tag = list?.get(position)

        holder.root.setOnClickListener { view ->
            val item = view.tag as? Element
            val value = item?.value
            // cur is updated even when the value is -1, so on the next bind no card matches unless
            // one has value -1.
            cur = value
            // When the value is -1 the list is not redrawn.
            if (value != -1) {
                holder.root.background =
                    ResourceUtils.getDrawable(R.drawable.ai_chatbot_selected_item_10dp_background)
                notifyDataSetChanged()
            }
            // This runs on every tap, including -1 and a null item when the tag is not an Element.
            onSelect.invoke(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        var view =
            LayoutInflater.from(context).inflate(R.layout.ai_chatbot_new_style_item, parent, false)
        return MyHolder(view)
    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * These views are looked up once per holder and reused on every bind.
         */
        val title: TextView = itemView.findViewById(R.id.title)
        val example: TextView = itemView.findViewById(R.id.example)
        val root: LinearLayout = itemView.findViewById(R.id.root)
    }
}
