/*
 * Pairs a dialogue id with its delete result, which may be null.
 */
package com.allarel.dawn.aigc.scene.square.state

import com.allarel.dawn.aigc.serviceapi.scene.ConversationDeleteRet

data class DialogueDeleteState(val dialogueId: String, val ret: ConversationDeleteRet?)
