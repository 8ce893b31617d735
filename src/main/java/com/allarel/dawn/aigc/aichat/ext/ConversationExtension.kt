/*
 * Keeps the extension list and the conversation given to bind, points each extension back at this
 * object, and hands the list to a pager adapter whose taps come back to onClick by index.
 * onActivityResult and onDestroy fan out to the same list. bind must run first; before it the list
 * is empty and those calls do nothing.
 */
package com.allarel.dawn.aigc.aichat.ext

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.allarel.dawn.aigc.aichat.annotation.ExtContextMenuItem
import com.allarel.dawn.aigc.aichat.entity.Conversation
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.didi.drouter.api.GAIRouter

/**
 * The input panel's extension pages: binds the extensions that ConversationExtManager lists and,
 * on a tap, calls the tapped extension's @ExtContextMenuItem method with the container view and
 * the conversation (after login when the item needs it).
 */
class ConversationExtension(
    private val fragment: Fragment,
    private val container: View,
    private val viewPager: ViewPager
) : ConversationExtPageView.OnExtViewClickListener {
    private var exts: List<ConversationExt> = emptyList()
    private var conversation: Conversation? = null

    fun bind(conversation: Conversation?) {
        this.conversation = conversation
        exts = ConversationExtManager.getConversationExt()
        exts.forEach { it.onBind(fragment, this) }
        // A new adapter is built on every bind, so a second bind replaces the pages with the
        // freshly listed extensions.
        viewPager.adapter = ConversationExtPagerAdapter(exts, this)
    }

    override fun onClick(index: Int) {
        val ext = exts.getOrNull(index) ?: return
        // Only the extension's own class is searched, because declaredMethods skips inherited
        // methods. An extension with no annotated method ignores the tap. If several methods carry
        // the annotation, which one is found depends on reflection order, which Java does not fix.
        val method = ext.javaClass.declaredMethods.firstOrNull { it.isAnnotationPresent(ExtContextMenuItem::class.java) } ?: return
        // An item that needs login sends a logged-out user to the login route instead of running,
        // and the tap is not repeated afterwards.
        if (method.getAnnotation(ExtContextMenuItem::class.java)!!.needLogin && !AccountManager.isLogined()) {
            GAIRouter.build("/gai/login/LoginActivity").start()
            return
        }
        // The method is called with exactly two arguments, the container view and the conversation
        // (null when bind got null), so an annotated method must take those two.
        method.invoke(ext, container, conversation)
    }

    fun reset() {
        viewPager.currentItem = 0
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {
        exts.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }

    fun onDestroy() {
        exts.forEach { it.onDestroy() }
    }
}
