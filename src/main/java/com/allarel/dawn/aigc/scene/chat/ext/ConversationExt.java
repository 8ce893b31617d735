/*
 * Base for pluggable actions tied to one conversation. A host calls onBind with the fragment,
 * conversation and shared extension, and the subclass uses those fields, for example to open
 * screens through startActivity. onDestroy then drops the references. Subclasses supply priority,
 * icon and title, and may override the tag, filter and result hooks.
 */
package com.allarel.dawn.aigc.scene.chat.ext;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.allarel.dawn.aigc.scene.chat.entity.Conversation;

/**
 * 定义一个 <strong>与会话信息绑定</strong> 的ext模块的基本属性和方法
 */
public abstract class ConversationExt {
    protected FragmentActivity activity;
    protected Fragment fragment;
    protected Conversation conversation;

    private int index;
    protected ConversationExtension extension;

    public void onBind(Fragment fragment, Conversation conversation, ConversationExtension extension,
                       int index) {
        // The activity is read once here, so it is whatever the fragment returned at bind time.
        this.activity = fragment.getActivity();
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
        // Works only between onBind and onDestroy; after onDestroy activity is null and this
        // throws.
        activity.startActivity(intent);
    }

    /**
     * 显示优先级
     */
    abstract public int priority();

    abstract public int iconResId();

    abstract public String title(Context context);

    public int tagResId() {
        return 0;
    }

    public boolean filter(Conversation c) {
        return false;
    }

    /**
     * 接收到 onActivityResult 回调
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The default throws, so any extension that expects results must override this.
        throw new IllegalStateException("show override this method");
    }
}
