/*
 * Shows a full-screen dialog where the user picks two roles and a relation between them, then
 * hands the result to the confirm callback as a TagRelationBean. Three RoleAdapter instances back
 * the three lists. The first two get the same role names, and the third gets the relations plus a
 * custom-input entry at the end. Each adapter keeps its own choice, either a tapped item in
 * selectBean or typed text in inputStr, and exposes the result through selectText. Save checks
 * that all three values are non-empty and that the two roles differ before it calls confirm and
 * dismisses.
 */
package com.allarel.dawn.aigc.aichat.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import com.allarel.dawn.aigc.aichat.databinding.FragmentAiChatbotRelationModifyBinding
import com.allarel.dawn.aigc.aichat.taglayout.bean.TagRelationBean
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.dialog.BaseFullScreenDialog
import com.allarel.dawn.aigc.base.recyclerview.CommonAdapter
import com.allarel.dawn.aigc.base.recyclerview.CommonHolder
import com.allarel.dawn.aigc.base.utilcode.util.KeyboardUtils
import com.allarel.dawn.aigc.base.utils.applyWindowInsets
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.base.utils.Logger

//AI角色关系选择
class AiRoleRelationEditFragment(
    val roleList: List<String>?,
    val relationList: List<String>?,
    val tagRelationBean: TagRelationBean? = null,
    val confirm: ((TagRelationBean) -> Unit)? = null,
) : BaseFullScreenDialog() {

    /**
     * An instance built this way has no lists or callback, so onViewCreated dismisses it at once.
     */
    constructor() : this(null, null)

    /**
     * isCustomInput marks the trailing entry that opens a text field instead of being highlighted
     * as a choice.
     */
    data class RoleBean(val str: String, val isCustomInput: Boolean = false)

    lateinit var binding: FragmentAiChatbotRelationModifyBinding

    private val selectMap: MutableMap<String, String> = LinkedHashMap()

    override fun getAnimation() = R.style.dialog_animation

    override fun getLayoutRes() = com.allarel.dawn.aigc.aichat.R.layout.fragment_ai_chatbot_relation_modify
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Dismisses when the callback or either list is missing or empty; after this check,
        // confirm, roleList and relationList smart-cast to non-null below.
        if (null == confirm
            || null == roleList || roleList.isEmpty()
            || null == relationList || relationList.isEmpty()
        ) {
            safeDismiss(this, true)
            return
        }
        try {
            dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        binding = FragmentAiChatbotRelationModifyBinding.bind(view)
        applyWindowInsets(binding.contentLayout)
        val roleAdapter1 = RoleAdapter()
        // Preselection matches rows by text. A null roleNameA becomes RoleBean(""), so selectText
        // is "" and Save shows the "incomplete" toast until a role is tapped.
        roleAdapter1.selectBean = if (null != tagRelationBean) RoleBean(tagRelationBean.roleNameA ?: "") else null
        binding.roleList1.setAdapter(roleAdapter1)
        roleAdapter1.updateDatas(
            roleList.map {
                RoleBean(it)
            }
        )
        val roleAdapter2 = RoleAdapter()
        roleAdapter2.selectBean = if (null != tagRelationBean) RoleBean(tagRelationBean.roleNameB ?: "") else null
        binding.roleList2.setAdapter(roleAdapter2)
        roleAdapter2.updateDatas(
            roleList.map {
                RoleBean(it)
            }
        )
        val relationAdapter = RoleAdapter()
        // If the existing relation is typed text that is not in relationList, no row lights up,
        // but selectText still returns it. Saving without changes therefore keeps that relation.
        relationAdapter.selectBean = if (null != tagRelationBean) RoleBean(tagRelationBean.relation ?: "") else null
        binding.roleList3.setAdapter(relationAdapter)
        relationAdapter.updateDatas(
            relationList.map {
                RoleBean(it)
            }.toMutableList().also {
                // The custom entry is always last, so it sits after every fixed relation.
                it.add(RoleBean(getString(R.string.Bounty_Editquestion_Personalized_210), true))
            }
        )
        binding.saveBtn.doubleClick {
            val roleName1 = roleAdapter1.selectText
            val roleName2 = roleAdapter2.selectText
            val relation = relationAdapter.selectText
            Logger.d("AAA", "roleName1=$roleName1 roleName2=$roleName2 relation=$relation")
            // selectText is empty when no item is selected and nothing has been typed into the
            // custom field.
            if (roleName1.isEmpty() || roleName2.isEmpty() || relation.isEmpty()) {
                showToast(R.string.Bounty_relation_toast1_210)
                return@doubleClick
            }
            // Compares exact strings, so the same role on both sides is rejected.
            if (roleName1 == roleName2) {
                showToast(R.string.Bounty_relation_toast2_210)
                return@doubleClick
            }
            confirm.invoke(TagRelationBean(roleName1, roleName2, relation))
            safeDismiss(this, true)
        }
        binding.close.doubleClick {
            safeDismiss(this, true)
        }
    }

    // Highlights the child text view whose text matches the given value
    private fun setSelect(select: String, parent: LinearLayout) {
        for (view in parent.children) {
            if (view is TextView) {
                if (view.text.toString() == select) {
                    view.isSelected = true
                    view.setBackgroundResource(com.allarel.dawn.aigc.aichat.R.drawable.ai_chatbot_tag_relation_input_bg)
                    continue
                }
                view.isSelected = false
                view.background = null
            }
        }
    }

    inner class RoleAdapter : CommonAdapter<RoleBean>() {
        var selectBean: RoleBean? = null

        var inputStr = ""

        /**
         * Position of the row last drawn as selected, starting at -1. It is used to redraw that
         * row when the selection moves.
         */
        private var lastSelectPos = -1

        /**
         * A tapped item wins over typed text; the custom entry sets selectBean to null so that
         * inputStr is used instead.
         */
        val selectText: String
            get() = selectBean?.str ?: inputStr

        override fun getLayoutId(): Int {
            return com.allarel.dawn.aigc.aichat.R.layout.ai_chatbot_layout_relation_list_item
        }

        override fun createViewHolder(itemView: View): CommonHolder<RoleBean> {
            val holder = super.createViewHolder(itemView)
            val inputTxt: EditText = holder.getView(com.allarel.dawn.aigc.aichat.R.id.input)
            // The watcher is attached once per holder, so any change in that holder's EditText
            // overwrites the adapter-wide inputStr.
            inputTxt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    inputStr = inputTxt.text.toString()
                }
            })
            return holder
        }

        override fun doBindViewHolder(mData: RoleBean, position: Int, holder: CommonHolder<RoleBean>) {
            val valueTxt = holder.getTextView(com.allarel.dawn.aigc.aichat.R.id.valueTxt)
            val inputTxt = holder.getView<EditText>(com.allarel.dawn.aigc.aichat.R.id.input)
            valueTxt.text = mData.str
            if (mData.isCustomInput) {
                valueTxt.background = null
                valueTxt.isSelected = false
                // Swaps the label for the EditText and clears selectBean so selectText falls back
                // to inputStr. Focus and the keyboard are requested 10 ms later, after the view
                // becomes visible, and the previously highlighted row is redrawn without its
                // highlight.
                valueTxt.doubleClick {
                    valueTxt.isVisible = false
                    inputTxt.isVisible = true
                    selectBean = null
                    inputTxt.postDelayed({
                        inputTxt.requestFocus()
                        KeyboardUtils.showSoftInput(inputTxt)
                    }, 10)
                    if (lastSelectPos >= 0) {
                        notifyItemChanged(lastSelectPos)
                    }
                    lastSelectPos = position
                }
                // Runs when a fixed item was chosen while the field was open. setText("") also
                // fires the watcher, so inputStr goes back to "".
                if (inputTxt.isVisible && null != selectBean) {
                    inputTxt.setText("")
                    inputTxt.isVisible = false
                    valueTxt.isVisible = true
                }
            } else {
                inputTxt.isVisible = false
                valueTxt.isVisible = true
                valueTxt.doubleClick {
                    selectBean = mData
                    // Redraws the old and the new row so that only the new one stays highlighted.
                    notifyItemChanged(lastSelectPos)
                    notifyItemChanged(position)
                }
                // Rows are matched by string, so duplicate entries all highlight and lastSelectPos
                // ends up at the last one bound.
                if (mData.str == selectBean?.str) {
                    valueTxt.isSelected = true
                    lastSelectPos = position
                    valueTxt.setBackgroundResource(com.allarel.dawn.aigc.aichat.R.drawable.ai_chatbot_tag_relation_input_bg)
                } else {
                    valueTxt.isSelected = false
                    valueTxt.background = null
                }
            }
            super.doBindViewHolder(mData, position, holder)
        }

    }


}
