/*
 * Plain holder for one chat message: ids, direction, status, content, and optional audio and
 * image-generation data.
 */
package com.allarel.dawn.aigc.scene.chat.message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allarel.dawn.aigc.scene.chat.cache.ImgGen;

public class Message {
    public long serverTime;

    public String messageId;
    public String digest;

    public MessageDirection direction;
    @Nullable
    public MessageStatus status;

    public MessageContent content;

    @Nullable
    public String ttsUrl;
    public long ttsDuration;
    @Nullable
    public ImgGen imgGen;

    public int messageType;
    public String sequenceNo;
    @NonNull
    @Override
    public String toString() {
        // Only text content is shown. Any other content type, or null content, prints as an empty
        // string.
        String content = "";
        if (this.content instanceof TextMessageContent){
            content = ((TextMessageContent) this.content).getContent();
        }
        return "Message{" +
                "messageId=" + messageId +
                ", content=" + content +
                '}';
    }
}
