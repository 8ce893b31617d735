/*
 * Role-creation button bar. Its constructor inflates the layout into rootView and wires two
 * buttons to msgHelper.doNatureBtnClick with different codes. bindMsg shows the bar only for the
 * last message whose NatureOz is not marked hidden. Otherwise it hides the bar and writes the
 * hidden status back into the NatureOz, so later binds of that NatureOz stay hidden.
 */
package com.allarel.dawn.aigc.aichat.message.viewholder

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.allarel.dawn.aigc.aichat.R
import com.allarel.dawn.aigc.aichat.business.airole.AiRoleCreateMsgHelper
import com.allarel.dawn.aigc.aichat.entity.NatureOz
import com.allarel.dawn.aigc.aichat.entity.UiMessage
import com.allarel.dawn.aigc.aichat.message.IMessage
import com.allarel.dawn.aigc.aichat.message.MessageConst
import com.allarel.dawn.aigc.base.utils.doubleClick

/**
 * 角色创建时的功能栏
 *
 */
class RoleCreateFunctionHelper(rootView: FrameLayout, message: UiMessage, iMessage: IMessage) : NatureFunctionHelper(rootView, message, iMessage) {

    var highSetting: View? = null
    var generateView: View? = null

    init {
        // The layout is attached directly to rootView, and the buttons below are looked up there.
        LayoutInflater.from(rootView.context).inflate(getLayoutId(), rootView, true)
        highSetting = rootView.findViewById(R.id.highSetting)
        generateView = rootView.findViewById(R.id.generate)
        highSetting?.doubleClick {
            iMessage.msgHelper.doNatureBtnClick(1)
        }
        generateView?.doubleClick {
            iMessage.msgHelper.doNatureBtnClick(16)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.ai_chatbot_ai_role_function_layout
    }

    override fun bindMsg(message: UiMessage, oz: NatureOz) {
        super.bindMsg(message, oz)
        val isTail = iMessage.isLastMessage(message)
        if (isTail && oz.displayStatus != MessageConst.NATURE_BTN_DISPLAY_HIDE) {
            val fragment = (iMessage.msgHelper as? AiRoleCreateMsgHelper)?.mFragment
            // The highSetting button is suppressed while the AiRoleCreateMsgHelper fragment
            // reports its high-setting panel as visible.
            val higSettingShow = (fragment != null && fragment.isHighSettingVisible())
            val rootVisible = rootView.visibility == View.VISIBLE
            rootView.visibility = View.VISIBLE
            // The button shows when displayStatus is 0 or has bit 1 set. For example, 3 shows it
            // and 2 hides it.
            if (!higSettingShow && (oz.displayStatus == 0 || (oz.displayStatus and 1) != 0)) {
                highSetting?.visibility = View.VISIBLE
            } else {
                highSetting?.visibility = View.GONE
            }
            // The list scrolls to the tail only when a stream message's bar goes from not visible
            // to visible.
            if (!rootVisible && message.isStreamMsg) {
                iMessage.streamScrollTail()
            }
        } else {
            rootView.visibility = View.GONE
            // Writing HIDE back makes every later bind of this NatureOz take this branch, even if
            // its message becomes the last one again.
            oz.displayStatus = MessageConst.NATURE_BTN_DISPLAY_HIDE
        }
    }
}
