/*
 * Remark carrying an optional description and optional npcId, both nullable.
 */
package com.allarel.dawn.aigc.pay

data class Remark(val desc: String?, val npcId: String?)
