/*
 * Mutable holder for one image URL, which stays null until it is assigned.
 */
package com.allarel.dawn.aigc.aichat.entity

class ImgOz {
    var url: String? = null

}
