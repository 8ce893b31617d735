/*
 * Provides the view holder that message types extend for their shared controls. It looks up
 * optional views by id and wires the retry button once at construction. On each doBind it sets the
 * retry tag and the visibility of the retry, checkbox and share views. Subclasses call
 * super.doBind first, then bind their own content. Each looked-up view is nullable, so layouts
 * without a control just skip it.
 */
package com.allarel.dawn.aigc.aiedit.message.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.view.isVisible
import com.blurview.BlurView
import com.allarel.dawn.aigc.aiedit.R
import com.allarel.dawn.aigc.aiedit.entity.UiMessage
import com.allarel.dawn.aigc.aiedit.entity.isSend
import com.allarel.dawn.aigc.aiedit.message.BaseMessage
import com.allarel.dawn.aigc.aiedit.message.BaseMessageViewHolder
import com.allarel.dawn.aigc.aiedit.message.IMessage
import com.allarel.dawn.aigc.aiedit.message.Message
import com.allarel.dawn.aigc.aiedit.message.MessageDirection
import com.allarel.dawn.aigc.aiedit.message.MessageStatus
import com.allarel.dawn.aigc.aiedit.util.isPrologue
import com.allarel.dawn.aigc.aiedit.widget.LoadingDotView
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.base.utils.showToast

class NormalMessage {
  open class NormalMessageViewHolder(iMessage: IMessage, itemView: ViewGroup) :
    BaseMessageViewHolder(iMessage, itemView) {
    // 重新发送按钮
    private var retryView: View? = itemView.findViewById(R.id.retry_view)
    val checkBox: CheckBox? = itemView.findViewById(R.id.checkbox)
    private val shareBlurView: BlurView? = itemView.findViewById(R.id.share_blur)
    val itemShareView: TextView? = itemView.findViewById(R.id.item_share_view)

    var loadingView: View? = itemView.findViewById(R.id.base_loading_view)
    var innerLoadingView: LoadingDotView? = itemView.findViewById(R.id.inner_loading_view)

    init {
      bindEvents()
      innerLoadingView?.setRadius(getDp(2), getDp(4))
    }

    private fun bindEvents() {
      retryView?.doubleClick { view: View ->
        // 下列情况下对于点击按钮忽略 1.正在发送 2.没有权限
        if (iMessage.isSending) {
          com.allarel.dawn.aigc.base.R.string.GAIEmptyView_GAILoadingView_title.showToast()
          return@doubleClick
        }
        // When checkLimit returns true, the click is dropped silently.
        if (iMessage.aiEditHelper.checkLimit()) {
          return@doubleClick
        }
        // The button is hidden before resending. setSendStatus shows it again if a later bind
        // finds Send_Failure.
        view.isVisible = false
        val data = view.tag
        // The tag is the UiMessage stored by doBind. Any other tag value means nothing is sent.
        if (data is UiMessage) {
          iMessage.sendMsg(msg = data, reqType = null)
        }
      }
    }

    private fun setCheckView(baseMessage: BaseMessage, data: UiMessage) {
      // 前提是 该消息能被选中 处于选中模式 显示消息的状态非发送失败
      if (baseMessage.checkAble() && iMessage.isCheckModel
        && data.message.status != MessageStatus.Send_Failure
        && !data.isPrologue()
      ) {
        checkBox?.isVisible = true
        checkBox?.isChecked = data.isChecked
      } else {
        checkBox?.isVisible = false
      }
    }

    private fun setSendStatus(item: Message) {
      val status = item.status
      // Received messages leave the retry view's visibility unchanged.
      if (item.direction != MessageDirection.Receive) {
        retryView?.isVisible = status == MessageStatus.Send_Failure
      }
    }

    override fun doBind(baseMessage: BaseMessage, message: UiMessage) {
      super.doBind(baseMessage, message)
      // The tag is set before anything else, so the retry click handler always resends the message
      // this holder last bound.
      retryView?.tag = message
      setSendStatus(message.message)
      setCheckView(baseMessage, message)
      val showShareView =
        !message.message.isPrologue() && message.last && !message.isSend() && !iMessage.isCheckModel
      itemShareView?.isVisible = showShareView
      shareBlurView?.isVisible = showShareView
    }

    /**
     * 通过此方法来控制气泡内的loading显示的隐藏
     */
    fun setLoadingViewShow(show: Boolean) {
      loadingView?.isVisible = show
    }

  }


}
