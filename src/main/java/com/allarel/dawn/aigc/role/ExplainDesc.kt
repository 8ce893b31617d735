/*
 * Plain title and detail pair, not Parcelable, whose fields are non-null and required.
 */
package com.allarel.dawn.aigc.role

data class ExplainDesc(

    val detail: String,

    val title: String

)
