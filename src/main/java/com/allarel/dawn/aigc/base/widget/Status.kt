/*
 * Two data-free states; because the class is sealed, a when over Status needs no else.
 */
package com.allarel.dawn.aigc.base.widget

sealed class Status {
    data object Nothing : Status()
    data object NoMore : Status()
}
