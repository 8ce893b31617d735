/*
 * A FrameLayout that inflates the search box layout into itself at construction; the binding is
 * not kept, so no listeners or logic are attached.
 */
package com.allarel.dawn.aigc.search.module.searchbox

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.allarel.dawn.aigc.search.databinding.SearchBoxModuleBinding

class SearchEditor @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    init {
        SearchBoxModuleBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
