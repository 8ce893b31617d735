/*
 * Models the NPC creation result; Success, holding the created NPC, is its only case.
 */
package com.allarel.dawn.aigc.scene.chat.entity

import com.allarel.dawn.aigc.square.CreateNpcResponse

sealed class PublicNpcState {

    /**
     * 创建 data为创建的NPC
     */
    data class Success(val data: CreateNpcResponse) : PublicNpcState()

}
