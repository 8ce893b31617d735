/*
 * Generic response envelope in which code and data may be absent.
 */
package com.allarel.dawn.aigc.base.http.bean

open class ApiResponse<T>(
    var code: Int? = null,
    var data: T? = null,
    var date: String,
    var errorCode: Int,
    var msg: String
)
