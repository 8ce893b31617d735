/*
 * Passes each chatLoadEnd pair to AiEditActivity.onChatLoadEnd, with the dialogue id first and the
 * edit flag second.
 */
package com.allarel.dawn.aigc.aiedit

import kotlinx.coroutines.flow.FlowCollector

class ChatLoadEndCollector(private val activity: AiEditActivity) :
    FlowCollector<Pair<String?, Boolean>> {

    override suspend fun emit(value: Pair<String?, Boolean>) {
        handleChatLoadEnd(value)
    }
    private suspend fun handleChatLoadEnd(pair: Pair<String?, Boolean>) {
        activity.onChatLoadEnd(pair.first, pair.second)
    }
}
