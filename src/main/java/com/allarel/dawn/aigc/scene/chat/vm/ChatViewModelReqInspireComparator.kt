/*
 * Orders chat cache entries by ascending pid. Both arguments must be MessageEntity instances, or
 * the casts throw ClassCastException.
 */
package com.allarel.dawn.aigc.scene.chat.vm

import com.allarel.dawn.aigc.scene.chat.cache.MessageEntity

class ChatViewModelReqInspireComparator<T>:Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        return compareValues((o1 as MessageEntity).pid, (o2 as MessageEntity).pid)
    }
}
