/*
 * Wraps a response code and message around a list of UnlimitedRefreshStylResult items.
 */
package com.allarel.dawn.aigc.scene.role.response

data class UnlimitedRefreshStylBean(val code: Int,
                                    val message: String,
                                    val result: List<UnlimitedRefreshStylResult>) {

}
