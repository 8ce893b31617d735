/*
 * Base of all message payloads. It carries the shared mention, extra and push fields, and maps
 * each concrete content class to a numeric type through a static table.
 */
package com.allarel.dawn.aigc.scene.chat.message;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class MessageContent {
    @Nullable
    public String extra; //本条消息附带的额外信息。
    public List<String> mentionedTargets; //提醒对象列表
    public int mentionedType; //提醒类型
    public String pushContent;

    /**
     * 获取消息的内容类型
     * @return 消息的类型
     */
    public final int getMessageContentType() {
        return getMessageContentType(this.getClass());
    }

    public static int getMessageContentType(Class<? extends MessageContent> clazz) {
        // Lookup is by exact class, so a subclass of a mapped class, or any class not in the table
        // such as UnknownMessageContent, gets -1.
        Integer type = CONTENT_TYPE_MAP.get(clazz);
        if (type != null) {
            return type;
        } else {
            return -1;
        }
    }

    private static final Map<Class<? extends MessageContent>, Integer> CONTENT_TYPE_MAP;

    static {
        CONTENT_TYPE_MAP = new HashMap<Class<? extends MessageContent>, Integer>();
        CONTENT_TYPE_MAP.put(InspireMessageContent.class, 603);
        CONTENT_TYPE_MAP.put(StoryMessageContent.class, 9);
        CONTENT_TYPE_MAP.put(TextMessageContent.class, 1);
        CONTENT_TYPE_MAP.put(TextMessageStoryContent.class, 602);
        CONTENT_TYPE_MAP.put(TextMessageThinkContent.class, 604);
    }
}
