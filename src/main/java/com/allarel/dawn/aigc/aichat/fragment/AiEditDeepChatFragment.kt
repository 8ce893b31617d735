/*
 * Declares AiEditDeepChatFragment as an empty class with no members or supertype.
 */
package com.allarel.dawn.aigc.aichat.fragment

class AiEditDeepChatFragment
