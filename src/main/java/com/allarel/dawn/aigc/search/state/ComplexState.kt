/*
 * Models the mixed-results UI as empty, error, or success carrying ComplexData rows.
 */
package com.allarel.dawn.aigc.search.state

import com.allarel.dawn.aigc.base.IUiState

sealed class ComplexState: IUiState {
    data object Empty : ComplexState()
    data object Error : ComplexState()
    data class Success(val data: List<ComplexData>) : ComplexState()
}
