package com.allarel.pika.start.deeplink

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity

/**
 * Routes deep links (in2x:// and https links, and paths that RN pages register at run time).
 */
interface IDeepLinkHandler {

    fun registerRuntimeRoute(path: String, needLogin: Boolean)

    /** Opens what data names from a running app; exitBlock runs when the handling activity may close. */
    fun handler(activity: AppCompatActivity, data: Uri?, intent: Intent?, exitBlock: () -> Unit)

    fun onDeepLinkHandlerActivityCreate(intent: Intent?)

    /** The app is not running yet: start it from the launch page with the link. */
    fun onLaunch(activity: Activity, intent: Intent?)
}
