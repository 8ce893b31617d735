package com.allarel.dawn.aigc.aichat.ext

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * An extension of the studio's input panel (a card in its extension pages), bound to the fragment
 * that shows the panel. ConversationExtManager lists those whose filter() is false.
 */
abstract class ConversationExt {
    protected lateinit var fragment: Fragment
    protected var extension: ConversationExtension? = null

    fun onBind(fragment: Fragment, extension: ConversationExtension) {
        this.fragment = fragment
        this.extension = extension
    }

    fun onDestroy() {
        extension = null
    }

    abstract fun priority(): Int

    abstract fun iconResId(): Int

    abstract fun title(context: Context): String

    open fun contextMenuTitle(context: Context, tag: String): String = title(context)

    open fun filter(): Boolean = false

    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {}
}
