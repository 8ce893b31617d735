/*
 * Shared view holder for chat bubbles. It looks up optional retry, checkbox, loading and
 * function-bar views by id, and each lookup is null when the layout lacks that view. doBind runs
 * the base bind, rebuilds the function bar, tags the retry view with the message, updates the
 * retry button and updates the checkbox. Subclasses customise the bar through
 * getCustomFunctionOperates, addCustomFunctionLayout, doFunctionItemClick and getFunctionIcon.
 */
package com.allarel.dawn.aigc.aichat.message.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import com.allarel.dawn.aigc.aichat.R
import com.allarel.dawn.aigc.aichat.bean.CardBean
import com.allarel.dawn.aigc.aichat.entity.UiMessage
import com.allarel.dawn.aigc.aichat.message.BaseMessage
import com.allarel.dawn.aigc.aichat.message.BaseMessageViewHolder
import com.allarel.dawn.aigc.aichat.message.IMessage
import com.allarel.dawn.aigc.aichat.message.MessageConst
import com.allarel.dawn.aigc.aichat.widget.FunctionItem
import com.allarel.dawn.aigc.aichat.widget.FunctionLayout
import com.allarel.dawn.aigc.scene.chat.widget.LoadingDotView
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getDp

class NormalMessage {

    open class NormalMessageViewHolder(iMessage: IMessage, itemView: ViewGroup) : BaseMessageViewHolder(iMessage, itemView) {

        private var retryView: View? = null
        val checkBox: CheckBox?
        var loadingView: View? = null
        var functionLayout: FunctionLayout? = null
        var innerLoadingView: LoadingDotView? = null

        var cardBean: CardBean? = null

        init {
            retryView = itemView.findViewById(R.id.retry_view)
            checkBox = itemView.findViewById(R.id.checkbox)
            loadingView = itemView.findViewById(R.id.base_loading_view)
            innerLoadingView = itemView.findViewById(R.id.inner_loading_view)
            functionLayout = itemView.findViewById(R.id.functionLayout)
            bindEvents()
            innerLoadingView?.setRadius(2.getDp(), 4.getDp())
        }

        private fun bindEvents() {
            // The click reads the message that doBind stored in the retry view's tag. The button
            // is hidden only when retryMsg returns true, so a refused retry leaves it visible.
            retryView?.doubleClick {
                val msg = it.tag as? UiMessage
                if (msg != null) {
                    if (iMessage.msgHelper.retryMsg(msg)) retryView?.visibility = View.GONE
                }
            }
        }

        /**
         * 设置选择状态
         */
        private fun setCheckView(baseMessage: BaseMessage, message: UiMessage) {
            // A checkbox appears only when the message type allows checking, check mode is on and
            // the message has not failed. Failed messages can never be selected.
            if (baseMessage.checkAble() && iMessage.isCheckModel() && message.messageStatus != MessageConst.MSG_STATE_FAIL) {
                checkBox?.visibility = View.VISIBLE
                checkBox?.isChecked = message.isChecked
            } else {
                checkBox?.visibility = View.GONE
            }
        }

        /**
         * 设置消息状态
         * 状态为 2 时显示重试按钮
         */
        private fun setSendStatus(uiMessage: UiMessage) {
            // Only sender messages change the retry view. For received messages its visibility is
            // left as it was.
            if (uiMessage.isSender) {
                retryView?.visibility = if (uiMessage.messageStatus == MessageConst.MSG_STATE_FAIL) View.VISIBLE else View.GONE
            }
        }


        open fun addCustomFunctionLayout(list: MutableList<FunctionItem>) {

        }

        /**
         * 绑定功能栏
         */
        open fun bindFunctionLayout(message: UiMessage) {
            val functionLayout = functionLayout ?: return
            // Operates from a subclass take priority. A null or empty custom list falls back to
            // the card's operates.
            var operates = getCustomFunctionOperates()
            if (operates.isNullOrEmpty()) operates = cardBean?.operates
            if (operates.isNullOrEmpty()) {
                functionLayout.visibility = View.GONE
            } else {
                // The bar shows only for a finished, successful message (see isMessageOk) but is
                // still filled in while hidden.
                functionLayout.visibility = if (isMessageOk(message)) View.VISIBLE else View.GONE
                // The item list is rebuilt only when a different message is bound. Rebinding the
                // same message keeps the existing items.
                if (functionLayout.tag != message) {
                    functionLayout.tag = message
                    val list = mutableListOf<FunctionItem>()
                    operates.forEach {
                        // An operate with no known icon gets -1 from getFunctionIcon and is
                        // dropped.
                        if (getFunctionIcon(it) > 0) {
                            // A tap first goes to doFunctionItemClick. Only if that returns false
                            // is it passed to msgHelper.doAction.
                            list.add(FunctionItem(getFunctionIcon(it), it, onClick = {
                                if (!doFunctionItemClick(it)) iMessage.msgHelper.doAction(functionLayout, baseMessage, it, message)
                            }))
                        }
                    }
                    // Items added by a subclass come after the operate-derived items.
                    addCustomFunctionLayout(list)
                    functionLayout.setFunctionList(list)
                }
            }
            // The save item is enabled only while the message is not saved. This runs even when the
            // bar is hidden, so the state is correct when it appears.
            functionLayout.setItemAble(MessageConst.function_type_save, !iMessage.msgHelper.isMessageSaved(message.messageId))
        }


        override fun doBind(baseMessage: BaseMessage, message: UiMessage) {
            super.doBind(baseMessage, message)
            bindFunctionLayout(message)
            // This tag is what the retry click handler reads, so it must be refreshed on every
            // bind.
            retryView?.tag = message
            setSendStatus(message)
            setCheckView(baseMessage, message)
        }


        /**
         * 是否消费了这次点击事件
         */
        open fun doFunctionItemClick(type: String): Boolean {
            return false
        }

        open fun getCustomFunctionOperates(): List<String>? {
            return null
        }


        open fun getFunctionIcon(functionType: String?): Int {
            // Unmatched types, including null, give -1, which bindFunctionLayout treats as "no
            // item".
            return when (functionType) {
                "save" -> R.drawable.ai_chatbot_function_ic_save
                "share" -> R.drawable.ai_chatbot_function_ic_share
                "modify" -> R.drawable.ai_chatbot_function_ic_edit
                "copy" -> R.drawable.ai_chatbot_function_ic_copy
                "general_img", "general_img " -> R.drawable.ai_chatbot_function_ic_general_img
                else -> -1
            }
        }

        fun isMessageOk(message: UiMessage): Boolean {
            // All three must hold. For example, a message with MSG_STATE_SUCCESS whose
            // streamingStatus is not 6 keeps the function bar hidden.
            return !message.isLoading && message.streamingStatus == 6 && message.messageStatus == MessageConst.MSG_STATE_SUCCESS
        }

        fun setLoadingViewShow(show: Boolean) {
            // Does nothing when the layout has no base_loading_view.
            loadingView?.let {
                it.visibility = if (show) View.VISIBLE else View.GONE
            }
        }
    }
}
