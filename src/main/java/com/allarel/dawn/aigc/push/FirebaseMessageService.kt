/*
 * Turns incoming Firebase messages into system notifications that open the activity registered in
 * PathCache under "/gai/deepLink", and stores each new push token before posting a TokenSyncer
 * sync to the main thread. onMessageReceived passes the message to sendNotification, which builds
 * the deep-link intent, loads an optional large icon through Glide, ensures the channel exists and
 * posts under a fresh id from the shared counter. On creation, for one device model on API 33
 * only, a coroutine checks whether the app process is in the foreground and, if it is not,
 * promotes the service to foreground with an empty, minimum-importance notification. onDestroy
 * cancels that coroutine and clears pending handler posts.
 */
package com.allarel.dawn.aigc.push

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper

import androidx.core.app.NotificationCompat

import com.bumptech.glide.Glide
import com.didi.drouter.api.PathCache
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.dp
import com.allarel.dawn.aigc.push.data.getPushData
import com.allarel.dawn.aigc.push.http.TokenSyncer
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val TAG = "FirebaseMessageService"

class FirebaseMessageService : FirebaseMessagingService() {

    private companion object {
        /**
         * Shared by all service instances in the process; every notification gets its own id, so
         * none replaces another.
         */
        private val notifyId = AtomicInteger(0)
    }

    /**
     * Main-thread handler used only to post the token sync; its queue is emptied in onDestroy.
     */
    private val handler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    private val notificationManager by lazy {
        getSystemService(NotificationManager::class.java)
    }

    /**
     * Holds the coroutine started from onCreate, so a repeat call cancels the earlier one and
     * onDestroy can stop it.
     */
    private var job: Job? = null

    /**
     * Scans the running processes on the IO dispatcher for one named after this package and
     * returns true only if its importance is foreground; a null or empty list gives false.
     */
    private suspend fun isAppInForeground(): Boolean =
        withContext(Dispatchers.IO) {
            val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
            val runningAppProcesses = activityManager.runningAppProcesses
            if (!runningAppProcesses.isNullOrEmpty()) {
                val packageName = applicationContext.packageName
                for (processInfo in runningAppProcesses) {
                    if (processInfo.processName == packageName) {
                        if (processInfo.importance == 100) {
                            // IMPORTANCE_FOREGROUND = 100
                            return@withContext true // 应用在前台
                        }
                    }
                }
            }
            false // 应用不在前台
        }

    /**
     * MainScope runs on the main dispatcher, so the launched block starts there and only the
     * process scan moves to IO.
     */
    private val scope = MainScope()

    private fun sendNotification(msg: RemoteMessage) {
        val size = 48
        val intent = Intent()
        // With no class registered for this path, the intent would have no target, so nothing is
        // posted.
        val cls = PathCache.pathCache["/gai/deepLink"]
        if (cls == null) {
            return
        }

        intent.component = ComponentName(packageName, cls)

        val pushData = msg.getPushData()
        pushData ?: return

        // The jumpTrace becomes the intent data, and the extra marks the launch as coming from a
        // push.
        intent.data = Uri.parse(pushData.jumpTrace ?: "")
        intent.putExtra(KEY_PUSH_DEEP_LINK, true)
        // 获取下图片
        var bitmap: Bitmap? = null
        // The load blocks until Glide returns a bitmap sized 48 dp square; any failure is logged
        // and the notification is sent without a large icon.
        try {
            msg.notification?.imageUrl?.let {
                bitmap = Glide.with(AppUtil.context).asBitmap().load(it).submit(
                    size.dp,
                    size.dp
                ).get()
            }
        } catch (e: Exception) {
            Logger.e(TAG, "sendNotification: ", e)
        }
        val deepActivityIntent: PendingIntent = PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )
        // Uses the channel id sent with the message, else the default channel.
        val channelId: String = msg.notification?.channelId ?: channelDefaultId
        val notification = NotificationCompat.Builder(
            this,
            channelId
        )
            .setSmallIcon(R.drawable.push_app_logo)
            .setContentTitle(msg.notification?.title)
            .setContentText(msg.notification?.body)
            .setAutoCancel(true)
            .setContentIntent(deepActivityIntent)
        bitmap?.let {
            notification.setLargeIcon(it)
        }

        // Creating a channel that already exists keeps its current importance, so repeating this
        // for every message does not reset user choices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId, getChannelName(channelId),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
        }
        // getAndIncrement hands out 0, 1, 2, ..., so each message shows as its own notification.
        notificationManager.notify(
            notifyId.getAndIncrement(),
            notification.build()
        )
    }

    private fun tryFixNotStartInTime() {
        val model = Build.MODEL.lowercase(Locale.ROOT)
        // Continues only when the lowercased model contains this string and the SDK is exactly 33;
        // every other device returns here.
        if (!model.contains("nexus 5x") || Build.VERSION.SDK_INT != Build.VERSION_CODES.TIRAMISU) {
            return
        }

        job?.cancel()
        job = scope.launch {
            // 创建 Job

            val isForeground = isAppInForeground()
            Logger.i(TAG, "tryFixNotStartInTime: $isForeground")
            // An app already in the foreground gets no foreground notification.
            if (isForeground) {
                return@launch
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    channelDefaultId,
                    channelDefaultName,
                    NotificationManager.IMPORTANCE_MIN
                )
                notificationManager.createNotificationChannel(channel)
            }

            val notification: Notification = NotificationCompat.Builder(this@FirebaseMessageService, channelDefaultId)
                .setContentTitle("")
                .setContentText("")
                .setSmallIcon(R.drawable.push_app_logo)
                .build()
            // startForeground can throw; the Throwable is printed and the service keeps running.
            try {
                startForeground(111111, notification)
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        tryFixNotStartInTime()
    }

    override fun onDestroy() {
        super.onDestroy()
        job?.cancel()
        // A null token removes every pending callback, including a token sync that has not run
        // yet.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Logger.d(TAG, "onMessageReceived: ${remoteMessage}")
        sendNotification(remoteMessage)
    }

    override fun onNewToken(token: String) {
        Logger.d(TAG, "onNewToken: received")
        // Empty tokens are ignored; otherwise the token is cached first and the sync is posted
        // after it.
        if (token.isNotEmpty()) {
            cachePushToken(token)
            handler.post {
                TokenSyncer.syncPushToken(false)
            }
        }
    }
}
