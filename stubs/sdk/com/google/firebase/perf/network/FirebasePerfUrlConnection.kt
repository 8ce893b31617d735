// Stand-in for Firebase Performance's URLConnection wrapper (performance service): hands back the connection unmeasured.
package com.google.firebase.perf.network

import java.net.URLConnection

object FirebasePerfUrlConnection {
    @JvmStatic
    fun instrument(connection: Any): Any = connection as URLConnection
}
