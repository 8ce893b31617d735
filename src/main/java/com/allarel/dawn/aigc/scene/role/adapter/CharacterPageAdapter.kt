/*
 * Feeds a ViewPager2 with a single page, the CharacterTxtFragment handed in by CharacterActivity;
 * the item count is one and position 0 returns that same prebuilt instance.
 */
package com.allarel.dawn.aigc.scene.role.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.allarel.dawn.aigc.scene.role.CharacterActivity
import com.allarel.dawn.aigc.scene.role.fragment.CharacterTxtFragment

class CharacterPageAdapter(
    characterTxtFragment: CharacterTxtFragment, f: CharacterActivity
) :
    FragmentStateAdapter(f) {

    private val fragments: List<Fragment> =
        listOf(characterTxtFragment)

    override fun createFragment(position: Int): Fragment {
        // Any position other than 0 throws IndexOutOfBoundsException.
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

}
