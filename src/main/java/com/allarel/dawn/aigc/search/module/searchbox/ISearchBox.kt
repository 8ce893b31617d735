/*
 * Operations SearchBoxModule exposes: focusing the input and clearing its text.
 */
package com.allarel.dawn.aigc.search.module.searchbox

interface ISearchBox {
    fun requestEditFocus()
    fun clearEdit()
}
