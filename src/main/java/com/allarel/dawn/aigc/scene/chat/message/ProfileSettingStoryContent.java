/*
 * Type 601 notification content, not persisted, that renders as its tip field unchanged.
 */
package com.allarel.dawn.aigc.scene.chat.message;


@ContentTag(type = 601, flag = PersistFlag.No_Persist)
public class ProfileSettingStoryContent extends NotificationMessageContent {

    public String tip;

    @Override
    public String formatNotification(Message message) {
        return tip;
    }
}
