/*
 * Base for streamed items; messageContent is the chunk text the helper accumulates.
 */
package com.allarel.dawn.aigc.commonbusiness.stream

open class StreamContent {
    var messageContent: String? = null
}
