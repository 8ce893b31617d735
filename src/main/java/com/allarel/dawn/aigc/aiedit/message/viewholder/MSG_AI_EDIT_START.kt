/*
 * Renders the opening message of an AI edit chat: the message type supplies the layout and builds
 * a holder, and the holder fills a title, a circular icon, an optional prologue and an optional
 * block showing the user's input. What shows depends on the role id from the shared edit helper:
 * story mode hides the header for a fresh story and keeps only the prologue for a continuation,
 * while business type 3 with input text shows the input block. A prologue containing the link name
 * gets a clickable bold span that opens the link value. Double-tapping the input block opens a
 * detail dialog when there is input text.
 */
package com.allarel.dawn.aigc.aiedit.message.viewholder

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.allarel.dawn.aigc.aiedit.R
import com.allarel.dawn.aigc.aiedit.databinding.AieditChatInspireStartBinding
import com.allarel.dawn.aigc.aiedit.entity.UiMessage
import com.allarel.dawn.aigc.aiedit.http.AiRoleId
import com.allarel.dawn.aigc.aiedit.message.BaseMessage
import com.allarel.dawn.aigc.aiedit.message.BaseMessageViewHolder
import com.allarel.dawn.aigc.aiedit.message.IMessage
import com.allarel.dawn.aigc.aiedit.ui.AiEditQuestionDetailDialog
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.loadCircleImg
import com.allarel.dawn.aigc.base.utils.Logger

class MSG_AI_EDIT_START(baseMessage: UiMessage? = null) : BaseMessage(baseMessage) {


    override fun getLayoutId(): Int {
        return R.layout.aiedit_chat_inspire_start
    }

    override fun getHolder(
        context: Context,
        iMessage: IMessage,
        itemView: View,
        parent: ViewGroup,
        type: Int
    ): BaseMessageViewHolder {
        // The item view is bound here, but the holder gets the parent group as its view for the
        // base class.
        val binding: AieditChatInspireStartBinding = AieditChatInspireStartBinding.bind(itemView)
        return M_Holder(iMessage, binding, parent)
    }

    class M_Holder(
        iMessage: IMessage, val binding: AieditChatInspireStartBinding,
        itemView: ViewGroup
    ) : NormalMessage.NormalMessageViewHolder(iMessage, itemView) {

        init {
            // Registered once per holder, so the text is read from the edit info at tap time
            // rather than from the message last bound.
            binding.aiInputLayout.doubleClick {
                val content: String? = iMessage.aiEditInfo.inputContent
                Logger.d(
                    "AAA",
                    "aiInputLayout,doubleClick,content=$content"
                )
                // Null or empty input does nothing, so no empty dialog opens.
                if (content != null && content.length != 0) {
                    val fg: FragmentManager = iMessage.fragment.parentFragmentManager
                    AiEditQuestionDetailDialog.Companion.show(fg, content)
                }
            }
        }

        /**
         * Leaves the view untouched when either text is null or empty; otherwise sets showText and
         * makes only the first match of linkText clickable, e.g. "Read the rules" with "rules"
         * spans indexes 9 to 14.
         */
        private fun setLink(
            msgView: TextView,
            showText: String?,
            linkText: String?,
            urlText: String
        ) {
            if (showText == null
                || showText.length == 0
                || linkText == null || linkText.length == 0
            ) {
                return
            }
            val spanBuilder: SpannableStringBuilder = SpannableStringBuilder()
            spanBuilder.append(showText)

            val linkIndex: Int = showText.indexOf(linkText)
            // If linkText is not found, the plain text is still set, just without a span.
            if (linkIndex >= 0) {
                val endIndex: Int = linkIndex + linkText.length
                spanBuilder.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        AppUtil.jumpSystemUrlWeb(urlText)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = getColor(com.allarel.dawn.aigc.res.R.color.main_theme_color)
                        ds.isUnderlineText = false
                        ds.isFakeBoldText = true
                    }
                }, linkIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            msgView.setText(spanBuilder)
        }

        override fun doBind(msgView: BaseMessage, msg: UiMessage) {
            super.doBind(msgView, msg)
            binding.titleView.text = msg.message.txtContent.toString()
            binding.iconView.loadCircleImg(
                msg.message.getExt("icon"),
                com.allarel.dawn.aigc.res.R.drawable.ic_default_head
            )

            // The role id comes from the shared helper, not from the message, so every start
            // message is drawn for the current role.
            val roleIdEntity: AiRoleId = iMessage.aiEditHelper.roleID
            val prologue: String? = msg.message.getExt("prologue")
            if (roleIdEntity.isStoryModel && !roleIdEntity.isStorySetModel) {
                // A non-empty story record id marks a continued story; without one the header and
                // prologue are hidden.
                val isStoryContinueModel: Boolean = !roleIdEntity.storyRecordId.isNullOrEmpty()
                if (!isStoryContinueModel) {
                    //非续写，续写不显示
                    binding.iconView.visibility = View.GONE
                    binding.iconBorder.visibility = View.GONE
                    binding.splitLine.visibility = View.VISIBLE
                    binding.titleView.visibility = View.GONE
                    binding.contentTextView.visibility = View.GONE
                } else {
                    binding.contentTextView.visibility =
                        if (prologue.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
            } else {
                binding.contentTextView.visibility =
                    if (prologue.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

            val link: String? = msg.message.getExt("key")
            val linkName: String? = msg.message.getExt("link_name")
            // The span is built only when the link, its name and the prologue are all present, so
            // setLink's own guard never trips from here.
            if (!link.isNullOrEmpty() && !linkName.isNullOrEmpty() && !prologue.isNullOrEmpty()) {
                setLink(
                    binding.contentTextView,
                    prologue,
                    linkName,
                    link
                )
                // This double tap opens a fixed identifier, separate from the link value used by
                // the span.
                binding.contentTextView.doubleClick {
                    AppUtil.jumpSystemUrlWeb("COMMUNITY_COVENANT")
                }
            } else {
                // A null prologue clears the text; visibility was already set from the same check
                // above.
                binding.contentTextView.text = prologue
            }
            if (roleIdEntity.businessType == 3) {
                val inputContent: String? = roleIdEntity.inputContent
                if (!inputContent.isNullOrEmpty()) {
                    binding.aiInputLayout.visibility = View.VISIBLE
                    binding.inputContent.text = roleIdEntity.inputContent
                    // Returning early skips the resets below, so the divider and input title keep
                    // whatever visibility they had from the layout or an earlier bind.
                    return
                }
            }
            // Every other path hides the divider, except the fresh story branch, which keeps it
            // visible.
            binding.splitLine.visibility =
                if (roleIdEntity.isStoryModel && !roleIdEntity.isStorySetModel
                    && roleIdEntity.storyRecordId.isNullOrEmpty()
                ) View.VISIBLE else View.GONE
            // Every path that reaches here hides the input title and block, including the business
            // type 3 case when its input is empty.
            binding.inputTitle.visibility = View.GONE
            binding.aiInputLayout.visibility = View.GONE
        }
    }

}
