/*
 * Bundles an optional Input and Voice into one request value; both start as null.
 */
package com.allarel.dawn.aigc.scene.chat.http

data class Txt2TtsReq(
    var input: Input? = null,
    var voice: Voice? = null
)
