/*
 * Wraps a read-only list of LabelsResult entries under result.
 */
package com.allarel.dawn.aigc.scene.role.response

data class LabelsBean(
    val result: List<LabelsResult>
)
