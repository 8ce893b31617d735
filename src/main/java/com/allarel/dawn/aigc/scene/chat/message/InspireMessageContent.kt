/*
 * Holds the optional inspiration result that an inspiration chat message displays.
 */
package com.allarel.dawn.aigc.scene.chat.message

import com.allarel.dawn.aigc.scene.chat.http.InspireRet

data class InspireMessageContent(
    var info: InspireRet?
) : MessageContent() {

}
