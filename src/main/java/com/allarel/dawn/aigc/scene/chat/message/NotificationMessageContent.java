/*
 * Content type that renders itself as notification text for a given message.
 */
package com.allarel.dawn.aigc.scene.chat.message;

public abstract class NotificationMessageContent extends MessageContent {
    /**
     * 格式通知消息
     */
    public abstract String formatNotification(final Message message);
}
