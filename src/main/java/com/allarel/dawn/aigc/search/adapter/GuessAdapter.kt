/*
 * Lists guess words as clickable text rows and paints the first two in a highlight color when the
 * caller asks for it. setData replaces the words and the highlight flag together and redraws every
 * row, because each row's color depends on both. Each Holder registers its click handler once, in
 * init. On a click it reads back the word that bind stored in the view's tag and passes it, with
 * the position, to the callback from setOnOnItemClick.
 */
package com.allarel.dawn.aigc.search.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.search.R
import com.allarel.dawn.aigc.search.databinding.SearchGuessItemBinding

class GuessAdapter(private val context: Context) : RecyclerView.Adapter<GuessAdapter.Holder>() {
    private val data = mutableListOf<String>()
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * This is null until setOnOnItemClick runs, so clicks before then are ignored.
     */
    private var onItemClick: ((deskName: String, position: Int) -> Unit)? = null
    private var hasHighlight = false

    override fun getItemCount(): Int = data.size

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<String>, hasHighlight: Boolean) {
        this.data.clear()
        this.data.addAll(list)
        this.hasHighlight = hasHighlight
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(data[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(SearchGuessItemBinding.inflate(inflater, parent, false))
    }

    fun setOnOnItemClick(onItemClick: (keyword: String, index: Int) -> Unit) {
        this.onItemClick = onItemClick
    }

    inner class Holder(val binding: SearchGuessItemBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.doubleClick { v ->
                onItemClick?.invoke(v.tag as String, position)
            }
        }

        fun bind(data: String, position: Int) {
            binding.root.tag = data
            binding.root.text = data
            // With hasHighlight true, positions 0 and 1 get the high color and position 2 gets the
            // normal one. With it false, every row is normal.
            val color = if (position < 2 && hasHighlight) context.getColor(R.color.search_guess_high)
            else context.getColor(R.color.search_guess_normal)
            binding.root.setTextColor(color)
        }
    }
}
