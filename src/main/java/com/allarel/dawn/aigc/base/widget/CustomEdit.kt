/*
 * An EditText that caps its length, reports whether its text differs from a stored original, can
 * keep the last line in view, and shares vertical drags with a scrolling parent. On ACTION_DOWN,
 * dispatchTouchEvent checks whether the text can scroll, and onTouchEvent then asks the parent not
 * to intercept. onScrollChanged hands the gesture back once the top or bottom edge is reached, and
 * dispatchTouchEvent then turns the rest of that gesture into ACTION_CANCEL.
 */
package com.allarel.dawn.aigc.base.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.utils.setForceLayerTypeSoftware
import com.allarel.dawn.aigc.base.utils.showToastCenter

class CustomEdit @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) :
    AppCompatEditText(context, attrs) {

    /**
     * A value of 0 or less turns the cap off; otherwise afterTextChanged trims longer text to this
     * many characters.
     */
    var cusMaxLen: Int = 0 // 限制最大输入长度

    /**
     * Layout height minus visible height, refreshed by canVerticalScroll; for example 800 minus
     * 500 gives 300, the largest scrollY.
     */
    private var mOffsetHeight = 0
    /**
     * Set when scrolling reaches either edge and cleared on the next ACTION_DOWN.
     */
    private var mBottomFlag = false
    private var mCanVerticalScroll = false

    // 原始内容，用于判断是否改变
    var originContentTxt: String? = null
        set(value) {
            field = value
            // setText runs the text watcher, so assigning this also fires txtChangebBlock.
            setText(value)
        }

    var txtChangebBlock: ((isChange: Boolean) -> Unit)? = null

    /**
     * Returns false when there is no layout or the content exactly fits; with an offset of 300,
     * scrollY 0 gives true because 0 < 299.
     */
    private fun canVerticalScroll(): Boolean {
        //滚动的距离
        val scrollY = scrollY
        //总长度
        val scrollRange = layout?.height ?: return false
        //除去padding外的可视高度
        val scrollExtent = height - compoundPaddingTop - compoundPaddingBottom
        mOffsetHeight = scrollRange - scrollExtent
        if (mOffsetHeight == 0) {
            return false
        }
        Log.d("CustomEdit", "onMeasure scrollRange=$scrollRange,scrollY=$scrollY,scrollExtent=$scrollExtent,mOffsetHeight=${mOffsetHeight}")

        return scrollY > 0 || scrollY < mOffsetHeight - 1
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            mBottomFlag = false
            mCanVerticalScroll = canVerticalScroll()
            Log.d("CustomEdit", "onMeasure mCanVerticalScroll=$mCanVerticalScroll")
        }
        // Stays true for the rest of the gesture, so each later event of it reaches the view as a
        // cancel.
        if (mBottomFlag) {
            //到达顶部或者底部时主动放弃事件，让父布局来处理
            event.action = MotionEvent.ACTION_CANCEL
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onScrollChanged(horiz: Int, vert: Int, oldHoriz: Int, oldVert: Int) {
        super.onScrollChanged(horiz, vert, oldHoriz, oldVert)
        // Either edge ends this view's claim on the gesture, so the parent may intercept again.
        if (vert == mOffsetHeight || vert == 0) {
            parent.requestDisallowInterceptTouchEvent(false)
            mBottomFlag = true
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN && isFocused && mCanVerticalScroll && !mBottomFlag) {
            Log.d("CustomEdit", "onTouchEvent requestDisallowInterceptTouchEventl")
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            parent.requestDisallowInterceptTouchEvent(false)
        }
        // A disabled view declines the event; an exception from the base handling is swallowed and
        // the event is counted as consumed.
        return try {
            if (!isEnabled) {
                false
            } else {
                super.onTouchEvent(event)
            }
        } catch (e: Exception) {
            true
        }
    }


    var isAutoScrollBottom = false

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (cusMaxLen > 0) {
                    // With a cap of 10 and 12 characters, the first 10 are kept and the cursor
                    // goes to the end; that setText runs this watcher again with the trimmed text.
                    if (s!!.length > cusMaxLen) {
                        // 限制字数
                        setText(s.toString().substring(0, cusMaxLen))
                        setSelection(cusMaxLen)

                        context?.run {
                            showToastCenter(
                                getString(
                                    R.string.GAIInfra_MaxLengthTextField_textField, cusMaxLen.toString()
                                )
                            )
                        }

                    }
                }
                // 改变
                txtChangebBlock?.invoke(s?.toString() != originContentTxt)
                if (isAutoScrollBottom && height > 0) {
                    layout?.let { textLayout ->
                        val lineHeight = textLayout.getLineTop(lineCount) - height
                        Log.d("CustomEdit", "scrollAmount=$lineHeight")
                        // 只有多行才进行自动滚动
                        if (lineHeight > 0) {
                            scrollTo(0, lineHeight)
                        } else {
                            scrollTo(0, 0)
                        }
                    }
                }
            }
        })
        setForceLayerTypeSoftware()
    }


}
