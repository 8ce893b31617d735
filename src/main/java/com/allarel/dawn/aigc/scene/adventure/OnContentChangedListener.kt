package com.allarel.dawn.aigc.scene.adventure

/**
 * 表示内容发生变化的监听器接口。
 */
fun interface OnContentChangedListener {

    /**
     * 当内容发生变化时调用。
     */
    fun onContentChanged()
}
