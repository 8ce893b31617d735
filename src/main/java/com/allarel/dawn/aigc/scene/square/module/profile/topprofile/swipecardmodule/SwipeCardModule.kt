package com.allarel.dawn.aigc.scene.square.module.profile.topprofile.swipecardmodule

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MyView2Pager2

import com.allarel.dawn.aigc.base.utils.Logger

private const val TAG = "SwipeCardModule"

/**
 * Uses reflection to cut the inner RecyclerView's touch slop to 30%, so a shorter drag starts
 * paging. For example, a slop of 24 becomes 7 (7.2 truncated).
 */
fun MyView2Pager2.changeTouchSlope() {
    try {
        val   mRecyclerViewField = MyView2Pager2::class.java.getDeclaredField("mRecyclerView")
        mRecyclerViewField.isAccessible = true
        val   mRecyclerViewFieldValue = mRecyclerViewField.get(this) as RecyclerView

        val mTouchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
        mTouchSlopField.isAccessible = true
        val mTouchSlopFieldValue = mTouchSlopField.get(mRecyclerViewFieldValue) as Int

        val newTouchSlope = (mTouchSlopFieldValue * 0.3f).toInt()
        Logger.d(TAG, "changeTouchSlope() touchSlop = $mTouchSlopFieldValue    newTouchSlope = $newTouchSlope")
        mTouchSlopField.set(mRecyclerViewFieldValue, newTouchSlope)
    } catch (e: Exception) {

    }
}
