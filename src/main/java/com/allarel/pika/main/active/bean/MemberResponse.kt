/*
 * Nullable activity list plus a total count that nothing ties to its size.
 */
package com.allarel.pika.main.active.bean

data class MemberResponse(
    val activities: MutableList<MemberActiveBean>?,
    val total: Int
)
