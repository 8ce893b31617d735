/*
 * Renders an AI inspiration message as a collapsible "thinking" panel above the final answer text,
 * with a row of action buttons below. MSG_INSPIRE_MESSAGE supplies the layout and builds M_Holder.
 * M_Holder wires every click handler once in init, and each handler forwards to
 * iMessage.aiEditHelper with whichever message is bound at click time. Each doBind works out the
 * loading, thinking, streaming and translating states from the UiMessage, shows or hides the views
 * to match, and scrolls the list tail when streamed text gains lines. The arrow's tag is state
 * shared by the click handler and setThinkScale: true means expanded, false means collapsed, and
 * null means reset.
 */
package com.allarel.dawn.aigc.aiedit.message.viewholder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.allarel.dawn.aigc.aiedit.R
import com.allarel.dawn.aigc.aiedit.databinding.AieditChatInspireDetailBinding
import com.allarel.dawn.aigc.aiedit.entity.AiEditParam
import com.allarel.dawn.aigc.aiedit.entity.AiRewiteParam
import com.allarel.dawn.aigc.aiedit.entity.UiMessage
import com.allarel.dawn.aigc.aiedit.message.BaseMessage
import com.allarel.dawn.aigc.aiedit.message.BaseMessageViewHolder
import com.allarel.dawn.aigc.aiedit.message.IMessage
import com.allarel.dawn.aigc.aiedit.util.cleanMsgTxt
import com.allarel.dawn.aigc.aiedit.widget.FunctionItem
import com.allarel.dawn.aigc.base.R as BaseR
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.base.utils.getString

class MSG_INSPIRE_MESSAGE(uiMessage: UiMessage? = null) : BaseMessage(
    uiMessage
) {
    override fun getLayoutId(): Int = R.layout.aiedit_chat_inspire_detail
    /**
     * Always reports this message type as not checkable, whatever its content.
     */
    override fun checkAble(): Boolean {
        return false
    }

    override fun getHolder(
        context: Context,
        iMessage: IMessage,
        view: View,
        parent: ViewGroup,
        type: Int
    ): BaseMessageViewHolder {
        val inspireBinding = AieditChatInspireDetailBinding.bind(view)
        return M_Holder(iMessage, inspireBinding, parent)
    }

    class M_Holder(
        iMessage: IMessage,
        val binding: AieditChatInspireDetailBinding,
        itemView: ViewGroup
    ) : NormalMessage.NormalMessageViewHolder(
        iMessage,
        itemView
    ) {
        /**
         * Last line count seen in the think text while streaming, so that scrollTail runs only
         * when that count changes.
         */
        private  var preInspreHeight = 0
        init {
            // Captured so that the save callback can pass this holder to the companion's
            // disableSaveItem.
            val holder = this
            // Picks the main button label by business type: 3 gives the next label, 2 gives the
            // set label, and any other type gives the next label when inspireForStory is true and
            // the save label when it is not. For example, type 1 with inspireForStory false shows
            // the save label.
            val btnText: String = when(iMessage.aiEditInfo.businessType) {
                3 -> getString(BaseR.string.Creative_Workshop_Inspiration_Next_150)
                2 -> getString(BaseR.string.Bounty_release_Set_150)
                else -> {
                    if (iMessage.aiEditInfo.inspireForStory) {
                        getString(BaseR.string.Creative_Workshop_Inspiration_Next_150)
                    } else {
                        getString(BaseR.string.Creative_Workshop_Story_Save_150)
                    }
                }
            }

            val builderFunction = mutableListOf<FunctionItem>()
            // Each FunctionItem pairs an icon with an integer id, and setItemAble addresses items
            // by that id. Id 3 is the save item. The lambdas read `message` when clicked, not when
            // created, so a recycled holder acts on its current message.
            builderFunction.add(FunctionItem(R.drawable.aiedit_function_ic_copy, 1) {
                iMessage.aiEditHelper.click("复制灵感")

                iMessage.aiEditHelper.doCopy(message?.message?.txtContent, message)
            })

            // 仅 businessType 为 1 时显示保存灵感按钮
            if (iMessage.aiEditInfo.businessType == 1) {
                // The save item exists only for business type 1. The lambda passed to doSave
                // disables item 3 through the captured holder.
                builderFunction.add(FunctionItem(R.drawable.aiedit_function_ic_save, 3) {
                    iMessage.aiEditHelper.click("保存灵感", mutableMapOf("inspiration_id" to (iMessage.aiEditInfo.dialogueId?: "")))
                    iMessage.aiEditHelper.doSave(message?.message?.txtContent, message) {
                        disableSaveItem(holder)
                    }
                })
            }
            // Asks for a rewrite of type 1, identified by the bound message's digest and message
            // id.
            builderFunction.add(FunctionItem(R.drawable.aiedit_function_ic_rewrite, 4) {
                iMessage.aiEditHelper.doRewrite(AiRewiteParam(
                    reWriteType = 1,
                        digest = message?.message?.digest,
                        messageId = message?.message?.messageId
                    ), message)
            })
            builderFunction.add(FunctionItem(R.drawable.aiedit_function_ic_edit, 5) {
                // Hands the cleaned text over as the original content to edit, along with the same
                // digest and id as the rewrite.
                iMessage.aiEditHelper.doModify(AiEditParam(
                    reWriteType = 1,
                        oriContent = message?.message?.txtContent.cleanMsgTxt(),
                        digest = message?.message?.digest,
                        messageId = message?.message?.messageId
                    ), message)
            })

            // The trailing lambda handles the labelled main button and forwards it to doNextClick.
            binding.functionLayout.setFunctionList(builderFunction, btnText) {
                iMessage.aiEditHelper.doNextClick(message)
            }


            binding.thinkView.thinkArraw.doubleClick {
                // Taps are ignored while no message is bound, while it is loading, or while
                // streamState is 2.
                val uiMessage = message ?: return@doubleClick
                if (uiMessage.isLoading
                    || uiMessage.streamState == 2) {
                    return@doubleClick
                }

                val tag = binding.thinkView.thinkArraw.tag
                // A false tag (collapsed) expands the panel. A null tag (reset) or a true tag
                // (expanded) collapses it.
                if (tag != null && tag != true) {
                    setThinkScale(false)
                } else {
                    setThinkScale(true)
                }
            }


        }

        companion object {
            fun disableSaveItem(holder: M_Holder) {
                holder.binding.functionLayout.setItemAble(3, false)
            }
        }

        private var contentPreHeight = 0
        /**
         * Shows the cleaned answer text and stores the message in the view's tag. The list scrolls
         * to the tail only for the streaming last message, and only when its line count differs
         * from the previous bind.
         */
        private fun doBindContent(baseMessage: BaseMessage, message: UiMessage) {
            binding.contentTextView.text = message.message.txtContent.cleanMsgTxt()
            binding.contentTextView.tag = message
            if (message.isStreamimg && iMessage.isLastMessage(message.message)
                && binding.contentTextView.lineCount != contentPreHeight) {
                iMessage.fragment.scrollTail()
                contentPreHeight = binding.contentTextView.lineCount
            }

        }

        private fun isThinking(message: UiMessage): Boolean {
            // Any streamState of 2 or lower counts as thinking. For example, state 3 with no
            // loading is not thinking, so the answer text can be shown.
            return message.isLoading || message.streamState <= 2
        }
        /**
         * With isScale true the think text collapses to height 0, the arrow turns 180° and the tag
         * becomes false. With false it expands to WRAP_CONTENT with a 10dp top margin, and the tag
         * becomes true. The answer's top margin is 10dp collapsed or 16dp expanded, and 0 without
         * a think section. isRest then clears the tag.
         */
        private fun setThinkScale(isScale: Boolean, isRest:Boolean = false, hasThink:Boolean = true) {
            val params = binding.contentTextView.layoutParams as? ConstraintLayout.LayoutParams
            if (isScale) {
                binding.thinkView.thinkArraw.rotation = 180f
                binding.thinkView.thinkArraw.tag = false

                val thinkTextParam =  binding.thinkView.thinkContentTextView.layoutParams as? ConstraintLayout.LayoutParams
                thinkTextParam?.let {
                    thinkTextParam.topMargin = 0
                    thinkTextParam.height = 0
                    binding.thinkView.thinkContentTextView.layoutParams = thinkTextParam
                }

                params?.topMargin = if (hasThink) { getDp(10f) } else 0
            } else {
                binding.thinkView.thinkArraw.rotation = 0f
                binding.thinkView.thinkArraw.tag = true

                val thinkTextParam =  binding.thinkView.thinkContentTextView.layoutParams as? ConstraintLayout.LayoutParams
                thinkTextParam?.let {
                    thinkTextParam.topMargin = getDp(10)
                    thinkTextParam.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    binding.thinkView.thinkContentTextView.layoutParams = thinkTextParam
                }
                params?.topMargin = if (hasThink) { getDp(16f) } else 0
            }
            // Reassigning the params is what applies the changed margin to the view.
            if (params != null) {
                binding.contentTextView.layoutParams = params
            }

            if (isRest) {
                binding.thinkView.thinkArraw.tag = null
            }

        }
        override fun doBind(baseMessage: BaseMessage, message: UiMessage) {
            super.doBind(baseMessage, message)

            val isLoading = message.isLoading
            val isThinking = isThinking(message)
            // Thinking is assumed present unless the "has_think" ext is exactly "false", so a
            // missing ext counts as present.
            val hasThink = !(message.message.getExt("has_think") == "false")

            // While loading, or when there is no thinking, the panel is forced open and its tag
            // reset, so the next arrow tap collapses it.
            if (isLoading) {
                setThinkScale(false, true, hasThink)
            } else if (!hasThink) {
                setThinkScale(false, true, hasThink)
            }

            binding.thinkView.root.visibility = if(!hasThink || isLoading) View.GONE else View.VISIBLE
            setLoadingViewShow(message.isLoading)
            showHideBg(!isLoading)

            // The save item (id 3) is re-enabled or disabled on every bind, because holders are
            // reused across messages.
            val isSaved = iMessage.fragment.editVm.isInspreSaved(message.message.messageId)
            binding.functionLayout.setItemAble(3, !isSaved)
            // Actions stay hidden until loading and streaming have both finished.
            binding.functionLayout.visibility = if(isLoading || message.isStreamimg) View.GONE else View.VISIBLE

            val thinkContent = message.message.thinkContent ?: ("")

            binding.thinkView.thinkArraw.tag

            // 处理思考内容的显示
            binding.thinkView.thinkContentTextView.visibility = if (thinkContent.isNotEmpty()) View.VISIBLE else View.GONE
            binding.thinkView.thinkContentTextView.text = thinkContent.cleanMsgTxt()
            // This assignment replaces the one above. The think text is hidden only while loading
            // or for messageType 19, and is shown otherwise, even when it is empty.
            binding.thinkView.thinkContentTextView?.visibility = if (isLoading || message.message.messageType == 19) View.GONE else View.VISIBLE

            binding.thinkView.thinkingView?.text = if (isThinking){
                getString(BaseR.string.Bounty_release_Thinking_150)+"…"
            } else { getString(BaseR.string.Bounty_release_Deep_Think_150) }

            // Same line-count check as doBindContent, applied to the streaming think text.
            if (message.isStreamimg
                && binding.thinkView.thinkContentTextView.lineCount != preInspreHeight) {
                iMessage.fragment.scrollTail()
                preInspreHeight = binding.thinkView.thinkContentTextView.lineCount
            }

            // Translation is flagged either explicitly or by streamState 3. Both show the spinner
            // and hide the answer.
            val isTranslating = message.translating || message.streamState == 3
            binding.thinkView.thinkLoadingView.visibility = if (isTranslating) View.VISIBLE else View.GONE
            binding.contentTextView.visibility = if (isThinking || isLoading || isTranslating) View.GONE else View.VISIBLE

            // The answer text is filled in only once loading and thinking are both over.
            if (!isLoading && !isThinking) {
                doBindContent(baseMessage, message)
            }
        }

        override fun onVersionChange() {
            super.onVersionChange()
        }
    }
}
