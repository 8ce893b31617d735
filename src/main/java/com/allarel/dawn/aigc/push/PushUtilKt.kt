/*
 * Helpers for push state: the token and a one-time test flag persist in AccountManager.mmkv,
 * notification availability is checked against the runtime permission, the app-wide switch and the
 * default channel, and a settings screen can be opened so the user can turn them on. The dialog
 * helpers show NotifyDialog only while notifications are off and at most once per seven days,
 * recording the show time under NOTIFY_DIALOG_LAST, which tryResetNotifyGap clears once.
 * statPushPage reports opened push links as a Push_Open event.
 */
package com.allarel.dawn.aigc.push

import android.Manifest
import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings

import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager

import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.push.ui.NotifyDialog

import kotlin.math.abs

private const val TAG = "PushUtil"

const val channelDefaultId = "channel_default"

const val channelDefaultName = "iN2X"

private const val KEY_PUSH_TOKEN = "push_token"

private const val KEY_PUSH_TEST = "push_test_ab"

/**
 * Returns an empty string when no token has been cached.
 */
fun getPushToken(): String {
    return AccountManager.mmkv.getString(KEY_PUSH_TOKEN, "").orEmpty()
}

fun cachePushToken(token: String) {
    AccountManager.mmkv.putString(KEY_PUSH_TOKEN, token)
}

const val KEY_PUSH_DEEP_LINK = "push_deep_link"

/**
 * Every channel id maps to the default name.
 */
fun getChannelName(channelId: String): String {
    return channelDefaultName
}

fun isNotifyEnable(): Boolean {
    return isSystemNotifyEnable(channelDefaultId)
}

/**
 * False when the API 33+ permission is missing or app notifications are off; true below API 26
 * after that; otherwise true unless the channel exists with IMPORTANCE_NONE, so a channel not yet
 * created counts as enabled.
 */
@SuppressLint("MissingPermission")
fun isSystemNotifyEnable(channelId: String): Boolean {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // Android 13 及以上需要检查 POST_NOTIFICATIONS 权限
        val granted = ContextCompat.checkSelfPermission(
            AppUtil.context,
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED

        if (!granted) {
            Logger.d(TAG, "isSystemNotifyEnable: no permission")
            return false
        }
    }

    val notifyEnable = NotificationManagerCompat.from(AppUtil.context).areNotificationsEnabled()
    Logger.d(TAG, "isSystemNotifyEnable: notifyEnable=$notifyEnable")
    if (!notifyEnable) return false
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return true
    val manager = AppUtil.context
        .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    val channel = manager.getNotificationChannel(channelId)
    Logger.d(TAG, "isSystemNotifyEnable: channelImportance=${channel?.importance}")
    return channel?.let {
        it.importance != NotificationManager.IMPORTANCE_NONE
    } ?: true
}

/**
 * API 26+ opens the given channel's notification settings, older versions the app details page;
 * the new-task flag is needed because it starts from the application context.
 */
fun openNotifySetting(channelId: String = channelDefaultId) {
    val intent = Intent()
    val context = AppUtil.context
    val packageName = context.packageName
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        intent.putExtra(Settings.EXTRA_CHANNEL_ID, channelId)
    } else {
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data = Uri.fromParts("package", context.packageName, null)
    }
    // Starting with no resolving activity would throw ActivityNotFoundException, so it only logs
    // instead.
    if (intent.resolveActivity(context.packageManager) != null) {
        context.startActivity(intent)
    } else {
        Logger.e(TAG, "openNotifySetting: No activity found to handle the intent")
    }
}

fun statPushPage(link: String?) {
    // Null or empty links send no event.
    if (link.isNullOrEmpty()) return
    StatisticsUtil.event(
        null,
        event_name = "Push_Open",
        params = mutableMapOf<String, String>().apply {
            put("url_open", link)
        }
    )
}

fun tryResetNotifyGap() {
    // The flag defaults to true, so the first call removes the stored dialog and message
    // timestamps and sets it false; later calls do nothing.
    val isTest = AccountManager.mmkv.getBoolean(KEY_PUSH_TEST, true)
    if (isTest) {
        AccountManager.mmkv.putBoolean(KEY_PUSH_TEST, false)
        AccountManager.mmkv.remove(NOTIFY_DIALOG_LAST)
        AccountManager.mmkv.remove("notify_msg_last")
    }
}

/**
 * Seven days in milliseconds: 7 × 24 × 60 × 60 × 1000 = 604,800,000.
 */
private const val NOTIFY_DIALOG_GAP = 7 * 24 * 60 * 60 * 1000L

private const val NOTIFY_DIALOG_LAST = "notify_dialog_last"

private fun tryShowNotifyDialog(
    fragmentManager: FragmentManager,
    withTest: Boolean,
    name: String? = null,
    icon: String? = null
) {
    if (!isNotifyEnable()) {
        val mmkv = AccountManager.mmkv
        val last = mmkv.getLong(NOTIFY_DIALOG_LAST, 0L)
        val current = System.currentTimeMillis()
        // abs makes a clock set backward also count toward the gap; a never-stored last of 0
        // passes at once, since current minus 0 far exceeds 604,800,000.
        if (abs(current - last) >= NOTIFY_DIALOG_GAP) {
            NotifyDialog.show(
                targetFragment = fragmentManager,
                skipAnim = true,
                withTest = withTest,
                name = name,
                icon = icon,
            )
            // The time is saved only after a show, so the next show waits the full gap.
            mmkv.putLong(NOTIFY_DIALOG_LAST, current)
        }
    }
}

fun tryShowNotifyDialogWithAB(
    fragmentManager: FragmentManager,
    fromMain: Boolean,
    name: String? = null,
    icon: String? = null
) {
    // Returns early when enabled; tryShowNotifyDialog checks again, and withTest is always false
    // from here.
    if (isNotifyEnable()) return
    tryShowNotifyDialog(
        fragmentManager = fragmentManager,
        withTest = false,
        name = name,
        icon = icon,
    )
}
