/*
 * Single-select grid of Element options, where cur holds the selected value. A tap stores the
 * tapped element's value in cur, redraws every row so only matching rows look selected, and then
 * reports the element to onSelect.
 */
package com.allarel.dawn.aigc.scene.chat.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.scene.chat.R
import com.allarel.dawn.aigc.scene.chat.databinding.ChatProfileItemRadioBinding
import com.allarel.dawn.aigc.scene.chat.http.Element

class ProfileGridAdapter(
    private val list: List<Element>,
    private var cur: Int?,
    private val onSelect:(Element?)->Unit): RecyclerView.Adapter<ProfileGridAdapter.GridHolder>() {
    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(
        holder: GridHolder,
        position: Int
    ) {
        holder.bind(list.get(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GridHolder {
        val itemBinding = ChatProfileItemRadioBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GridHolder(itemBinding)
    }


    @SuppressLint("NotifyDataSetChanged")
    inner class GridHolder(val binding: ChatProfileItemRadioBinding) : RecyclerView.ViewHolder(binding.valueView) {
        init {
            binding.valueView.setOnClickListener {
                // This toggle is overwritten by the rebind that follows, so tapping the selected
                // item leaves it selected.
                binding.valueView.isSelected = !binding.valueView.isSelected
                val tag = it.tag as? Element
                // A missing tag sets cur to null, which clears every row and reports null.
                cur = tag?.value
                notifyDataSetChanged()
                onSelect.invoke(tag)
            }
        }
        fun bind(value: Element) {
            // Rows match by value, so elements that share a value highlight together.
            binding.valueView.isSelected = cur == value.value
            binding.valueView.text = value.display
            binding.valueView.tag = value
            if (cur == value.value) {
                binding.valueView.setTextColor(getColor(R.color.color_00efe3))
            } else {
                binding.valueView.setTextColor(getColor(R.color.color_DCDCDC))
            }
        }
    }
}
