package com.allarel.dawn.aigc.aiedit.ext

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.allarel.dawn.aigc.aiedit.annotation.ExtContextMenuItem
import com.allarel.dawn.aigc.aiedit.entity.Conversation
import com.allarel.dawn.aigc.aiedit.widget.ConversationInputPanel
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.didi.drouter.api.GAIRouter

/**
 * The AI edit input panel's extension pages: binds the exts that apply to the conversation and, on
 * a tap, calls the tapped ext's @ExtContextMenuItem method with the panel's container and the
 * conversation (after login when the item needs it).
 */
class ConversationExtension(
    private val fragment: Fragment,
    private val inputPanel: ConversationInputPanel,
    private val viewPager: ViewPager
) : ConversationExtPageView.OnExtViewClickListener {
    private var exts: List<ConversationExt> = emptyList()
    private var conversation: Conversation? = null

    fun bind(conversation: Conversation?) {
        this.conversation = conversation
        exts = ConversationExtManager.getConversationExt(conversation)
        exts.forEachIndexed { i, ext -> ext.onBind(fragment, conversation, this, i) }
        if (conversation != null) viewPager.adapter = ConversationExtPagerAdapter(exts, conversation, this)
    }

    override fun onClick(index: Int) {
        val ext = exts.getOrNull(index) ?: return
        val method = ext.javaClass.declaredMethods.firstOrNull { it.isAnnotationPresent(ExtContextMenuItem::class.java) } ?: return
        if (method.getAnnotation(ExtContextMenuItem::class.java)!!.needLogin && !AccountManager.isLogined()) {
            GAIRouter.build("/gai/login/LoginActivity").start()
            return
        }
        method.isAccessible = true
        method.invoke(ext, inputPanel.extContainer(), conversation)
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
