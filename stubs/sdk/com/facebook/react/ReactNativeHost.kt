// Stands in for React Native's ReactNativeHost: the settings an app gives its RN instance.
package com.facebook.react

import android.app.Application

abstract class ReactNativeHost(val application: Application) {
    open fun getJSMainModuleName(): String = "index.android"

    open fun getJSBundleFile(): String? = null

    abstract fun getPackages(): List<ReactPackage>

    abstract fun getUseDeveloperSupport(): Boolean
}
