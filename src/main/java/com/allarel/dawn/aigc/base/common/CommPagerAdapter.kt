/*
 * Serves a fixed list of fragments, plus optional titles, to a ViewPager, indexing both by page
 * position.
 */
package com.allarel.dawn.aigc.base.common

import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class CommPagerAdapter(
    fm: FragmentManager?,
    private val items: ArrayList<out Fragment>,
    private val mTitles: Array<String?>? = null
) :
    FragmentStatePagerAdapter(fm!!) {
    override fun getPageTitle(position: Int): CharSequence {
        return mTitles?.get(position) ?: ""
    }

    /**
     * Returning null hands no saved page state back to the pager for restoring.
     */
    override fun saveState(): Parcelable? {
        return null
    }

    override fun getItem(position: Int): Fragment {
        return items[position]
    }

    override fun getCount(): Int {
        return if (items.size == 0) 0 else items.size
    }

    /**
     * Reporting POSITION_NONE for every page makes notifyDataSetChanged rebuild all pages.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
