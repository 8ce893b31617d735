/*
 * Mutable publisher record with all-nullable fields; publisherType and member default to 0, the
 * others, including the badge list, to null.
 */
package com.allarel.dawn.aigc.scene.square.entity

import com.allarel.dawn.aigc.bean.NpcBadge

data class PublisherInfo(
    var publisherType: Int? = 0,
    var publisherID: String? = null,
    var avatarUrl: String? = null,
    var nickname: String? = null,
    var userBadge: String? = null,
    var userLevel: String? = null,
    var member: Int? = 0,
    var npcDecorations: MutableList<NpcBadge>? = null
)
