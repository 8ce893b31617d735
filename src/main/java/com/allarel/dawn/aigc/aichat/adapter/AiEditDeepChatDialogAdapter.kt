/*
 * A subclass that adds nothing, passing its fragment and IAdapter straight to
 * AiEditChatbaseAdapter.
 */
package com.allarel.dawn.aigc.aichat.adapter

import com.allarel.dawn.aigc.aichat.i.IAdapter
import com.allarel.dawn.aigc.base.BaseFragment

class AiEditDeepChatDialogAdapter(fragment: BaseFragment, iAdapter: IAdapter) : AiEditChatbaseAdapter(fragment, iAdapter)
