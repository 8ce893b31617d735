/*
 * Holds one chat message as a mutable data object: its identity, direction, status, server time,
 * text and thinking content, plus a string map for extra fields. Callers read and write the public
 * fields directly. getExt returns an empty string for absent keys, and toString prints only the
 * first 50 characters of the thinking and text content.
 */
package com.allarel.dawn.aigc.aichat.message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allarel.dawn.aigc.scene.chat.message.MessageDirection;
import com.allarel.dawn.aigc.scene.chat.message.MessageStatus;

import java.util.HashMap;

public class Message {

    /**
     * 消息ID
     */
    public String messageId;

    public String sequenceNo;

    public String digest;

    public MessageDirection direction;

    public int messageType;

    public int uiMsgType;

    /**
     * 消息状态
     */
    public MessageStatus status;

    /**
     * 服务器接收时间
     */
    @Nullable
    public long serverTime;

    /**
     * 消息文本
     */
    public String txtContent;

    /**
     * 消息思考
     */
    public String thinkContent;

    public HashMap<String, String> extMap = new HashMap<>();

    /**
     * Returns at most the first 50 characters, so a 120-character text yields its first 50. Null
     * or empty input gives an empty string, so toString prints nothing rather than "null" for
     * missing content.
     */
    private String getPreTxt(String src) {
        if (src == null || src.isEmpty()) {
            return "";
        }
        return src.substring(0, Math.min(50, src.length()));
    }

    public String getExt(String key) {
        return extMap.getOrDefault(key, "");
    }

    public void setExt(String key, String value) {
        extMap.put(key, value);
    }

    @NonNull
    @Override
    public String toString() {
        return "Message{" +
                "uiMsgType=" + uiMsgType +
                "digest=" + digest +
                "think=" + getPreTxt(thinkContent) +
                "content=" + getPreTxt(txtContent) +
                "ext=" + extMap +
                "}";
    }
}
