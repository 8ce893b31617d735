/*
 * Fallback view holder, annotated for UnknownMessageContent and with the context menu enabled,
 * that the registry returns for any unregistered type; whatever the message, it shows one fixed
 * text asking the user to upgrade to the latest version.
 */
package com.allarel.dawn.aigc.scene.chat.message.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allarel.dawn.aigc.scene.chat.R;
import com.allarel.dawn.aigc.scene.chat.annotation.EnableContextMenu;
import com.allarel.dawn.aigc.scene.chat.annotation.MessageContentType;
import com.allarel.dawn.aigc.scene.chat.entity.UiMessage;
import com.allarel.dawn.aigc.scene.chat.message.UnknownMessageContent;
import com.allarel.dawn.aigc.scene.chat.ui.ConversationFragment;

@MessageContentType(UnknownMessageContent.class)
@EnableContextMenu
public class UnkownMessageContentViewHolder extends NormalMessageContentViewHolder {
    TextView contentTextView;

    public UnkownMessageContentViewHolder(ConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(fragment, adapter, itemView);
        // The text view is looked up once here because bind writes to it without checking for
        // null.
        bindViews(itemView);
    }

    private void bindViews(View itemView) {
        contentTextView = itemView.findViewById(R.id.contentTextView);
    }

    @Override
    public void bind(UiMessage message, int position) {
        // Message and position are ignored, so every unknown message shows the same notice.
        contentTextView.setText("暂不支持此消息，请升级最新版本!");
    }
}
