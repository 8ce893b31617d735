/*
 * Runs block after a burst of clicks, each under 1000 ms after the one before; a slower click
 * restarts the count at 1.
 */
package com.allarel.dawn.aigc.base.utils

import android.util.Log
import android.view.View

class ContinuousClicksListener(
    val minClickNum: Int = 10,
    val block: (View)->Unit
) : View.OnClickListener {
    var lastClickTime: Long = 0
    var curClickNum: Int = 0

    override fun onClick(v: View) {
        Log.d("AAA","ContinuousClicksListener,curClickNum"+curClickNum)
        // With minClickNum 10 the count climbs from 1 to 11, so block fires on the 12th rapid
        // click and the count resets to 0.
        if (curClickNum > minClickNum && System.currentTimeMillis() - lastClickTime < 1000L) {
            block(v)
            curClickNum = 0
        } else {
            if (System.currentTimeMillis() - lastClickTime < 1000L) {
                curClickNum++
            } else {
                curClickNum = 1
            }
        }


        lastClickTime = System.currentTimeMillis()
    }
}
