/*
 * Pairs a route path with whether opening it requires login.
 */
package com.allarel.pika

data class RnLinkInfo(
    val path: String,
    val needLogin: Boolean = false
)
