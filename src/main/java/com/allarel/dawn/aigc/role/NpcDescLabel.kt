/*
 * Holds one NPC label record with its title, description, type, status and audit fields.
 */
package com.allarel.dawn.aigc.role

/**
 * Every property is a nullable var that defaults to null, so an empty instance can be built and
 * filled in later.
 */
data class NpcDescLabel(
    var createTimestamp: String? = null,
    var createUser: String? = null,
    var defaultLabelId: String? = null,
    var id: String? = null,
    var labelStatus: Int? = null,
    var labelType: String? = null,
    var modifyTimestamp: String? = null,
    var modifyUser: String? = null,
    var npcId: String? = null,
    var npcLabelDesc: String? = null,
    var npcLabelId: String? = null,
    var npcLabelTitle: String? = null,
    var sortNo: String? = null,
    var updateVersion: String? = null
)
