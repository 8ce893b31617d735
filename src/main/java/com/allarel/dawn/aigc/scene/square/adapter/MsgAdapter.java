/*
 * Fills each row of a conversation list from a Content item: the character's name, a round avatar
 * loaded with Glide, the last message flattened to one line, and its time. Name, avatar source and
 * message fall back to an empty string or a null URL when content, its npc or its last message is
 * null. Tapping the row calls openChat when an npc is present, which routes to the chat scene.
 */
package com.allarel.dawn.aigc.scene.square.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allarel.dawn.aigc.base.utils.ClickListenerWrapper;
import com.allarel.dawn.aigc.base.utils.ImageUrlBuilder;
import com.allarel.dawn.aigc.base.utils.MessageTextFormatter;
import com.allarel.dawn.aigc.base.utils.TimeFormatter;
import com.allarel.dawn.aigc.chat.ChatRoleId;
import com.allarel.dawn.aigc.res.R$drawable;
import com.allarel.dawn.aigc.scene.square.R$id;
import com.allarel.dawn.aigc.square.Content;

import n1.f_2;
import n1.h;

import com.didi.drouter.api.GAIRequest;
import com.didi.drouter.api.GAIRouter;

public class MsgAdapter extends BaseQuickAdapter<Content, BaseViewHolder> implements h {


    @Override
    public void convert(BaseViewHolder baseViewHolder, Content content) {

        if (content != null && content.getNpc() != null && !TextUtils.isEmpty(content.getNpc().getNpcName())) {
            baseViewHolder.setText(R$id.tv_name, content.getNpc().getNpcName());
        } else {
            baseViewHolder.setText(R$id.tv_name, "");
        }
        // The profile URL is preferred. The styles URL is used only when the profile URL is null
        // or empty, and imageUrl stays null when there is no npc.
        String imageUrl = null;
        if (content != null && content.getNpc() != null) {
            imageUrl = content.getNpc().getProfileUrl();
            if (imageUrl == null || imageUrl.isEmpty()) {
                imageUrl = content.getNpc().getStylesUrl();
            }
        }
        // The URL passes through ImageUrlBuilder.resizeUrl with 200 and 90 before loading, and
        // CircleCrop makes the avatar round.
        Glide.with(getContext())
                .load(ImageUrlBuilder.INSTANCE.resizeUrl(imageUrl, 200, 90))
                .X(R$drawable.ic_default_head)
                .j(R$drawable.ic_default_head)
                .a(y0.f_2.o0(new CircleCrop()))
                .into((ImageView) baseViewHolder.getView(R$id.image));

        if (content != null
                && content.getLastMessage() != null
                && !TextUtils.isEmpty(content.getLastMessage().getMessageContent())) {
            String text = MessageTextFormatter.format(content.getLastMessage().getMessageContent());
            // Newlines are removed after formatting, so a formatted "hi\nthere" shows as "hithere"
            // on one line.
            text = text.replace("\n", "");
            baseViewHolder.setText(R$id.tv_message, text);

        } else {
            baseViewHolder.setText(R$id.tv_message, "");
        }
        if (content != null && content.getLastMessage() != null) {
            baseViewHolder.setText(R$id.tv_time, TimeFormatter.format(content.getLastMessage().getCreateTimestamp()));
        }
        // The listener captures this row's content and does nothing when content or its npc is
        // null.
        baseViewHolder.getView(R$id.root).setOnClickListener(new ClickListenerWrapper(view -> { if (content != null && content.getNpc() != null) openChat(content,view); }));
    }

    /**
     * Returns without navigating if the story id or npc id is empty. Otherwise it starts the
     * /gai/scene/chat route, putting a ChatRoleId built from the story id, npc id, dialogue id and
     * false under the chat_id extra. Callers must pass a content whose npc is non-null.
     */
    public static void openChat(Content content, View view) {
        if (TextUtils.isEmpty(content.getStoryId()) || TextUtils.isEmpty(content.getNpc().getNpcId())) {
            return;
        }
        ((GAIRequest) GAIRouter.build("/gai/scene/chat")
                .putExtra("chat_id", new ChatRoleId(content.getStoryId(), content.getNpc().getNpcId(), content.getDialogueId(), false)))
                .start();
    }

    @Override
    public f_2 c(BaseQuickAdapter baseQuickAdapter) {
        return h.super.c(baseQuickAdapter);
    }

    /**
     * Passes 0 as the layout id to BaseQuickAdapter.
     */
    protected MsgAdapter() {
        super(0);
    }
}
