/*
 * Nullable holder that pairs an NPC's id, name and follower count with its Role.
 */
package com.allarel.dawn.aigc.search.bean

import com.allarel.dawn.aigc.role.Role

data class NpcVos(
    var npcFollowerCount: Int?= null,
    var npcId: String?= null,
    var npcMsg: Role?= null,
    var npcName: String?= null
) {
    /**
     * False when npcMsg is null or paidStatus isn't 1.
     */
    val isPay: Boolean
        get() = npcMsg?.paidStatus == 1
}
