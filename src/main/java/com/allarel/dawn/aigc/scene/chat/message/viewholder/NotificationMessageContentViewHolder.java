/*
 * Abstract base for notification-style message view holders; its constructor only forwards to the
 * base class, and its menu filter returns true for every message and every tag.
 */
package com.allarel.dawn.aigc.scene.chat.message.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.allarel.dawn.aigc.scene.chat.entity.UiMessage;
import com.allarel.dawn.aigc.scene.chat.ui.ConversationFragment;

public abstract class NotificationMessageContentViewHolder extends MessageContentViewHolder {
    public NotificationMessageContentViewHolder(ConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(fragment, adapter, itemView);
    }

    @Override
    public boolean contextMenuItemFilter(UiMessage uiMessage, String tag) {
        return true;
    }
}
