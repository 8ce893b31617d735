// Stand-in for the LINE SDK's login API (LINE sign-in provider): no LINE app runs here, so it answers as a user who signs in.
package com.linecorp.linesdk.auth

import android.content.Context
import android.content.Intent
import com.linecorp.linesdk.LineApiResponseCode

object LineLoginApi {
    const val ACTION_LOGIN = "com.linecorp.linesdk.auth.LOGIN"
    /** The signed-in user's access token in a result; without one, the stand-in's own user signs in. */
    const val EXTRA_ACCESS_TOKEN = "access_token"
    private const val STAND_IN_TOKEN = "line-stand-in-user"

    @JvmStatic
    fun getLoginIntent(context: Context, channelId: String, params: LineAuthenticationParams): Intent =
        Intent(ACTION_LOGIN)
            .setPackage(context.packageName)
            .putExtra("channel_id", channelId)
            .putExtra("scopes", params.scopes.joinToString(" "))

    @JvmStatic
    fun getLoginResultFromIntent(intent: Intent?): LineLoginResult {
        val token = intent?.getStringExtra(EXTRA_ACCESS_TOKEN) ?: STAND_IN_TOKEN
        return LineLoginResult(LineApiResponseCode.SUCCESS, LineCredential(LineAccessToken(token)), LineApiError(0, null))
    }
}
