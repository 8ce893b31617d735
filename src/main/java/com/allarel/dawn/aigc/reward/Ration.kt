/*
 * Scales a view's layout size and its top and left margins by a ratio, then walks a view group's
 * children depth-first. Each child is resized through toRatio before any nested group is entered,
 * and listed ids are logged while the skip set is checked.
 */
package com.allarel.dawn.aigc.reward

import android.view.View
import android.view.ViewGroup
import com.allarel.dawn.aigc.base.utils.Logger

const val TAG = "Ration"

fun View.toRatio(ratio: Float) {
    layoutParams?.apply {
        // Negative sizes are the MATCH_PARENT and WRAP_CONTENT flags, so they stay unscaled; a
        // fixed 201 at ratio 0.5 gives 100, because toInt truncates.
        this.width = if (layoutParams.width < 0) layoutParams.width else (layoutParams.width * ratio).toInt()
        this.height = if (layoutParams.height < 0) layoutParams.height else (layoutParams.height * ratio).toInt()
        // Right and bottom margins keep their old values.
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            val marginLayoutParams = this as ViewGroup.MarginLayoutParams
            marginLayoutParams.apply {
                topMargin = (topMargin * ratio).toInt()
                leftMargin = (leftMargin * ratio).toInt()
            }

        }
    }
}



fun ViewGroup.toRecursiveRatio(ratio: Float,resIds: Set<Int>? = null) {
    try {
        if (resIds?.isNotEmpty() == true) {
            Logger.d(TAG,"toRecursiveRatio() resIds is not null")
        }
        (0 until childCount).forEach {
            val child = getChildAt(it)
            if (resIds?.isNotEmpty() == true) {
                resIds.forEach {
                   Logger.d(TAG,"toRecursiveRatio() set id  = $it")
                }
                Logger.d(TAG,"toRecursiveRatio()  child id = ${child.id} ")
                // Children whose id is listed keep their size and are not descended into
                if (resIds.contains(child.id)){
                    Logger.d(TAG,"toRecursiveRatio() resIds contians id ")
                    return@forEach
                }
            }
            child.toRatio(ratio)
            if (child is ViewGroup) {
                // No resIds is passed down, so the skip set filters only the receiver's direct
                // children.
                child.toRecursiveRatio(ratio)
            }
        }
    }catch (e:Exception){

    }
}
