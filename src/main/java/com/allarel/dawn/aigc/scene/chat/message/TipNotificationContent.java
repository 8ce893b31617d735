package com.allarel.dawn.aigc.scene.chat.message;

import message.MessageContext;
import message.MessageContent;

/**
 * Message type 90, stored. The notification text is tip as set.
 */
@ContentTag(type = 90, flag = PersistFlag.Persist)
public class TipNotificationContent extends MessageContent {

    public String tip;

    @Override
    public String formatNotification(MessageContext messageContext) {
        return tip;
    }
}
