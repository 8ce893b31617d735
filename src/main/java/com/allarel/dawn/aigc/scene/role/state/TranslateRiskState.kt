/*
 * Models a translate request's UI outcome: a TranslateBean on success, or a failure that carries
 * no data.
 */
package com.allarel.dawn.aigc.scene.role.state

import com.allarel.dawn.aigc.base.IUiState
import com.allarel.dawn.aigc.scene.role.response.TranslateBean

sealed class TranslateRiskState:IUiState{
    data class RecordSuccess(val data : TranslateBean) : TranslateRiskState()
    data object RecordFailed : TranslateRiskState()
}
