package com.allarel.dawn.aigc.message.serviceloader

import androidx.fragment.app.Fragment
import com.allarel.dawn.aigc.message.fragment.MessageFragment
import com.allarel.dawn.aigc.serviceapi.tab.ITabPageService

/** The message tab of the main screen (MainFragment's tag "message"). */
class MessagePageService : ITabPageService {

    override fun getPageFragment(): Fragment = MessageFragment().apply { userTag = "message" }
}
