/*
 * Keeps TagBtnView options in step with referenced texts. When a reference is removed, it drops
 * the matching option button in the same group. When a reference is added, it appends a new type-3
 * button, unless the group is already full or some view already shows that text.
 */
package com.allarel.dawn.aigc.aichat.taglayout

import android.content.Context
import android.util.AttributeSet
import com.allarel.dawn.aigc.aichat.taglayout.bean.TagBean
import com.allarel.dawn.aigc.base.utils.Logger

/**
 * 关系词View
 */
class MarkRelationHelpView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : BaseTagView(context, attrs) {
    override fun onRefItemChange(refTxt: String?, isAdd: Boolean) {
        super.onRefItemChange(refTxt, isAdd)
        iTagView?.getTagLayout()?.apply {
            if (!isAdd) {
                //删除的View是选项类，同时refTxt和内容相同，view要删除掉
                var removeView: BaseTagView? = null
                for (view in tagItems) {
                    // A match needs the same group, a TagBtnView and equal value text. Only the
                    // first match is removed, and its removal sends no change notification.
                    if (view.groupBean == groupBean && view is TagBtnView && view.getValueTxt() == refTxt) {
                        removeView = view
                        break
                    }
                }
                if (removeView != null) {
                    iTagView?.onViewRemove(removeView,false)
                }
            } else if (!checkMaxSelect()) {
                //新增引用时，先判断是否已有相同文案的View，如果有则不处理，如果没有则直接新增
                if(refTxt.isNullOrEmpty()){
                    return
                }
                var firstView: BaseTagView? = null
                // This duplicate check scans every tag item, whatever its group.
                for (view in tagItems) {
                    if (view.getValueTxt() == refTxt) {
                        firstView = view
                        break
                    }
                }
                Logger.d(TAG, "onRefItemChange first view=$firstView")
                if (firstView == null) {
                    val index = childCount
                    val tempTagBean = TagBean().apply {
                        itemType = 3
                        content = refTxt
                    }
                    val tempTagView = TagBtnView(this@MarkRelationHelpView.context)
                    tempTagView.bindBean(tempTagBean, groupBean, iTagView!!)
                    // Passes childCount - 1 as the index, for example 4 when the layout has 5
                    // children.
                    iTagView?.onViewAdd(tempTagView,index-1,notifyChange=false)
                    Logger.d(TAG, "onRefItemChange add view=$tempTagView")
                }
            }
        }
    }
}
