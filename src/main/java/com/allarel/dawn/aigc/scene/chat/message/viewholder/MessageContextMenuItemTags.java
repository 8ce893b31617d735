/*
 * String tags naming the actions a chat message's context menu can offer, such as delete, recall,
 * forward, quote or cancel send; each constant holds a distinct short key.
 */
package com.allarel.dawn.aigc.scene.chat.message.viewholder;

public interface MessageContextMenuItemTags {
    String TAG_DELETE = "delete";
    String TAG_RECALL = "recall";
    String TAG_MULTI_CHECK = "multiCheck";
    String TAG_FAV = "fav";
    String TAG_FORWARD = "forward";
    String TAG_SAVE_FILE = "saveFile";
    String TAG_CLIP = "clip";
    String TAG_QUOTE = "quote";
    String TAG_CHANNEL_PRIVATE_CHAT = "channelPrivateChat";
    String TAG_CANCEL_SEND = "cancelSend";
}
