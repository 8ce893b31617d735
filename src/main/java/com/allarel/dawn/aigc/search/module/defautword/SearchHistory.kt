/*
 * Rebuilds its word rows on each setData call below the inflated header. The added rows are kept
 * in rows, so only those rows are removed next time. The callbacks are read when a row or action
 * is tapped, so they may be set before or after setData.
 */
package com.allarel.dawn.aigc.search.module.defautword

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.allarel.dawn.aigc.search.databinding.SearchHistoryBinding
import com.allarel.dawn.aigc.search.databinding.SearchHistoryItemBinding

/**
 * The search history on the default-word page: one row a word (tap searches it, the cross removes
 * it) under an action that clears them all. Hidden while there is no history.
 */
class SearchHistory @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val binding: SearchHistoryBinding
    private val rows = mutableListOf<View>()

    var onWordClick: ((String) -> Unit)? = null
    var onWordDelete: ((String) -> Unit)? = null
    var onClear: (() -> Unit)? = null

    init {
        orientation = VERTICAL
        // Inflating with this as the parent attaches the header as the first children, so the word
        // rows added later follow it.
        binding = SearchHistoryBinding.inflate(LayoutInflater.from(context), this)
        binding.actionView.setOnClickListener { onClear?.invoke() }
        visibility = View.GONE
    }

    fun setData(words: List<String>) {
        // Removes only the previous word rows; the header stays. An empty list leaves just the
        // header and hides the whole view.
        rows.forEach { removeView(it) }
        rows.clear()
        words.forEach { word ->
            val item = SearchHistoryItemBinding.inflate(LayoutInflater.from(context), this, false)
            item.wordView.text = word
            item.root.setOnClickListener { onWordClick?.invoke(word) }
            item.clearClick.setOnClickListener { onWordDelete?.invoke(word) }
            addView(item.root)
            rows.add(item.root)
        }
        visibility = if (words.isEmpty()) View.GONE else View.VISIBLE
    }
}
