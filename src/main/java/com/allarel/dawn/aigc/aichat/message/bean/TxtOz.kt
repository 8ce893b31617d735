/*
 * Mutable holder for a single nullable text value, null by default.
 */
package com.allarel.dawn.aigc.aichat.message.bean

class TxtOz {
    var text: String? = null
}
