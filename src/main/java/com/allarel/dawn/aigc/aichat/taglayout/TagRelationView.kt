/*
 * Shows a relation tag made of two role names, a separator and a relation text, plus a clear
 * button that asks the host ITagView to remove the view. bindBean fills the texts from the bean's
 * relation and shortens each name to 8 characters. It then applies the host's custom text size,
 * shows the clear button and marks the tag selected. While the view is attached, a global layout
 * listener caps the three text widths whenever this view spans the whole host tag layout. It
 * splits the free width 70:70:118 and redoes the split only when the host width changes.
 */
package com.allarel.dawn.aigc.aichat.taglayout

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import com.allarel.dawn.aigc.aichat.R
import com.allarel.dawn.aigc.aichat.databinding.AiChatbotLayoutTagViewRelationBinding
import com.allarel.dawn.aigc.aichat.taglayout.bean.TagBean
import com.allarel.dawn.aigc.aichat.taglayout.bean.TagRelationBean
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.dp

class TagRelationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseTagView(context, attrs) {

    private val binding: AiChatbotLayoutTagViewRelationBinding

    private val layoutListener: ViewTreeObserver.OnGlobalLayoutListener


    /**
     * Host width that the text caps were last computed for. It starts at 0, so the first
     * full-width layout always applies caps.
     */
    private var lastViewMaxWidth: Int = 0

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.ai_chatbot_layout_tag_view_relation, this, true)
        binding = AiChatbotLayoutTagViewRelationBinding.bind(
            findViewById(
                R.id.root
            )
        )

        // Clicks on the tag body are consumed without any action
        binding.root.doubleClick {
        }
        binding.clearBtn.doubleClick {
            // A null host or a null result counts as clickable; only an explicit false blocks
            // removal.
            if (iTagView?.checkClickAble() != false) {
                iTagView?.onViewRemove(this)
            }
        }
        // This runs only if iTagView is already set during construction; bindBean applies the same
        // sizing again.
        iTagView?.apply {
            if (customTxtSize > 0) {
                binding.valueTxt1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, customTxtSize)
                binding.valueTxt2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, customTxtSize)
                binding.relationTxt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, customTxtSize)
            }

        }

        layoutListener = object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Skips layout passes that happen before the first name text has been measured.
                if (binding.valueTxt1.width > 0) {
                    val viewMaxWidth = iTagView?.getTagLayout()?.width ?: 0
                    // Caps apply only once this view is at least as wide as the host layout, that
                    // is, when it fills a whole row.
                    if (viewMaxWidth > 0 && width >= viewMaxWidth) {
                        // Setting maxWidth causes another layout pass, so the width check keeps
                        // the caps from being reapplied on every pass.
                        if (viewMaxWidth != lastViewMaxWidth) {
                            // The shares 70+70+118 add up to 258, so together the caps use all of
                            // validWidth. For example, a validWidth of 774 gives each name 210 and
                            // the relation 354.
                            val validWidth =
                                viewMaxWidth - paddingLeft - paddingRight - 55f.dp
                            val nameMaxW = 70 * validWidth.toFloat() / 258f
                            val relationMaxW = validWidth.toFloat() * 118 / 258f
                            Logger.d(TAG, "addOnGlobalLayoutListener,viewMaxWidth=" + viewMaxWidth + ",validWidth=" + validWidth + ",nameMaxW=" + nameMaxW + "，relationMaxW=" + relationMaxW)
                            lastViewMaxWidth = viewMaxWidth
                            binding.valueTxt1.maxWidth = nameMaxW.toInt()
                            binding.valueTxt2.maxWidth = nameMaxW.toInt()
                            binding.relationTxt.maxWidth = relationMaxW.toInt()
                        }
                    }
                }
            }

        }

    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registered only while attached and removed in onDetachedFromWindow, so a detached view
        // gets no layout callbacks.
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        super.onDetachedFromWindow()
    }

    /**
     * Unlike bindBean, this path does not shorten the names, and it writes the relation back into
     * tagBean.
     */
    private fun onRelationChanged(relation: TagRelationBean) {
        binding.valueTxt1.text = relation.roleNameA ?: ""
        binding.valueTxt2.text = relation.roleNameB ?: ""
        binding.relationTxt.text = relation.relation
        tagBean?.relation = relation
    }

    override fun bindBean(tagBean: TagBean, group: TagBean?, iTagView: ITagView) {
        super.bindBean(tagBean, group, iTagView)
        tagBean.relation?.apply {
            var strA = roleNameA ?: ""
            var strB = roleNameB ?: ""
            if (strA.length > 8) {
                // substring counts UTF-16 chars, so "Alexandrina" becomes "Alexandr".
                strA = strA.substring(0, 8)
            }
            if (strB.length > 8) {
                strB = strB.substring(0, 8)
            }
            binding.valueTxt1.text = strA
            binding.valueTxt2.text = strB
            binding.relationTxt.text = relation
        }
        if (iTagView.customTxtSize > 0) {
            binding.valueTxt1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, iTagView.customTxtSize)
            binding.valueTxt2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, iTagView.customTxtSize)
            binding.relationTxt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, iTagView.customTxtSize)
        }
        // The clear button is shown on every bind, and the tag always starts out selected.
        binding.clearBtn.isVisible = true
        onBtnSelect(true)
    }


    override fun onBtnSelect(isSelect: Boolean) {
        super.onBtnSelect(isSelect)
        isSelected = isSelect
        binding.valueTxt1.isSelected = true
        binding.valueTxt2.isSelected = true
        binding.roleSplit.isSelected = true
        binding.relationTxt.isSelected = true
    }


}
