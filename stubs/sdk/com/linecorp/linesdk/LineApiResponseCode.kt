// Stand-in for the LINE SDK's result codes (LINE sign-in provider).
package com.linecorp.linesdk

enum class LineApiResponseCode {
    SUCCESS,
    CANCEL,
    AUTHENTICATION_AGENT_ERROR,
    SERVER_ERROR,
    NETWORK_ERROR,
    INTERNAL_ERROR
}
