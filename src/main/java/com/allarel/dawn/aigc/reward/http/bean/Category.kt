/*
 * Mutable isSelected, genreType and orderType take part in equals and hashCode.
 */
package com.allarel.dawn.aigc.reward.http.bean

data class Category(val id: Int,
                    val name: String,
                    var isSelected: Boolean = false,
                    var genreType: Int = 0,
                    var orderType: Int = 0)
