/*
 * Accumulates content text and think text in two separate buffers that are appended independently;
 * clear empties both so the instance can be reused.
 */
package com.allarel.dawn.aigc.scene.chat.entity

data class TxtBuilder(val content: StringBuilder = StringBuilder(), val think: StringBuilder = StringBuilder()) {
    fun appendContent(content: String) {
        this.content.append(content)
    }

    fun appendThink(think: String) {
        this.think.append(think)
    }

    fun clear() {
        this.content.clear()
        this.think.clear()
    }
}
