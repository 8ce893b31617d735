/*
 * Pages a ViewPager2 through a fixed list of fragments; createFragment returns the prebuilt
 * instance at each position rather than a new one.
 */
package com.allarel.dawn.aigc.topic.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class TopicTabAdapter(fm: Fragment, private val framents: List<Fragment>) : FragmentStateAdapter(fm) {


    fun getFraments(): List<Fragment> {
        return framents
    }

    override fun createFragment(position: Int): Fragment {
        return framents[position]
    }

    override fun getItemCount(): Int {
        return framents.size
    }
}
