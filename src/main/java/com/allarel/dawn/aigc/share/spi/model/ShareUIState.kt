/*
 * Models the results of the share flow's requests as variants of one sealed type, so a `when` on
 * it can be exhaustive. Each request has a success case and a failure case: share info, short-link
 * message, link generation, QR content filtering and media lookup.
 */
package com.allarel.dawn.aigc.share.spi.model

import com.allarel.dawn.aigc.base.IUiState
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.share.spi.bean.GenerateLinkUrlRequest
import com.allarel.dawn.aigc.share.spi.bean.GenerateLinkUrlResponse
import com.allarel.dawn.aigc.share.spi.bean.MediaEntity
import com.allarel.dawn.aigc.share.spi.bean.QrContentFilterResponse
import com.allarel.dawn.aigc.share.spi.bean.ShareResponse
import com.allarel.dawn.aigc.share.spi.bean.ShortLinkMsgResponse

sealed class ShareUIState : IUiState {
    data class shareInfoSuccess(val shareResponse: ShareResponse) : ShareUIState()
    /**
     * The error defaults to null, so a failure can arrive without any details.
     */
    data class shareInfoFailed(val error: Resource.Error? = null) : ShareUIState()
    data class ShortLinkMsgSuccess(val shortLinkMsgResponse: ShortLinkMsgResponse) : ShareUIState()
    /**
     * The response is paired with the request body that produced it.
     */
    data class GenerateLinkUrlSuccess(val generateLinkUrlResponse: GenerateLinkUrlResponse, val requestBody: GenerateLinkUrlRequest) : ShareUIState()
    data class QrContentFilterSuccess(val qrContentFilterResponse: QrContentFilterResponse, val content:String?) : ShareUIState()





    data class GenerateLinkUrlFailed(val error: Resource.Error? = null) : ShareUIState()
    data class ShortLinkMsgFailed(val error: Resource.Error? = null) : ShareUIState()
    /**
     * Like its success case, it carries the possibly null content that was filtered.
     */
    data class QrContentFilterFailed(val error: Resource.Error? = null,val content: String?) : ShareUIState()


    data class getMediaSuccess(val mediaEntity: MediaEntity) : ShareUIState()
    /**
     * Unlike the other failures, this singleton carries no error.
     */
    data object getMediaFailed : ShareUIState()



}
