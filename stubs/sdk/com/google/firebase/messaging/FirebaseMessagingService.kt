// Stands in for Firebase Cloud Messaging's service and message (push is a plain stand-in here):
// a service that is handed messages and new tokens.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.net.Uri
import android.os.IBinder

class RemoteMessage(
    val data: Map<String, String> = emptyMap(),
    val notification: Notification? = null,
    val messageId: String? = null,
) {
    class Notification(
        val title: String? = null,
        val body: String? = null,
        val imageUrl: Uri? = null,
        val channelId: String? = null,
    )

    override fun toString() = "RemoteMessage(id=$messageId, data=$data)"
}

abstract class FirebaseMessagingService : Service() {
    open fun onMessageReceived(remoteMessage: RemoteMessage) {}

    open fun onNewToken(token: String) {}

    override fun onBind(intent: Intent?): IBinder? = null
}
