/*
 * Supplies a fixed pair of pages to a ViewPager2. Position 1 creates an EmailLoginFragment, and
 * any other position creates an empty plain Fragment.
 */
package com.allarel.dawn.aigc.login.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.allarel.dawn.aigc.login.fragment.EmailLoginFragment

class PhoneEmailViewPager(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        // Position 0 falls to the else branch, and so does any position outside 0..1.
        return when(position){
            1->EmailLoginFragment()
            else ->Fragment()
        }
    }

    private val titles = mutableListOf<String>()
    fun getPagerTitle(position: Int): CharSequence = titles[position]
}
