/*
 * Holds an optional description for a package; desc may be null.
 */
package com.allarel.dawn.aigc.pay

data class PackageRemark(
    // 描述
    val desc : String?
)
