/*
 * Names the three page kinds used by the search flow.
 */
package com.allarel.dawn.aigc.search.constant

enum class PageType {
    DEFAULT,
    SUGGESSTION,
    RESULT
}
