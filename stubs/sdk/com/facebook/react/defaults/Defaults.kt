// Stands in for React Native's com.facebook.react.defaults (new-architecture defaults).
package com.facebook.react.defaults

import android.app.Application
import android.content.Context
import android.os.Bundle
import com.facebook.react.ReactHost
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.ReactRootView
import com.facebook.react.devsupport.DevSupportManager
import com.facebook.react.interfaces.fabric.ReactSurface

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
    /**
     * A host that keeps the RN settings and the packages it was given; destroy releases them. A
     * surface's view holds its component, its launch options and, from start to stop, the host's bundle file.
     */
    private class Host(val nativeHost: ReactNativeHost) : ReactHost {
        var packages: List<ReactPackage>? = nativeHost.getPackages()
        override val devSupportManager: DevSupportManager? =
            if (nativeHost.getUseDeveloperSupport()) DevSupportManager() else null

        override fun createSurface(context: Context, moduleName: String, initialProps: Bundle?): ReactSurface =
            object : ReactSurface {
                override val view = ReactRootView(context, moduleName, initialProps)

                override fun start() {
                    view.jsBundleFile = nativeHost.getJSBundleFile()
                }

                override fun stop() {
                    view.jsBundleFile = null
                }
            }

        override fun destroy(reason: String, ex: Exception?) {
            packages = null
        }
    }

    @JvmStatic
    fun getDefaultReactHost(context: Context, reactNativeHost: ReactNativeHost): ReactHost =
        Host(reactNativeHost)
}
