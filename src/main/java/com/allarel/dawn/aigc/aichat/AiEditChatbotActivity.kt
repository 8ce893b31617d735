/*
 * Runs the shared AiEditActivity flow unchanged except for loadFragment, which supplies an
 * AiEditChatbotFragment built from the current chatInfo.
 */
package com.allarel.dawn.aigc.aichat

import com.allarel.dawn.aigc.aichat.entity.AiChatInfo
import com.allarel.dawn.aigc.aichat.fragment.AiEditChatbotFragment
import com.allarel.dawn.aigc.aichat.fragment.BaseAiEditFragment

class AiEditChatbotActivity : AiEditActivity() {

    override fun loadFragment(chatInfo: AiChatInfo): BaseAiEditFragment{
        return AiEditChatbotFragment.instance(chatInfo)
    }
}
