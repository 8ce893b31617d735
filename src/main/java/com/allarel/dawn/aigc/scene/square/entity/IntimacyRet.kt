/*
 * Immutable pair of an npcId and the IntiListResp held for it.
 */
package com.allarel.dawn.aigc.scene.square.entity

import com.allarel.dawn.aigc.role.IntiListResp

data class IntimacyRet(val npcId: String, val data: IntiListResp)
