/*
 * Inspiration message nested in InspireCreateRes; only groupTag has a default, null.
 */
package com.allarel.dawn.aigc.aiedit.http

data class InspireCreateInspire(
    val groupTag: String? = null,
    val content: String?,
    val messageId: String?
)
