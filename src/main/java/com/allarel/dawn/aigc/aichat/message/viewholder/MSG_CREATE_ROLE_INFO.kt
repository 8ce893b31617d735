/*
 * Renders a received chat message made of blocks, each shown as a tag list or as text under a
 * title, followed by an upload button and a create button. MSG_CREATE_ROLE_INFO supplies the
 * layout and wraps the bound view in M_Holder. M_Holder keeps the button row hidden while a
 * streamed message is unfinished, then sends clicks to iMessage.msgHelper. doBindBlock reuses the
 * child view tagged with the same block object or inflates a new one, and asks iMessage to scroll
 * to the tail when streamed text grows.
 */
package com.allarel.dawn.aigc.aichat.message.viewholder

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.allarel.dawn.aigc.aichat.R
import com.allarel.dawn.aigc.aichat.bean.Block
import com.allarel.dawn.aigc.aichat.databinding.AiChatbotBlockContentRoleCreateBinding
import com.allarel.dawn.aigc.aichat.databinding.AiChatbotMsgReceiveRoleCreateBinding
import com.allarel.dawn.aigc.aichat.entity.UiMessage
import com.allarel.dawn.aigc.aichat.message.BaseMessageViewHolder
import com.allarel.dawn.aigc.aichat.message.IMessage
import com.allarel.dawn.aigc.aichat.taglayout.TagLayout
import com.allarel.dawn.aigc.aichat.util.cleanMsgTxt
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.Logger

class MSG_CREATE_ROLE_INFO(uiMessage: UiMessage?) : CommonReceiveMessage(uiMessage) {

    override fun getLayoutId(): Int {
        return R.layout.ai_chatbot_msg_receive_role_create
    }

    override fun getHolder(
        context: Context,
        iMessage: IMessage,
        itemView: View,
        parent: ViewGroup,
        type: Int,
    ): BaseMessageViewHolder {
        val binding = AiChatbotMsgReceiveRoleCreateBinding.bind(itemView)
        return M_Holder(iMessage, binding, parent)
    }

    /**
     * Looks up both buttons once per holder; if the layout lacks either id, that field stays null
     * and its setup in bindNextBtn is skipped.
     */
    class M_Holder(
        iMessage: IMessage,
        val binding: AiChatbotMsgReceiveRoleCreateBinding,
        parent: ViewGroup
    ) : CommonReceiveMessage.M_Holder(iMessage, binding.root, parent) {

        var uploadLocalBtn: View? = null
        var createRoleInfoBtn: View? = null

        init {
            uploadLocalBtn = itemView?.findViewById(R.id.uploadLocal)
            createRoleInfoBtn = itemView?.findViewById(R.id.createRoleInfo)
        }

        /**
         * Restricts this message's extra operations to the two keys "copy" and "modify", built as
         * a new list on each call.
         */
        override fun getCustomFunctionOperates(): List<String>? {
            return mutableListOf(
                "copy",
                "modify")
        }

        /**
         * The next button is always hidden; the button row shows only for non-streamed messages or
         * when streamingStatus equals 6.
         */
        override fun bindNextBtn(message: UiMessage) {
            getNextBtn()?.apply {
                visibility = View.GONE
            }

            if (message.isStreamMsg && message.streamingStatus != 6) {
                getBtnLayout()?.visibility = View.GONE
                return
            } else {
                getBtnLayout()?.visibility = View.VISIBLE
            }

            uploadLocalBtn?.apply {
                visibility = View.VISIBLE
                doubleClick {
                    // Upload clicks are ignored while iMessage reports sending, then forwarded
                    // with action code 10 and no extra payload.
                    if (iMessage.isSending()) return@doubleClick
                    iMessage.msgHelper.doBtnClick(10,null,message)
                }
            }

            createRoleInfoBtn?.apply {
                visibility = View.VISIBLE
                doubleClick {
                    iMessage.msgHelper.doNextClick(cardBean,message)
                }
            }
        }

        override fun doBindBlock(block: Block, message: UiMessage) {
            getContentLinerLayout()?.let { contentLinerLayout ->
                var blockView: View? = null
                val childCount = contentLinerLayout.childCount
                // Matches by reference, so a separate but equal Block object is not found; if
                // several children match, the last one wins.
                for (i in 0..<childCount) {
                    val child = contentLinerLayout.getChildAt(i)
                    if (child.tag === block) {
                        blockView = child
                    }
                }

                Log.d(TAG, "doBindBlock,block=${block},blockView=${blockView}")

                // attachToRoot is true, so a new block view is appended to the end of the content
                // layout; tagging it lets later binds of the same block reuse it.
                if (blockView == null) {
                    blockView = AiChatbotBlockContentRoleCreateBinding.inflate(
                        LayoutInflater.from(contentLinerLayout.context), contentLinerLayout, true
                    ).apply {
                        root.tag = block
                    }.root
                }

                val blockTitle = blockView?.findViewById<TextView>(R.id.blockTitle)
                val contentText = blockView?.findViewById<TextView>(R.id.contentText)
                val tagLayout = blockView?.findViewById<TagLayout>(R.id.tagLayout)

                // Scrolling is considered only for a streamed message that is the last in the
                // list.
                var needScrollBottom = message.isStreamMsg && iMessage.isLastMessage(message)

                if (block.blockType == 2) {
                    // The tag holds the current items list, so tags are rebuilt only when
                    // block.items is a different list object.
                    if (tagLayout?.tag !== block.items) {
                        tagLayout?.tag = block.items
                        tagLayout?.let { addTagLayout(it) }

                        tagLayout?.setItems(block)
                    }
                    tagLayout?.visibility = View.VISIBLE
                    // Tags are clickable only when isMessageOk accepts the message.
                    tagLayout?.clickAble = isMessageOk(message)
                    contentText?.visibility = View.GONE
                } else if (block.blockType == 1 || block.blockType == 3) {
                    contentText?.visibility = View.VISIBLE
                    tagLayout?.visibility = View.GONE

                    contentText?.setText(cleanMsgTxt(block.blockContent))
                    contentText?.apply {
                        // If the line count matches the stored value, nothing grew and the scroll
                        // is dropped; for example, stored 3 and new text of 4 lines stores 4 and
                        // keeps the scroll.
                        if (lineCount == getContentPreHeight()) {
                            needScrollBottom = false
                        } else {
                            setContentPreHeight(lineCount)
                        }
                    }
                } else {
                    // Any other blockType shows only the title.
                    contentText?.visibility = View.GONE
                    tagLayout?.visibility = View.GONE
                }
                blockTitle?.setText(cleanMsgTxt(block.blockName))

                Logger.d(TAG,"doBindBlock,blockType=${block.blockType},blockName=${block.blockName},,needScrollBottom=${needScrollBottom}")

                if (needScrollBottom) {
                    iMessage.streamScrollTail()
                }
            }
        }
    }

}
