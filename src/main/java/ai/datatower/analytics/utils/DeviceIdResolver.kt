/*
 * Produces a device id: the system's ANDROID_ID when it can be read and is non-empty, otherwise an
 * id kept in private SharedPreferences, which is generated and stored the first time it is needed
 * so that later calls return the same value.
 */
package ai.datatower.analytics.utils

import ai.datatower.ad.utils.UUIDUtils
import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings

/**
 * The device id behind the dt id: Android's ANDROID_ID, or else an id made once and kept.
 */
object DeviceIdResolver {
    private const val PREFS_NAME = "cyrelio_device"
    private const val KEY_DEVICE_ID = "device_id"

    val permissionHelper = PermissionHelper

    object PermissionHelper {
        fun hasPermission(context: Context, permission: String): Boolean =
            context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
    }

    fun resolve(context: Context): String {
        // A settings read that throws counts as no id, so the stored fallback is used instead of
        // the exception escaping.
        val androidId = try {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (e: Exception) {
            null
        }
        if (!androidId.isNullOrEmpty()) return androidId
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        return prefs.getString(KEY_DEVICE_ID, null)
            ?: UUIDUtils.generateUUID().also { prefs.edit().putString(KEY_DEVICE_ID, it).apply() }
    }
}
