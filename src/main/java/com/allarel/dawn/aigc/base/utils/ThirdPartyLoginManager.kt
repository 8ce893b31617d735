/*
 * Starts Google or LINE sign-in from an activity. The constructor builds a Google client that
 * requests an ID token and email. login chooses a flow by its type string and launches it with
 * startActivityForResult. The outcome therefore reaches the activity's onActivityResult under
 * RC_GOOGLE_SIGN_IN or RC_LINE_SIGN_IN, and the activity must handle both codes.
 */
package com.allarel.dawn.aigc.base.utils

import android.app.Activity
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.linecorp.linesdk.Scope
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.auth.LineLoginApi

class ThirdPartyLoginManager(private val activity: Activity) {


    var googleSignInClient: GoogleSignInClient


    init {
        // 配置 Google 登录选项
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(GOOGLE_CLIENT_ID)
            .requestEmail()
            .build()
        googleSignInClient = GoogleSignIn.getClient(activity, gso)

    }

    fun login(loginType:String) {
        Logger.I(TAG, true, "thirdLogin loginType," + loginType)
        // Matching is exact and case-sensitive; a type string that matches no branch starts
        // nothing.
        when (loginType) {
            GOOGLE -> googleLogin()
            LINE -> lineLogin()
            TWITTER -> twitterLogin()
        }
    }

    private fun googleLogin() {
        val signInIntent: Intent = googleSignInClient.signInIntent
        activity.startActivityForResult(signInIntent, RC_GOOGLE_SIGN_IN)
    }

    private fun lineLogin() {
        // 配置 Line 登录选项
        val scopes = listOf(Scope.PROFILE)
        val authenticationParams = LineAuthenticationParams.Builder()
            .scopes(scopes)
            .build()

        // 启动 Line 登录流程
        val loginIntent: Intent = LineLoginApi.getLoginIntent(activity, LINE_CLIENT_ID, authenticationParams)
        activity.startActivityForResult(loginIntent, RC_LINE_SIGN_IN)
    }

    private fun twitterLogin() {
    }

    companion object {
        const val GOOGLE_CLIENT_ID = "YOUR_GOOGLE_CLIENT_ID"
        const val LINE_CLIENT_ID = "YOUR_LINE_CHANNEL_ID"
        /**
         * These request codes tell the two sign-in results apart in onActivityResult, so they must
         * not clash with other request codes the activity uses.
         */
        const val RC_GOOGLE_SIGN_IN = 9001
        const val RC_LINE_SIGN_IN = 9002
        const val GOOGLE="GOOGLE"
        const val LINE="LINE"
        const val TWITTER="TWITTER"
        const val TAG = "ThirdPartyLoginManager"
    }
}
