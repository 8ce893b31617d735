/*
 * Sealed set of scan UI states, pairing success and failure outcomes for domain URL lookup, QR
 * login and media loading.
 */
package com.allarel.dawn.aigc.scan.spi.model

import com.allarel.dawn.aigc.base.IUiState
import com.allarel.dawn.aigc.share.spi.bean.MediaEntity

import java.util.ArrayList

sealed class ScanUIState : IUiState {

    data class getDomainUrlSuccess(val domainUrlList : ArrayList<String>) : ScanUIState()

    data object getDomainUrlFailed : ScanUIState()

    /**
     * The error is nullable, so this failure may carry no message.
     */
    data class qrLoginFailed(val error : String?) : ScanUIState()

    data object qrLoginSuccess : ScanUIState()

    data class getMediaSuccess(val mediaEntity : MediaEntity) : ScanUIState()

    data object getMediaFailed : ScanUIState()

}
