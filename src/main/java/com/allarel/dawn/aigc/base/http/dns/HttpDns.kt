package com.allarel.dawn.aigc.base.http.dns

import java.net.InetAddress
import okhttp3.Dns
import okhttp3.OkHttpClient

/**
 * The resolver every app client uses. There is no HTTP DNS service here, so it resolves through
 * the system.
 */
object HttpDns : Dns {

    fun applyDns(builder: OkHttpClient.Builder) {
        builder.dns(this)
    }

    override fun lookup(hostname: String): List<InetAddress> = Dns.SYSTEM.lookup(hostname)
}
