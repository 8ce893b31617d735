/*
 * Request payload for the translate endpoint, serialized as the JSON body.
 */
package com.allarel.dawn.aigc.commonbusiness.international.bean

data class TranslateRequestBody(
    var from: String? = null,
    var id: String? = "",
    var text: String? = null,
    var to: String? = null,
    var type: String? = null
)
