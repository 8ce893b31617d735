/*
 * Feeds a ViewPager with pages that each show a consecutive slice of up to EXT_PER_PAGE
 * extensions, all sharing one click listener. Each position's page view is built once and cached;
 * destroyItem only detaches it from the container, and a later instantiateItem reuses the cached
 * view. The page object is the view itself.
 */
package com.allarel.dawn.aigc.aiedit.ext

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.allarel.dawn.aigc.aiedit.entity.Conversation

class ConversationExtPagerAdapter(
    private val extList: List<ConversationExt>, private val conversation: Conversation,
    private val listener: ConversationExtPageView.OnExtViewClickListener
) : PagerAdapter() {

    /**
     * Never cleared, so every page built stays in memory for the adapter's life.
     */
    private val pagers = SparseArray<ConversationExtPageView>()

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    /**
     * This is ceiling division: 5 exts give (5 + 3) / 4 = 2 pages, and 0 exts give 0 pages.
     */
    override fun getCount(): Int = (extList.size + ConversationExtPageView.EXT_PER_PAGE - 1) / ConversationExtPageView.EXT_PER_PAGE

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        var view = pagers.get(position)
        if (view == null) {
            view = ConversationExtPageView(container.context).apply {
                setup(position, conversation)
                setOnExtViewClickListener(listener)
                // The end index is clamped to the list size. With 7 exts, page 1 gets subList(4,
                // 7), which is three slots.
                updateExtViews(extList.subList(position * ConversationExtPageView.EXT_PER_PAGE,
                    if ((position + 1) * ConversationExtPageView.EXT_PER_PAGE > extList.size) extList.size
                    else (position + 1) *
                            ConversationExtPageView.EXT_PER_PAGE))
            }
            pagers.put(position, view)
        }
        // A cached page may still be attached, and adding a view that already has a parent throws,
        // so it is added only when detached.
        if (view.parent == null) container.addView(view)
        return view
    }
}
