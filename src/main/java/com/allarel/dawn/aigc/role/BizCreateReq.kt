/*
 * Request that wraps an AdventureBean payload with a business type and token.
 */
package com.allarel.dawn.aigc.role

class BizCreateReq {

    var bizType:String? = null

    var bizToken:String? = null

    var data:AdventureBean? = null
}
