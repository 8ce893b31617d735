/*
 * Type 90 notification content, marked Persist, whose formatted notification is simply its tip
 * field.
 */
package com.allarel.dawn.aigc.scene.chat.message;


@ContentTag(type = 90, flag = PersistFlag.Persist)
public class TipNotificationContent extends NotificationMessageContent {

    public String tip;

    @Override
    public String formatNotification(Message message) {
        return tip;
    }
}
