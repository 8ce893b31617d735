/*
 * Uses AiEditChatbaseAdapter unchanged, including its separate send and receive container layouts.
 */
package com.allarel.dawn.aigc.aichat.adapter

import com.allarel.dawn.aigc.aichat.i.IAdapter
import com.allarel.dawn.aigc.base.BaseFragment

class AiEditChatbotAdapter(
    fragment: BaseFragment,
    iAdapter: IAdapter
) : AiEditChatbaseAdapter(fragment, iAdapter)
