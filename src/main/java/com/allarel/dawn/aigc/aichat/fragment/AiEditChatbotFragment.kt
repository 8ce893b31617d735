/*
 * Specializes the common AI edit screen for a chatbot by providing its adapter and message helper
 * and by filling the start card with a fixed set of tags. instance() is the way to build it: it
 * places the AiChatInfo in the arguments. The base class calls generalAdapter and
 * generalMsgHelper. The helper receives the base's current adapter and aiChatInfo values, so what
 * it gets depends on when the base calls it.
 */
package com.allarel.dawn.aigc.aichat.fragment

import android.os.Bundle
import android.view.View
import com.allarel.dawn.aigc.aichat.adapter.AiEditChatbaseAdapter
import com.allarel.dawn.aigc.aichat.adapter.AiEditChatbotAdapter
import com.allarel.dawn.aigc.aichat.bean.Block
import com.allarel.dawn.aigc.aichat.entity.AiChatInfo
import com.allarel.dawn.aigc.aichat.message.AiEditHelperChatBot
import com.allarel.dawn.aigc.aichat.message.CommonMsgHelper
import com.allarel.dawn.aigc.aichat.taglayout.bean.TagBean
import com.allarel.dawn.aigc.aichat.util.TestUtils

open class AiEditChatbotFragment: CommonAiEditFragment() {
    companion object {
        fun instance(chatId: AiChatInfo): AiEditChatbotFragment{
            val temp = AiEditChatbotFragment()
            val bundle = Bundle()
            // The info is stored under the key "AiChatInfo", and whatever reads it back must use
            // the same key.
            bundle.putParcelable("AiChatInfo", chatId)
            temp.arguments = bundle
            return temp
        }
    }
    override fun generalAdapter(): AiEditChatbaseAdapter {
        return AiEditChatbotAdapter(this, this)
    }

    override fun generalMsgHelper(): CommonMsgHelper {
        return AiEditHelperChatBot(this, adapter, aiChatInfo)
    }

    /**
     * Runs the base setup first, then adds four tags with item types 1, 3, 2 and 2. The two type-2
     * tags carry an itemKey and option lists built by TestUtils.buildTags, and only the last one
     * allows user input.
     */
    override fun initStartCard(view: View) {
        super.initStartCard(view)
        val tags = arrayListOf<TagBean>()
        tags.add(TagBean().apply {
            itemType = 1
            content = "角色"
        })
        tags.add(TagBean().apply {
            itemType = 3
            content = "设定变化"
        })

        tags.add(TagBean().apply {
            itemType = 2
            itemKey = "角色关系"
            items = TestUtils.buildTags(mutableListOf("不限","CP","兄弟","父子"))
        })

        tags.add(TagBean().apply {
            itemType = 2
            itemKey = "文章大小"
            canUsrInput = true
            items = TestUtils.buildTags(mutableListOf("10000-202000","10000-20200010000-202000","兄弟","父子"))
        })

        // The tags are wrapped in a Block. If startCard or its tagLayout is null, no items are
        // set.
        startCard?.tagLayout?.setItems(Block(items = tags))
    }
}
