package com.allarel.dawn.aigc.scene.chat.message.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.allarel.dawn.aigc.scene.chat.entity.UiMessage;
import com.allarel.dawn.aigc.scene.chat.ui.ConversationFragment;

/**
 * Base of the chat message holders; the adapter builds each subclass through its
 * (ConversationFragment, RecyclerView.Adapter, View) constructor and calls onBind.
 */
public abstract class MessageContentViewHolder extends RecyclerView.ViewHolder {
    @NonNull
    protected final ConversationFragment fragment;
    @NonNull
    protected final RecyclerView.Adapter adapter;

    public MessageContentViewHolder(@NonNull ConversationFragment fragment, RecyclerView.Adapter adapter, @NonNull View itemView) {
        super(itemView);
        this.fragment = fragment;
        this.adapter = adapter;
    }

    public void onBind(UiMessage message, int position) {
    }

    /**
     * Whether the context menu item with this tag is left out for the message.
     */
    public boolean contextMenuItemFilter(UiMessage uiMessage, String tag) {
        return false;
    }
}
