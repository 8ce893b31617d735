/*
 * Helps a horizontal nested-scroll parent keep its child from scrolling outward past the first or
 * last block. onStartNestedScroll resets the offset and reads the host's block type from hosBlock.
 * onNestedPreScroll then tracks net dx in mDx and consumes motion that would carry past the
 * starting point outward. onNestedPreFling swallows flings in that same direction.
 */
package com.allarel.dawn.aigc.base.common

import android.util.Log
import android.view.View
import androidx.core.view.ViewCompat

class NestScrollCustomConsumedHelp(val hosBlock: () -> Int, val isFirstBlock: (Int) -> Boolean, val isLastBlock: (Int) -> Boolean) {
    private var mDx = 0
    private var hostPosType = 0
    fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        Log.d("NestScrollCustomConsumedHelp", "onNestedPreFling,dx=$velocityX")
        if (isLastBlock(hostPosType) && velocityX > 0) {
            return true
        }
        if (isFirstBlock(hostPosType) && velocityX < 0) {
            return true
        }
        return false
    }

    fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
        Log.d("NestScrollCustomConsumedHelp", "onNestedPreScroll,dx=$dx,hostPos=$hostPosType,dx=$mDx")
        if (isLastBlock(hostPosType)) {
            if (dx > 0) {
                // At the last block, mDx=-30 with dx=50 consumes 30, resets mDx and leaves 20
                // unconsumed. mDx=-30 with dx=20 consumes nothing and leaves mDx=-10.
                if (mDx + dx > 0) {
                    consumed[0] = if (mDx < 0) -mDx else dx
                    mDx = 0
                } else {
                    mDx += dx
                }
            } else {
                mDx += dx
            }
        } else if (isFirstBlock(hostPosType)) {
            if (dx < 0) {
                if (mDx + dx < 0) {
                    consumed[0] = if (mDx > 0) -mDx else dx
                    mDx = 0
                } else {
                    mDx += dx
                }
            } else {
                mDx += dx
            }
        }
    }

    fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int): Boolean {
        if (nestedScrollAxes and ViewCompat.SCROLL_AXIS_HORIZONTAL != 0) {
            mDx = 0
            hostPosType = hosBlock()
            return true
        }
        return false
    }
}
