// Stands in for React Native's ReactHost (the bridgeless RN instance); no JS engine runs here.
package com.facebook.react

import com.facebook.react.devsupport.DevSupportManager

interface ReactHost {
    val devSupportManager: DevSupportManager?

    fun destroy(reason: String, ex: Exception?)
}
