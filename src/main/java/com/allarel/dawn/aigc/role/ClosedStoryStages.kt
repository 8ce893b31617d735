/*
 * Mutable stage record linked to an npcId; every field starts null and is filled in after
 * construction.
 */
package com.allarel.dawn.aigc.role

class ClosedStoryStages {
    var npcId: String? = null
    var stageGoal: String? = null
    var stageImage: String? = null
    var stageOrder: Int? = null
    var stageSummary: String? = null
}
