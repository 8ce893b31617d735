package com.allarel.dawn.aigc.scene.chat.message;

import android.annotation.SuppressLint;

import message.MessageContext;
import message.MessageContent;

/**
 * Message type 91, not stored. The notification text is tip exactly as set.
 */
@ContentTag(type = 91, flag = PersistFlag.No_Persist)
@SuppressLint("ParcelCreator")
public class ProfileSettingContent extends MessageContent {

    public String tip;

    @Override
    public String formatNotification(MessageContext messageContext) {
        return tip;
    }
}
