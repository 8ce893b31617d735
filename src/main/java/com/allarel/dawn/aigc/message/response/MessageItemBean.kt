/*
 * Item record with fixed constructor values and three mutable properties that start as null, zero
 * and empty.
 */
package com.allarel.dawn.aigc.message.response

data class MessageItemBean(
    val iconRes: Int,
    val nameRes: Int,
    val itemType: Int,
    val position: Int
) {
    /**
     * Body properties such as desc, unReadCount and lastId are left out of data-class equals,
     * hashCode, toString and copy.
     */
    var desc: String? = null
    var unReadCount: Int = 0
    var lastId: String = ""

}
