/*
 * Base of the AI edit panel's extensions. onBind stores the fragment, its activity, the
 * conversation, the extension and the slot index, and onDestroy clears all but the index.
 * Subclasses give priority, icon and titles, and may override filter and onActivityResult. Calls
 * that use the stored fields, such as startActivity, belong between onBind and onDestroy.
 */
package com.allarel.dawn.aigc.aiedit.ext;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.allarel.dawn.aigc.aiedit.entity.Conversation;

/**
 * An extension of the AI edit input panel, bound to the conversation (the writing side's copy of
 * scene/chat's ConversationExt, with the menu title its exts give).
 */
public abstract class ConversationExt {
    protected FragmentActivity activity;
    protected Fragment fragment;
    protected Conversation conversation;

    private int index;
    protected ConversationExtension extension;

    public void onBind(Fragment fragment, Conversation conversation, ConversationExtension extension,
                       int index) {
        // The activity is read once, here, from the fragment passed in; a null fragment leaves it
        // null.
        this.activity = fragment == null ? null : fragment.getActivity();
        this.fragment = fragment;
        this.conversation = conversation;
        this.extension = extension;
        this.index = index;
    }

    public void onDestroy() {
        activity = null;
        fragment = null;
        conversation = null;
        extension = null;
    }

    final public void startActivity(Intent intent) {
        // This starts through the activity stored by onBind, so it needs onBind to have run and
        // onDestroy not yet.
        activity.startActivity(intent);
    }

    abstract public int priority();

    abstract public int iconResId();

    abstract public String title(Context context);

    abstract public String contextMenuTitle(Context context, String tag);

    public boolean filter(Conversation c) {
        // By default every extension is kept, whatever the conversation.
        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
