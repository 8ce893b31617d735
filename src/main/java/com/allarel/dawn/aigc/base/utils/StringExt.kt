/*
 * Null or empty input gives "". Otherwise the text is URL-decoded as UTF-8 and runs of slashes not
 * right after http: or https: collapse to one, e.g. "x.com//a" becomes "x.com/a".
 */
package com.allarel.dawn.aigc.base.utils

import java.io.UnsupportedEncodingException
import java.net.URLDecoder

@Throws(UnsupportedEncodingException::class)
fun String?.toReChange(): String {
    if (isNullOrEmpty()) {
        return ""
    }
    return URLDecoder.decode(this, "UTF-8").replace("""(?<!https?:)/{2,}""".toRegex(), "/")
}
