// Stand-in for the LINE SDK's login API (LINE sign-in provider): no LINE app runs here, so a user signs in only with a result that carries a token.
package com.linecorp.linesdk.auth

import android.content.Context
import android.content.Intent
import com.linecorp.linesdk.LineApiResponseCode

object LineLoginApi {
    const val ACTION_LOGIN = "com.linecorp.linesdk.auth.LOGIN"
    /** The signed-in user's access token in a result; without one (the user backed out), the login is cancelled. */
    const val EXTRA_ACCESS_TOKEN = "access_token"

    @JvmStatic
    fun getLoginIntent(context: Context, channelId: String, params: LineAuthenticationParams): Intent =
        Intent(ACTION_LOGIN)
            .setPackage(context.packageName)
            .putExtra("channel_id", channelId)
            .putExtra("scopes", params.scopes.joinToString(" "))

    @JvmStatic
    fun getLoginResultFromIntent(intent: Intent?): LineLoginResult {
        val token = intent?.getStringExtra(EXTRA_ACCESS_TOKEN)
            ?: return LineLoginResult(LineApiResponseCode.CANCEL, null, LineApiError(-1, "LINE sign-in cancelled"))
        return LineLoginResult(LineApiResponseCode.SUCCESS, LineCredential(LineAccessToken(token)), LineApiError(0, null))
    }
}
