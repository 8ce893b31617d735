/*
 * Pages the extension list into groups of eight, creating each ConversationExtPageView once and
 * keeping it in a SparseArray by position. Scrolling back to a page adds the cached view to the
 * container again, and destroyItem only detaches it.
 */
package com.allarel.dawn.aigc.scene.chat.ext

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.allarel.dawn.aigc.scene.chat.entity.Conversation

internal class ConversationExtPagerAdapter(
    private val extList: List<ConversationExt>,
    private val conversation: Conversation,
    private val listener: ConversationExtPageView.OnExtViewClickListener
) : PagerAdapter() {

    private val pagers = SparseArray<ConversationExtPageView>()


    override fun getCount(): Int {
        // eight extensions per page
        return (extList.size + 8 - 1) / 8
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        var view = pagers.get(position)
        if (view == null) {
            val context = container.context
            view = ConversationExtPageView(context)
            view!!.setup(position, conversation)
            view.setOnExtViewClickListener(listener)
            // Page 1 of 9 extensions starts at 8 and ends at 16, which is clamped to 9, so the
            // page holds one entry.
            val start = position * 8
            var end =
                position * 8 + 8
            if (end > extList.size) end = extList.size
            view.updateExtViews(extList.subList(start, end))
            pagers.put(position, view)
        }
        // A cached view may still have a parent, so it is added only when it has none.
        if (view!!.parent == null) container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
