/*
 * Shows a list of titled entries in a drawer, highlights the one at currentIndex, and passes the
 * tapped entry's integer to onClick.
 */
package com.allarel.dawn.aigc.scene.adventure.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.scene.adventure.R

/**
 * Each Pair holds the title to show first and the value to report second; currentIndex is a list
 * position, not one of those values.
 */
class ChapterDrawerAdapter(
    private val list: List<Pair<String, Int>>,
    private val currentIndex: Int,
    private val onClick: (Int) -> Unit
) :
    RecyclerView.Adapter<ChapterDrawerAdapter.VH>() {

    inner class VH(view: View) : RecyclerView.ViewHolder(view) {
        val tv: TextView = view.findViewById(R.id.text1)

        init {
            view.setOnClickListener {
                var type = list[adapterPosition].second
                // Whatever the first entry stores, tapping it reports 1; with list
                // [("A",7),("B",4)], the two taps report 1 and 4.
                if (adapterPosition == 0){
                    // 第一项固定回调 1
                    type = 1
                }

                onClick(type)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adventure_right_list_story, parent, false)
        return VH(view)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.tv.text = "· ${list[position].first}"
        holder.tv.textSize = 14f
        // Both branches set the color and the marker, so a recycled row never keeps a highlight
        // from its last position.
        holder.tv.setTextColor(
            if (position == currentIndex) getColor(R.color.color_00D9D1) else getColor(R.color.color_DCDCDC)
        )

        holder.itemView.findViewById<View>(R.id.view).run {
            visibility = if (position == currentIndex) View.VISIBLE else View.GONE
        }
    }
}
