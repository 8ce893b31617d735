/*
 * Eagerly created singleton registry that maps integer message content types to the view holder
 * class and the send and receive layouts used to draw them. Registration reads the
 * MessageContentType annotation on a view holder class, turns each listed content class into its
 * type number, and writes three parallel SparseArrays keyed by that number. The lookups fall back
 * to the unknown view holder and the unknown send or receive layout when a type was never
 * registered, so callers get a usable value for any type.
 */
package com.allarel.dawn.aigc.scene.chat.message.viewholder;

import android.util.Log;
import android.util.SparseArray;

import androidx.annotation.LayoutRes;

import com.allarel.dawn.aigc.scene.chat.R;
import com.allarel.dawn.aigc.scene.chat.annotation.MessageContentType;
import com.allarel.dawn.aigc.scene.chat.message.MessageContent;

public class MessageViewHolderManager {
    /**
     * Built when the class loads, so the built-in holders are registered before the first
     * getInstance call.
     */
    private static MessageViewHolderManager instance = new MessageViewHolderManager();

    private final SparseArray<Integer> messageSendLayoutRes;
    private final SparseArray<Integer> messageReceiveLayoutRes;
    private final SparseArray<Class<? extends MessageContentViewHolder>> messageViewHolders;
    private static final String TAG = "MsgViewHolderManager";

    private MessageViewHolderManager() {
        messageViewHolders = new SparseArray<>();
        messageSendLayoutRes = new SparseArray<>();
        messageReceiveLayoutRes = new SparseArray<>();

        // init has to run after the three arrays are created, because every registration writes
        // into all of them.
        init();
    }

    public static MessageViewHolderManager getInstance() {
        return instance;
    }

    private void init() {
        registerMessageViewHolder(TextMessageContentViewHolder.class, R.layout.chat_item_text_send, R.layout.chat_item_text_receive);
        registerMessageViewHolder(TextMessageStoryContentViewHolder.class, R.layout.chat_item_text_send_story, R.layout.chat_item_text_receive_story);
        // These holders pass the same layout for both directions, so a sent and a received message
        // of their types look alike.
        registerMessageViewHolder(StoryMessageContentViewHolder.class, R.layout.chat_story_item, R.layout.chat_story_item);
        registerMessageViewHolder(TextThinkContentViewHolder.class, R.layout.chat_item_deep_receive, R.layout.chat_item_deep_receive);
        registerMessageViewHolder(InspireViewHolder.class, R.layout.chat_inspire_group, R.layout.chat_inspire_group);
    }

    public Class<? extends MessageContentViewHolder> getMessageContentViewHolder(int type) {
        // SparseArray.get yields null for a key that was never put, which sends control to the
        // fallback below.
        Class<? extends MessageContentViewHolder> viewHolderClass = messageViewHolders.get(type);
        if (viewHolderClass != null) {
            return viewHolderClass;
        }
        Log.d(TAG, "not register messageContentViewHolder for messageType " + type + ", fall-back to UnknownMessageContentViewHolder");
        return UnkownMessageContentViewHolder.class;
    }

    @LayoutRes
    public int receiveLayoutResId(int type) {
        // A missing key gives null and selects the unknown receive layout; a stored value, even 0,
        // is returned as it is.
        Integer resId = messageReceiveLayoutRes.get(type);
        if (resId == null) {
            return R.layout.conversation_item_unknown_receive;
        }
        return resId;
    }

    /**
     * Registering a type a second time overwrites its class and both layouts, since
     * SparseArray.put replaces an existing key.
     */
    public void registerMessageViewHolder(Class<? extends MessageContentViewHolder> contentViewHolderClazz, @LayoutRes int sendLayoutResId, @LayoutRes int receiveLayoutResId) {
        MessageContentType messageContentType = contentViewHolderClazz.getAnnotation(MessageContentType.class);
        if (messageContentType == null) {
            throw new IllegalArgumentException("the message content viewHolder must be annotated with MessageContentType " + contentViewHolderClazz.getSimpleName());
        }
        // Only both layouts being 0 is rejected; with one side 0, that 0 is stored and later
        // returned by the lookup instead of the unknown layout.
        if (sendLayoutResId == 0 && receiveLayoutResId == 0) {
            throw new IllegalArgumentException("must set message content viewHolder layout ");
        }
        for (Class<? extends MessageContent> contentClass : messageContentType.value()) {
            int type = MessageContent.getMessageContentType(contentClass);
            // A content class whose type comes back as -1 is logged and skipped, and the other
            // classes in the annotation are still registered.
            if (type == -1) {
                Log.e(MessageViewHolderManager.class.getSimpleName(), "re-register message view holder " + contentViewHolderClazz.getSimpleName());
                continue;
            }

            messageViewHolders.put(type, contentViewHolderClazz);
            messageSendLayoutRes.put(type, sendLayoutResId);
            messageReceiveLayoutRes.put(type, receiveLayoutResId);
        }
    }

    @LayoutRes
    public int sendLayoutResId(int type) {
        Integer resId = messageSendLayoutRes.get(type);
        if (resId == null) {
            return R.layout.conversation_item_unknown_send;
        }

        return resId;
    }
}
