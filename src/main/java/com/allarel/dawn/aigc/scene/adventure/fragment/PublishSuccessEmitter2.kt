/*
 * Emits Unit on the PUBLISH_SUCCESS FlowEventBus channel, as publishSuccessEmitter does.
 */
package com.allarel.dawn.aigc.scene.adventure.fragment

import com.allarel.dawn.aigc.base.utils.FlowEventBus

internal suspend fun CreateStoryFragment.publishSuccessEmitter2() {
    FlowEventBus.getChannel<Any>("PUBLISH_SUCCESS").emit(Unit)
}
