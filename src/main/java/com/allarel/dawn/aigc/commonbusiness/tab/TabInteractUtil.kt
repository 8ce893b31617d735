/*
 * Keeps two click flags that a call sets and a task posted to the given view resets 500 ms later.
 */
package com.allarel.dawn.aigc.commonbusiness.tab

import android.view.View

object TabInteractUtil {

    var isRecommedClick = false
        private set

    var isTabClick = false
        private set

    fun setRecommentClick(view: View) {
        isRecommedClick = true
        // Repeat calls queue separate resets, and the earliest one clears the flag.
        view.postDelayed({
            isRecommedClick = false
        }, 500)
    }

    fun setTabClick(view: View) {
        isTabClick = true
        view.postDelayed({
            isTabClick = false
        }, 500)
    }

}
