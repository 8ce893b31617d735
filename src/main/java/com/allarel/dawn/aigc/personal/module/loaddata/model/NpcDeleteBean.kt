/*
 * Holds one nullable npcId, which defaults to an empty string.
 */
package com.allarel.dawn.aigc.personal.module.loaddata.model

data class NpcDeleteBean(
   val npcId:String?=""
)
