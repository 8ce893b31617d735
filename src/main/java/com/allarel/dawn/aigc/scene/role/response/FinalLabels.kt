/*
 * Wraps a read-only list of FinalLabelsBean entries under result.
 */
package com.allarel.dawn.aigc.scene.role.response

data class FinalLabels(
    val result: List<FinalLabelsBean>
)
