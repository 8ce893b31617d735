/*
 * Wraps the utilcode library's NetworkUtils behind this app's own NetworkType and listener types,
 * and adds a connectivity check made directly with ConnectivityManager. Each app listener is
 * registered through a library listener kept in a map, so unregistering finds that same object and
 * passes it back to the library.
 */
package com.allarel.dawn.aigc.base.utilcode.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.blankj.utilcode.util.NetworkUtils as Net

object NetworkUtils {

    enum class NetworkType {
        /**
         * The constants must keep the library enum's names, because library values are mapped over
         * by name with valueOf.
         */
        NETWORK_ETHERNET, NETWORK_WIFI, NETWORK_5G, NETWORK_4G, NETWORK_3G, NETWORK_2G, NETWORK_UNKNOWN, NETWORK_NO
    }

    interface OnNetworkStatusChangedListener {
        fun onDisconnected()
        fun onConnected(networkType: NetworkType?)
    }

    private val listeners = HashMap<OnNetworkStatusChangedListener, Net.OnNetworkStatusChangedListener>()

    @JvmStatic
    fun isConnected(): Boolean = Net.isConnected()

    @JvmStatic
    fun getIPAddress(useIPv4: Boolean): String = Net.getIPAddress(useIPv4)

    /** 系统认为当前网络可用（已连接且已通过校验） */
    @JvmStatic
    fun isNetSystemUsable(context: Context): Boolean {
        // A missing service, no active network or no capabilities all give false.
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
            caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }

    @JvmStatic
    fun registerNetworkStatusChangedListener(listener: OnNetworkStatusChangedListener?) {
        listener ?: return
        // A listener already in the map is not wrapped or registered again.
        if (listeners.containsKey(listener)) return
        val inner = object : Net.OnNetworkStatusChangedListener {
            override fun onDisconnected() = listener.onDisconnected()
            override fun onConnected(networkType: Net.NetworkType?) =
                listener.onConnected(networkType?.let { NetworkType.valueOf(it.name) })
        }
        listeners[listener] = inner
        Net.registerNetworkStatusChangedListener(inner)
    }

    @JvmStatic
    fun unregisterNetworkStatusChangedListener(listener: OnNetworkStatusChangedListener?) {
        // A null or unknown listener finds no entry, and nothing is unregistered.
        val inner = listeners.remove(listener) ?: return
        Net.unregisterNetworkStatusChangedListener(inner)
    }
}
