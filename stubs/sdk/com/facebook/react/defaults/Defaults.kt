// Stands in for React Native's com.facebook.react.defaults (new-architecture defaults).
package com.facebook.react.defaults

import android.app.Application
import android.content.Context
import com.facebook.react.ReactHost
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.devsupport.DevSupportManager

abstract class DefaultReactNativeHost(application: Application) : ReactNativeHost(application) {
    open val isNewArchEnabled: Boolean = false
    open val isHermesEnabled: Boolean? = true
}

object DefaultNewArchitectureEntryPoint {
    var loaded = false
        private set

    @JvmStatic
    fun load() {
        loaded = true
    }
}

object DefaultReactHost {
    /** A host that keeps the RN settings and the packages it was given; destroy releases them. */
    private class Host(val nativeHost: ReactNativeHost) : ReactHost {
        var packages: List<ReactPackage>? = nativeHost.getPackages()
        override val devSupportManager: DevSupportManager? =
            if (nativeHost.getUseDeveloperSupport()) DevSupportManager() else null

        override fun destroy(reason: String, ex: Exception?) {
            packages = null
        }
    }

    @JvmStatic
    fun getDefaultReactHost(context: Context, reactNativeHost: ReactNativeHost): ReactHost =
        Host(reactNativeHost)
}
