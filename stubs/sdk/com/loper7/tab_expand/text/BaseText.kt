// Stand-in for the tab_expand library's text style for TabLayout tabs (not served by the registry): size and weight of normal and selected tab titles.
package com.loper7.tab_expand.text

import android.graphics.Typeface
import android.util.TypedValue
import android.widget.TextView
import com.google.android.material.tabs.TabLayout

open class BaseText {
    private var tabLayout: TabLayout? = null
    private var normalSize = 14f
    private var selectSize = 14f
    private var normalBold = false
    private var selectBold = true

    fun bindTabLayout(tabLayout: TabLayout) {
        this.tabLayout = tabLayout
    }

    fun setNormalTextSize_2(size: Float): BaseText = apply { normalSize = size }
    fun setSelectTextSize_2(size: Float): BaseText = apply { selectSize = size }
    fun setNormalTextBold_2(bold: Boolean): BaseText = apply { normalBold = bold }
    fun setSelectTextBold_2(bold: Boolean): BaseText = apply { selectBold = bold }

    /** Styles every tab now and again whenever the selection changes. */
    fun bind() {
        val layout = tabLayout ?: return
        for (i in 0 until layout.tabCount) style(layout.getTabAt(i), i == layout.selectedTabPosition)
        layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) = style(tab, true)
            override fun onTabUnselected(tab: TabLayout.Tab?) = style(tab, false)
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    private fun style(tab: TabLayout.Tab?, selected: Boolean) {
        val view = tab?.view ?: return
        for (i in 0 until view.childCount) {
            val text = view.getChildAt(i) as? TextView ?: continue
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (selected) selectSize else normalSize)
            text.typeface = if (if (selected) selectBold else normalBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
    }
}
