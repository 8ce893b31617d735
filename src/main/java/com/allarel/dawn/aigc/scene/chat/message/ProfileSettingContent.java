/*
 * Notification content of type 91, never persisted, whose text is its public tip field, whatever
 * message is passed.
 */
package com.allarel.dawn.aigc.scene.chat.message;

import android.annotation.SuppressLint;


@ContentTag(type = 91, flag = PersistFlag.No_Persist)
@SuppressLint("ParcelCreator")
public class ProfileSettingContent extends NotificationMessageContent {

    public String tip;

    @Override
    public String formatNotification(Message message) {
        return tip;
    }
}
