/*
 * Emits Unit on the FlowEventBus channel named PUBLISH_SUCCESS.
 */
package com.allarel.dawn.aigc.scene.adventure.fragment

import com.allarel.dawn.aigc.base.utils.FlowEventBus

internal suspend fun CreateStoryFragment.publishSuccessEmitter() {
    FlowEventBus.getChannel<Any>("PUBLISH_SUCCESS").emit(Unit)
}
