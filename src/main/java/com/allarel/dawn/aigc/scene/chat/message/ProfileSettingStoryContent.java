package com.allarel.dawn.aigc.scene.chat.message;

import message.MessageContext;
import message.MessageContent;

/**
 * Message type 601, not stored. The notification text is tip as set.
 */
@ContentTag(type = 601, flag = PersistFlag.No_Persist)
public class ProfileSettingStoryContent extends MessageContent {

    public String tip;

    @Override
    public String formatNotification(MessageContext messageContext) {
        return tip;
    }
}
