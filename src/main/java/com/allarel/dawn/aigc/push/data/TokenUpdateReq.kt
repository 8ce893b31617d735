/*
 * Request body with the push switch as 1 or 0, and the token.
 */
package com.allarel.dawn.aigc.push.data

data class TokenUpdateReq(val enablePush: Int, val firebaseToken: String)
