/*
 * Bundles a list of image works with a single task status record.
 */
package com.allarel.dawn.aigc.bean

data class AiCreateImageStatusBean(
    val works: List<AiCreateImageWorks>,
    val task: AiCreateImageTask
)
