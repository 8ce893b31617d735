/*
 * Mutable label group with nullable classify and type, isAdd false, and an empty label list by
 * default.
 */
package com.allarel.dawn.aigc.scene.role.response

data class FinalLabelsBean(
    var npcDescriptionLabels: List<NpcDescriptionLabel> = mutableListOf(),
    var descriptionClassify: String? = null,
    var type: Int? = null,
    var isAdd: Boolean = false,
)
