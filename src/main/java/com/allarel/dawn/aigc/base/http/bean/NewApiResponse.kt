/*
 * Body read by toNewResource, where code 200 marks success and result carries the payload.
 */
package com.allarel.dawn.aigc.base.http.bean

open class NewApiResponse<T>(
    var code: Int? = null,
    var result: T? = null,
    var message: String
)
