/*
 * Keeps one process-wide cached clipboard text and a list of ClipTextListeners. getText reads the
 * system clipboard through the utilcode library on every call. setClipText only stores the value,
 * and getClipChangedListeners hands out the listeners.
 */
package com.allarel.dawn.aigc.base.utilcode.util

/**
 * 剪贴板：getText 读系统剪贴板；clipText 为应用在前台时读到并存下的文本，变化时通知监听者
 */
object ClipboardUtils {

    interface ClipTextListener {
        fun onClipTextChanged(text: String?)
    }

    private val clipChangedListeners = ArrayList<ClipTextListener>()

    private var clipText: String? = null

    @JvmStatic
    fun getText(): CharSequence = com.blankj.utilcode.util.ClipboardUtils.getText()

    /** "" while nothing has been read: callers test the text with TextUtils.isDigitsOnly. */
    @JvmStatic
    fun getClipText(): String = clipText.orEmpty()

    @JvmStatic
    fun setClipText(text: String?) {
        clipText = text
    }

    @JvmStatic
    fun addClipTextListener(listener: ClipTextListener) {
        // The contains check keeps each listener once, so adding it a second time does not double
        // its callbacks.
        if (!clipChangedListeners.contains(listener)) clipChangedListeners.add(listener)
    }

    @JvmStatic
    fun removeClipTextListener(listener: ClipTextListener) {
        clipChangedListeners.remove(listener)
    }

    /** 监听者的副本，遍历时可增删 */
    @JvmStatic
    fun getClipChangedListeners(): List<ClipTextListener> = ArrayList(clipChangedListeners)
}
