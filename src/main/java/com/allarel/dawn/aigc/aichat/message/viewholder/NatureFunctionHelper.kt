/*
 * Base for an extra button bar attached to a message's FrameLayout. The factory picks the concrete
 * helper from an integer type. Subclasses inflate their own layout and refresh it in bindMsg.
 */
package com.allarel.dawn.aigc.aichat.message.viewholder

import android.widget.FrameLayout
import com.allarel.dawn.aigc.aichat.entity.NatureOz
import com.allarel.dawn.aigc.aichat.entity.UiMessage
import com.allarel.dawn.aigc.aichat.message.IMessage

/**
 * 每一种消息不同配置的功能，统一实现类
 */
abstract class NatureFunctionHelper(val rootView: FrameLayout, val message: UiMessage, val iMessage: IMessage) {

    companion object {

        /**
         * Only type 1 yields a helper (RoleCreateFunctionHelper), and every other value returns
         * null, so callers must handle null.
         */
        fun create(rootView: FrameLayout, message: UiMessage, iMessage: IMessage, type: Int): NatureFunctionHelper? {
            if (type == 1) {
                return RoleCreateFunctionHelper(rootView, message, iMessage)
            }
            return null
        }
    }

    open fun bindMsg(message: UiMessage, oz: NatureOz) {

    }

    open fun getLayoutId(): Int {
        // The default -1 is not a real layout, so a subclass that inflates must override this.
        return -1
    }
}
