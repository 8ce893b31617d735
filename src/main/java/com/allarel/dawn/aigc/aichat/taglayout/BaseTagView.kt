/*
 * Abstract base for tag views. It holds the bound tag, its group and the ITagView callback, and
 * offers overridable hooks for value text, selection, reference changes and keyboard changes. It
 * also limits its width during measure. bindBean should run first, because checkMaxSelect and the
 * sample-style width rule both read groupBean.
 */
package com.allarel.dawn.aigc.aichat.taglayout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.allarel.dawn.aigc.aichat.taglayout.bean.TagBean
import com.allarel.dawn.aigc.base.utils.Logger

/**
 * 标记View（标签View的基类）
 */
abstract class BaseTagView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val TAG = "AiEdit_tag"
    var tagBean: TagBean? = null
    var groupBean: TagBean? = null
    var iTagView: ITagView? = null
    var canTouch: Boolean = true
    var showDelete = true

    /**
     * 绑定数据、所属分组和回调
     */
    open fun bindBean(tagBean: TagBean, group: TagBean? = null, iTagView: ITagView) {
        this.tagBean = tagBean
        groupBean = group
        this.iTagView = iTagView
    }

    /**
     * 返回选中数据的文案
     */
    open fun getValueTxt(): String? {
        return null
    }

    /**
     * 选中展示文案
     */
    open fun getSelectTxt(): String? {
        return null
    }

    /**
     * 按钮勾选事件
     */
    open fun onBtnSelect(isSelect: Boolean) {

    }

    /**
     * 该语句是否被引用
     */
    open fun onRefItemChange(refTxt: String?, isAdd: Boolean) {
        Logger.d(TAG, "onRefItemChange refTxt=${refTxt},isAdd=$isAdd")
    }

    open fun onKeyBoardChange(isShow: Boolean) {

    }

    private fun isSampleStyle(): Boolean {
        return groupBean?.itemStyle == "sample"
    }

    /**
     * Returns true only when the group's max is positive and the number of selected items that are
     * not itemType 1 has reached it. No group, or a max of zero or less, means there is no limit.
     * Example: with max 2 and two such selected items, the result is true.
     */
    fun checkMaxSelect(): Boolean {
        val group = groupBean?:return false
        if(group.max <= 0){
            return false
        }
        var selectCount = 0
        group.items?.forEach {
            if(it.itemType != 1 && it.select){
                selectCount += 1
            }
        }
        if(selectCount >= group.max){
            return true
        }
        return false
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val parentWidth = MeasureSpec.getSize(widthMeasureSpec)
        // Sample-style groups always take the full parent width. Other views are narrowed only
        // when they measure wider than the parent.
        if (isSampleStyle()) {
            setMeasuredDimension(parentWidth, measuredHeight)
        } else if (measuredWidth > parentWidth) {
            setMeasuredDimension(parentWidth, measuredHeight)
        }
        Logger.d("BaseTagView","onMeasure,measuredWidth=${measuredWidth},parentWidth=${parentWidth}，measuredHeight=${measuredHeight}，this=$this")
    }
}
