/*
 * Renders style elements as text chips inside ProfileActivity and highlights the chip whose value
 * equals cur. On a click, the "more" element leaves the selection unchanged. The custom element is
 * selected only when the activity reports a custom style, and any other element becomes selected
 * at once. Every click then finds the element matching cur and reports it, together with the
 * clicked element, through onSelect. selectCustom lets the activity force the custom selection
 * directly.
 */
package com.allarel.dawn.aigc.scene.chat.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.debounceClick
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.scene.chat.R
import com.allarel.dawn.aigc.scene.chat.http.Element
import com.allarel.dawn.aigc.scene.chat.http.STORY_STYLE_CUSTOM
import com.allarel.dawn.aigc.scene.chat.http.STORY_STYLE_MORE
import com.allarel.dawn.aigc.scene.chat.ui.ProfileActivity

private const val TAG = "FlowStyleAdapter"

class FlowStyleAdapter(
    private val list: List<Element>?,
    val context: ProfileActivity,
    private var cur: Int?,
    private val onSelect: (selected: Element, clicked: Element?) -> Unit
) : RecyclerView.Adapter<FlowStyleAdapter.MyHolder>() {

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }


    /**
     * Skips the hasCustomStyle check and does not call onSelect.
     */
    fun selectCustom() {
        cur = STORY_STYLE_CUSTOM
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.text.text = list?.get(position)?.display ?: ""
        holder.text.isSelected = cur == list?.get(position)?.value
        if (cur == list?.get(position)?.value) {
            holder.text.setTextColor(getColor(R.color.color_00efe3))
        } else {
            holder.text.setTextColor(getColor(R.color.color_DCDCDC))
        }
        // The element is stored on the view so the click handler knows which element was tapped.
        holder.text.tag = list?.get(position)

        holder.text.debounceClick {
            val elem = it.tag as? Element
            if (elem?.value != STORY_STYLE_MORE) {
                if (elem?.value == STORY_STYLE_CUSTOM) {
                    // Without custom content, clicking the custom chip leaves cur as it was.
                    if (context.hasCustomStyle()) {
                        cur = STORY_STYLE_CUSTOM

                        Logger.d(TAG, "onBindViewHolder: select, cur = -1")
                        holder.text.setTextColor(getColor(R.color.color_00efe3))
                        // The rebind queued next resets both color and selected state from cur, so
                        // these immediate changes last only until it runs.
                        holder.text.isSelected = !holder.text.isSelected
                        notifyDataSetChanged()
                    } else {
                        Logger.d(TAG, "onBindViewHolder: custom and no content ")
                    }
                } else {
                    cur = elem?.value
                    Logger.d(TAG, "onBindViewHolder: select, cur = $cur")
                    holder.text.setTextColor(getColor(R.color.color_00efe3))
                    holder.text.isSelected = !holder.text.isSelected
                    notifyDataSetChanged()
                }
            } else {
                Logger.d(TAG, "onBindViewHolder: more")
            }

            // The current selection is reported even when the click changed nothing. For example,
            // tapping "more" reports the existing selection plus the "more" element. If cur
            // matches no element, onSelect is not called.
            val select = list?.firstOrNull { it.value == cur }
            if (select != null) {
                onSelect(select, elem)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): MyHolder {
        // Inflates with the activity as the layout context.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.new_chat_profile_item_radio, parent, false)
        return MyHolder(view)
    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val text: TextView = itemView.findViewById(R.id.value_view)
    }
}
