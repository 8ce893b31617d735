// Stand-in for the LINE SDK's login API (LINE sign-in provider): no LINE app or account here, so every login comes back cancelled.
package com.linecorp.linesdk.auth

import android.content.Context
import android.content.Intent
import com.linecorp.linesdk.LineApiResponseCode

object LineLoginApi {
    const val ACTION_LOGIN = "com.linecorp.linesdk.auth.LOGIN"

    @JvmStatic
    fun getLoginIntent(context: Context, channelId: String, params: LineAuthenticationParams): Intent =
        Intent(ACTION_LOGIN)
            .setPackage(context.packageName)
            .putExtra("channel_id", channelId)
            .putExtra("scopes", params.scopes.joinToString(" "))

    @JvmStatic
    fun getLoginResultFromIntent(intent: Intent?): LineLoginResult =
        LineLoginResult(LineApiResponseCode.CANCEL, null, LineApiError(-1, "LINE login is not available"))
}
