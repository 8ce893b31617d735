/*
 * Follows the device's default network for an Application and passes its changes to the registered
 * listeners. The first register call installs the system callback. On onAvailable the callback
 * works out the network's transport type, and on onLost it reports a disconnect. currentType gives
 * the same classification on demand, and typeName turns a type into the string used as a property
 * value.
 */
package ai.datatower.analytics.utils

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Follows the device's default network and tells its listeners when one connects (with its type)
 * or is lost.
 */
class NetworkUtil private constructor(private val app: Application) {

    enum class NetworkType {
        NETWORK_WIFI, NETWORK_MOBILE, NETWORK_ETHERNET, NETWORK_UNKNOWN, NETWORK_NO
    }

    interface OnNetworkStatusChangedListener {
        fun onConnected(networkType: NetworkType?)
        fun onDisconnected()
    }

    /**
     * A copy-on-write list lets the callback iterate over the listeners while another thread adds
     * one.
     */
    private val listeners = CopyOnWriteArrayList<OnNetworkStatusChangedListener>()
    private var callbackRegistered = false

    private val connectivityManager: ConnectivityManager
        get() = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    fun register(listener: OnNetworkStatusChangedListener) {
        // The listener is added before the flag check, so later listeners join the one existing
        // callback. The flag is set before registering, so a refused registration is not tried
        // again.
        listeners.add(listener)
        synchronized(this) {
            if (callbackRegistered) return
            callbackRegistered = true
        }
        try {
            connectivityManager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    // Capabilities are read when the network becomes available; a null result maps
                    // to NETWORK_UNKNOWN.
                    val type = typeOf(connectivityManager.getNetworkCapabilities(network))
                    listeners.forEach { it.onConnected(type) }
                }

                override fun onLost(network: Network) {
                    listeners.forEach { it.onDisconnected() }
                }
            })
        } catch (e: Exception) {
            // Without ACCESS_NETWORK_STATE the system refuses the callback.
            LogUtils.e(e)
        }
    }

    fun currentType(): NetworkType = try {
        // No active network gives NETWORK_NO, and any exception gives NETWORK_UNKNOWN.
        val network = connectivityManager.activeNetwork
        if (network == null) NetworkType.NETWORK_NO else typeOf(connectivityManager.getNetworkCapabilities(network))
    } catch (e: Exception) {
        NetworkType.NETWORK_UNKNOWN
    }

    /**
     * The order of the checks decides for a network with several transports: for example, WIFI
     * together with CELLULAR yields NETWORK_WIFI.
     */
    private fun typeOf(capabilities: NetworkCapabilities?): NetworkType = when {
        capabilities == null -> NetworkType.NETWORK_UNKNOWN
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.NETWORK_WIFI
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.NETWORK_MOBILE
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkType.NETWORK_ETHERNET
        else -> NetworkType.NETWORK_UNKNOWN
    }

    companion object {
        @Volatile
        private var instance: NetworkUtil? = null

        /**
         * The volatile field plus a second check under the lock builds one instance; once it
         * exists, the app passed in later calls is ignored.
         */
        fun getInstance(app: Application): NetworkUtil = instance ?: synchronized(this) {
            instance ?: NetworkUtil(app).also { instance = it }
        }

        /** The #network_type property's value. */
        fun typeName(networkType: NetworkType?): String = when (networkType) {
            NetworkType.NETWORK_WIFI -> "WIFI"
            NetworkType.NETWORK_MOBILE -> "MOBILE"
            NetworkType.NETWORK_ETHERNET -> "ETHERNET"
            NetworkType.NETWORK_NO -> "NONE"
            else -> "UNKNOWN"
        }
    }
}
