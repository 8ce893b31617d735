/*
 * Plain mutable holder for one nullable text string, initially null.
 */
package com.allarel.dawn.aigc.aichat.entity

class TxtOz {

    var text: String? = null
}
