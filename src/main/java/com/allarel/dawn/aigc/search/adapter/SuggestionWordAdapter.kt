/*
 * Lists search suggestion words in DefaultWordViewHolder rows. setData can put the typed key at
 * the top, and every holder also receives that key. Every holder reports clicks through one
 * SingleLiveEvent that observers read from the adapter.
 */
package com.allarel.dawn.aigc.search.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.allarel.dawn.aigc.base.livedata.SingleLiveEvent
import com.allarel.dawn.aigc.search.R
import com.allarel.dawn.aigc.search.databinding.DefaultWordViewHolderBinding
import com.allarel.dawn.aigc.search.viewholder.DefaultWordViewHolder

class SuggestionWordAdapter : RecyclerView.Adapter<DefaultWordViewHolder>() {

    companion object {
        const val TAG = "DefaultWordAdapter"
    }

    /**
     * Last key passed to setData, handed to each holder on bind.
     */
    private var key = ""
    private val data = mutableListOf<String>()

    /**
     * One event object shared by every created holder, so a click in any row arrives here.
     */
    val searchWordClickLiveData = SingleLiveEvent<String>()
    override fun getItemCount(): Int {
        return data.size
    }

    fun setData(list: MutableList<String>, key: String) {
        Log.d(TAG, "setData: key=$key")
        this.data.clear()
        // The key is put first only when suggestions exist and lack it. Key "cat" with ["cats"]
        // gives ["cat","cats"], while an empty list stays empty.
        if (list.isNotEmpty() && !list.contains(key)) {
            this.data.add(key)
        }
        this.data.addAll(list)
        this.key = key
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: DefaultWordViewHolder, position: Int) {
        // The key is set before binding, so onBindData can use the current key.
        holder.setKey(key)
        holder.onBindData(data[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DefaultWordViewHolder {
        val viewHolder =
            DefaultWordViewHolderBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.default_word_view_holder,
                    parent,
                    false
                )
            )
        return DefaultWordViewHolder(viewHolder, searchWordClickLiveData)
    }
}
