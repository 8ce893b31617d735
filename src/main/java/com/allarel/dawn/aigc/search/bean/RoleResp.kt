/*
 * Holds one page of NpcVos entries along with a nextPageToken string.
 */
package com.allarel.dawn.aigc.search.bean

data class RoleResp(
    var nextPageToken: String? = null,
    var npcVosList: MutableList<NpcVos>? = null,
)
