/*
 * Shows a list of plain strings, one DefaultWordViewHolder per entry, and gives every holder the
 * same searchWordClickLiveData, so clicks from any row reach one observable event source.
 */
package com.allarel.dawn.aigc.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.allarel.dawn.aigc.base.livedata.SingleLiveEvent
import com.allarel.dawn.aigc.base.recyclerview.BaseViewHolder
import com.allarel.dawn.aigc.search.R
import com.allarel.dawn.aigc.search.databinding.DefaultWordViewHolderBinding
import com.allarel.dawn.aigc.search.viewholder.DefaultWordViewHolder

class DefaultWordAdapter : RecyclerView.Adapter<BaseViewHolder<String>>() {

    companion object {
        const val TAG = "DefaultWordAdapter"
    }

    /**
     * This list is public and mutable, and nothing here calls notify, so code that swaps or edits
     * it must notify the adapter itself.
     */
    var data: MutableList<String> = mutableListOf()

    val searchWordClickLiveData: SingleLiveEvent<String> = SingleLiveEvent()

    override fun getItemCount(): Int = data.size


    override fun onBindViewHolder(holder: BaseViewHolder<String>, position: Int) {
        holder.onBindData(data[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<String> {
        // The view is inflated with attachToRoot false so RecyclerView can add it itself, and the
        // binding is then attached to that view.
        val binding = DefaultWordViewHolderBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.default_word_view_holder, parent, false)
        )
        return DefaultWordViewHolder(binding, searchWordClickLiveData)
    }
}
