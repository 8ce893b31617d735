package com.allarel.dawn.aigc.aichat.ext

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

class ConversationExtPagerAdapter(private val extList: List<ConversationExt>,private val listener : ConversationExtPageView.OnExtViewClickListener) : PagerAdapter()  {

    private val pagers = SparseArray<ConversationExtPageView?>()

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    // 每页 4 个扩展项
    override fun getCount(): Int {
        // Ceiling division, so 5 extensions give 2 pages and 0 extensions give 0 pages.
        return (extList.size + (4 - 1)) / 4
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Pages are cached by position, so each is built only once; a cached page that
        // destroyItem took out of the container is added back.
        var pager = pagers[position]
        if (pager == null) {
            val context = container.context
            pager = ConversationExtPageView(context)
            pager.setup(position)
            pager.onExtViewClickListener = listener
            // Page p shows indices p*4 up to min((p+1)*4, size). For example, with 6 extensions
            // page 1 gets 4 and 5.
            pager.updateExtViews(extList.subList(position  * 4
                , if (((position  + 1) * 4) > extList.size) extList.size  else ((position  + 1) * 4)))
            pagers.put(position, pager)
        }
        if (pager.parent == null) container.addView(pager)
        return pager
    }

}
