/*
 * Offsets each ViewPager2 page vertically by its position times marginPx, pushing neighbouring
 * pages apart by that gap.
 */
package com.allarel.dawn.aigc.scene.square.view

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.allarel.dawn.aigc.base.utils.getDp

class MarginPageTransformer(private val marginPx: Int = 20.getDp()) : ViewPager2.PageTransformer {

    override fun transformPage(page:  View, position: Float) {
       // Position 0 is the current page; if marginPx is 60, a page at position 1 moves down 60 px
       // and one at -0.5 moves up 30 px.
       page.translationY = position * marginPx
    }
}
