/*
 * Shows recent search words from a SettingSearchHistoryCache as a vertical list of rows, with one
 * action view that either expands the list or clears it. setup must run first: it stores the cache
 * and word-click callback, then builds the rows. Every change goes back through setViewData, which
 * rebuilds all rows from cache.get(). This includes a new search via onSearchChange, a row's
 * delete button, expanding, and confirming the clear dialog. The expand flag and the action label
 * together decide whether 3 or up to 20 rows are shown.
 */
package com.allarel.dawn.aigc.aichat.util

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.FragmentActivity
import com.allarel.dawn.aigc.aichat.databinding.SettingSearchHistoryBinding
import com.allarel.dawn.aigc.aichat.databinding.SettingSearchHistoryItemBinding
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.dialog.dialogTxtActionHor
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.base.utils.safeDismiss
import kotlin.math.min

private const val TAG = "SettingSearchHistory"

/**
 * Collapsed and expanded row limits. The cache can hold 40 words, so entries past the 20th are
 * stored but never shown.
 */
private const val MAX_SIZE = 20
private const val DEFAULT_SIZE = 3

class SettingSearchHistory @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayoutCompat(context, attrs, defStyle) {

    private val binding: SettingSearchHistoryBinding =
        SettingSearchHistoryBinding.inflate(LayoutInflater.from(context), this)

    private var onWordClick: ((word: String) -> Unit)? = null

    /**
     * Assigned only in setup. Calling onSearchChange, or triggering a click that reaches the cache
     * before setup, throws UninitializedPropertyAccessException.
     */
    private lateinit var cache: SettingSearchHistoryCache

    private val clearStr: String = context.getString(R.string.GAISearch_HistoryCell_operatenSelected)
    private val allStr: String = context.getString(R.string.GAISearch_HistoryCell_operatenNormal)

    /**
     * Reset to false whenever the list drops to DEFAULT_SIZE or fewer, and after a confirmed
     * clear.
     */
    private var expand = false

    private val itemSpace: Int = getDp(20)

    init {
        orientation = VERTICAL

        gravity = Gravity.CENTER_HORIZONTAL

        binding.actionView.doubleClick {
            onActionClick()
        }
    }

    private fun onActionClick() {
        // The label tells the state apart. Any text other than clearStr means the list is
        // collapsed, so the click expands it. clearStr means the list is expanded, so the click
        // asks to clear everything.
        val isClear = binding.actionView.text != clearStr

        if (isClear) {
            expand = true
            setViewData()
        } else {
            val dialog = dialogTxtActionHor(
                context.getString(R.string.GAISearch_History_Clean),
                context.getString(R.string.search_clear_cancel),
                context.getString(R.string.search_clear),
                {
                    safeDismiss(it, true)
                    expand = false
                    cache.clearAll()
                    setViewData()
                },
                {
                    safeDismiss(it, true)
                }
            )
            dialog.show((context as FragmentActivity).supportFragmentManager)
        }
    }

    private fun setViewData() {
        val list = cache.get()
        // An empty history hides the whole view.
        if (list.size == 0) {
            visibility = View.GONE
            return
        } else {
            visibility = VISIBLE
        }

        // Drops the previous item rows but keeps the last two children. New rows are inserted at
        // index i, so they always stay ahead of those two.
        removeViews(0, childCount - 2)

        if (list.size <= DEFAULT_SIZE) {
            expand = false
        }

        binding.actionView.visibility = if (list.size > DEFAULT_SIZE) View.VISIBLE else View.GONE
        binding.actionView.text = if (expand) clearStr else allStr

        // Example: with 5 words collapsed, min(3, 5) = 3 rows and the label is allStr. Expanded,
        // min(20, 5) = 5 rows and the label is clearStr. With 2 words the action is hidden and
        // expand is forced false.
        val showCount = min(if (expand) MAX_SIZE else DEFAULT_SIZE, list.size)

        for (i in 0 until showCount) {
            val view =
                SettingSearchHistoryItemBinding.inflate(LayoutInflater.from(context), this, false)

            val str = list[i]
            view.wordView.text = str

            view.root.doubleClick {
                onWordClick?.invoke(str)
            }

            // The tag carries this row's word, so the delete click removes exactly that entry and
            // then rebuilds the rows.
            view.clearClick.tag = str
            view.clearClick.doubleClick {
                val record = it.tag as String
                cache.remove(record)
                setViewData()
            }

            val margin = (view.signView.layoutParams as ViewGroup.MarginLayoutParams)
            // The first row's top margin is smaller by getDp(10) than the other rows'.
            margin.topMargin = if (i == 0) itemSpace - getDp(10) else itemSpace

            addView(view.root, i)
        }
    }

    fun onSearchChange(
        word: String
    ) {
        // Skips the work when the word is already the newest entry. Otherwise add moves or inserts
        // it at the front and the rows are rebuilt.
        if (word == cache.get().firstOrNull()) return

        cache.add(word)

        setViewData()
    }

    fun setup(
        cache: SettingSearchHistoryCache,
        onWordClick: (word: String) -> Unit
    ) {
        this.cache = cache
        this.onWordClick = onWordClick

        setViewData()
    }
}
