/*
 * Read-only pairing of one classify string with its NpcDescriptionLabel list.
 */
package com.allarel.dawn.aigc.scene.role.response

data class LabelsResult(
    val descriptionClassify: String,
    val npcDescriptionLabels: List<NpcDescriptionLabel>
)
