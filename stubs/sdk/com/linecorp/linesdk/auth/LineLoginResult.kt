// Stand-in for the LINE SDK's login result types (LINE sign-in provider).
package com.linecorp.linesdk.auth

import com.linecorp.linesdk.LineApiResponseCode

class LineAccessToken(val tokenString: String)

class LineCredential(val accessToken: LineAccessToken)

class LineApiError(val errorCode: Int, val message: String?)

class LineLoginResult(
    val responseCode: LineApiResponseCode,
    val lineCredential: LineCredential?,
    val errorData: LineApiError
)
