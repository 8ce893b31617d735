/*
 * Answers whether the device has a usable network, using ConnectivityManager. isNetworkConnected
 * checks the network-state permission, fetches the system service and hands it to
 * isActiveNetworkUsable. That method reads the active network's capabilities and passes them to
 * hasUsableTransport. isWifiConnected separately checks the active network for a Wi-Fi transport.
 * A missing network, missing capabilities or a failure all resolve to false.
 */
package ai.datatower.analytics.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object NetworkUtils2 {
    const val CONNECTION_CODE = 307

    @SuppressLint("WrongConstant")
    fun isNetworkConnected(context: Context): Boolean {
        // Without ACCESS_NETWORK_STATE the lookup is skipped, and the device is treated as
        // offline.
        if (!DeviceIdResolver.permissionHelper.hasPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)) {
            return false
        }

        try {
            val connectivityManager = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
            return isActiveNetworkUsable(connectivityManager)
        } catch (e: Exception) {
            // Any failure, including a failed cast of the system service, is logged and falls
            // through to false.
            LogUtils.e(e)
        }
        return false
    }

    fun isWifiConnected(connectivityManager: ConnectivityManager): Boolean {
        val network = connectivityManager.activeNetwork ?: return false

        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false

        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            else -> false
        }
    }

    @SuppressLint("NewApi", "WrongConstant")
    fun hasUsableTransport(capabilities: NetworkCapabilities?): Boolean {
        // Null capabilities yield false; otherwise a single listed transport or the validated
        // capability is enough.
        return capabilities?.run {
            (hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    || hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    // transport type 7 has no public constant
                    || hasTransport(7)
                    || hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                    || hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED))
        } ?: false
    }

    fun isActiveNetworkUsable(connectivityManager: ConnectivityManager?): Boolean {
        val network = connectivityManager?.activeNetwork ?: return false
        return hasUsableTransport(connectivityManager.getNetworkCapabilities(network))
    }
}
