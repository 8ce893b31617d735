/*
 * Mutable pair of a request URL and an error message, both nullable.
 */
package com.allarel.dawn.aigc.base.http.bean

data class HttpErrorResult(
    var url: String?,
    var message: String?
)
