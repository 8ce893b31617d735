/*
 * Pairs an id and resource code with two mutable counters that default to zero.
 */
package com.allarel.dawn.aigc.scene.role.response

data class CreateImgFreeCountBean(
    var id: String = "",
    var resourceCode: String = "",
    var constraintNum: Int = 0,
    var remaining: Int = 0
)
