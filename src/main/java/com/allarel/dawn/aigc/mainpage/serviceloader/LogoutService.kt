/*
 * Logs the user out and sends them back to the main route. If the stored login type is "GOOGLE",
 * it first signs out of Google and Firebase. It then clears the login type and the account data,
 * and starts the main route as a fresh task.
 */
package com.allarel.dawn.aigc.mainpage.serviceloader

import android.app.Activity
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.util.Log
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.SpUtil
import com.allarel.dawn.aigc.base.utils.ThirdPartyLoginManager
import com.allarel.dawn.aigc.serviceapi.main.ILogoutService
import com.google.firebase.Firebase
import com.google.firebase.auth.auth

class LogoutService : ILogoutService {
    override fun logout(activity: Activity) {  // activity 传递进来，不要用applicationContext
        Log.d("LogoutService", "do logout")

        // Only a Google login needs these SDK sign-outs; every other login type just has its local
        // state cleared.
        if (SpUtil.decodeString("thirdLoginType") == "GOOGLE") {
            ThirdPartyLoginManager(activity).googleSignInClient.signOut()
            Firebase.auth.signOut()
        }
        // The key is removed whatever the login type was, so a later logout skips the Google
        // sign-out.
        SpUtil.removeKey("thirdLoginType")

        AccountManager.clear()
        GAIRouter.build("/gai/main")
            .setFlag(FLAG_ACTIVITY_CLEAR_TOP or FLAG_ACTIVITY_NEW_TASK)
            .start()
    }
}
