/*
 * Renders one selectable tag as a button inside a tag layout and reports taps to the ITagView
 * callback rather than changing its own selection. The init block inflates the layout named by
 * layoutId, finds the root, text and clear views, and installs their tap handlers. Later, bindBean
 * fills in the text, the text size and the initial selection from a TagBean. onBtnSelect writes
 * selection into the bean and the views. A global layout listener caps the text width to the tag
 * layout's width, and the attach and detach overrides remove it and add it again.
 */
package com.allarel.dawn.aigc.aichat.taglayout

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import com.allarel.dawn.aigc.aichat.taglayout.bean.TagBean
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.base.utils.showToast

open class TagBtnView: BaseTagView {

    var mRootView: View? = null

    var clearBtn: View? = null
    var valueTxtView: TextView? = null

    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var layoutListenerRemoved = false

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null ) : super(context, attrs)

    init {
        LayoutInflater.from(context).inflate(layoutId, this, true)
        mRootView = findViewById(com.allarel.dawn.aigc.aichat.R.id.root)
        clearBtn = findViewById(com.allarel.dawn.aigc.aichat.R.id.clearBtn)
        valueTxtView = findViewById(com.allarel.dawn.aigc.aichat.R.id.valueTxt)
        // Taps are ignored when the callback reports clicks disabled or canTouch is false. The max
        // check applies only when selecting, so deselecting always goes through once those two
        // checks pass.
        mRootView?.doubleClick {
            if (iTagView?.checkClickAble() == false) {
                return@doubleClick
            }
            if (!canTouch) return@doubleClick


            if (!isSelected && checkMaxSelect()) {
                showToast(
                    AppUtil.context.getString(
                    com.allarel.dawn.aigc.base.R.string.Bounty_editer2_210, groupBean?.max.toString()))
                return@doubleClick
            }
            // Passes the requested state, the opposite of the current one, to the callback;
            // nothing in this handler flips isSelected itself.
            iTagView?.onBtnSelectChange(this, !isSelected)
        }

        clearBtn?.doubleClick {
            if (iTagView?.checkClickAble() == false) {
                return@doubleClick
            }
            iTagView?.onViewRemove(this)
        }
        iTagView?.customTxtSize?.let {
            if (it > 0) {
                valueTxtView?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, it)
            }
        }
        // Limit the text width so the button never grows wider than the tag layout
        layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val parent = valueTxtView
                if ((parent?.width ?: 0) > 0) {
                    val viewMaxWidth = if (iTagView != null) iTagView?.getTagLayout()?.width?:0 else 0
                    if (viewMaxWidth > 0) {
                        // Runs only when the button has grown at least as wide as the tag layout
                        // and that width differs from the last one applied, so repeated layout
                        // passes do not reset maxWidth. Example: a layout 1000 px wide, root
                        // padding of 16 px on each side and 20 dp equal to 60 px give a text
                        // maxWidth of 908 px.
                        if (width >= viewMaxWidth && viewMaxWidth != lastViewMaxWidth) {
                            val validWidth =
                                viewMaxWidth - mRootView!!.paddingLeft - mRootView!!.paddingRight - getDp(20.0f)
                            Logger.d(TAG,"TagBtnView addOnGlobalLayoutListener,viewMaxWidth=$viewMaxWidth,validWidth=$validWidth，paddingLeft=${mRootView!!.paddingLeft}")
                            lastViewMaxWidth = viewMaxWidth
                            valueTxtView?.maxWidth = validWidth
                        }
                    }
                }
            }
        }
        valueTxtView?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
    }

    /**
     * Adds the listener again only if an earlier detach removed it, so the first attach does not
     * register it a second time.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (layoutListenerRemoved) {
            layoutListener?.let { viewTreeObserver.addOnGlobalLayoutListener(it) }
            layoutListenerRemoved = false
        }
    }

    override fun onDetachedFromWindow() {
        layoutListener?.let { viewTreeObserver.removeOnGlobalLayoutListener(it) }
        layoutListenerRemoved = true
        super.onDetachedFromWindow()
    }

    /**
     * Its initializer runs after the init block, which works because only the layout listener
     * reads it, during later layout passes.
     */
    private var  lastViewMaxWidth = 0

    override fun getSelectTxt(): String? {
        // An unselected tag contributes an empty string, not null.
        if (!isSelected) return ""
        return valueTxtView?.text?.toString()
    }

    override fun bindBean(tagBean: TagBean, group: TagBean?,iTagView: ITagView) {
        super.bindBean(tagBean, group,iTagView)
        valueTxtView?.text = tagBean.content
        this.iTagView?.customTxtSize?.let {
            if (it > 0) {
                valueTxtView?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, it)
            }
        }
        // Groups with itemType 7 always start selected with the clear button showing; otherwise
        // the bean's own select flag decides. The clear button is only ever made visible here,
        // never hidden.
        if (groupBean != null && groupBean!!.itemType == 7){
            showDelete = true
            onBtnSelect(true)
        } else if (tagBean.select) {
            onBtnSelect(true)
        }
        if (showDelete){
            clearBtn?.visibility = View.VISIBLE
        }
    }

    open val layoutId:Int
        get() = com.allarel.dawn.aigc.aichat.R.layout.ai_chatbot_layout_tag_view_btn

    override fun getValueTxt(): String? {
        return valueTxtView?.text?.toString()
    }


    override fun onBtnSelect(isSelect:Boolean) {
        super.onBtnSelect(isSelect)
        // Writing select back into the bean lets a later bindBean of the same bean restore this
        // state, and the flags on the root and the text carry the selection to those views.
        tagBean?.select = isSelect
        this.isSelected = isSelect
        mRootView?.isSelected = isSelect
        valueTxtView?.isSelected = isSelect
    }
}
